/*
 * Binds SelectRoomDialog's close icon, room wheel and confirm button from the given source view.
 * Taps on the two buttons go through debouncing listeners to the dialog's onClick. unbind nulls
 * those fields, detaches both listeners and throws if it is called a second time.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.wheelview.WheelView;

public class SelectRoomDialog_ViewBinding implements Unbinder {
  private SelectRoomDialog target;

  private View viewIvClose;

  private View viewBtnConfirm;

  public SelectRoomDialog_ViewBinding(SelectRoomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The wheel has no click handler, so only its field is set and no view reference is kept for
    // it.
    target.wvSelectRoom = Utils.findRequiredViewAsType(source, R.id.wv_select_room, "field 'wvSelectRoom'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectRoomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above.
    this.target = null;

    target.ivClose = null;
    target.wvSelectRoom = null;
    target.btnConfirm = null;

    // The stored views are used here because the dialog's own fields were just nulled.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
