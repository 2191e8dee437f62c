/*
 * Submits a typed-in express record and looks up a sender's history by mobile number, both through
 * the workplace service. postExpressInfo serializes the bean to JSON with JsonUtils, logs it and
 * sends it as a JSON request body. requestUserInfo passes the mobile as a plain argument. Each
 * passes on a success only when apistatus is 1.
 */
package com.norleria.butler.butler.workplace.client.service.impl;

import com.norleria.butler.butler.workplace.client.service.bean.PostExpressInfoBean;
import com.norleria.butler.butler.workplace.client.service.bean.PostExpressInfoResponseBean;
import com.norleria.butler.butler.workplace.client.service.contract.ExpressPostContract;
import com.norleria.butler.butler.workplace.tab.bean.ExpressInputUserInfo;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.Logger2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 键入物流信息 model实现类
 */
public class ExpressInputImpl extends BaseApiHelper implements ExpressPostContract.Model {
    @Override
    public void postExpressInfo(PostExpressInfoBean data, final DataCallback<PostExpressInfoResponseBean> callBack) {
        // The JSON string is built once and used for both the debug log and the body, so the
        // logged text is exactly what is sent.
        String content = JsonUtils.toJson(data);
        Logger2.debug(content);
        // The media type labels the body as JSON in UTF-8, and okhttp's RequestBody.create with a
        // String encodes the content using the charset named in that type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        HttpManager.getInstance().request("TAG://postExpressInputInfo", 0, HttpManager.getInstance().createWorkplaceService().postExpressInputInfo(body), new HttpCallback<PostExpressInfoResponseBean>() {
            @Override
            public void onSuccess(PostExpressInfoResponseBean response) {
                if (callBack != null) {
                    if (response.apistatus == 1) {
                        callBack.onSuccess(response);
                    } else {
                        callBack.onError(response.responseCode, response.msg);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String msg) {
                if (callBack != null) {
                    callBack.onError(responseCode, msg);
                }
            }
        });
    }

    @Override
    public void requestUserInfo(String mobile, final DataCallback<ExpressInputUserInfo.ResultBean> callback) {
        HttpManager.getInstance().request("TAG://getPostalUserHistoryInfo", 0, HttpManager.getInstance().createWorkplaceService().getPostalUserHistoryInfo(mobile), new HttpCallback<ExpressInputUserInfo>() {
            @Override
            public void onSuccess(ExpressInputUserInfo response) {
                if (callback != null) {
                    if (response.apistatus == 1) {
                        // Only the result part reaches the caller; the bean's other fields are
                        // dropped.
                        callback.onSuccess(response.result);
                    } else {
                        // A non-1 status goes through this callback's onError, which ignores the
                        // bean's requestCode and keeps its responseCode and msg. The caller sees
                        // the same arguments as on a direct onError.
                        onError(response.requestCode, response.responseCode, response.msg);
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
