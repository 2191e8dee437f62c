/*
 * Any broadcast this receiver gets starts a push connection. A screen-on broadcast also activates
 * the SDK first, before the connection call.
 */
package com.norleria.butler.common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.norleria.butler.common.sdk.DalmeliaManager;

/**
 * 收到广播时拉起推送服务，屏幕点亮时激活 SDK
 */
public class BootReceiver extends BroadcastReceiver {

    public BootReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handleScreenAction(intent);
        PushReceiver.connectPush();
    }

    private void handleScreenAction(Intent intent){
        String action = intent.getAction();
        if(Intent.ACTION_SCREEN_ON.equals(action)){
            DalmeliaManager.getInstance().getSdk().active();
        }
        Log.i("BootReceiver", "BootReceiver..."+action);
    }
}
