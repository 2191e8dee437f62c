/*
 * Binds the fields of BonusOrderTrackingActivity to views found under a root view, and sends
 * clicks on the back arrow and the phone icon to back and phoneCall. Every id is required, so a
 * layout that lacks one of them, or uses another widget type for it, makes construction throw with
 * the quoted field text. unbind clears all the fields and detaches both listeners, and a second
 * call throws.
 */
package com.norleria.butler.butler.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureListView;
import com.norleria.butler.common.widget.stepview.StepView;

public class BonusOrderTrackingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here is what makes a second unbind call fail.
     */
    private BonusOrderTrackingActivity target;

    /**
     * Only the two views that get listeners are kept, so that unbind can remove those listeners.
     */
    private View titleBarBackArrowView;
    private View ivPhoneView;

    /**
     * Searches the whole window from its decor view, so it must be called after the activity's
     * content view is set.
     */
    public BonusOrderTrackingActivity_ViewBinding(BonusOrderTrackingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BonusOrderTrackingActivity_ViewBinding(final BonusOrderTrackingActivity target, View source) {
        this.target = target;

        View view;
        // Found as a plain View and then cast, so the same reference serves both the typed field
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackarrow' and method 'back'");

        target.titleBarBackarrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackarrow'", ImageView.class);
        titleBarBackArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        // The phone icon follows the same pattern; its click goes to phoneCall, which copes with
        // trackingBean still being null.
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'phoneCall'");
        target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        ivPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.phoneCall();
            }
        });
        target.ivBonusDetail = Utils.findRequiredViewAsType(source, R.id.iv_bonus_detail, "field 'ivBonusDetail'", ImageView.class);
        target.tvNameOrder = Utils.findRequiredViewAsType(source, R.id.tv_name_order, "field 'tvNameOrder'", TextView.class);
        target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
        target.rlFromWhoOrder = Utils.findRequiredViewAsType(source, R.id.rl_from_who_order, "field 'rlFromWhoOrder'", RelativeLayout.class);
        // orderOrderLogistics and orderTaskLogList are both required MeasureListView instances;
        // the activity decides later which data each one shows or whether it is hidden.
        target.orderOrderLogistics = Utils.findRequiredViewAsType(source, R.id.order_order_Logistics, "field 'orderOrderLogistics'", MeasureListView.class);
        target.tvKuaiDiName = Utils.findRequiredViewAsType(source, R.id.tv_kuai_di_name, "field 'tvKuaiDiName'", TextView.class);
        target.tvKuaiDiNo = Utils.findRequiredViewAsType(source, R.id.tv_kuai_di_no, "field 'tvKuaiDiNo'", TextView.class);
        target.orderTaskLogList = Utils.findRequiredViewAsType(source, R.id.order_taskLog_List, "field 'orderTaskLogList'", MeasureListView.class);
        target.activityBonusOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_bonus_order_detail, "field 'activityBonusOrderDetail'", LinearLayout.class);
        target.rlOrderTasgLog = Utils.findRequiredViewAsType(source, R.id.rl_order_taskLog, "field 'rlOrderTasgLog'", RelativeLayout.class);
        // The layout must declare a StepView for this id, or the cast fails.
        target.mStepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'mStepView'", StepView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the fields are reset makes a repeated unbind fail fast at the
        // null check.
        BonusOrderTrackingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBackarrow = null;
        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.titleBarRightImage = null;
        target.view = null;
        target.topPanelView = null;
        target.ivPhone = null;
        target.ivBonusDetail = null;
        target.tvNameOrder = null;
        target.tvContactWay = null;
        target.rlFromWhoOrder = null;
        target.orderOrderLogistics = null;
        target.tvKuaiDiName = null;
        target.tvKuaiDiNo = null;
        target.orderTaskLogList = null;
        target.activityBonusOrderDetail = null;
        target.rlOrderTasgLog = null;
        target.mStepView = null;

        // Listeners are detached because they reach the activity through target; both kept views
        // are then released.
        titleBarBackArrowView.setOnClickListener(null);
        titleBarBackArrowView = null;
        ivPhoneView.setOnClickListener(null);
        ivPhoneView = null;
    }
}
