/*
 * Loads paged lists of house, customer and decoration clues for a service center and an optional
 * community, and deletes house or customer clues. Each method passes a call from
 * createWorkplaceService to HttpManager under its own tag; ClueListPresenter cancels these tags
 * according to its clue type. The three list loaders share one mapping: success requires apistatus
 * 1 and a non-null result, and only the inner ResultBean is handed back. The delete calls identify
 * the operator by bgUid, channel id and display name instead of the session key.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.model;

import com.norleria.butler.butler.workplace.bean.clue.manager.ClueBean;
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.ClueListContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * 线索列表请求API
 */

public class ClueListRemote extends BaseApiHelper implements ClueListContract.ClueListModel {
    @Override
    public void loadHouseClueList(int page_no, int page_size, String service_center_id, String community_id, final DataCallback<ClueBean.ResultBean> callback) {
        // service_center_id comes first and page_no and page_size last. The presenter passes its
        // mid as service_center_id and resets page_no to 1 on a first load.
        HttpManager.getInstance().request("TAG://clue_house", 0,
                HttpManager.getInstance().createWorkplaceService().getHouseClueList(service_center_id,
                        community_id,
                        getBgUid(),
                        getSessionKey(),
                        getUserId(),
                        page_no,
                        page_size),
                new HttpCallback<ClueBean>() {
                    @Override
                    public void onSuccess(ClueBean result) {
                        if (callback != null) {
                            // Example: apistatus 1 with a result calls onSuccess(result.result).
                            // apistatus 0 with a result forwards result.msg. Any response whose
                            // result is null ends in onError with an empty message, whatever its
                            // status.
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
                        // Transport failures skip the status logic and give the HTTP layer's code
                        // and message directly to the caller.
                        callback.onError(errorCode, errorMsg);
                    }
                }
        );
    }

    @Override
    public void loadCustomerClueList(int page_no, int page_size, String service_center_id, String community_id, final DataCallback<ClueBean.ResultBean> callback) {
        // Same request shape as the house list but under the customer tag, which the presenter
        // cancels when its clue type is 1.
        HttpManager.getInstance().request("TAG://clue_customer", 0,
                HttpManager.getInstance().createWorkplaceService().getCustomerClueList(service_center_id,
                        community_id,
                        getBgUid(),
                        getSessionKey(),
                        getUserId(),
                        page_no,
                        page_size),
                new HttpCallback<ClueBean>() {
                    @Override
                    public void onSuccess(ClueBean result) {
                        if (callback != null) {
                            // Mirrors the house-list mapping, so the presenter's shared list
                            // callback sees the same success and error behaviour for every clue
                            // type.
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
                        callback.onError(errorCode, errorMsg);
                    }
                }
        );
    }

    @Override
    public void loadDecorationClueList(int page_no, int page_size, String service_center_id, String community_id, DataCallback<ClueBean.ResultBean> callback) {
        // Decoration lists use their own tag. For type 2 the presenter cancels only this tag,
        // since there is no decoration delete here.
        HttpManager.getInstance().request("TAG://clue_decoration", 0,
                HttpManager.getInstance().createWorkplaceService().getDecorationClueList(service_center_id,
                        community_id,
                        getBgUid(),
                        getSessionKey(),
                        getUserId(),
                        page_no,
                        page_size),
                new HttpCallback<ClueBean>() {
                    @Override
                    public void onSuccess(ClueBean result) {
                        if (callback != null) {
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
                        callback.onError(errorCode, errorMsg);
                    }
                }
        );
    }

    @Override
    public void deleteHouseClue(String clueId, final DataCallback<BaseHttpBean> callback) {
        // Deletion sends the clue id, the bgUid, the butler user's channelId and the display name,
        // with no session key or user id.
        HttpManager.getInstance().request("TAG://clue_del_house", 0,
                HttpManager.getInstance().createWorkplaceService().deleteHouseClue(
                        clueId,
                        getBgUid(),
                        getButlerUserInfo().channelId,
                        getDisplayName()),
                new HttpCallback<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean result) {
                        if (callback != null) {
                            // Unlike the verify and invalidate calls, a failing status here
                            // forwards the server's msg, and the presenter shows that message to
                            // the user.
                            if (result.apistatus == 1) {
                                callback.onSuccess(result);
                            } else {
                                callback.onError(result.responseCode, result.msg);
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
    public void deleteCustomerClue(String clueId, final DataCallback<BaseHttpBean> callback) {
        // Customer deletion mirrors house deletion under its own tag, which the presenter cancels
        // when its clue type is 1.
        HttpManager.getInstance().request("TAG://clue_del_customer", 0,
                HttpManager.getInstance().createWorkplaceService().deleteCustomerClue(
                        clueId,
                        getBgUid(),
                        getButlerUserInfo().channelId,
                        getDisplayName()),
                new HttpCallback<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean result) {
                        if (callback != null) {
                            if (result.apistatus == 1) {
                                callback.onSuccess(result);
                            } else {
                                callback.onError(result.responseCode, result.msg);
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
