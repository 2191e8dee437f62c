package com.evdetra.sdk.utils.payutils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * 支付宝支付：需本机装有支付宝，结果以 resultStatus={..};memo={..};result={..} 同步返回
 */
public class AlipayUtil {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private static AlipayUtil instance;

    public interface PayBack {
        /** 同步返回结果与交互号 */
        void aliPayReturn(String result, String orderNo);

        void queryPayment();
    }

    public static synchronized AlipayUtil getInstance() {
        if (instance == null) {
            instance = new AlipayUtil();
        }
        return instance;
    }

    public void pay(String urlParam, Activity activity, final PayBack payBack, final String interactId) {
        final String result;
        if (!isInstalled(activity)) {
            result = "resultStatus={4000};memo={未安装支付宝};result={}";
        } else {
            result = "resultStatus={6002};memo={无法连接支付宝};result={}";
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                payBack.aliPayReturn(result, interactId);
            }
        });
    }

    private boolean isInstalled(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
