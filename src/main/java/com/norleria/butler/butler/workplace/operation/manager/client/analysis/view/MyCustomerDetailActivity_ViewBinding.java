/*
 * Binds the views and the back-arrow click of MyCustomerDetailActivity. The title, right image,
 * user count, list, pie chart, service-center name and state layout are written into the
 * activity's fields. The back arrow calls onBackPress through a debounced listener. The
 * one-argument constructor uses the window's decor view as the lookup root. unbind nulls every
 * field and listener once and throws on a second call.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.mine.wallet.widget.PieChartView;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

/**
 * MyCustomerDetailActivity view binding
 */
public class MyCustomerDetailActivity_ViewBinding implements Unbinder {
    private MyCustomerDetailActivity target;
    /**
     * The back arrow is bound only for its click, so this reference is what lets unbind remove
     * that listener.
     */
    private View viewTitleBarBackArrow;

    /**
     * Used for an activity, where the decor view holds the whole content layout searched below.
     */
    public MyCustomerDetailActivity_ViewBinding(MyCustomerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCustomerDetailActivity_ViewBinding(final MyCustomerDetailActivity target, View source) {
        this.target = target;
        // Each lookup throws, naming the field in its message, if the id is absent or the view has
        // another type, so a layout change surfaces at bind time.
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
        target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'pieChartView'", PieChartView.class);
        target.tvServiceCenterName = Utils.findRequiredViewAsType(source, R.id.tv_service_center_name, "field 'tvServiceCenterName'", TextView.class);
        target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBackPress'");
        viewTitleBarBackArrow = view;
        // ButterKnife's debouncing drops repeat taps until the next frame, so a quick double tap
        // finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPress();
            }
        });
    }

    @Override
    public void unbind() {
        MyCustomerDetailActivity target = this.target;
        // A second unbind throws here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.titleBarRightImage = null;
        target.tvUserCount = null;
        target.rvContainer = null;
        target.pieChartView = null;
        target.tvServiceCenterName = null;
        target.multipleStateLayout = null;

        // Removing the listener releases the anonymous class's reference to the activity.
        viewTitleBarBackArrow.setOnClickListener(null);
        viewTitleBarBackArrow = null;
    }
}
