/*
 * Binds the room-type dialog's close button, three wheels and confirm button under the given root
 * view. Taps on both buttons go to the dialog's onClick(View), which picks the action by view id.
 * Each required lookup throws when its id is absent from the layout. unbind() works once: it nulls
 * the five view fields and detaches both listeners, which would otherwise keep the dialog
 * reachable through their captured target.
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

public class SelectPublishHouseTypeDialog_ViewBinding implements Unbinder {
    private SelectPublishHouseTypeDialog target;

    /**
     * Saved only so unbind can remove the listeners set on these two views.
     */
    private View viewClose;
    private View viewConfirm;

    public SelectPublishHouseTypeDialog_ViewBinding(final SelectPublishHouseTypeDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three wheels are bound by type alone and get no click handler.
        target.wvSelectRoom = Utils.findRequiredViewAsType(source, R.id.wv_select_room, "field 'wvSelectRoom'", WheelView.class);
        target.wvSelectLivingRoom = Utils.findRequiredViewAsType(source, R.id.wv_select_living_room, "field 'wvSelectLivingRoom'", WheelView.class);
        target.wvSelectToilet = Utils.findRequiredViewAsType(source, R.id.wv_select_toilet, "field 'wvSelectToilet'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewConfirm = view;
        // Debounced like the close button, so rapid repeat taps on confirm are filtered before
        // reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPublishHouseTypeDialog target = this.target;
        // A second unbind throws here instead of dereferencing the nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.wvSelectRoom = null;
        target.wvSelectLivingRoom = null;
        target.wvSelectToilet = null;
        target.btnConfirm = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
