/*
 * Binds the deposit screen's return button, title and balance text to WalletDepositActivity
 * fields, and connects the return, back and cancel views to its click handlers. The constructor
 * finds each view by id, throwing if one is missing, and installs debounced listeners. It keeps
 * the clickable views in this binding so that unbind can remove their listeners. unbind nulls
 * everything and may run only once.
 */
package com.norleria.butler.butler.mine.wallet.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class WalletDepositActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which makes a second unbind throw.
     */
    private WalletDepositActivity target;

    /**
     * Kept only so unbind can detach listeners; the back and cancel views are not stored on the
     * activity.
     */
    private View returnDepositView;
    private View backArrowView;
    private View cancelView;

    public WalletDepositActivity_ViewBinding(WalletDepositActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletDepositActivity_ViewBinding(final WalletDepositActivity target, View source) {
        this.target = target;

        View view;
        // The same view becomes the btnReturnDeposit field and the source of depositClick calls.
        view = Utils.findRequiredView(source, R.id.btn_return_deposit, "field 'btnReturnDeposit' and method 'depositClick'");
        target.btnReturnDeposit = Utils.castView(view, R.id.btn_return_deposit, "field 'btnReturnDeposit'", Button.class);
        returnDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.depositClick();
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.walletDeposit = Utils.findRequiredViewAsType(source, R.id.wallet_deposit, "field 'walletDeposit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        WalletDepositActivity target = this.target;
        // A repeated unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnReturnDeposit = null;
        target.titleBarName = null;
        target.walletDeposit = null;

        // Removing the listeners drops the anonymous objects that refer to the activity.
        returnDepositView.setOnClickListener(null);
        returnDepositView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
