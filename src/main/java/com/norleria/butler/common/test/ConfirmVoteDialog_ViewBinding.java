/*
 * Binds ConfirmVoteDialog's annotated fields and click handler to views found under a source view,
 * and clears them in unbind. The constructor looks up three text views and two clickable views.
 * Both clickable views forward to onViewClicked through debouncing listeners, and that method then
 * routes by view id. unbind can succeed only once, because it clears target.
 */
package com.norleria.butler.common.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ConfirmVoteDialog_ViewBinding implements Unbinder {
    private ConfirmVoteDialog target;

    private View cancelView;

    private View confirmView;

    public ConfirmVoteDialog_ViewBinding(ConfirmVoteDialog target, View source) {
        this.target = target;

        View view;
        target.tvPerPeriodFragmentCount = Utils.findRequiredViewAsType(source, R.id.tv_per_period_fragment_count, "field 'tvPerPeriodFragmentCount'", TextView.class);
        target.tvMaxOnVoteCount = Utils.findRequiredViewAsType(source, R.id.tv_max_on_vote_count, "field 'tvMaxOnVoteCount'", TextView.class);
        target.tvVoteFor = Utils.findRequiredViewAsType(source, R.id.tv_vote_for, "field 'tvVoteFor'", TextView.class);
        // The description string names the annotated member, and ButterKnife uses it in the error
        // raised when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        // The view is kept so unbind can detach its listener later.
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmVoteDialog target = this.target;
        // A null target marks bindings as already cleared, so a second unbind throws instead of
        // touching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPerPeriodFragmentCount = null;
        target.tvMaxOnVoteCount = null;
        target.tvVoteFor = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
