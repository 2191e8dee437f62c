/*
 * A lazily created single instance that subscribes this device for push on the server with a GET
 * request. The request carries the logged-in user's id, a fixed data type and a device token.
 */
package com.norleria.butler.common.push;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpClient;
import com.norleria.butler.common.push.bean.PushBean;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import matrix.sdk.countly.OpenUDID_manager;

/**
 * 用于向服务器注册push信息
 */
public class PushRegistrar {
    private static PushRegistrar instance;

    public static PushRegistrar getInstance() {
        if (null == instance) {
            instance = new PushRegistrar();
        }
        return instance;
    }

    public void registerDevice() {
        String url = ApiUrls.pushUrl() + ApiUrls.pushSubscribePath;

        Map<String, String> params = new HashMap<>();
        // Each value is URL-encoded before it goes to HttpClient.get. The device token is the
        // OpenUDID with an "android-" prefix.
        params.put("user_id", URLEncoder.encode(AccountManager.getInstance().getNorleriaUserId()));
        params.put("data_type", URLEncoder.encode("63"));
        params.put("device_token", URLEncoder.encode("android-" + OpenUDID_manager.getOpenUDID()));

        // Both overrides only call the base class, so the returned code is not checked here.
        HttpClient.get(url, params, PushBean.class, new BaseHttpCallback<PushBean>() {
            @Override
            public void onSuccess(PushBean response) {
                super.onSuccess(response);
            }

            @Override
            public void onCancel(Object msg) {
                super.onCancel(msg);
            }
        });
    }
}
