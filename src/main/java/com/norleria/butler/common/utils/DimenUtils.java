package com.norleria.butler.common.utils;

/**
 * dp to pixels with the application's density.
 */
public class DimenUtils {

    public static int dp2px(float dp) {
        return Math.round(dp * HandlerHolder.getContext().getResources().getDisplayMetrics().density);
    }
}
