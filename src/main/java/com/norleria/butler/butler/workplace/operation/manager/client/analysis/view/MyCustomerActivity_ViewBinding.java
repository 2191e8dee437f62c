/*
 * Binds the views and click handlers of MyCustomerActivity. The title text, list, swipe-refresh
 * layout and state layout are written into the activity's fields. Taps on the title call
 * onToTopClick and taps on the back arrow call onBackPress. The one-argument constructor looks
 * views up from the window's decor view. unbind reverses all of this once and throws if called
 * again.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

/**
 * MyCustomerActivity view binding
 */
public class MyCustomerActivity_ViewBinding implements Unbinder {
    private MyCustomerActivity target;
    /**
     * Held here so unbind can still detach the title's listener after the activity's own field has
     * been nulled.
     */
    private View viewTitleBarName;
    private View viewTitleBarBackArrow;

    public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCustomerActivity_ViewBinding(final MyCustomerActivity target, View source) {
        this.target = target;
        View view;
        // One lookup serves both as the titleBarName field and as the click source; ButterKnife
        // fails with this description in its message if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.title_bar_name, "field 'titleBarName' and method 'onToTopClick'");
        target.titleBarName = Utils.castView(view, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        viewTitleBarName = view;
        // ButterKnife's debouncing listener drops further taps until the next frame, so a double
        // tap calls onToTopClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToTopClick();
            }
        });
        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
        // The back arrow has no field in the activity, so this binding keeps the only reference
        // needed to clear its listener.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBackPress'");
        viewTitleBarBackArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPress();
            }
        });
    }

    @Override
    public void unbind() {
        MyCustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind call hits the guard above instead of
        // touching released views.
        this.target = null;

        target.titleBarName = null;
        target.rvContainer = null;
        target.swipeRefreshLayout = null;
        target.multipleStateLayout = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity once the
        // binding is discarded.
        viewTitleBarName.setOnClickListener(null);
        viewTitleBarName = null;
        viewTitleBarBackArrow.setOnClickListener(null);
        viewTitleBarBackArrow = null;
    }
}
