/*
 * Contract for loading service centres; it extends MessageCallback, so implementers also carry
 * that interface's members.
 */
package com.norleria.butler.butler.mine.userinfo.model;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.butler.mine.userinfo.bean.UserMerchantBean;
import com.norleria.butler.common.http.request.HttpCallback;

public interface UserMerchantView extends MessageCallback {

    void loadServiceCenters(HttpCallback<UserMerchantBean> callback);
}
