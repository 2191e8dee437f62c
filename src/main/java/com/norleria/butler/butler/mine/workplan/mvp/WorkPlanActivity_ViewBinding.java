/*
 * Connects WorkPlanActivity to its layout: it looks up four views by id into the activity's fields
 * and attaches click listeners that call onMyWorkPlanClick and onBackPress. unbind reverses this
 * by clearing the fields and listeners, and may be called only once.
 */
package com.norleria.butler.butler.mine.workplan.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class WorkPlanActivity_ViewBinding implements Unbinder {
    private WorkPlanActivity target;

    private View myWorkPlanView;
    private View backArrowView;

    public WorkPlanActivity_ViewBinding(WorkPlanActivity target) {
        // With only the activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public WorkPlanActivity_ViewBinding(final WorkPlanActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, with the field or method text given here, when the id is
        // missing or the view has another type, so a layout change shows up at bind time.
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvMyWorkPlan = Utils.findRequiredViewAsType(source, R.id.tv_my_work_plan, "field 'tvMyWorkPlan'", TextView.class);
        target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_my_work_plan, "method 'onMyWorkPlanClick'");
        // The clicked views are kept so unbind can remove their listeners.
        myWorkPlanView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a double tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {

                                        target.onMyWorkPlanClick();
                                    }
                                }

        );
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBackPress'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {

                                        target.onBackPress();
                                    }
                                }

        );
    }

    @Override
    public void unbind() {
        WorkPlanActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.recyclerView = null;
        target.tvMyWorkPlan = null;
        target.multipleStateLayout = null;

        myWorkPlanView.setOnClickListener(null);
        myWorkPlanView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
