/*
 * Shows long toasts for plain messages, string resources, server error codes and network
 * exceptions, mapping codes and exception types to fixed Chinese messages.
 */
package com.evdetra.sdk.utils;

import android.widget.Toast;

import retrofit2.HttpException;
import com.evdetra.sdk.EvdeTraManager;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * describe:Toast工具类
 */

public class ToastUtil {
    public static void show(String message) {
        // Null messages are dropped. The current activity is the preferred context, and the
        // builder's context is the fallback.
        if (message == null) return;
        if (EvdeTraManager.currentActivity != null) {
            Toast.makeText(EvdeTraManager.currentActivity, message, Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(EvdeTraManager.getInstance().getBuilder().getContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void show(int id) {
        // Resolves the text through currentActivity, so unlike show(String) this needs a non-null
        // activity.
        show(EvdeTraManager.currentActivity.getString(id));
    }


    public static void show(String errCode, String msg) {

        // errCode must be non-null. The listed channel codes all map to one generic busy message,
        // and this check runs before the single-code cases.
        if (errCode.equals("channel111")||errCode.equals("channel113")||errCode.equals("channel115")
                ||errCode.equals("channel137")||errCode.equals("channel138")
                ||errCode.equals("channel41")||errCode.equals("channel43")||errCode.equals("channel1015")||errCode.equals("channel1016")
                ||errCode.equals("channel1017")||errCode.equals("channel1018")||errCode.equals("channel1019")||errCode.equals("channel6010")) {
            show("网络繁忙，请稍后再试");
        }
        else if(errCode.equals("channel121")){
            // 该错误码不提示
        }
        else if (errCode.equals("channel1005")) {
            show("交易受理失败");
        } else if (errCode.equals("channel118")) {
            show("卡号和发卡行不匹配");
        } else if (errCode.equals("cash18")) {
            show("信息不完全");
        } else {
            // Any code not listed shows the server's own message, which show(String) drops if it
            // is null.
            show(msg);
        }
    }


    public static void showRetrofitErr(Throwable err) {
        // Checked in order; HttpException and any unmatched error show the same retry message.
        if (err instanceof HttpException) {
            show("网络繁忙,请稍后重试");
        } else if (err instanceof ConnectException) {
            show("网络连接失败");
        } else if (err instanceof JsonParseException || err instanceof JSONException || err instanceof ParseException) {
            show("数据解析异常");
        } else if (err instanceof UnknownHostException) {
            show("网络连接失败，请检查网络");
        } else {
            show("网络繁忙,请稍后重试");
        }


    }
}
