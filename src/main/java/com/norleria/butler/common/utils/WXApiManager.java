/*
 * A lazily created singleton that builds a WeChat API client and registers the app id. It warns by
 * toast when WeChat is missing or too old for payment. Each createWXApi call makes a new client;
 * the singleton itself holds no state.
 */
package com.norleria.butler.common.utils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信相关工具
 */

public class WXApiManager {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile WXApiManager instance;
    private WXApiManager() {
    }
    public static WXApiManager getInstance() {
        if (instance == null) {
            synchronized (WXApiManager.class) {
                if (instance == null) {
                    instance = new WXApiManager();
                }
            }
        }
        return instance;
    }

    public IWXAPI createWXApi(boolean isFeedbackMsg) {
        IWXAPI api = WXAPIFactory.createWXAPI(HandlerHolder.getContext(), "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.showText("您没有安装微信");
        } else {
            // 低于该版本的微信不支持微信支付
            if (api.getWXAppSupportAPI() < 570425345 && isFeedbackMsg) {
                ToastUtils.showText("你当前微信版本不支持微信支付");
            }
        }
        return api;
    }
}
