/*
 * Binds TimeoutNoteActivity's title, counter, text field and submit button to their layout views.
 * Clicks on the submit button and the back arrow are routed into the activity's single onClick,
 * which branches on the clicked view's id. unbind clears those fields and listeners and can run
 * only once.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class TimeoutNoteActivity_ViewBinding implements Unbinder {
    private TimeoutNoteActivity target;

    private View submitButtonView;
    private View backArrowView;

    public TimeoutNoteActivity_ViewBinding(TimeoutNoteActivity target) {
        // Searches from the decor view, so the activity's layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TimeoutNoteActivity_ViewBinding(final TimeoutNoteActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through so onClick can tell submit and back apart by id.
                target.onClick(p0);
            }
        });

        // The back arrow has no field in the activity, so it is looked up only to attach its
        // listener and is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TimeoutNoteActivity target = this.target;
        // Throws on a second call because the first call nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBarName = null;
        target.tv_number = null;
        target.edittext = null;
        target.btn_submit = null;

        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;

        this.target = null;
    }
}
