/*
 * Connects ShowBtnMoreMenuDialog's fields and click handler to the views in its inflated layout,
 * and unbind() undoes this. The confirm button calls onDismissBtnClicked, and the RecyclerView is
 * stored in rvContainer.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ShowBtnMoreMenuDialog_ViewBinding implements Unbinder {
  private ShowBtnMoreMenuDialog target;

  private View btnConfirmView;

  public ShowBtnMoreMenuDialog_ViewBinding(final ShowBtnMoreMenuDialog target, View source) {
    this.target = target;

    View view;
    // Throws if btn_confirm is missing from the layout. The description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onDismissBtnClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so the dialog's dismiss is
    // not called twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissBtnClicked(p0);
      }
    });
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowBtnMoreMenuDialog target = this.target;
    // Unbinding works only once. A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.rvContainer = null;

    // Removes the listener so the button no longer holds a reference to the dialog through target.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
