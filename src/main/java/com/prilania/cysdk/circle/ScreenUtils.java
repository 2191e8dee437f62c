package com.prilania.cysdk.circle;

import android.content.res.Resources;

public class ScreenUtils {

    /** Pixels per web page unit (CSS pixel): the display density. */
    public static float getScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
