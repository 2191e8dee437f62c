package com.norleria.butler.common.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, int dp) {
        return UiUtils.dpToPx(context, dp);
    }
}
