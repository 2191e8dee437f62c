/*
 * Binds DecorationClueActivity's annotated fields to views found in a source view. It routes
 * clicks on the confirm button, the back arrow and the community row to onViewClicked. The
 * one-argument constructor uses the activity window's decor view as the source. Every lookup is
 * required, so a missing id or a wrong view type fails at bind time with a message naming the
 * field or method. unbind reverses this once: it nulls the target's fields, detaches the three
 * click listeners and drops its own references, and a second call throws.
 */
package com.norleria.butler.butler.workplace.house.service.clue.decoration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.RoundButton;

public class DecorationClueActivity_ViewBinding implements Unbinder {
    private DecorationClueActivity target;

    /**
     * These three fields keep the views that received click listeners, so unbind can detach
     * exactly those listeners.
     */
    private View view2131297790;
    private View view2131297031;
    private View view2131297643;

    public DecorationClueActivity_ViewBinding(DecorationClueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DecorationClueActivity_ViewBinding(final DecorationClueActivity target, View source) {
        this.target = target;

        View view;
        target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
        target.edtConnectName = Utils.findRequiredViewAsType(source, R.id.edt_connect_name, "field 'edtConnectName'", EditText.class);
        target.edtConnectMobile = Utils.findRequiredViewAsType(source, R.id.edt_connect_mobile, "field 'edtConnectMobile'", EditText.class);
        target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
        target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
        // The confirm button is both a field and a click target, so it is found once, cast to
        // RoundButton for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "field 'tvConfirmBtn' and method 'onViewClicked'");
        target.tvConfirmBtn = Utils.castView(view, R.id.tv_confirm_btn, "field 'tvConfirmBtn'", RoundButton.class);
        view2131297790 = view;
        // DebouncingOnClickListener is ButterKnife's listener that ignores a click arriving too
        // soon after the previous one, so a quick double tap triggers a single onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.viewTopLine = Utils.findRequiredView(source, R.id.view, "field 'viewTopLine'");
        // The back arrow and the community row have no fields, so they are looked up only to
        // attach the click listener.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onViewClicked'");
        view2131297031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_community_select, "method 'onViewClicked'");
        view2131297643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DecorationClueActivity target = this.target;
        // target is cleared first, so a repeated unbind fails fast instead of clearing the
        // bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCommunityName = null;
        target.edtConnectName = null;
        target.edtConnectMobile = null;
        target.tvWordCount = null;
        target.edtRemark = null;
        target.tvConfirmBtn = null;
        target.titleBarName = null;
        target.viewTopLine = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners after unbind.
        view2131297790.setOnClickListener(null);
        view2131297790 = null;
        view2131297031.setOnClickListener(null);
        view2131297031 = null;
        view2131297643.setOnClickListener(null);
        view2131297643 = null;
    }
}
