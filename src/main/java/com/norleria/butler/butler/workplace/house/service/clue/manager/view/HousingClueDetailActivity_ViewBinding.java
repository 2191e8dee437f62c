/*
 * Connects HousingClueDetailActivity to its layout. The constructor finds each bound id under the
 * source view, casts it to the field's type and stores it on the activity. For the four clickable
 * ids it also attaches a listener that calls the activity's onClick. It keeps those four views in
 * its own fields so that unbind can detach their listeners after nulling every activity field.
 * unbind may run only once, and a second call throws.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class HousingClueDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. Null means the bindings have already
     * been released.
     */
    private HousingClueDetailActivity target;

    /**
     * These four fields exist only so unbind can remove the click listeners. The back arrow has no
     * field on the activity, so titleBarBackArrowView is the only reference to it.
     */
    private View btnSubmitView;
    private View btnCancelView;
    private View ivPhoneCallView;
    private View titleBarBackArrowView;

    public HousingClueDetailActivity_ViewBinding(HousingClueDetailActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public HousingClueDetailActivity_ViewBinding(final HousingClueDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is looked up untyped, cast into the activity
        // field, remembered in the matching field here, and then given its listener.
        View view;
        // A required lookup throws when the id is absent or the view has another type. The quoted
        // description names the field in that error message.
        target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
        target.tvTitleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'tvTitleBarName'", TextView.class);
        target.tvStateData = Utils.findRequiredViewAsType(source, R.id.tv_state_data, "field 'tvStateData'", TextView.class);
        target.viewStateParent = Utils.findRequiredView(source, R.id.ll_state_parent, "field 'viewStateParent'");
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_submit, "field 'btnOk'", TextView.class);
        btnSubmitView = view;
        // ButterKnife's debouncing listener ignores clicks on any bound view until the current
        // click has been handled, so a rapid double tap on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvContactNameData = Utils.findRequiredViewAsType(source, R.id.tv_contact_name_data, "field 'tvContactNameData'", TextView.class);
        target.tvPhoneNumberData = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_data, "field 'tvPhoneNumberData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_phone_call, "field 'ivPhoneCallData' and method 'onClick'");
        target.ivPhoneCallData = Utils.castView(view, R.id.iv_phone_call, "field 'ivPhoneCallData'", ImageView.class);
        ivPhoneCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvRentalMethodsData = Utils.findRequiredViewAsType(source, R.id.tv_rental_methods_data, "field 'tvRentalMethodsData'", TextView.class);
        target.tvPriceData = Utils.findRequiredViewAsType(source, R.id.tv_price_data, "field 'tvPriceData'", TextView.class);
        target.tvApartmentData = Utils.findRequiredViewAsType(source, R.id.tv_apartment_data, "field 'tvApartmentData'", TextView.class);
        target.tvAreaData = Utils.findRequiredViewAsType(source, R.id.tv_area_data, "field 'tvAreaData'", TextView.class);
        target.tvShowTimeData = Utils.findRequiredViewAsType(source, R.id.tv_show_time_data, "field 'tvShowTimeData'", TextView.class);
        target.tvRemarkData = Utils.findRequiredViewAsType(source, R.id.tv_remark_data, "field 'tvRemarkData'", TextView.class);
        target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.llSource = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'llSource'", LinearLayout.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.llSubmitTime = Utils.findRequiredViewAsType(source, R.id.ll_submit_time, "field 'llSubmitTime'", LinearLayout.class);
        target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
        target.llAuditTime = Utils.findRequiredViewAsType(source, R.id.ll_audit_time, "field 'llAuditTime'", LinearLayout.class);
        target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
        target.rlRentalMethods = Utils.findRequiredViewAsType(source, R.id.rl_rental_methods, "field 'rlRentalMethods'", RelativeLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        // viewReasonLine and topViewLine are declared as plain View, so they are looked up with no
        // cast.
        target.viewReasonLine = Utils.findRequiredView(source, R.id.view_reason_line, "field 'viewReasonLine'");
        target.topViewLine = Utils.findRequiredView(source, R.id.view, "field 'topViewLine'");
        // Only a listener is bound for the back arrow. The activity has no field for it, so the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
        titleBarBackArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HousingClueDetailActivity target = this.target;
        // target is cleared before any field is nulled, so a second unbind fails here instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStateLayout = null;
        target.tvTitleBarName = null;
        target.tvStateData = null;
        target.viewStateParent = null;
        target.ivState = null;
        target.btnOk = null;
        target.btnCancel = null;
        target.tvContactNameData = null;
        target.tvPhoneNumberData = null;
        target.ivPhoneCallData = null;
        target.tvAddress = null;
        target.tvRentalMethodsData = null;
        target.tvPriceData = null;
        target.tvApartmentData = null;
        target.tvAreaData = null;
        target.tvShowTimeData = null;
        target.tvRemarkData = null;
        target.rlRemark = null;
        target.llTime = null;
        target.llSource = null;
        target.tvSource = null;
        target.llSubmitTime = null;
        target.tvSubmitTime = null;
        target.llAuditTime = null;
        target.tvAuditTime = null;
        target.rlRentalMethods = null;
        target.tvPrice = null;
        target.tvReason = null;
        target.viewReasonLine = null;
        target.topViewLine = null;

        // The anonymous listeners hold target, so detaching them drops the views' references to
        // the activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        ivPhoneCallView.setOnClickListener(null);
        ivPhoneCallView = null;
        titleBarBackArrowView.setOnClickListener(null);
        titleBarBackArrowView = null;
    }
}
