/*
 * Binds the title text of an AccountSecurityActivity and forwards debounced clicks on the back
 * arrow and change-password row to its handlers. The two clicked views are kept so unbind can
 * detach their listeners; unbind nulls the target field and throws IllegalStateException if called
 * a second time.
 */
package com.norleria.butler.butler.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the top of unbind relies on it.
     */
    private AccountSecurityActivity target;

    private View changePasswordView;
    private View backArrowView;

    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBackArrowClick'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackArrowClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.change_password, "method 'onChangePasswordClick'");
        changePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangePasswordClick();
            }
        });
    }

    @Override
    public void unbind() {
        AccountSecurityActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBarName = null;

        // Detaching first stops later taps from calling into the activity after release.
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
    }
}
