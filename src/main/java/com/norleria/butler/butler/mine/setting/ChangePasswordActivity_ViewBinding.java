/*
 * Binds the title, the save text and the three password fields of a ChangePasswordActivity, and
 * routes debounced clicks on the save text and back arrow to onSaveBtnClick and onBackArrowClick.
 * unbind nulls every bound field, removes both click listeners and may run only once; a second
 * call throws IllegalStateException.
 */
package com.norleria.butler.butler.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    /**
     * The save view is also target.titleBarRight, but its own reference is kept because unbind
     * nulls that field before removing the listener.
     */
    private View rightTextView;
    private View backArrowView;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        // One lookup serves both the field and the click handler; the description names both so a
        // missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'titleBarRight' and method 'onSaveBtnClick'");
        // castView checks that the view really is a TextView before it is stored.
        target.titleBarRight = Utils.castView(view, R.id.title_bar_right_txt, "field 'titleBarRight'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveBtnClick();
            }
        });
        target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", CleanEditText.class);
        target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", CleanEditText.class);
        target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfirmPassword'", CleanEditText.class);
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBackArrowClick'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackArrowClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBarName = null;
        target.titleBarRight = null;
        target.edtOldPassword = null;
        target.edtNewPassword = null;
        target.edtConfirmPassword = null;

        // Listener removal uses the held references because the target's fields are already null
        // at this point.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
