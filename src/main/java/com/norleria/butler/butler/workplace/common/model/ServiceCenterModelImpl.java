package com.norleria.butler.butler.workplace.common.model;

import com.norleria.butler.butler.order.bean.UploadFileBean;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public class ServiceCenterModelImpl extends BaseApiHelper implements ServiceCenterModel {

    @Override
    public void getServiceCenterList(int requestCode, DataCallback<ServiceCenterListBean> callback) {
        request("TAG://getServiceCenterListByUid", requestCode,
                HttpManager.getInstance().getApiService().getServiceCenterListByUid(getUserId()), callback);
    }

    @Override
    public void getManagementCommunityList(int requestCode, DataCallback<ServiceCenterListBean> callback) {
        request("TAG://getManagementCommunityList", requestCode,
                HttpManager.getInstance().getApiService().queryOpenHouseServiceCenterList(getUserId()), callback);
    }

    private void request(String tag, int requestCode, Call<ServiceCenterListBean> call,
                         final DataCallback<ServiceCenterListBean> callback) {
        HttpManager.getInstance().request(tag, requestCode, call, new HttpCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean bean) {
                if (callback == null) {
                    return;
                }
                if (bean.apistatus == 1) {
                    callback.onSuccess(bean);
                } else if (bean.result != null && bean.result.error_zh_CN != null) {
                    callback.onError(bean.responseCode, bean.result.error_zh_CN);
                } else {
                    callback.onError(bean.responseCode, "获取服务中心列表失败,请稍后再试...");
                }
            }

            @Override
            public void onError(int code, int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(errorCode, msg);
                }
            }
        });
    }

    @Override
    public void uploadFile(File file, final DataCallback<UploadFileBean> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("pic", file.getName(), body).build().parts();
        HttpManager.getInstance().request(file.getName(), 0,
                HttpManager.getInstance().createUploadService().uploadPicture(parts),
                new HttpCallback<UploadFileBean>() {
                    @Override
                    public void onSuccess(UploadFileBean bean) {
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(int code, int errorCode, String msg) {
                        if (callback != null) {
                            callback.onError(errorCode, msg);
                        }
                    }
                });
    }
}
