package com.evdetra.sdk.utils.payutils;

import android.app.Activity;

import com.evdetra.sdk.model.orderpay.ResultWeixin;
import com.evdetra.sdk.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 拉起微信支付
 */
public class WeixinpayUtil {
    private static WeixinpayUtil instance;

    public static synchronized WeixinpayUtil getInstance() {
        if (instance == null) {
            instance = new WeixinpayUtil();
        }
        return instance;
    }

    public void pay(ResultWeixin result, Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, result.getAppId());
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信");
            return;
        }
        api.registerApp(result.getAppId());
        PayReq req = new PayReq();
        req.appId = result.getAppId();
        req.partnerId = result.getPartnerId();
        req.prepayId = result.getPrepayId();
        req.packageValue = result.getPackageValue();
        req.nonceStr = result.getNonceStr();
        req.timeStamp = result.getTimeStamp();
        req.sign = result.getSign();
        api.sendReq(req);
    }
}
