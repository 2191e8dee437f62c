/*
 * Connects WebActivity's fields and click handlers to views found by id in a root view, and undoes
 * that in unbind. Both click listeners are debounced, routing the refresh button to onRefreshClick
 * and the back arrow to onBackArrowPress.
 */
package com.norleria.butler.common.widget.webview;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    private View refreshView;
    private View backArrowView;

    public WebActivity_ViewBinding(WebActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once when its id is missing or its view is of another type; the
        // string names the field in that error.
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onRefreshClick'");
        target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", FloatingActionButton.class);
        // Kept so unbind can detach the listener.
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefreshClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBackArrowPress'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackArrowPress();
            }
        });
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.llContainer = null;
        target.btnRefresh = null;

        // Clearing the listeners and fields drops their references back to the activity.
        refreshView.setOnClickListener(null);
        refreshView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
