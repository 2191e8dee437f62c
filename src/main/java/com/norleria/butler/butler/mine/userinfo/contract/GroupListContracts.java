package com.norleria.butler.butler.mine.userinfo.contract;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.login.login.bean.UserMerchantVoBean;

import java.util.List;

public class GroupListContracts {

    public interface GroupListView extends PresenterLifecycle {

    }

    /**
     * Page side of the service-centre list: it receives the loaded merchants, and stopRefreshing
     * ends its pull-to-refresh when an answer arrives.
     */
    public interface GroupListPresenter extends PresenterView<GroupListView> {

        void onMerchantsLoaded(List<UserMerchantVoBean> merchants);

        void stopRefreshing();
    }
}
