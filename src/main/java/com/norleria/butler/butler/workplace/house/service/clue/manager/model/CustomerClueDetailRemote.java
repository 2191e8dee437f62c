/*
 * Fetches a customer clue's detail by id through HttpManager, authenticated with the bgUid,
 * session key and user id, and reports the inner result through a DataCallback.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.model;

import com.norleria.butler.butler.workplace.bean.clue.manager.SourceClueDetailBean;
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.SourceClueDetailContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * 客源详情
 */

public class CustomerClueDetailRemote extends BaseApiHelper implements SourceClueDetailContract.SourceClueDetailModel {
    @Override
    public void loadSourceClueDetail(String id, final DataCallback<SourceClueDetailBean.ResultBean> callback) {
        HttpManager.getInstance().request("TAG://clue_customer_detail", 0,
                HttpManager.getInstance().createWorkplaceService().getCustomerClueDetail(
                        id,
                        getBgUid(),
                        getSessionKey(),
                        getUserId()),
                new HttpCallback<SourceClueDetailBean>() {
                    @Override
                    public void onSuccess(SourceClueDetailBean result) {
                        if (callback != null) {
                            // Success requires apistatus 1 and a non-null result. If a result is
                            // present with another status, msg is forwarded; if the result is
                            // missing, the error message is empty.
                            if (result.apistatus == 1 && result.result != null) {
                                callback.onSuccess(result.result);
                            } else if (result.result != null) {
                                callback.onError(result.responseCode, result.msg);
                            } else {
                                callback.onError(result.responseCode, "");
                            }

                        }
                    }

                    @Override
                    public void onError(int what, int errorCode, String errorMsg) {
                        // Network or HTTP failures are passed on with the transport layer's own
                        // code and message.
                        callback.onError(errorCode, errorMsg);
                    }
                }
        );
    }
}
