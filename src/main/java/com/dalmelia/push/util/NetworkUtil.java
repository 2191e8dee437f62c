package com.dalmelia.push.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import matrix.sdk.message.NetworkType;

/**
 * Network state as the push client last saw it.
 */
public class NetworkUtil {
    private static volatile NetworkType networkType = NetworkType.UNKNOWN;

    public static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static NetworkType getNetworkTypeName(NetworkInfo info) {
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.MOBILE_4G;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return NetworkType.UNKNOWN;
            default:
                return NetworkType.MOBILE_3G;
        }
    }

    public static void setNetworkType(NetworkType type) {
        networkType = type;
    }

    /**
     * False only once the client has seen the network go away.
     */
    public static boolean isNetworkAvailable() {
        return networkType != NetworkType.NONE;
    }
}
