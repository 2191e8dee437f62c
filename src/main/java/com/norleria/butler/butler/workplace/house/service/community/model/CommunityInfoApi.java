/*
 * Serves the service-center contract with two HttpManager requests: one community's info by id,
 * and the COMMUNITY_PICTURES_TYPE dictionary. Info succeeds only when apistatus is 1 and result is
 * non-null, and it passes the inner ResultBean on. Every other info case reports code 0 with a
 * fixed message. The dictionary passes the whole DictionaryBean when apistatus is 1, otherwise it
 * passes the server's responseCode with a fixed message.
 */
package com.norleria.butler.butler.workplace.house.service.community.model;

import com.norleria.butler.butler.workplace.bean.clue.manager.DictionaryBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityInfoBean;
import com.norleria.butler.butler.workplace.house.service.community.contract.ServiceCenterContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class CommunityInfoApi extends BaseApiHelper implements ServiceCenterContract.ServiceCenterModel {

    @Override
    public void requestCommunityInfo(String communityId,final DataCallback<CommunityInfoBean.ResultBean> callback) {
        HttpManager.getInstance().request("TAG://get_community_info", 0,
                HttpManager.getInstance().createWorkplaceService().getCommunityInfo(communityId), new HttpCallback<CommunityInfoBean>() {

                    @Override
                    public void onSuccess(CommunityInfoBean result) {
                        // Both failure branches report code 0 instead of the server's
                        // responseCode, so callers cannot tell the two cases apart. This callback
                        // is not null-checked.
                        if (1 == result.apistatus) {
                            if (result.result != null) {
                                callback.onSuccess(result.result);
                            } else {
                                callback.onError(0, "获取小区信息失败");
                            }
                        } else {
                            callback.onError(0, "获取小区信息失败");
                        }
                    }

                    @Override
                    public void onError(int errorType, int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }

    @Override
    public void requestDictionary(final DataCallback<DictionaryBean> callback){
        HttpManager.getInstance().request("TAG://get_communit_pictues_type", 0,
                HttpManager.getInstance().createWorkplaceService().getDictionary("COMMUNITY_PICTURES_TYPE"), new HttpCallback<DictionaryBean>() {
                    @Override
                    public void onSuccess(DictionaryBean result) {
                        if (callback != null) {
                            if (1 == result.apistatus) {
                                // Unlike the info request, the whole bean is passed on, not only
                                // its result field.
                                callback.onSuccess(result);
                            } else {
                                callback.onError(result.responseCode, "获取数据失败，稍后再试...");
                            }
                        }
                    }


                    @Override
                    public void onError(int errorType, int errorCode, String errorMsg) {
                        // Transport failures forward the error code and message. errorType is
                        // dropped.
                        callback.onError(errorCode, errorMsg);
                    }
                });

    }

}
