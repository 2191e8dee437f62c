// Stand-in for ImmersionBar (com.gyf.barlibrary.ImmersionBar), which no registry serves for the support library:
// per-activity (or fragment) status-bar settings that init() applies to the window: colour, dark text,
// transparency, title-bar padding, fitsSystemWindows, hidden bars.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public final class ImmersionBar {
    private static final Map<Object, ImmersionBar> BARS = new WeakHashMap<>();
    private static final Map<View, Boolean> PADDED_TITLE_BARS = new WeakHashMap<>();

    private final Activity activity;
    private final Object owner;
    private int statusBarColorRes;
    private boolean transparent;
    private boolean darkFont;
    private View titleBar;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;

    private ImmersionBar(Activity activity, Object owner) {
        this.activity = activity;
        this.owner = owner;
    }

    public static ImmersionBar with(Activity activity) {
        return of(activity, activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return of(fragment.getActivity(), fragment);
    }

    private static synchronized ImmersionBar of(Activity activity, Object owner) {
        ImmersionBar bar = BARS.get(owner);
        if (bar == null) {
            bar = new ImmersionBar(activity, owner);
            BARS.put(owner, bar);
        }
        return bar;
    }

    /** A colour resource. */
    public ImmersionBar statusBarColor(int statusBarColorRes) {
        this.statusBarColorRes = statusBarColorRes;
        this.transparent = false;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont, float statusAlpha) {
        this.darkFont = darkFont;
        return this;
    }

    /** The view gets the status bar's height as extra top padding. */
    public ImmersionBar titleBar(View titleBar) {
        this.titleBar = titleBar;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        this.transparent = true;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
        return this;
    }

    /** The window resizes for the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean keyboardEnable) {
        this.keyboardEnable = keyboardEnable;
        return this;
    }

    /** Whether the navigation bar is tinted too; here it never is. */
    public ImmersionBar navigationBarEnable(boolean navigationBarEnable) {
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (transparent || titleBar != null) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkFont && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (barHide == BarHide.FLAG_HIDE_STATUS_BAR || barHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (barHide == BarHide.FLAG_HIDE_NAVIGATION_BAR || barHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(transparent || statusBarColorRes == 0 ? Color.TRANSPARENT
                : ContextCompat.getColor(activity, statusBarColorRes));
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        if (titleBar != null && PADDED_TITLE_BARS.put(titleBar, Boolean.TRUE) == null) {
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Forgets the settings of this activity or fragment. */
    public void destroy() {
        synchronized (ImmersionBar.class) {
            BARS.remove(owner);
        }
    }
}
