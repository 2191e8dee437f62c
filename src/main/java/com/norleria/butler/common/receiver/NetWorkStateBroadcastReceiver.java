/*
 * On a connectivity broadcast it builds a text summary of network states and posts it in a
 * NetworkEvent with a flag that is true when no connected network was found. Below API 23 it
 * checks only the Wi-Fi and mobile networks by type. From API 23 on it walks every network the
 * ConnectivityManager reports. Both paths fill the same StringBuilder and success flag before the
 * single post at the end.
 */
package com.norleria.butler.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.norleria.butler.common.event.model.NetworkEvent;
import com.norleria.butler.common.utils.Logger2;

import org.greenrobot.eventbus.EventBus;

public class NetWorkStateBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = NetWorkStateBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger2.debugWithTag(TAG, (Object) ("onReceive() called with: 网络状态发生变化"+(" SDK = "+Build.VERSION.SDK_INT)));

        // Collects the summary text; it stays empty when nothing is connected on the old path, or
        // when there are no networks on the new one.
        StringBuilder sb = new StringBuilder();

        //获取连接管理器
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        //判断网络连接状态情况
        boolean success = false;
        // M is API 23; older systems do not have getAllNetworks, so they fall back to the
        // type-based lookups.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {  //就是6.0 这是兼容6.0之前的版本

            //6.0以前的版本用这个
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            boolean wifiConnected = wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
            boolean mobileConnected = mobileNetworkInfo != null && mobileNetworkInfo.isConnected();

            // Example: Wi-Fi alone gives "WIFI : OK", both connected gives "WIFIMOBILE : OK", and
            // neither leaves the text empty with success false.
            if (wifiConnected && mobileConnected) {
                sb.append(wifiNetworkInfo.getTypeName() + mobileNetworkInfo.getTypeName() + " : OK");
                success = true;
            } else if (wifiConnected && !mobileConnected) {
                sb.append(wifiNetworkInfo.getTypeName() + " : OK");
                success = true;
            } else if (!wifiConnected && mobileConnected) {
                sb.append(mobileNetworkInfo.getTypeName() + " : OK");
                success = true;
            }

        } else {

            //6.0之后的可看
            Network[] networks = connectivityManager.getAllNetworks();

            // Each network with info adds "TYPE: OK -> " or "TYPE: NoConnected -> ", so the text
            // ends in " -> ". For example, connected Wi-Fi plus idle mobile gives "WIFI: OK ->
            // MOBILE: NoConnected -> " with success true. Networks with no info are skipped.
            for (int i = 0; i < networks.length; i++) {

                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);
                if (networkInfo == null) {
                    continue;
                }
                if (networkInfo.isConnected()) {
                   success = true;
                    sb.append(networkInfo.getTypeName() + ": OK" + " -> ");
                } else {
                    sb.append(networkInfo.getTypeName() + ": NoConnected" + " -> ");
                }
            }
        }

        // The flag is negated, so true means no connected network was seen; an empty network list
        // posts "" with true.
        EventBus.getDefault().post(new NetworkEvent(sb.toString(),!success));
    }
}
