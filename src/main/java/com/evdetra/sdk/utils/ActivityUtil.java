package com.evdetra.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evdetra.sdk.act.EvdeTraActivity;

/**
 * 打开SDK页面
 */
public class ActivityUtil {
    public static void switchTo(Context context) {
        Intent intent = new Intent(context, EvdeTraActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
