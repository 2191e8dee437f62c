/*
 * Binds WebviewFragment's container field and a debounced refresh click to views in the given
 * root, and clears both in unbind; the refresh button is bound only for its click, not as a field.
 */
package com.norleria.butler.common.widget.webview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class WebviewFragment_ViewBinding implements Unbinder {
    private WebviewFragment target;

    private View refreshView;

    public WebviewFragment_ViewBinding(final WebviewFragment target, View source) {
        this.target = target;

        View view;
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onRefreshClick'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefreshClick();
            }
        });
    }

    @Override
    public void unbind() {
        WebviewFragment target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;

        // Detaching the listener drops its reference to the fragment.
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
