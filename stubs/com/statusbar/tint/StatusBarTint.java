// Stand-in for the status-bar helper com.statusbar.tint.StatusBarTint (ImmersionBar's dialog API under another
// name), which no registry serves: status-bar settings for a dialog's window that init() applies: colour, dark
// text, and a placeholder view as tall as the status bar.
package com.statusbar.tint;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarTint {
    private final Activity activity;
    private final Dialog dialog;
    private int statusBarColorRes;
    private boolean darkFont;
    private View statusBarView;

    private StatusBarTint(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static StatusBarTint with(Activity activity, Dialog dialog, String dialogTag) {
        return new StatusBarTint(activity, dialog);
    }

    /** A colour resource. */
    public StatusBarTint statusBarColor(int statusBarColorRes) {
        this.statusBarColorRes = statusBarColorRes;
        return this;
    }

    public StatusBarTint statusBarDarkFont(boolean darkFont, float statusAlpha) {
        this.darkFont = darkFont;
        return this;
    }

    public StatusBarTint statusBarView(View view) {
        this.statusBarView = view;
        return this;
    }

    public void init() {
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusBarColorRes != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (statusBarView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp != null) {
                lp.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
                statusBarView.setLayoutParams(lp);
            }
        }
    }

    /** Nothing is kept per dialog, so there is nothing to release. */
    public void destroy() {
    }
}
