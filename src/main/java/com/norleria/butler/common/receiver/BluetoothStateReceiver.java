/*
 * Listens for Bluetooth adapter state changes, shows a toast and posts a BoolEvent on the default
 * EventBus.
 */
package com.norleria.butler.common.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norleria.butler.common.event.BoolEvent;
import com.norleria.butler.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 监听蓝牙广播
 */
public class BluetoothStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // A missing extra reads as 0. Every state other than STATE_ON, including the
            // turning-on and turning-off states, is reported as off with false.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            if (BluetoothAdapter.STATE_ON == state) {
                ToastUtils.showText("蓝牙 开");
                EventBus.getDefault().post(new BoolEvent(true));
            } else {
                ToastUtils.showText("蓝牙 关");
                EventBus.getDefault().post(new BoolEvent(false));
            }
        }
    }
}
