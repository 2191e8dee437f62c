/*
 * Implements the house-list model with two paged requests through HttpManager, one for sell
 * listings and one for rental listings. The two methods differ only in request tag, service call
 * and fallback message. Each unwraps CommunityHouseBean the same way: apistatus 1 with a non-null
 * result passes the inner ResultBean to onSuccess; a non-null result with any other status reports
 * the server's responseCode and msg; a null result reports the responseCode with a fixed message.
 * Transport errors forward the error code and message and drop errorType.
 */
package com.norleria.butler.butler.workplace.house.service.community.model;

import com.norleria.butler.butler.workplace.bean.community.CommunityHouseBean;
import com.norleria.butler.butler.workplace.house.service.community.contract.HouseListContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class CommunityHouseListApi extends BaseApiHelper implements HouseListContract.HouseListModel {

    @Override
    public void requestHouseList(int page, int pageSize, String communityIds, final DataCallback<CommunityHouseBean.ResultBean> callback) {
        // The service call takes its arguments as communityIds, page, pageSize, which is a
        // different order from this method's parameters.
        HttpManager.getInstance().request("TAG://GET_SELL_LIST", 0,
                HttpManager.getInstance().createWorkplaceService().getSellList(communityIds, page, pageSize), new HttpCallback<CommunityHouseBean>() {
                    @Override
                    public void onSuccess(CommunityHouseBean result) {
                        // Only this success path checks callback for null. The onError path below
                        // calls it directly.
                        if (callback != null) {
                            if (1 == result.apistatus && result.result != null) {
                                callback.onSuccess(result.result);
                            } else if (result.result != null) {
                                callback.onError(result.responseCode, result.msg);
                            } else {
                                callback.onError(result.responseCode, "获取出售列表失败...");
                            }
                        }
                    }

                    @Override
                    public void onError(int errorType, int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }

    @Override
    public void requestRentalList(int page, int pageSize, String communityIds, final DataCallback<CommunityHouseBean.ResultBean> callback) {
        // Same unwrapping as the sell list, but with the rent service call and its own tag and
        // fallback message.
        HttpManager.getInstance().request("TAG://GET_HIRE_LIST", 0,
                HttpManager.getInstance().createWorkplaceService().getRentList(communityIds, page, pageSize), new HttpCallback<CommunityHouseBean>() {
                    @Override
                    public void onSuccess(CommunityHouseBean result) {
                        if (callback != null) {
                            if (1 == result.apistatus && result.result != null) {
                                callback.onSuccess(result.result);
                            } else if (result.result != null) {
                                callback.onError(result.responseCode, result.msg);
                            } else {
                                callback.onError(result.responseCode, "获取出租列表失败...");
                            }
                        }
                    }

                    @Override
                    public void onError(int errorType, int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }


}
