/*
 * Loads a community's building addresses, a building unit's rooms and the communities tied to a
 * station. Addresses and rooms come from the order service and communities from the workplace
 * service. Each method hands the caller only the result list. Failures found in onSuccess go
 * through the callback's own onError with zero codes, so the caller gets responseCode 0 and a
 * message rather than the server's code.
 */
package com.norleria.butler.butler.workplace.client.service.impl;

import com.norleria.butler.butler.workplace.client.service.bean.ExpressCommunityBean;
import com.norleria.butler.butler.workplace.client.service.bean.PropertyBuildingAddressBean;
import com.norleria.butler.butler.workplace.client.service.bean.PropertyBuildingRoomBean;
import com.norleria.butler.butler.workplace.client.service.contract.PropertyBuildingContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

import java.util.List;

public class PropertyBuildingImpl extends BaseApiHelper implements PropertyBuildingContract.Model {
    @Override
    public void requestAddress(String communityId, final DataCallback<List<PropertyBuildingAddressBean.ResultBean>> callback) {
        HttpManager.getInstance().request("TAG://getBuildingAddress", 0, HttpManager.getInstance().createOrderService().getBuildingAddress(communityId), new HttpCallback<PropertyBuildingAddressBean>() {
            @Override
            public void onSuccess(PropertyBuildingAddressBean response) {
                if (callback != null) {
                    // This method has no null-result check, unlike the other two, so a status-1
                    // response without a result reaches the caller's onSuccess as null.
                    if (response.apistatus == 1) {
                        callback.onSuccess(response.result);
                    } else {
                        onError(0, 0, response.msg);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String msg) {
                if (callback != null) {
                    callback.onError(responseCode, msg);
                }
            }
        });
    }

    @Override
    public void requestRoom(String buildingId, String unit, final DataCallback<List<PropertyBuildingRoomBean.ResultBean>> callback) {
        // Rooms are requested by building id and unit together, both passed as plain arguments to
        // getBuildingRoom.
        HttpManager.getInstance().request("TAG://getBuildingRoom", 0, HttpManager.getInstance().createOrderService().getBuildingRoom(buildingId, unit), new HttpCallback<PropertyBuildingRoomBean>() {
            @Override
            public void onSuccess(PropertyBuildingRoomBean response) {
                if (callback != null) {
                    if (response.apistatus == 1) {
                        // A status of 1 with no result becomes onError(0, 0, fixed text), so the
                        // caller sees responseCode 0 and never a null list on success.
                        if (response.result != null) {
                            callback.onSuccess(response.result);
                        } else {
                            onError(0, 0, "加载数据失败");
                        }
                    } else {
                        onError(0, 0, response.msg);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String msg) {
                if (callback != null) {
                    callback.onError(responseCode, msg);
                }
            }
        });
    }

    @Override
    public void requestCommunity(String mid, final DataCallback<List<ExpressCommunityBean.ResultBean>> callback) {
        // Communities are looked up by station mid on the workplace service, not on the order
        // service used by the other two methods.
        HttpManager.getInstance().request("TAG://getCommunitys", 0, HttpManager.getInstance().createWorkplaceService().getCommunities(mid), new HttpCallback<ExpressCommunityBean>() {
            @Override
            public void onSuccess(ExpressCommunityBean response) {
                if (callback != null) {
                    if (response.apistatus == 1) {
                        if (response.result != null) {
                            callback.onSuccess(response.result);
                        } else {
                            onError(0, 0, "加载数据失败");
                        }
                    } else {
                        onError(0, 0, response.msg);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String msg) {
                if (callback != null) {
                    callback.onError(responseCode, msg);
                }
            }
        });
    }
}
