/*
 * Contract for writing text about a community picked inside a service centre. The view shows the
 * community name, the content and its count, a picker of service centres and groups, and turns
 * preview on. The presenter reacts to content length, a chosen group and activity results. The
 * model fetches a dictionary and a community's info by group id.
 */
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

public interface ServiceCenterContract {
    interface ServiceCenterView extends PresenterView<CommunityPickContract.CommunityPickPresenter> {
        void setCommunityName(String communityName);

        void setContent(String content);

        void setAdapter(BaseQuickAdapter adapter);

        /**
         * The count arrives as a finished string, while onContentChanged receives the raw int
         * length.
         */
        void showContentCount(String count);

        /**
         * Gets the current service centre id and group id together with the full list of service
         * centres to choose from.
         */
        void showCommunityPicker(String serviceCenterId, String groupId, List<ServiceCenterListBean.SCLDataBean> serviceCenters);

        void hideCommunityArrow();

        void enablePreview();

        @Override
        void showMsg(String msg);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }

    interface ServiceCenterPresenter extends PresenterLifecycle {
        void openCommunityPicker();

        void onContentChanged(int length);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void showPreview(String content);

        /**
         * Takes the service centre's id and the chosen group's bean.
         */
        void selectGroup(String serviceCenterId, ServiceCenterListBean.SCLGroupsBean sclGroupsBean);
    }

    interface ServiceCenterModel extends MessageCallback {
        void requestDictionary(DataCallback<DictionaryBean> listener);

        /**
         * The community info is keyed by a group id, the same kind of id that selectGroup receives
         * inside its SCLGroupsBean.
         */
        void requestCommunityInfo(String groupId, DataCallback<CommunityInfoBean.ResultBean> listener);
    }
}
