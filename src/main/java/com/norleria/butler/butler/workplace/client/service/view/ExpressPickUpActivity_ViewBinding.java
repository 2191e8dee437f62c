/*
 * Binds eleven view fields of ExpressPickUpActivity to views found under a root view, and wires
 * four clickable views to the activity's single onClick. The one-argument constructor uses the
 * activity window's decor view as the root. btn_look serves as both a field and a click target.
 * btn_submit, title_bar_back_arrow and rl_parent are bound only for clicks and kept in private
 * fields. unbind nulls every activity field, detaches all four listeners, and throws if called a
 * second time.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class ExpressPickUpActivity_ViewBinding implements Unbinder {

    private ExpressPickUpActivity target;

    /**
     * This and the next three fields hold the click-bound views, so that unbind can detach their
     * listeners.
     */
    private View lookView;

    private View submitView;

    private View backArrowView;

    private View parentView;

    public ExpressPickUpActivity_ViewBinding(ExpressPickUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExpressPickUpActivity_ViewBinding(final ExpressPickUpActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'tvTitle'", TextView.class);
        target.multipleStateFrameLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateFrameLayout'", MultipleStateFrameLayout.class);
        // btn_look is looked up once and used for both the field and the listener. The description
        // names both uses, so a failed lookup reports both.
        view = Utils.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onClick'");
        // castView checks that the found view is a RoundButton and fails with the field
        // description if it is not.
        target.btnLook = Utils.castView(view, R.id.btn_look, "field 'btnLook'", RoundButton.class);
        lookView = view;
        // All four listeners call the same target.onClick, which branches on the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvPickUpNo = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_no, "field 'tvPickUpNo'", TextView.class);
        target.tvPickUpTime = Utils.findRequiredViewAsType(source, R.id.tv_pic_up_time, "field 'tvPickUpTime'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // rl_parent is bound for clicks, and onClick has no case for it beyond hiding the
        // keyboard.
        view = Utils.findRequiredView(source, R.id.rl_parent, "method 'onClick'");
        parentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ExpressPickUpActivity target = this.target;
        // A null target means this binding has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind fail at the check above.
        this.target = null;

        target.tvTitle = null;
        target.multipleStateFrameLayout = null;
        target.btnLook = null;
        target.etSearch = null;
        target.tvPickUpNo = null;
        target.tvPickUpTime = null;
        target.tvSource = null;
        target.tvOrderNo = null;
        target.tvUserName = null;
        target.tvPhoneNumber = null;
        target.tvOrderInfo = null;

        // Each stored view has its listener removed before the reference is dropped, so the views
        // no longer call into the activity.
        lookView.setOnClickListener(null);
        lookView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        parentView.setOnClickListener(null);
        parentView = null;
    }
}
