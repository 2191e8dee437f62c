/*
 * Sends and loads equipment patrol data: it saves a finished inspection, fetches its check items,
 * submits an item repair, reports an item exception and finishes a patrol point. Each method hands
 * one request to the HttpManager singleton and wraps the reply in an HttpCallback that reports
 * success only when apistatus is 1. Service-side failures become a fixed per-action message paired
 * with the server's responseCode. Errors raised through HttpCallback.onError pass their code and
 * text straight through. The methods share no fields, so no call order is required between them.
 */
package com.norleria.butler.butler.workplace.equipment.manager.remote;

import com.google.gson.Gson;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionCompleteBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.SaveEquipmentInspectionCompleteBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.SubmitCommonBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentInspectionCompleteContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class EquipmentInspectionApi extends BaseApiHelper implements EquipmentInspectionCompleteContract.Model{
    @Override
    public void saveInspectionComplete(SaveEquipmentInspectionCompleteBean bean, final DataCallback<BaseHttpBean> callback) {
        // Gson serialises the bean from its field names. Under Gson's default settings, null
        // fields are left out of the JSON rather than sent as null.
        String string = new Gson().toJson(bean);
        // JSON request body
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), string);
        // No user id is added here, unlike the other calls in this class. Only the JSON body
        // reaches the service.
        HttpManager.getInstance().request("TAG://equipment_patrol_finish", 0, HttpManager.getInstance().getApiService().finishEquipmentPatrol(body),
                new HttpCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean response) {
                        if (callback != null) {
                            // The caller's callback is typed to BaseHttpBean, and the
                            // BasePostResultBean response is handed to it as is.
                            if (response.apistatus == 1){
                                callback.onSuccess(response);
                            }else {
                                // Every non-1 status reports the fixed save-failure text. The
                                // server's own message is not used on this path.
                                callback.onError(response.responseCode,"保存失败，稍后再试...");
                            }
                        }

                    }

                    @Override
                    public void onError(int requestCode, int errCode, String errMsg) {
                        if (callback != null)
                            callback.onError(errCode,errMsg);

                    }
                });
    }

    @Override
    public void fetchInspectionComplete(String id, final DataCallback<EquipmentInspectionCompleteBean> callback) {
        // Loads the check items for one inspection id, scoped to the current user.
        HttpManager.getInstance().request("TAG://equipment_patrol_item", 0, HttpManager.getInstance().getApiService().getEquipmentPatrolItems(getUserId(),id),
                new HttpCallback<EquipmentInspectionCompleteBean>() {
                    @Override
                    public void onSuccess(EquipmentInspectionCompleteBean response) {
                        if (callback != null) {
                            // As with the save call, only apistatus 1 is success, and the whole
                            // bean (not just its result) goes to the caller.
                            if (response.apistatus == 1){
                                callback.onSuccess(response);
                            }else {
                                callback.onError(response.responseCode,"获取抄表项失败，稍后再试...");
                            }
                        }

                    }

                    @Override
                    public void onError(int requestCode, int errCode, String errMsg) {
                        if (callback != null)
                            callback.onError(errCode,errMsg);

                    }
                });
    }

    @Override
    public void requestItemRepair(String pointTaskId, String itemTaskId, String content, String imageUrls, final DataCallback<SubmitCommonBean> callback) {
        // The ids, content and images go to the service exactly as given; nothing here checks them
        // for null or empty values.
        HttpManager.getInstance().request("TAG://equipment_patrol_item_repair", 0, HttpManager.getInstance().getApiService().submitPatrolItemRepair(getUserId(),pointTaskId,itemTaskId,content,imageUrls),
                new HttpCallback<SubmitCommonBean>() {
                    @Override
                    public void onSuccess(SubmitCommonBean response) {
                        if (callback != null) {
                            if (response.apistatus == 1){
                                callback.onSuccess(response);
                            }else {
                                // A rejected repair submission always reports the same fixed
                                // failure text with the server's responseCode.
                                callback.onError(response.responseCode,"提交失败，稍后再试...");
                            }
                        }

                    }

                    @Override
                    public void onError(int requestCode, int errCode, String errMsg) {
                        if (callback != null)
                            callback.onError(errCode,errMsg);

                    }
                });
    }

    @Override
    public void reportItemException(String pointTaskId, String itemTaskId, String remark, String imageUrls, final DataCallback<BaseHttpBean> callback) {
        // The service receives the user id first, then pointTaskId, itemTaskId, remark and
        // imageUrls in that order.
        HttpManager.getInstance().request("TAG://equipment_patrol_item_repair", 0, HttpManager.getInstance().getApiService().updatePatrolItemStatus(getUserId(), pointTaskId, itemTaskId, remark, imageUrls),
                new HttpCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean response) {
                        if (callback != null) {
                            // The failure text here is identical to the one in requestItemRepair.
                            // A caller can therefore tell the two rejections apart only by which
                            // call it made or by responseCode.
                            if (response.apistatus == 1) {
                                callback.onSuccess(response);
                            } else {
                                callback.onError(response.responseCode, "提交失败，稍后再试...");
                            }
                        }

                    }

                    @Override
                    public void onError(int requestCode, int errCode, String errMsg) {
                        // Error code and text from HttpManager pass through unchanged. A null
                        // callback discards them.
                        if (callback != null)
                            callback.onError(errCode, errMsg);

                    }
                });
    }

    /**
     * lineTaskId sits where itemTaskId sits in the two calls above. The service receives the user
     * id, pointTaskId, lineTaskId, remark and imageUrls, in that order.
     */
    @Override
    public void finishPatrolPoint(String pointTaskId, String lineTaskId, String remark, String imageUrls, final DataCallback<BaseHttpBean> callback) {
        // Same outcome rule as reportItemException: only apistatus 1 succeeds, and anything
        // else becomes the fixed failure text.
        HttpManager.getInstance().request("TAG://equipment_patrol_item_repair", 0, HttpManager.getInstance().getApiService().cancelPatrolItem(getUserId(), pointTaskId, lineTaskId, remark, imageUrls),
                new HttpCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean response) {
                        if (callback != null) {
                            if (response.apistatus == 1) {
                                callback.onSuccess(response);
                            } else {
                                callback.onError(response.responseCode, "提交失败，稍后再试...");
                            }
                        }

                    }

                    @Override
                    public void onError(int requestCode, int errCode, String errMsg) {
                        // Errors from HttpManager reach the caller unchanged when a callback was
                        // given.
                        if (callback != null)
                            callback.onError(errCode, errMsg);

                    }
                });
    }
}
