/*
 * Marks a house clue as invalid and loads the dictionary of invalid-reason entries, both through
 * HttpManager with the outcome mapped onto a DataCallback. Both requests are issued under the same
 * tag. Only apistatus 1 counts as success, and every failing status is reported with an empty
 * message.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.model;

import com.norleria.butler.butler.workplace.bean.clue.manager.DictionaryBean;
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.DictionaryContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * 判定房源线索为无效、加载无效线索理由列表
 */

public class ClueInvalidRemote extends BaseApiHelper implements DictionaryContract.DictionaryModel {
    @Override
    public void invalidateHouseClue(String clue_id, int belong_to, int reason, String reason_des, final DataCallback<BaseHttpBean> callback) {
        // belong_to, reason and reason_des are passed unchanged after the session credentials;
        // reason is an int, while reason_des is a String.
        HttpManager.getInstance().request("TAG://clue_invalid", 0,
                HttpManager.getInstance().createWorkplaceService().invalidateClue(getBgUid(),
                        getSessionKey(),
                        getUserId(),
                        clue_id,
                        belong_to,
                        reason,
                        reason_des),
                new HttpCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean result) {
                        if (callback != null) {
                            // On success the full post-result bean is returned. Any other status
                            // reports only the response code.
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

    @Override
    public void loadDictionary(final DataCallback<DictionaryBean> callback) {
        // Unlike the invalidate call, this request sends no user credentials, only the fixed
        // dictionary key given to getDictionary.
        HttpManager.getInstance().request("TAG://clue_invalid", 0,
                HttpManager.getInstance().createWorkplaceService().getDictionary(
                        "INVALID_HOUSE"),
                new HttpCallback<DictionaryBean>() {
                    @Override
                    public void onSuccess(DictionaryBean result) {
                        if (callback != null) {
                            if (result.apistatus == 1) {
                                // The whole DictionaryBean is returned rather than an inner
                                // result, and its payload is not checked for null before success
                                // is reported.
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
