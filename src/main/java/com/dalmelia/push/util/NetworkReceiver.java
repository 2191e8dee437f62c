package com.dalmelia.push.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.dalmelia.push.client.socket.OioSocketClient;

import matrix.sdk.message.NetworkType;

/**
 * Registered by DalmeliaPushService for connectivity changes: connects again when a network
 * comes back, and notes when it is gone.
 */
public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = NetworkUtil.getNetworkInfo(context);
        if (info != null && info.isConnected()) {
            OioSocketClient.getInstance().connect();
        } else {
            NetworkUtil.setNetworkType(NetworkType.NONE);
        }
    }
}
