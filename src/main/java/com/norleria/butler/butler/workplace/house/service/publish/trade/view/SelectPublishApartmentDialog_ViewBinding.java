/*
 * Binds the building-and-unit dialog's close button, two wheels and confirm button by id under the
 * given root view. Clicks on the close and confirm buttons are forwarded to the dialog's
 * onClick(View). Each required lookup throws if its id is missing from the layout. unbind() may
 * run only once: it nulls the dialog's four view fields and removes the two click listeners, which
 * hold the dialog as their captured target.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.wheelview.WheelView;

public class SelectPublishApartmentDialog_ViewBinding implements Unbinder {
    private SelectPublishApartmentDialog target;

    /**
     * Kept only so unbind can detach the listeners set on these views.
     */
    private View viewClose;
    private View viewConfirm;

    public SelectPublishApartmentDialog_ViewBinding(final SelectPublishApartmentDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewClose = view;
        // Debounced, so rapid repeat taps on close are filtered before reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The wheels are bound by type only and carry no click handler.
        target.wvSelectBuilding = Utils.findRequiredViewAsType(source, R.id.wv_select_building, "field 'wvSelectBuilding'", WheelView.class);
        target.wvSelectUnit = Utils.findRequiredViewAsType(source, R.id.wv_select_unit, "field 'wvSelectUnit'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPublishApartmentDialog target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-nulled
        // listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.wvSelectBuilding = null;
        target.wvSelectUnit = null;
        target.btnConfirm = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
