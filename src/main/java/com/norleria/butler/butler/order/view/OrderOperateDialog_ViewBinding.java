/*
 * Binds the dialog's three item TextViews to its fields and routes clicks on those three, plus the
 * account analysis item, to the dialog's onClick. That method receives the tapped view so it can
 * switch on its id. The constructor does all lookups and wiring, and unbind clears the fields and
 * listeners once and throws on a repeat call.
 */
package com.norleria.butler.butler.order.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class OrderOperateDialog_ViewBinding implements Unbinder {
  private OrderOperateDialog target;

  private View detailView;

  private View modifyPasswordView;

  private View cancelView;

  private View accountAnalysisView;

  public OrderOperateDialog_ViewBinding(OrderOperateDialog target) {
    // Uses the dialog window's decor view as the search root, which holds the dialog's content
    // only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OrderOperateDialog_ViewBinding(final OrderOperateDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.wallet_detail, "field 'walletDetail' and method 'onClick'");
    target.walletDetail = Utils.castView(view, R.id.wallet_detail, "field 'walletDetail'", TextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_modify_password, "field 'walletModifyPassword' and method 'onClick'");
    target.walletModifyPassword = Utils.castView(view, R.id.wallet_modify_password, "field 'walletModifyPassword'", TextView.class);
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_cancel, "field 'walletCancel' and method 'onClick'");
    target.walletCancel = Utils.castView(view, R.id.wallet_cancel, "field 'walletCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The account analysis item has no dialog field, so only its listener is set and the view is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.wallet_account_analysis, "method 'onClick'");
    accountAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderOperateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletDetail = null;
    target.walletModifyPassword = null;
    target.walletCancel = null;

    // Detaching each listener drops the dialog reference captured by the anonymous classes.
    detailView.setOnClickListener(null);
    detailView = null;
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    accountAnalysisView.setOnClickListener(null);
    accountAnalysisView = null;
  }
}
