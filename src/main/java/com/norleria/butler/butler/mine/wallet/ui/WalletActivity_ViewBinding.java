/*
 * Connects the wallet screen's views to fields on a WalletActivity and routes their clicks to its
 * handler methods through ButterKnife's Unbinder contract. The constructor looks up every view by
 * id, stores the typed ones on the activity, and puts a debounced click listener on each clickable
 * view. Each clickable view is also kept in a private field of this binding so unbind can remove
 * its listener later. unbind clears the activity's fields and those listeners, and can run only
 * once per binding.
 */
package com.norleria.butler.butler.mine.wallet.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CashTextView;

// 金钱页面
public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the bindings as cleared and guards against a
     * second unbind.
     */
    private WalletActivity target;

    /**
     * These view fields exist only so unbind can detach the click listeners. Views bound only to a
     * method, such as the freeze and available rows, have no field on the activity but still need
     * one here.
     */
    private View rightImageView;
    private View withdrawView;
    private View walletBgView;
    private View moneyFreezeView;
    private View moneyAvailableView;
    private View backArrowView;
    private View bankCardView;
    private View acquirerView;
    private View ruleExplainView;
    private View ruleView;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's window.
     */
    public WalletActivity_ViewBinding(WalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing, and the quoted description names the field
     * or method in that error. Every listener captures the final target, which is why unbind must
     * remove the listeners and not only null the fields.
     */
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        // One lookup serves two roles: castView stores the view as the ImageView field, and the
        // same view receives the moreClick listener.
        view = Utils.findRequiredView(source, R.id.title_bar_right_image, "field 'titleBarRightImage' and method 'moreClick'");
        target.titleBarRightImage = Utils.castView(view, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        rightImageView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a fast double tap produces
        // only one moreClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreClick();
            }
        });
        target.walletRuleTv = Utils.findRequiredViewAsType(source, R.id.wallet_rule_tv, "field 'walletRuleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'cashClick'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cashClick();
            }
        });
        target.walletTotalPrice = Utils.findRequiredViewAsType(source, R.id.wallet_total_price, "field 'walletTotalPrice'", CashTextView.class);
        target.walletAcquirer = Utils.findRequiredViewAsType(source, R.id.wallet_acquirer, "field 'walletAcquirer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_wallet_bg, "field 'imgWalletBg' and method 'onCashDetailClick'");
        target.imgWalletBg = Utils.castView(view, R.id.img_wallet_bg, "field 'imgWalletBg'", ImageView.class);
        walletBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCashDetailClick();
            }
        });
        target.tvMoneyFreezeNum = Utils.findRequiredViewAsType(source, R.id.tv_money_freeze_num, "field 'tvMoneyFreezeNum'", TextView.class);
        target.tvMoneyAvailableNum = Utils.findRequiredViewAsType(source, R.id.tv_money_available_num, "field 'tvMoneyAvailableNum'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // Bound only to freezeClick, so this view is looked up and given a listener but never
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.ll_money_freeze, "method 'freezeClick'");
        moneyFreezeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.freezeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_money_available, "method 'availableClick'");
        moneyAvailableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.availableClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_card_view, "method 'bankClick'");
        bankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bankClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_acquirer_view, "method 'onAcquireredClick'");
        acquirerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcquireredClick();
            }
        });
        // Unlike the withdraw button, which calls cashClick() with no arguments, this listener
        // passes the clicked view and so reaches the cashClick overload that takes a View.
        view = Utils.findRequiredView(source, R.id.wallet_rule_explain, "method 'cashClick'");
        ruleExplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cashClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_rule, "method 'cashRuleClick'");
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cashRuleClick();
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields that were assigned in the constructor are nulled; method-only views never
        // had an activity field.
        target.titleBarName = null;
        target.titleBarRightImage = null;
        target.walletRuleTv = null;
        target.btnWithdraw = null;
        target.walletTotalPrice = null;
        target.walletAcquirer = null;
        target.imgWalletBg = null;
        target.tvMoneyFreezeNum = null;
        target.tvMoneyAvailableNum = null;
        target.refreshLayout = null;

        // Removing each listener drops the anonymous listener that still refers to the activity;
        // the view field is then nulled as well.
        rightImageView.setOnClickListener(null);
        rightImageView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        walletBgView.setOnClickListener(null);
        walletBgView = null;
        moneyFreezeView.setOnClickListener(null);
        moneyFreezeView = null;
        moneyAvailableView.setOnClickListener(null);
        moneyAvailableView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        bankCardView.setOnClickListener(null);
        bankCardView = null;
        acquirerView.setOnClickListener(null);
        acquirerView = null;
        ruleExplainView.setOnClickListener(null);
        ruleExplainView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}
