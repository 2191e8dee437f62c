/*
 * Fetches one housing clue's detail and submits a clue verification through the shared
 * HttpManager. Each request carries the bgUid, session key and user id from BaseApiHelper. Each
 * method turns the raw HTTP bean into a DataCallback outcome: success when apistatus equals 1,
 * otherwise onError with the response code.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.model;

import com.norleria.butler.butler.workplace.bean.clue.manager.HousingClueDetailBean;
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.HousingClueDetailContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * 房源线索详情
 */

public class ClueDetailRemote extends BaseApiHelper implements HousingClueDetailContract.HousingClueDetailModel {
    @Override
    public void loadHousingClueDetail(String clueId, final DataCallback<HousingClueDetailBean.ResultBean> callback) {
        // The tag string identifies this request to HttpManager and is distinct from the tags used
        // by the list and delete calls.
        HttpManager.getInstance().request("TAG://clue_house_detail", 0,
                HttpManager.getInstance().createWorkplaceService().getHouseClueDetail(
                        clueId,
                        getBgUid(),
                        getSessionKey(),
                        getUserId()),
                new HttpCallback<HousingClueDetailBean>() {
                    @Override
                    public void onSuccess(HousingClueDetailBean result) {
                        if (callback != null) {
                            // Success needs both apistatus 1 and a non-null result, so on this
                            // path the caller always receives the inner ResultBean and never null.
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
                        // Transport-level failures skip the apistatus logic and pass the HTTP
                        // layer's code and message straight through.
                        callback.onError(errorCode, errorMsg);
                    }
                }
        );
    }

    @Override
    public void verifyClue(String clueId, String reason, final DataCallback<BaseHttpBean> callback) {
        // Credentials come first and the clue id and reason after, which is the reverse of the
        // argument order in the detail call above.
        HttpManager.getInstance().request("TAG://clue_verify", 0,
                HttpManager.getInstance().createWorkplaceService().verifyClue(
                        getBgUid(),
                        getSessionKey(),
                        getUserId(),
                        clueId,
                        reason),
                new HttpCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean result) {
                        if (callback != null) {
                            // Any status other than 1 becomes an error with an empty message, so
                            // server text is not passed on. On success the whole
                            // BasePostResultBean is handed back.
                            if (result.apistatus == 1) {
                                callback.onSuccess(result);
                            } else {
                                callback.onError(result.responseCode, "");
                            }

                        }
                    }

                    @Override
                    public void onError(int what, int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                }
        );
    }
}
