/*
 * Binds IncomeFlowActivity's four @BindView fields to views found in a source view. Clicks on the
 * right title text are routed to selectDetail and clicks on the back arrow to backClick, both
 * through DebouncingOnClickListener. unbind reverses this by clearing the fields and both
 * listeners, and it may be called only once.
 */
package com.norleria.butler.butler.mine.wallet.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.LoadingViewLayout;
import com.norleria.butler.common.widget.pull.PullStickyListView;

public class IncomeFlowActivity_ViewBinding implements Unbinder {
  private IncomeFlowActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners. The back arrow has no
   * field in the activity, so this is the only reference to it.
   */
  private View titleBarRightTxtView;

  private View titleBarBackArrowView;

  public IncomeFlowActivity_ViewBinding(IncomeFlowActivity target) {
    // Searches the activity window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IncomeFlowActivity_ViewBinding(final IncomeFlowActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.walletLoadingView = Utils.findRequiredViewAsType(source, R.id.wallet_loadingView, "field 'walletLoadingView'", LoadingViewLayout.class);
    target.stickyListView = Utils.findRequiredViewAsType(source, R.id.stickyListView, "field 'stickyListView'", PullStickyListView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt' and method 'selectDetail'");
    target.titleBarRightTxt = Utils.castView(view, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    titleBarRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    titleBarBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    IncomeFlowActivity target = this.target;
    // A second unbind throws instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.walletLoadingView = null;
    target.stickyListView = null;
    target.titleBarRightTxt = null;

    titleBarRightTxtView.setOnClickListener(null);
    titleBarRightTxtView = null;
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
  }
}
