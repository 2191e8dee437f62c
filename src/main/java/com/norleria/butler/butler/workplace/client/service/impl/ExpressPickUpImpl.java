/*
 * Checks a pickup code for a station and records a self pickup, both through the workplace
 * service. checkCode passes the code and mid as plain arguments. submitCode builds a
 * PostSelfPickUpBean from its arguments and the logged-in user, serializes it to JSON, logs it and
 * posts it as the request body. The two methods share no state here, so any check-before-submit
 * order is left to the caller.
 */
package com.norleria.butler.butler.workplace.client.service.impl;

import com.norleria.butler.butler.workplace.client.service.bean.ExpressCheckCodeBean;
import com.norleria.butler.butler.workplace.client.service.bean.PostSelfPickUpBean;
import com.norleria.butler.butler.workplace.client.service.contract.ExpressCheckCodeContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StringUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExpressPickUpImpl extends BaseApiHelper implements ExpressCheckCodeContract.Model {
    @Override
    public void checkCode(String code, String mid, final DataCallback<ExpressCheckCodeBean.ResultBean> callback) {
        // Only the code and the station go with the check, whereas submitCode also sends the
        // logged-in user's id.
        HttpManager.getInstance().request("TAG://getPostalCheckCode", 0, HttpManager.getInstance().createWorkplaceService().getPostalCheckCode(code, mid), new HttpCallback<ExpressCheckCodeBean>() {
            @Override
            public void onSuccess(ExpressCheckCodeBean response) {
                if (callback != null) {
                    // No apistatus check is made here: each response's result goes to onSuccess as
                    // it is, and only HttpCallback.onError reaches the caller's onError.
                    callback.onSuccess(response.result);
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
    public void submitCode(String code, String mid, String singleId, final DataCallback<BaseHttpBean> callback) {
        PostSelfPickUpBean bean = new PostSelfPickUpBean();
        bean.single_id = singleId;
        bean.uid = getUserId();
        bean.mid = mid;
        // The name sent is fullName when StringUtils.isNotEmpty accepts it and userName otherwise.
        // getButlerUserInfo() is called again for each read.
        bean.uname = StringUtils.isNotEmpty(getButlerUserInfo().fullName) ? getButlerUserInfo().fullName : getButlerUserInfo().userName;
        bean.code = code;
        String content = JsonUtils.toJson(bean);
        Logger2.debug(content);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        HttpManager.getInstance().request("TAG://selfPickUp", 0, HttpManager.getInstance().createWorkplaceService().selfPickUp(body), new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean response) {
                if (callback != null) {
                    if (response.apistatus == 1) {
                        callback.onSuccess(response);
                    } else {
                        // A refused submission reaches the caller with responseCode 0 and the
                        // server's msg, because it goes through this callback's onError with zero
                        // codes.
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
