/*
 * Binds SelectMeterReadingMonthDialog's close button, two wheels and confirm button from a source
 * view, and routes both button clicks to the dialog's single onClick, which tells them apart by
 * view id. unbind clears those fields and detaches the two click listeners.
 */
package com.norleria.butler.butler.workplace.equipment.manager.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.wheelview.WheelView;

public class SelectMeterReadingMonthDialog_ViewBinding implements Unbinder {
    private SelectMeterReadingMonthDialog target;

    private View ivCloseView;
    private View confirmView;

    /**
     * Each lookup requires its id under source; the description strings name the field or method
     * in the failure message.
     */
    public SelectMeterReadingMonthDialog_ViewBinding(final SelectMeterReadingMonthDialog target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so onClick can switch on its id.
                target.onClick(p0);
            }
        });

        target.wvYear = Utils.findRequiredViewAsType(source, R.id.wv_year, "field 'wvYear'", WheelView.class);
        target.wvMonth = Utils.findRequiredViewAsType(source, R.id.wv_month, "field 'wvMonth'", WheelView.class);
        View view1 = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view1, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        confirmView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectMeterReadingMonthDialog target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.wvYear = null;
        target.wvMonth = null;
        target.btnConfirm = null;

        // The listeners are removed from the stored views so they stop calling into the dialog.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
