package com.dalmelia.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalmelia.push.data.PayLoadMessage;

import java.io.Serializable;

/**
 * Receives the "me.dalmelia.push.action.<appId>" broadcast that DalmeliaPushService sends for each
 * notice and hands its "payload" extra to onMessage.
 */
public abstract class DalmeliaPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable payload = intent.getSerializableExtra("payload");
        if (payload instanceof PayLoadMessage) {
            onMessage(context, (PayLoadMessage) payload);
        }
    }

    public abstract void onMessage(Context context, PayLoadMessage payLoadMessage);
}
