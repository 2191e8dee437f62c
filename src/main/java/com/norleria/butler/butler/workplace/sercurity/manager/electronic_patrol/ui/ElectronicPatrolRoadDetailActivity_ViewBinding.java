/*
 * Connects ElectronicPatrolRoadDetailActivity to its inflated layout. The constructor looks up
 * each required view by id, casts it to the field's type and assigns it straight into the
 * activity's package-visible fields. It also wires four clickable views to the activity's handler
 * methods. unbind reverses this by nulling those fields and detaching the listeners, and it may
 * run only once. Between construction and unbind, the activity's view fields are non-null.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureRecyclerView;

public class ElectronicPatrolRoadDetailActivity_ViewBinding implements Unbinder {
    private ElectronicPatrolRoadDetailActivity target;

    private View backArrowView;
    private View doButtonView;
    private View timeoutButtonView;
    private View contactButtonView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set before this constructor runs.
     */
    public ElectronicPatrolRoadDetailActivity_ViewBinding(ElectronicPatrolRoadDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ElectronicPatrolRoadDetailActivity_ViewBinding(final ElectronicPatrolRoadDetailActivity target, View source) {
        this.target = target;

        // Each findRequiredView call throws if the id is absent under source; the description
        // string names the field and handler, so the failure message points at the mismatched
        // binding.
        View view;
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'onBackArrowClick'");
        target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
        // Clickable views are also kept in their own fields, so unbind can still reach them to
        // remove listeners after the activity's fields are nulled.
        backArrowView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on the back arrow
        // calls onBackArrowClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackArrowClick();
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvRoadName = Utils.findRequiredViewAsType(source, R.id.tv_road_name, "field 'tvRoadName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_do, "field 'btnDo' and method 'onDoClick'");
        target.btnDo = Utils.castView(view, R.id.btn_do, "field 'btnDo'", Button.class);
        doButtonView = view;
        // The same debouncing here means a double tap on btn_do sends one takeRoadTask request
        // rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_timeout, "field 'btn_timeout' and method 'onTimeputClick'");
        target.btn_timeout = Utils.castView(view, R.id.btn_timeout, "field 'btn_timeout'", Button.class);
        timeoutButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeputClick();
            }
        });
        target.tvNotGetPoint = Utils.findRequiredViewAsType(source, R.id.tv_not_get_point, "field 'tvNotGetPoint'", TextView.class);
        target.llNotGetPoint = Utils.findRequiredViewAsType(source, R.id.ll_not_get_point, "field 'llNotGetPoint'", LinearLayout.class);
        target.tvCurrentMan = Utils.findRequiredViewAsType(source, R.id.tv_current_man, "field 'tvCurrentMan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_current_contact, "field 'btnCurrentContact' and method 'onContactClick'");
        target.btnCurrentContact = Utils.castView(view, R.id.btn_current_contact, "field 'btnCurrentContact'", Button.class);
        contactButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactClick();
            }
        });
        target.llCurrentMan = Utils.findRequiredViewAsType(source, R.id.ll_current_man, "field 'llCurrentMan'", LinearLayout.class);
        // mRecy is cast to MeasureRecyclerView; the lookup fails if the layout declares a
        // different view class under recy.
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", MeasureRecyclerView.class);
        target.tvGidName = Utils.findRequiredViewAsType(source, R.id.tv_gid_name, "field 'tvGidName'", TextView.class);
        target.ll_timeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'll_timeout'", LinearLayout.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_timeout = Utils.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tv_timeout'", TextView.class);
    }

    @Override
    public void unbind() {
        ElectronicPatrolRoadDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBarBackArrow = null;
        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.titleBarRightImage = null;
        target.view = null;
        target.topPanelView = null;
        target.tvOverTime = null;
        target.tvStatus = null;
        target.tvRoadName = null;
        target.tvTime = null;
        target.btnDo = null;
        target.btn_timeout = null;
        target.tvNotGetPoint = null;
        target.llNotGetPoint = null;
        target.tvCurrentMan = null;
        target.btnCurrentContact = null;
        target.llCurrentMan = null;
        target.mRecy = null;
        target.tvGidName = null;
        target.ll_timeout = null;
        target.tv_content = null;
        target.tv_name = null;
        target.tv_timeout = null;

        // Removing the listeners releases the anonymous classes that captured target.
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        doButtonView.setOnClickListener(null);
        doButtonView = null;
        timeoutButtonView.setOnClickListener(null);
        timeoutButtonView = null;
        contactButtonView.setOnClickListener(null);
        contactButtonView = null;

        this.target = null;
    }
}
