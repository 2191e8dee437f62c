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
    public void loadClueList(int page_no, int page_size, String community_id, String stage_code, final DataCallback<ClueBean.ResultBean> callback) {
        HttpManager.getInstance().request("TAG://clue_house", 0,
                HttpManager.getInstance().createWorkplaceService().getHouseClueList(community_id,
                        stage_code,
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
    public void loadClueListByType(int page_no, int page_size, String community_id, String community_name, final DataCallback<ClueBean.ResultBean> callback) {
        HttpManager.getInstance().request("TAG://clue_customer", 0,
                HttpManager.getInstance().createWorkplaceService().getCustomerClueList(community_id,
                        community_name,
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
    public void searchClueList(int page_no, int page_size, String community_id, String search_key, DataCallback<ClueBean.ResultBean> callback) {
        HttpManager.getInstance().request("TAG://clue_decoration", 0,
                HttpManager.getInstance().createWorkplaceService().getDecorationClueList(community_id,
                        search_key,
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
