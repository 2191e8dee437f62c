/*
 * Hooks WorkShareDialog's cancel button and two share buttons to its onClick(View) with debounced
 * listeners and detaches them in unbind; it keeps the views only so unbind can reach them.
 */
package com.norleria.butler.butler.workplace.house.service.community.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class WorkShareDialog_ViewBinding implements Unbinder {
  private WorkShareDialog target;

  private View btnCancelView;

  private View tvShareWeixinView;

  private View tvShareWeixinFriendView;

  public WorkShareDialog_ViewBinding(WorkShareDialog target, View source) {
    this.target = target;

    View view;
    // A missing id in the layout makes findRequiredView throw, so construction stops at the first
    // missing view.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
    // Debouncing drops a click that arrives while the listener is still disabled from the previous
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_weixin, "method 'onClick'");
    tvShareWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_weixin_friend, "method 'onClick'");
    tvShareWeixinFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvShareWeixinView.setOnClickListener(null);
    tvShareWeixinView = null;
    tvShareWeixinFriendView.setOnClickListener(null);
    tvShareWeixinFriendView = null;
  }
}
