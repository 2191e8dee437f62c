/*
 * Sends a new notice and asks whether pushing is still allowed, both through HttpManager. Each
 * call wraps its result in an HttpCallback that forwards the body only when apistatus is 1. Any
 * other status is turned into onError, carrying the server's error_zh_CN or a fixed fallback text.
 * Callers therefore handle network and server failures on one error path.
 */
package com.norleria.butler.butler.workplace.community.manager.model;

import com.norleria.butler.butler.workplace.community.manager.bean.NewCommunityNotifyPostBean;
import com.norleria.butler.butler.workplace.community.manager.contract.PostNotifyContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.JsonUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class PostNotifyModelImpl extends BaseApiHelper implements PostNotifyContract.PostNotifyModel {

    @Override
    public void postNotify(NewCommunityNotifyPostBean newPostBean, final DataCallback<BasePostResultBean> dataCallback) {
        // The whole bean is serialized by JsonUtils and sent as one raw body typed
        // application/json;charset=UTF-8. Unlike checkSendEnable, this method adds no user id of
        // its own.
        HttpManager.getInstance().request("TAG://postNewCommunityNotify", 0, HttpManager.getInstance().getApiService().postNewCommunityNotify(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JsonUtils.toJson(newPostBean))),
                new HttpCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean postResultBean) {
                        if (dataCallback != null) {
                            if (postResultBean.apistatus == 1) {
                                dataCallback.onSuccess(postResultBean);
                            } else {
                                // A null result falls back to the fixed text instead of throwing
                                // when error_zh_CN is read.
                                onError(postResultBean.requestCode, postResultBean.responseCode, postResultBean.result == null ? "服务器开小差中..." : postResultBean.result.error_zh_CN);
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

    @Override
    public void checkSendEnable(String pushDate, String groupId, final DataCallback<BasePostResultBean> dataCallback) {
        // pushDate and groupId are passed on exactly as given, followed by the current user id; no
        // date formatting happens here.
        HttpManager.getInstance().request("TAG://getSendMsgEnable", 0, HttpManager.getInstance().getApiService().getSendMsgEnable(pushDate, groupId, getUserId()),
                new HttpCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean postResultBean) {
                        if (dataCallback != null) {
                            if (postResultBean.apistatus == 1) {
                                dataCallback.onSuccess(postResultBean);
                            }else {
                                // A refusal arrives as onError with the server text. The caller
                                // can tell it from a network failure only by responseCode or the
                                // message.
                                onError(postResultBean.requestCode, postResultBean.responseCode, postResultBean.result == null ? "服务器开小差中..." : postResultBean.result.error_zh_CN);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String message) {
                        if (dataCallback != null) {
                            // requestCode is not forwarded.
                            dataCallback.onError(responseCode,message);
                        }

                    }
                });
    }
}
