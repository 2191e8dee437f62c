/*
 * Fetches pages of a group's notices and deletes a notice through HttpManager, adding the current
 * user id from BaseApiHelper to each call. Both methods follow one pattern. An HttpCallback passes
 * the body on only when apistatus is 1 and otherwise routes into its own onError. The DataCallback
 * therefore sees transport failures and server refusals alike, as onError(responseCode, message).
 */
package com.norleria.butler.butler.workplace.community.manager.model;

import com.norleria.butler.butler.workplace.community.manager.bean.CommunityNotifyListBean;
import com.norleria.butler.butler.workplace.community.manager.contract.NotifyContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class NotifyModelImpl extends BaseApiHelper implements NotifyContract.NotifyModel {

    @Override
    public void requestNotifyList(int page, int pageSize, String groupId, final DataCallback<CommunityNotifyListBean.CNResultBean> dataCallback) {
        // The API receives user id, groupId, page and pageSize in that order; request code 0 is
        // passed and never read back by this callback.
        HttpManager.getInstance().request("TAG://onDeleteNotify", 0, HttpManager.getInstance().getApiService().getCommunityNotifyList(getUserId(), groupId, page, pageSize),
                new HttpCallback<CommunityNotifyListBean>() {
                    @Override
                    public void onSuccess(CommunityNotifyListBean communityNotifyListBean) {
                        // With a null callback the response is dropped.
                        if (dataCallback != null) {
                            if (communityNotifyListBean.apistatus == 1) {
                                dataCallback.onSuccess(communityNotifyListBean.result);
                            } else {
                                // The message is result.error_zh_CN, or a fixed load-failure text
                                // when result is null, which avoids reading a field of null. For
                                // example, apistatus 0 with no result gives onError(responseCode,
                                // that fixed text).
                                onError(communityNotifyListBean.requestCode, communityNotifyListBean.responseCode, communityNotifyListBean.result == null ? "加载失败,请稍后再试" : communityNotifyListBean.result.error_zh_CN);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String message) {
                        if (dataCallback != null) {
                            // requestCode is dropped, so callers see only responseCode and the
                            // message.
                            dataCallback.onError(responseCode, message);
                        }

                    }
                });
    }

    @Override
    public void deleteNotify(final String noticeId, final DataCallback<BasePostResultBean> dataCallback) {
        // noticeId comes first, then the user id. The same apistatus check and null-result
        // fallback apply, with a delete-failure text.
        HttpManager.getInstance().request("TAG://onDeleteNotify", 0, HttpManager.getInstance().getApiService().deleteCommunityNotify(noticeId, getUserId()),
                new HttpCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean postResultBean) {
                        if (dataCallback != null) {
                            if (postResultBean.apistatus == 1) {
                                dataCallback.onSuccess(postResultBean);
                            } else {
                                onError(postResultBean.requestCode, postResultBean.responseCode, postResultBean.result == null ? "删除失败,请稍后再试" : postResultBean.result.error_zh_CN);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String message) {
                        if (dataCallback != null) {
                            dataCallback.onError(responseCode, message);
                        }

                    }
                });
    }
}
