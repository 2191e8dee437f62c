/*
 * Looks up colors, strings and drawables through the context from HandlerHolder.getContext(),
 * using ContextCompat for colors and drawables, and builds a color with a new alpha byte.
 */
package com.norleria.butler.common.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

public class ResourceHelper {

    @ColorInt
    public static int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(HandlerHolder.getContext(), colorId);
    }

    public static String getString(@StringRes int stringId) {
        return HandlerHolder.getContext().getString(stringId);
    }

    public static Drawable getDrawable(@DrawableRes int drawableId) {
        return ContextCompat.getDrawable(HandlerHolder.getContext(), drawableId);
    }

    /**
     * 获取新的color
     *
     * @param alpha ranges from [0,1]
     */
    @ColorInt
    public static int withAlpha(float alpha, @ColorInt int color) {
        // Alpha is scaled to 0..255 and clamped, then replaces the top byte; e.g. alpha 0.5 gives
        // 127, so 0xFF112233 becomes 0x7F112233.
        return (Math.min(0xFF, Math.max(0x00, (int) (alpha * 0xFF))) << 24) + (color&0x00FFFFFF);
    }
}
