/*
 * Wires the maintenance detail screen to its layout. The constructor looks up each required view
 * by id in a source view, stores it into the activity's package-visible fields, and attaches click
 * listeners that forward to the activity's handler methods. The five clickable views are also kept
 * in this object's own fields so that unbind can later detach their listeners. The constructor
 * must run first, then unbind once; a second unbind throws because the target reference is already
 * cleared.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.ui;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class EquipmentMaintenanceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
     */
    private EquipmentMaintenanceDetailActivity target;

    /**
     * Kept so unbind can remove the back arrow's click listener; the same view object is also
     * stored in the activity's field.
     */
    private View backArrowView;

    private View wbContactView;

    private View qrContactView;

    private View finishWbView;

    private View missWbView;

    /**
     * Binds against the activity's window decor view, so the content view must already be set
     * before this runs, or the required lookups find nothing and throw.
     */
    public EquipmentMaintenanceDetailActivity_ViewBinding(EquipmentMaintenanceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws if the id is absent from source,
     * and the typed lookups and casts also throw if the view is not of the requested class. A
     * layout change that drops or retypes one of these ids therefore fails here instead of leaving
     * a null field.
     */
    public EquipmentMaintenanceDetailActivity_ViewBinding(final EquipmentMaintenanceDetailActivity target,
            View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener: it is looked up once, cast
        // for the field, remembered for unbind, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'onClick'");
        target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
        backArrowView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls the handler once. Unlike the other handlers, the
        // back arrow's handler receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        target.tvWbStatus = Utils.findRequiredViewAsType(source, R.id.tv_wb_status, "field 'tvWbStatus'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSbStatus = Utils.findRequiredViewAsType(source, R.id.tv_sb_status, "field 'tvSbStatus'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvWbDate = Utils.findRequiredViewAsType(source, R.id.tv_wb_date, "field 'tvWbDate'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvWbName = Utils.findRequiredViewAsType(source, R.id.tv_wb_name, "field 'tvWbName'", TextView.class);
        // Same lookup, cast, remember and listen sequence as the back arrow, but the click goes to
        // a handler that takes no arguments.
        view = Utils.findRequiredView(source, R.id.btn_wb_contact, "field 'btnWbContact' and method 'onClickWbContact'");
        target.btnWbContact = Utils.castView(view, R.id.btn_wb_contact, "field 'btnWbContact'", Button.class);
        wbContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWbContact();
            }
        });
        target.tvQrName = Utils.findRequiredViewAsType(source, R.id.tv_qr_name, "field 'tvQrName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_qr_contact, "field 'btnQrContact' and method 'onClickQrContact'");
        target.btnQrContact = Utils.castView(view, R.id.btn_qr_contact, "field 'btnQrContact'", Button.class);
        qrContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickQrContact();
            }
        });
        target.tvRealWbDate = Utils.findRequiredViewAsType(source, R.id.tv_real_wb_date, "field 'tvRealWbDate'", TextView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.pic_gridView, "field 'picGridView'", GridView.class);
        view = Utils.findRequiredView(source, R.id.btn_finish_wb, "field 'btnFinishWb' and method 'onClickFinishWb'");
        target.btnFinishWb = Utils.castView(view, R.id.btn_finish_wb, "field 'btnFinishWb'", Button.class);
        finishWbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFinishWb();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_miss_wb, "field 'btnMissWb' and method 'onClickMissWb'");
        target.btnMissWb = Utils.castView(view, R.id.btn_miss_wb, "field 'btnMissWb'", Button.class);
        missWbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMissWb();
            }
        });
        target.llXjContent = Utils.findRequiredViewAsType(source, R.id.ll_xj_content, "field 'llXjContent'", LinearLayout.class);
        target.llWbStatus = Utils.findRequiredViewAsType(source, R.id.ll_wb_status, "field 'llWbStatus'", LinearLayout.class);
        target.tvVillageName = Utils.findRequiredViewAsType(source, R.id.tv_village_name, "field 'tvVillageName'", TextView.class);
        target.tvWbContent = Utils.findRequiredViewAsType(source, R.id.tv_wb_content, "field 'tvWbContent'", TextView.class);
    }

    /**
     * Releases the activity's references to every bound view and detaches the five click
     * listeners, so the views no longer call back into the activity.
     */
    @Override
    public void unbind() {
        EquipmentMaintenanceDetailActivity target = this.target;
        // Guards against a second call, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBackArrow = null;
        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.titleBarRightImage = null;
        target.view = null;
        target.topPanelView = null;
        target.tvWbStatus = null;
        target.tvName = null;
        target.tvSbStatus = null;
        target.tvNo = null;
        target.tvLocation = null;
        target.tvWbDate = null;
        target.tvCompany = null;
        target.tvWbName = null;
        target.btnWbContact = null;
        target.tvQrName = null;
        target.btnQrContact = null;
        target.tvRealWbDate = null;
        target.picGridView = null;
        target.btnFinishWb = null;
        target.btnMissWb = null;
        target.llXjContent = null;
        target.llWbStatus = null;
        target.tvVillageName = null;
        target.tvWbContent = null;

        // The listener views are cleared after the activity fields. The constructor sets them, so
        // they are non-null here for a bound instance.
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        wbContactView.setOnClickListener(null);
        wbContactView = null;
        qrContactView.setOnClickListener(null);
        qrContactView = null;
        finishWbView.setOnClickListener(null);
        finishWbView = null;
        missWbView.setOnClickListener(null);
        missWbView = null;
    }
}
