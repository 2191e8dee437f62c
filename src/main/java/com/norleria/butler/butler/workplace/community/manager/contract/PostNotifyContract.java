package com.norleria.butler.butler.workplace.community.manager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.community.manager.bean.NewCommunityNotifyPostBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.ArrayList;
import java.util.List;

public interface PostNotifyContract {
    interface PostNotifyModel extends MessageCallback {
        void postNotify(NewCommunityNotifyPostBean newPostBean, DataCallback<BasePostResultBean> dataCallback);

        /**
         * Asks whether the current user may still push to groupId on pushDate. Success means the
         * server's apistatus was 1.
         */
        void checkSendEnable(String pushDate, String groupId, DataCallback<BasePostResultBean> dataCallback);
    }

    /**
     * Uploads the pictures, checks whether the push may be sent today, and posts the notice.
     */
    interface ImageUploadPresenter extends PresenterLifecycle {
        void uploadImages(ArrayList<String> imagePaths);

        void checkPushAllowed();

        void postNotify();
    }

    interface PostNotifyView {
        boolean isFormValid(boolean hintUser);

        void setPushAllowed(boolean allowed);

        /**
         * Builds the body that postNotify sends. Every field is serialized to JSON.
         */
        NewCommunityNotifyPostBean collectPost();

        void hideLoading();

        void showMsg(String msg);

        void onPostFinished(boolean isSuccess, String result);

        void onImageUploaded(boolean isSuccess, String result);

        void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> allServiceCenters);
    }
}
