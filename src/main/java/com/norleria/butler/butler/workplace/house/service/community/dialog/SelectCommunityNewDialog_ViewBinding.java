/*
 * Binds SelectCommunityNewDialog's close button, confirm button and expandable list into its
 * fields and routes both buttons' clicks to its onClick(View). unbind sets those fields to null
 * and removes the click listeners, so the dialog's view fields are null afterwards.
 */
package com.norleria.butler.butler.workplace.house.service.community.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SelectCommunityNewDialog_ViewBinding implements Unbinder {
  private SelectCommunityNewDialog target;

  private View ivCloseView;

  private View btnConfirmView;

  public SelectCommunityNewDialog_ViewBinding(SelectCommunityNewDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout must contain all three
    // views.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Both buttons get the same debounced listener shape; onClick tells them apart by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.epdlvSelectCommnity = Utils.findRequiredViewAsType(source, R.id.epdlv_select_commnity, "field 'epdlvSelectCommnity'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCommunityNewDialog target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.epdlvSelectCommnity = null;
    target.btnConfirm = null;

    // Removing the listeners stops a late click from reaching a dialog whose view fields are
    // already null.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
