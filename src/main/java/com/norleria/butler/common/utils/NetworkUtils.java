/*
 * Tells whether the device has a network, which kind is active, and whether the current Wi-Fi name
 * is one of a fixed set. isNetworkAvailable checks connectivity per network and logs what it saw,
 * while verifyNetwork and verifyNetworkWithHint wrap the two checks with a toast on failure, using
 * HandlerHolder's context. isSpecialWifi also gates Logger2's debug and info output.
 */
package com.norleria.butler.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.norleria.butler.R;

public class NetworkUtils {

    private static final String TAG = "p";

    /**
     * 网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn == null) {
            Logger2.debugWithTag(TAG, (Object) "couldn't get connectivity manager");
            return false;
        }
        boolean isConnected = false;
        // Below Android M only the Wi-Fi and mobile entries are checked; from M on every network
        // is scanned and any connected one makes the result true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @SuppressWarnings("deprecation")
            NetworkInfo wifiInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            @SuppressWarnings("deprecation")
            NetworkInfo mobileInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((wifiInfo != null && wifiInfo.isConnected()) || (mobileInfo != null && mobileInfo.isConnected())) {
                isConnected = true;
            } else {
                isConnected = false;
            }
        } else {
            Network[] networks = conn.getAllNetworks();
            // The builder only feeds the log line, which reads like "WIFI: OK -> MOBILE:
            // NoConnected -> ".
            StringBuilder stringBuffer = new StringBuilder();
            for (int i = 0; i < networks.length; i++) {
                NetworkInfo info = conn.getNetworkInfo(networks[i]);
                if (info == null) {
                    continue;
                }
                if (info.isConnected()) {
                    isConnected = true;
                    String typeName = info.getTypeName();
                    stringBuffer.append(typeName + ": OK -> ");
                } else {
                    String typeName = info.getTypeName();
                    stringBuffer.append(typeName + ": NoConnected -> ");
                }
            }
            Logger2.debugWithTag(TAG, (Object) ("isNetworkAvailable() called with: " + "getTypeName = " + stringBuffer.toString()));
        }
        return isConnected;
    }

    public static boolean verifyNetwork() {
        int network = getNetworkType(HandlerHolder.getContext());
        // Only -2, meaning no active network, fails; mobile, Wi-Fi and other types all pass.
        if (network == -2) {
            ToastUtils.postShortTextRes(R.string.network_error);
            return false;
        }
        return true;
    }

    public static boolean verifyNetworkWithHint(boolean toast) {
        Context context = HandlerHolder.getContext();
        boolean ok = isNetworkAvailable(context);
        // The toast appears only when requested; the result is returned either way.
        if (!ok && toast) {
            ToastUtils.showTextRes(R.string.network_error);
        }
        return ok;
    }

    /**
     * @param context
     * @return -2 没有网络, 0 移动网络, 1 WiFi, 2 其他网络
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null)
            return -2;
        // The -1 start value is always overwritten because default maps every other type to 2, so
        // callers see only -2, 0, 1 or 2.
        int type = -1;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                type = 0;
                break;
            case ConnectivityManager.TYPE_WIFI:
                type = 1;
                break;
            default:
                type = 2;//输出未知网络
        }
        return type;
    }

    /**
     * 是否特殊的测试的wifi
     *
     * @return
     */
    public static boolean isSpecialWifi() {
        long  startTime=System.currentTimeMillis();
        WifiManager wifiManager = (WifiManager) HandlerHolder.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // getSSID wraps names in double quotes, so the quotes are stripped, the name
            // lowercased and trimmed before comparing with the three fixed names.
            String ssid = wifiInfo.getSSID().toLowerCase().replace("\"", "").trim();
            long  endTime=System.currentTimeMillis();
            long  spendTime=endTime-startTime;
            System.out.println("isSpecialWifi 耗时："+spendTime+"毫秒");
            return "drr".equals(ssid) || "corp".equals(ssid) || "corp-cy".equals(ssid);
        }
        return false;
    }
}
