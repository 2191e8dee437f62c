/*
 * Implements the workplace remote model on top of HttpManager. Each method builds a Retrofit call
 * from the shared API service or the upload service, hands it to HttpManager.request with a string
 * tag, and adapts the HttpCallback answer to the caller's DataCallback. The three query and post
 * methods share one rule: apistatus 1 means success. Any other status becomes onError, carrying
 * the server message when result is present or a fixed fallback text when it is not. Transport
 * errors pass their code and message through and drop the tag. A null DataCallback makes every
 * outcome silent.
 */
package com.norleria.butler.butler.workplace.client.service.impl;

import com.google.gson.Gson;
import com.norleria.butler.butler.order.bean.UploadFileBean;
import com.norleria.butler.butler.workplace.client.service.bean.BuildingRoomBean;
import com.norleria.butler.butler.workplace.client.service.bean.CommunityBuildingBean;
import com.norleria.butler.butler.workplace.client.service.bean.PostNewBaggageStorageInfoBean;
import com.norleria.butler.butler.workplace.client.service.contract.BaggageStorageInfoContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.Logger2;

import retrofit2.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

public class WorkplaceRemoteModel extends BaseApiHelper implements BaggageStorageInfoContract.Model {

    /**
     * Fetches the buildings of community gid for the user id that BaseApiHelper's getUserId
     * supplies.
     */
    @Override
    public void requestBuildings(String gid, DataCallback<CommunityBuildingBean> callback) {
        HttpManager.getInstance().request("TAG://getFindSpaceByBuildingIdAndUnit", 0,
                HttpManager.getInstance().getApiService().getCommunityBuildings(getUserId(), gid),
                new HttpCallback<CommunityBuildingBean>() {
            @Override
            public void onSuccess(CommunityBuildingBean result) {
                if (callback != null) {
                    // Only apistatus 1 counts as success, so an answer that arrives with any other
                    // status still goes to onError.
                    if (result.apistatus == 1) {
                        callback.onSuccess(result);
                    } else if (result.result != null) {
                        callback.onError(result.responseCode, result.msg);
                    } else {
                        callback.onError(result.responseCode, "查询楼栋单元错误，请稍后再试...");
                    }
                }
            }

            @Override
            public void onError(int tag, int code, String msg) {
                // The tag from HttpManager is not passed on, so callers only see the code and the
                // message.
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }

    /**
     * Fetches the rooms of one building unit for the current user, with the same tag string and
     * status rule as requestBuildings.
     */
    @Override
    public void requestRooms(String buildingId, String unit, DataCallback<BuildingRoomBean> callback) {
        HttpManager.getInstance().request("TAG://getFindSpaceByBuildingIdAndUnit", 0,
                HttpManager.getInstance().getApiService().getBuildingRooms(getUserId(), buildingId, unit),
                new HttpCallback<BuildingRoomBean>() {
            @Override
            public void onSuccess(BuildingRoomBean result) {
                if (callback != null) {
                    if (result.apistatus == 1) {
                        callback.onSuccess(result);
                    } else if (result.result != null) {
                        callback.onError(result.responseCode, result.msg);
                    } else {
                        callback.onError(result.responseCode, "查询房间错误，请稍后再试...");
                    }
                }
            }

            @Override
            public void onError(int tag, int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }

    @Override
    public void postStorageInfo(PostNewBaggageStorageInfoBean bean, DataCallback<BasePostResultBean> callback) {
        // A default Gson serializes the bean, so the JSON keys are the Java field names and null
        // fields are left out.
        Gson gson = new Gson();
        String postString = gson.toJson(bean);
        Logger2.debugWithTag(TAG, postString);
        // The JSON is sent as the raw request body with an explicit UTF-8 JSON media type, not as
        // form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), postString);
        HttpManager.getInstance().request("TAG://getFindUnitByBuildingId", 0,
                HttpManager.getInstance().getApiService().postBaggageStorageInfo(requestBody),
                new HttpCallback<BasePostResultBean>() {
                            @Override
                            public void onSuccess(BasePostResultBean result) {
                                if (callback != null) {
                                    if (result.apistatus == 1) {
                                        callback.onSuccess(result);
                                    } else if (result.result != null) {
                                        callback.onError(result.responseCode, result.msg);
                                    } else {
                                        callback.onError(result.responseCode, "上传寄件信息错误，请稍后再试...");
                                    }
                                }
                            }

                    @Override
                    public void onError(int tag, int code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                });
    }

    /**
     * The synchronized lock covers only building the multipart body and handing the call over; the
     * answer arrives later through the callback, outside the lock.
     */
    @Override
    public synchronized void uploadFile(File file, DataCallback<UploadFileBean> callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The whole file becomes the body of a single form part named pic, sent under the file's
        // own name.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        String fileName = file.getName();

        builder.addFormDataPart("pic", fileName, body);
        List<MultipartBody.Part> parts = builder.build().parts();

        Call apiCall = HttpManager.getInstance().createUploadService().uploadPicture(parts);
        HttpManager.getInstance().request(fileName, 0, apiCall,
                new HttpCallback<UploadFileBean>() {
                    // Upload answers skip the apistatus check that the other three methods make,
                    // so the caller must inspect the bean itself.
                    @Override
                    public void onSuccess(UploadFileBean bean) {
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(int tag, int code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                });
    }

}
