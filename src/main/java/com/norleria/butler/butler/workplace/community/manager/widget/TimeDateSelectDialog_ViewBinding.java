/*
 * Connects TimeDateSelectDialog's annotated fields and click handlers to views found under a
 * source view, and undoes that in unbind. The constructor looks up each required view by id, casts
 * it to the field's type and stores it in the dialog. The close and confirm views get debounced
 * click listeners that forward to onViewClicked and onConfirmBtnClicked. unbind clears the dialog
 * fields and detaches both listeners.
 */
package com.norleria.butler.butler.workplace.community.manager.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.wheelview.WheelView;

public class TimeDateSelectDialog_ViewBinding implements Unbinder {
    private TimeDateSelectDialog target;

    /**
     * Kept so that unbind can detach the listeners from the same views.
     */
    private View imgCloseView;
    private View confirmView;

    public TimeDateSelectDialog_ViewBinding(TimeDateSelectDialog target) {
        // Uses the dialog window's decor view as the search root, so a window must exist and its
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TimeDateSelectDialog_ViewBinding(final TimeDateSelectDialog target, View source) {
        this.target = target;

        // Each required lookup fails with an exception when the id is missing under source; the
        // description string names the field or method in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.wlOne = Utils.findRequiredViewAsType(source, R.id.wl_one, "field 'wlOne'", WheelView.class);
        target.wlTwo = Utils.findRequiredViewAsType(source, R.id.wl_two, "field 'wlTwo'", WheelView.class);
        target.wlThree = Utils.findRequiredViewAsType(source, R.id.wl_three, "field 'wlThree'", WheelView.class);
        target.wlFour = Utils.findRequiredViewAsType(source, R.id.wl_four, "field 'wlFour'", WheelView.class);
        target.wlFive = Utils.findRequiredViewAsType(source, R.id.wl_five, "field 'wlFive'", WheelView.class);
        target.wlSix = Utils.findRequiredViewAsType(source, R.id.wl_six, "field 'wlSix'", WheelView.class);
        // The confirm button has no field in the dialog, only a click handler.
        View view1 = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onConfirmBtnClicked'");
        confirmView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TimeDateSelectDialog target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgClose = null;
        target.wlOne = null;
        target.wlTwo = null;
        target.wlThree = null;
        target.wlFour = null;
        target.wlFive = null;
        target.wlSix = null;

        // Removing the listeners stops the views from calling back into the dialog.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
