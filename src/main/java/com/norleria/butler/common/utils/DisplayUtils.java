/*
 * Converts between dp, sp and pixels and reads the screen size, always through the context from
 * HandlerHolder.getContext(). Each conversion scales by the display's density (dp) or
 * scaledDensity (sp) and rounds to the nearest int.
 */
package com.norleria.butler.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;


public class DisplayUtils {


    /**
     * 根据手机的分辨率从 dp的单位 转成为px(像素)
     */
    public static int dpToPx(float dpValue) {
        float scale = HandlerHolder.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel, e.g. 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(float pxValue) {
        float scale = HandlerHolder.getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp的单位 转成为px(像素)
     */
    public static int spToPx(float spValue) {
        float scale = HandlerHolder.getContext().getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity also carries the user's font-size setting, so sp results follow it while
        // dp results do not.
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转化为 sp
     */
    public static int pxToSp(float pxValue) {
        float scale = HandlerHolder.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) HandlerHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills the fresh DisplayMetrics for the default display; only its pixel width
        // or height is returned.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) HandlerHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
