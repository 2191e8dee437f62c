/*
 * Backs the form for creating a community notice; on start it loads service centers for the view's
 * picker. checkPushAllowed validates the form through the view, then asks the model whether
 * sending is allowed for the chosen start time and group. It falls back to allowed when the answer
 * has no result or the request fails. uploadImages sends each existing local file on its own and
 * reports each result through onImageUploaded. postNotify submits the post the view assembles and
 * reports the outcome through onPostFinished.
 */
package com.norleria.butler.butler.workplace.community.manager.presenter;

import com.norleria.butler.base.mvp.PageState;
import com.norleria.butler.butler.order.bean.UploadFileBean;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.community.manager.contract.PostNotifyContract;
import com.norleria.butler.butler.workplace.community.manager.model.PostNotifyModelImpl;
import com.norleria.butler.butler.workplace.sercurity.manager.presenter.VehicleQueryPresenter;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

public class NewCommunityNotifyPresenter extends PageState implements PostNotifyContract.ImageUploadPresenter {

    /**
     * The tag is taken from VehicleQueryPresenter, so log lines from this class appear under that
     * class's name.
     */
    private static final String logTag = VehicleQueryPresenter.class.getSimpleName();
    private PostNotifyContract.PostNotifyView view;
    private PostNotifyContract.PostNotifyModel notifyModel;
    private ServiceCenterModel serviceCenterModel;

    public NewCommunityNotifyPresenter(PostNotifyContract.PostNotifyView view) {
        this.view = view;
        notifyModel = new PostNotifyModelImpl();
        serviceCenterModel = new ServiceCenterModelImpl();
    }

    @Override
    public void onPresenterStart() {
        loadServiceCenters();
    }

    private void loadServiceCenters() {

        serviceCenterModel.getServiceCenterList(2, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean response) {
                // A missing result and an empty list are both only logged, so the view's picker
                // keeps its prior contents.
                if (null != response.result && null != response.result.data && response.result.data.size()
                        > 0) {
                    view.showServiceCenters(response.result.data);
                } else {
                    Logger2.debugWithTag(logTag, (Object) "getServiceCenterListData  error！");
                }
            }

            @Override
            public void onError(int responseCode, String responseMsg) {
                Logger2.debugWithTag(logTag, (Object) ("onFailure() called with: responseCode = ["
                        + responseCode + "], message = [" + responseMsg + "]"));
            }
        });
    }

    @Override
    public void onPresenterStop() {
        // Cancels the post, send-check and service-center requests by tag, so none of them calls
        // back into the view after stop.
        notifyModel.cancelRequest("TAG://postNewCommunityNotify");
        notifyModel.cancelRequest("TAG://getSendMsgEnable");
        serviceCenterModel.cancelRequest("TAG://getServiceCenterListByUid", 8);
    }

    @Override
    public void postNotify() {
        // This method does not show the loading indicator itself, but both callbacks hide it. The
        // post body is taken from the view once, at call time.
        notifyModel.postNotify(view.collectPost(), new DataCallback<BasePostResultBean>() {

            @Override
            public void onSuccess(BasePostResultBean response) {
                view.hideLoading();
                // Success reports a fixed message, while failure passes the server's message
                // through unchanged.
                view.onPostFinished(true, "新增小区通知成功");
            }

            @Override
            public void onError(int responseCode, String responseMsg) {
                view.hideLoading();
                view.onPostFinished(false, responseMsg);
            }
        });
    }

    @Override
    public void uploadImages(ArrayList<String> imgUrls) {
        // Each path starts its own upload, with no ordering between completions. The view gets one
        // onImageUploaded call per existing regular file, in any order. Other paths produce a
        // message instead, and an empty list does nothing.
        for (String filePath : imgUrls) {
            final File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                serviceCenterModel.uploadFile(file, new DataCallback<UploadFileBean>() {
                    @Override
                    public void onSuccess(UploadFileBean response) {
                        // On success the view receives the response's picid, not the local path.
                        view.onImageUploaded(true, response.picid);
                    }

                    @Override
                    public void onError(int responseCode, String responseMsg) {
                        view.onImageUploaded(false, "图片上传错误，请稍后再试!");
                    }
                });
            } else {
                // The path is echoed in the message so the rejected entry can be identified.
                view.showMsg(StringUtils.formatString("filePath = %s : 类型错误！", filePath));
            }
        }
    }

    @Override
    public void checkPushAllowed() {

        // When the form is invalid, no request is made and setPushAllowed is not called, so the
        // view keeps its previous push setting.
        if (view.isFormValid(true)) {//表单验证
            //请求网络
            notifyModel.checkSendEnable(view.collectPost().startTime, view.collectPost().groupId, new DataCallback<BasePostResultBean>() {
                @Override
                public void onSuccess(BasePostResultBean response) {
                    // Only a present result can block sending. For example, isSuccess false shows
                    // the once-a-day message and disables push. A null result or any error leaves
                    // push allowed.
                    if (null != response.result) {
                        boolean enable = response.result.isSuccess;
                        if (!enable) {
                            view.showMsg("每天只能推送一次，今天已推送过");
                        }
                        view.setPushAllowed(enable);
                    } else {
                        view.setPushAllowed(true);
                    }
                }

                @Override
                public void onError(int responseCode, String responseMsg) {
                    view.setPushAllowed(true);
                }
            });
        }
    }
}
