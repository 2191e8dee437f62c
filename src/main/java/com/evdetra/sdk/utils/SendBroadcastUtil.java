package com.evdetra.sdk.utils;

import android.content.Context;
import android.content.Intent;

import com.evdetra.sdk.EvdeTraManager;

/**
 * 网关签名错误通知接入方
 */
public class SendBroadcastUtil {
    public static final String ACTION_SIGN_ERROR = "com.evdetra.sdk.SIGN_ERROR";

    public static void sendSignError(String msg) {
        Context context = EvdeTraManager.getInstance().getBuilder().getContext();
        Intent intent = new Intent(ACTION_SIGN_ERROR);
        intent.putExtra("msg", msg);
        context.sendBroadcast(intent);
    }
}
