/*
 * Turns screen events into session records. Turning the screen off while the app is in the
 * foreground records a logout marked as going to background. Unlocking (user present) while in the
 * foreground records a login. Screen on does nothing.
 */
package com.norleria.butler.common.utils.point;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norleria.butler.common.utils.HandlerHolder;

public class ClearCacheBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = ClearCacheBroadcastReceiver.class.getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals(Intent.ACTION_SCREEN_OFF)) {

            if(HandlerHolder.isAppForeground(context)) {
                EventTracker.getInstance().recordLogout(TAG, true);
            }
        }else if(action.equals(Intent.ACTION_SCREEN_ON)) {

        }else if(Intent.ACTION_USER_PRESENT.equals(action)) {

            if(HandlerHolder.isAppForeground(context)) {
                EventTracker.getInstance().recordLogin(TAG);
            }
        }
    }
}
