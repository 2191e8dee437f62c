package com.norleria.butler.butler.msg.utils;

import android.content.Context;
import android.os.PowerManager;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.popwindow.PopupItem;

import java.util.ArrayList;
import java.util.List;

public class MsgUtils {

    //弹出层数据列表里入参type
    public static final int CREATE_GROUP_CHAT = 1;
    public static final int GROUP_MSG_SEND = 2;

    /**
     * Builds a new two-item list on each call, in a fixed order. Each type equals
     * CREATE_GROUP_CHAT or GROUP_MSG_SEND so click handling can branch on it.
     */
    public static List<PopupItem> initPopData() {
        List<PopupItem> datas = new ArrayList<>();
        PopupItem createGroupChat = new PopupItem();
        createGroupChat.iconRes = R.drawable.group_icon;
        createGroupChat.text = "新建群聊";
        createGroupChat.showMsg = false;
        createGroupChat.type = CREATE_GROUP_CHAT;
        datas.add(createGroupChat);
        PopupItem groupMsgSend = new PopupItem();
        groupMsgSend.iconRes = R.drawable.icon_msg;
        groupMsgSend.text = "群发消息";
        groupMsgSend.showMsg = false;
        groupMsgSend.type = GROUP_MSG_SEND;
        datas.add(groupMsgSend);

        return datas;
    }

    private static PowerManager.WakeLock mWakelock;

    public static void screenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A held mWakelock is kept rather than replaced, so screenLock can release it.
        // The lock is acquired with no timeout and only while the screen is off.
        if (mWakelock == null || !mWakelock.isHeld()) {
            mWakelock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "target");
            // Not counted, so one release in screenLock frees it however often it was acquired.
            mWakelock.setReferenceCounted(false);
        }
        if (!pm.isScreenOn()) {
            mWakelock.acquire();
        }
    }

    public static void screenLock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // 释放 screenOn 中获取的锁
        if (pm.isScreenOn() && mWakelock != null && mWakelock.isHeld()) {
            mWakelock.release();
        }
    }
}
