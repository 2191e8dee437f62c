/*
 * Configures the status bar for activities and fragments through the ImmersionBar library, each
 * call building a fresh configuration and applying it with init(). The settings cover bar color,
 * dark or light font, transparency, fitting system windows and a title bar view. It also reads the
 * status bar height from the platform's internal dimension resource by reflection.
 */
package com.norleria.butler.common.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.norleria.butler.R;

public class StatusBarUtils {
    private static final String TAG = "z";

    public enum StatusBarStyle {
        STATUS_BAR_WHITE,//白底黑字
        STATUS_BAR_NDEFAULT//红底白字
    }

    /**
     * Maps each style to a color resource and font darkness, then applies them through
     * setStatusBarColor.
     */
    public static void setStatusBarStyle(Activity activity, StatusBarStyle style) {
        switch (style) {
            case STATUS_BAR_WHITE:
                setStatusBarColor(activity, R.color.white, true);
                break;
            case STATUS_BAR_NDEFAULT:
                setStatusBarColor(activity, R.color.norleria_red, false);
                break;
        }
    }

    /**
     * 设置StatusBar颜色
     */
    public static void setFragmentStatusBarColor(Fragment fragment, View titleBar, int color, boolean isBlackFont) {
        com.gyf.barlibrary.ImmersionBar.with(fragment)
                .statusBarColor(color)
                .statusBarDarkFont(isBlackFont, isBlackFont ? 0.2f : 1f)
                .titleBar(titleBar)
                .init();
    }

    public static void setFragmentStatusBarColor(Fragment fragment, View titleBar, int color, boolean isBlackFont, float percentage) {
        // Same as the four-argument version, except percentage replaces the fixed 0.2f or 1f
        // passed with the dark-font flag.
        com.gyf.barlibrary.ImmersionBar.with(fragment)
                .statusBarColor(color)
                .statusBarDarkFont(isBlackFont, percentage)
                .titleBar(titleBar)
                .init();
    }

    /**
     * 设置StatusBar透明处理
     */
    public static void setStatusBarTransparent(Activity activity) {
        com.gyf.barlibrary.ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 设置标题栏及内容区域透明度
     */
    public static void setTitleBarAlpha(Activity activity, View titleBar, View contentView, int alpha) {
        // mutate() gives each background its own drawable state, so the alpha (0..255) doesn't
        // change other views that share the same drawable.
        titleBar.getBackground().mutate().setAlpha(alpha);
        contentView.getBackground().mutate().setAlpha(alpha);

        com.gyf.barlibrary.ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .titleBar(titleBar)
                .statusBarDarkFont(true, 0.3f)
                .navigationBarEnable(false)
                .init();
    }

    public static void resetStatusBar(Activity activity) {
        // Builds a configuration with no options set, so only the library's defaults are applied
        // to the activity.
        com.gyf.barlibrary.ImmersionBar.with(activity).init();
    }


    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color, boolean isDarkFont) {
        // setStatusBarStyle passes R.color resource ids here, and they go unchanged to
        // statusBarColor.
        com.gyf.barlibrary.ImmersionBar.with(activity)
                .statusBarColor(color)
                .statusBarDarkFont(isDarkFont, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    public static void setStatusBarFitSystem(Activity activity) {
        com.gyf.barlibrary.ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 获取statusbar高度
     */
    public static int getStatusBarHeight(Context context) {
        // Stays 0 if any step below throws, since the exception is swallowed.
        int statusBarHeight = 0;
        try {
            // Looks up the status_bar_height id on the internal R.dimen class by reflection, then
            // resolves it to pixels through the given context's resources.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {

        }
        return statusBarHeight;
    }
}
