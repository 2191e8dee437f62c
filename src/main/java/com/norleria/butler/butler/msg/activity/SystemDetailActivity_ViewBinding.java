/*
 * Binds SystemDetailActivity's title and list views and routes back-arrow taps, through a
 * debounced listener, to onClick; unbind clears both fields and the listener, and may run only
 * once.
 */
package com.norleria.butler.butler.msg.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

/**
 * Provides bindings for {@link SystemDetailActivity}.
 */
public class SystemDetailActivity_ViewBinding implements Unbinder {
    private SystemDetailActivity target;

    private View viewBackArrow;

    public SystemDetailActivity_ViewBinding(SystemDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SystemDetailActivity_ViewBinding(final SystemDetailActivity target, View sourceView) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(sourceView, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.msgListView = Utils.findRequiredViewAsType(sourceView, R.id.msg_listview, "field 'msgListView'", ListView.class);
        // The back arrow has no activity field, so viewBackArrow keeps it for unbinding.
        view = Utils.findRequiredView(sourceView, R.id.title_bar_back_arrow, "method 'onClick'");
        viewBackArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SystemDetailActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.msgListView = null;

        // Detaching the listener stops taps from reaching the activity after unbinding.
        viewBackArrow.setOnClickListener(null);
        viewBackArrow = null;
    }
}
