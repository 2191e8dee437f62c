package com.norleria.butler.common.utils;

import android.support.v4.content.ContextCompat;

/**
 * Resources of the application context.
 */
public class ResourceUtils {

    public static int getColor(int colorId) {
        return ContextCompat.getColor(HandlerHolder.getContext(), colorId);
    }

    public static String getString(int stringId) {
        return HandlerHolder.getContext().getString(stringId);
    }
}
