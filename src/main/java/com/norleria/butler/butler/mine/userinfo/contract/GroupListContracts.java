package com.norleria.butler.butler.mine.userinfo.contract;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.login.login.bean.UserMerchantVoBean;

import java.util.List;

public class GroupListContracts {

    public interface GroupListView extends PresenterLifecycle {

    }

    /**
     * Presenter side of the group list; it receives the loaded merchants or switches to the empty
     * state.
     */
    public interface GroupListPresenter extends PresenterView<GroupListView> {

        void onMerchantsLoaded(List<UserMerchantVoBean> merchants);

        void showEmptyState2();
    }
}
