/*
 * Shows a system notification with the alert text of each incoming push message, but only when a
 * context is given, the alert is not empty and a user is logged in. Its static helpers connect and
 * disconnect the push channel with the application context.
 */
package com.norleria.butler.common.push;

import android.content.Context;
import android.text.TextUtils;

import com.norleria.butler.ButlerApplication;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.msg.notification.NotificationUtils;
import com.dalmelia.push.DalmeliaPush;
import com.dalmelia.push.DalmeliaPushReceiver;
import com.dalmelia.push.data.PayLoadMessage;

public class PushReceiver extends DalmeliaPushReceiver {
    public PushReceiver() {
    }

    @Override
    public void onMessage(Context context, PayLoadMessage payLoadMessage) {
        if(context != null && !TextUtils.isEmpty(payLoadMessage.alert) && AccountManager.getInstance().isLogin()) {
            NotificationUtils.notification(context, payLoadMessage.alert);
        }
    }

    /**
     * The context comes from ButlerApplication.getInstance(), so static callers such as BootReceiver need
     * none.
     */
    public static void connectPush() {
        // The server address is read from a static field of the push library rather than passed in
        // by the caller.
        String pushServer = DalmeliaPush.pushServerIp;
        DalmeliaPush.connect(ButlerApplication.getInstance(), pushServer, false);
    }

    public static void disconnectPush() {
        DalmeliaPush.disconnect(ButlerApplication.getInstance());
    }
}
