/*
 * Implements the house-information model over the workplace HTTP service. Each method builds its
 * service call, hands it to the HttpManager singleton under a tag, and adapts the HttpCallback
 * into the caller's DataCallback. Apistatus 1 counts as success, and anything else is an error
 * carrying the server's responseCode and msg. The shelf and delete posts add the current user's
 * id, channel id and display name, read from BaseApiHelper when the request is built. The list,
 * shelf and delete calls deliver the whole response bean, while detail and metadata deliver only
 * its result.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.model;

import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoDetailBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoManagerListHttpBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoMetaDataBean;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.Logger2;

public class HouseInfoModelImpl extends BaseApiHelper implements HouseInfoContract.HouseInfoModel {

    @Override
    public void getHouseInfoList(int requestCode, String operatorName, int houseWay, String serviceCenterIds, int shelfStatus, int page, int pageSize, final DataCallback<HouseInfoManagerListHttpBean> callback) {
        // Unlike the other calls here, requestCode is passed as request's second argument, where
        // the others pass 0.
        HttpManager.getInstance().request("getHouseInfoListData", requestCode, HttpManager.getInstance().createWorkplaceService().getHouseInfoList(getDisplayName(), houseWay, serviceCenterIds, shelfStatus, page, pageSize), new HttpCallback<HouseInfoManagerListHttpBean>() {
            @Override
            public void onSuccess(HouseInfoManagerListHttpBean data) {
                if (callback != null) {
                    // Only apistatus is checked here, so a success may carry a null result that
                    // the caller must handle.
                    if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    } else {
                        callback.onError(data.responseCode, data.msg);
                    }
                }
            }

            @Override
            public void onError(int errorType, int errorCode, String errorMessage) {
                // Transport failures forward only the code and message; errorType is dropped, and
                // a null callback silences the failure.
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void postHouseInfoUp2Shelf(String houseId, String houseNo, int shelfStatus, DataCallback<BasePostResultBean> callback) {
        // Logs every argument, including the callback's toString, through Logger2 under TAG before
        // the request is sent.
        Logger2.debugWithTag(TAG, (Object) ("postHouseInfoUp2Shelf() called with: houseId = [" + houseId + "], houseNo = [" + houseNo + "], shelfStatus = [" + shelfStatus + "], callback = [" + callback + "]"));
        // The user id, channel id and display name are read while the request is built, not when
        // the reply arrives.
        HttpManager.getInstance().request("postHouseInfoUp2Shelf", 0, HttpManager.getInstance().createWorkplaceService().postHouseInfoUp2Shelf(houseId, houseNo, getUserId(), getButlerUserInfo().channelId, getDisplayName(), shelfStatus), new HttpCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean data) {
                if (callback != null) {
                    // Any apistatus other than 1, including 0, becomes onError with the server's
                    // code and msg.
                    if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    } else {
                        callback.onError(data.responseCode, data.msg);
                    }
                }
            }

            @Override
            public void onError(int errorType, int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void getHouseInfoDetail(String houseId, final DataCallback<HouseInfoDetailBean.ResultBean> callback) {
        HttpManager.getInstance().request("TAG://house_info_detail", 0, HttpManager.getInstance().createWorkplaceService().getHouseInfoDetail(houseId), new HttpCallback<HouseInfoDetailBean>() {
            @Override
            public void onSuccess(HouseInfoDetailBean data) {
                if (callback != null) {
                    // A missing result fails even when apistatus is 1; for example, apistatus 1
                    // with a null result takes the last branch and reports the fixed
                    // detail-failure text.
                    if (data.apistatus == 1 && data.result != null) {
                        callback.onSuccess(data.result);
                    } else if (data.result != null) {
                        // With a result present but apistatus not 1, the server's own msg is
                        // forwarded.
                        callback.onError(data.responseCode, data.msg);
                    } else {
                        callback.onError(data.responseCode, "获取详情失败...");
                    }
                }
            }

            @Override
            public void onError(int errorType, int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }


    @Override
    public void postDeleteHouseInfo(String houseId, String houseNo, DataCallback<BasePostResultBean> callback) {
        // Sends the same identity fields as the shelf post, so both writes carry the current
        // user's id, channel and display name.
        HttpManager.getInstance().request("postDeleteHouseInfo", 0, HttpManager.getInstance().createWorkplaceService().postDeleteHouseInfo(houseId, houseNo, getUserId(), getButlerUserInfo().channelId, getDisplayName()), new HttpCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean data) {
                if (callback != null) {
                    // As with the shelf post, only apistatus decides the outcome, and the whole
                    // response is passed on.
                    if (data.apistatus == 1) {
                        callback.onSuccess(data);
                    } else {
                        callback.onError(data.responseCode, data.msg);
                    }
                }
            }

            @Override
            public void onError(int errorType, int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void getHouseMetaData(String houseId, final DataCallback<HouseInfoMetaDataBean.ResultBean> callback) {
        HttpManager.getInstance().request("TAG://getHouseMetaData", 0, HttpManager.getInstance().createWorkplaceService().getHouseMetaData(houseId), new HttpCallback<HouseInfoMetaDataBean>() {
            @Override
            public void onSuccess(HouseInfoMetaDataBean data) {
                if (callback != null) {
                    // Unlike the detail call, a null result with apistatus 1 reports data.msg here
                    // rather than a fixed text.
                    if (data.apistatus == 1 && data.result != null) {
                        callback.onSuccess(data.result);
                    } else {
                        callback.onError(data.responseCode, data.msg);
                    }
                }
            }

            @Override
            public void onError(int errorType, int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }
}
