// Stand-in for ImmersionBar (com.gyf.barlibrary.ImmersionBar) under its obfuscated name com.c.a.f_2, which no
// registry serves for the support library: per-activity (or fragment) status-bar settings that init() (b())
// applies to the window: colour, dark text, transparency, title-bar padding, fitsSystemWindows, hidden bars.
package com.c.a;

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

public final class f_2 {
    private static final Map<Object, f_2> BARS = new WeakHashMap<>();
    private static final Map<View, Boolean> PADDED_TITLE_BARS = new WeakHashMap<>();

    private final Activity activity;
    private final Object owner;
    private int statusBarColorRes;
    private boolean transparent;
    private boolean darkFont;
    private View titleBar;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private b_2 barHide = b_2.FLAG_SHOW_BAR;

    private f_2(Activity activity, Object owner) {
        this.activity = activity;
        this.owner = owner;
    }

    /** with(activity) */
    public static f_2 a(Activity activity) {
        return of(activity, activity);
    }

    /** with(fragment) */
    public static f_2 a(Fragment fragment) {
        return of(fragment.getActivity(), fragment);
    }

    private static synchronized f_2 of(Activity activity, Object owner) {
        f_2 bar = BARS.get(owner);
        if (bar == null) {
            bar = new f_2(activity, owner);
            BARS.put(owner, bar);
        }
        return bar;
    }

    /** statusBarColor(colour resource) */
    public f_2 a(int statusBarColorRes) {
        this.statusBarColorRes = statusBarColorRes;
        this.transparent = false;
        return this;
    }

    /** statusBarDarkFont(dark, alpha) */
    public f_2 a(boolean darkFont, float statusAlpha) {
        this.darkFont = darkFont;
        return this;
    }

    /** titleBar: the view gets the status bar's height as extra top padding */
    public f_2 a(View titleBar) {
        this.titleBar = titleBar;
        return this;
    }

    /** transparentStatusBar */
    public f_2 a() {
        this.transparent = true;
        return this;
    }

    /** fitsSystemWindows */
    public f_2 a(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
        return this;
    }

    /** keyboardEnable: the window resizes for the soft keyboard */
    public f_2 b(boolean keyboardEnable) {
        this.keyboardEnable = keyboardEnable;
        return this;
    }

    /** navigationBarEnable: whether the navigation bar is tinted too; here it never is */
    public f_2 c(boolean navigationBarEnable) {
        return this;
    }

    /** hideBar */
    public f_2 a(b_2 barHide) {
        this.barHide = barHide;
        return this;
    }

    /** init: applies the settings to the activity's window */
    public void b() {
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
        if (barHide == b_2.FLAG_HIDE_STATUS_BAR || barHide == b_2.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (barHide == b_2.FLAG_HIDE_NAVIGATION_BAR || barHide == b_2.FLAG_HIDE_BAR) {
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

    /** destroy: forgets the settings of this activity or fragment */
    public void c() {
        synchronized (f_2.class) {
            BARS.remove(owner);
        }
    }
}
