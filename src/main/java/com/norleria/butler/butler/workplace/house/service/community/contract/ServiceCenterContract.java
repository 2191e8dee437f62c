package com.norleria.butler.butler.workplace.house.service.community.contract;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.bean.clue.manager.DictionaryBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityInfoBean;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

/**
 * Contract for choosing a service centre, then a community group within it.
 */
public interface ServiceCenterContract {
    /**
     * The view is typed with CommunityPickPresenter, not ServiceCenterPresenter, so it binds to
     * the picker's presenter.
     */
    interface ServiceCenterView extends PresenterView<CommunityPickContract.CommunityPickPresenter> {
        void setCityName(String city);

        void setDistrictName(String district);

        void setAdapter(BaseQuickAdapter adapter);

        void showServiceCenter(String group);

        void showCommunityGroups(String city, String district, List<ServiceCenterListBean.SCLDataBean> groups);

        void clearSearch();

        void resetList();

        /**
         * Message and loading methods are redeclared from PresenterView.
         */
        @Override
        void showMsg(String msg);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }

    interface ServiceCenterPresenter extends PresenterLifecycle {
        void loadServiceCenters();

        void selectServiceCenter(int position);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void searchCommunity(String keyword);

        /**
         * Takes both the id and its bean, so a group can be selected even when only its id comes
         * back.
         */
        void selectGroup(String groupId, ServiceCenterListBean.SCLGroupsBean sclGroupsBean);
    }

    interface ServiceCenterModel extends MessageCallback {
        void requestDictionary(DataCallback<DictionaryBean> listener);

        void requestCommunityInfo(String groupId, DataCallback<CommunityInfoBean.ResultBean> listener);
    }
}
