/*
 * Connects ApartmentSelectDialog to its inflated layout by filling rvContainer and btnConfirm from
 * the source view. Clicks on the confirm button and on the close icon both go to onViewClicked,
 * which tells them apart by view id. unbind reverses this and may be called only once.
 */
package com.norleria.butler.butler.workplace.common.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ApartmentSelectDialog_ViewBinding implements Unbinder {
  private ApartmentSelectDialog target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View viewBtnConfirm;

  private View viewIvClose;

  public ApartmentSelectDialog_ViewBinding(final ApartmentSelectDialog target, View source) {
    this.target = target;

    View view;
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // The debouncing listener drops a click that arrives too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApartmentSelectDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContainer = null;
    target.btnConfirm = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
