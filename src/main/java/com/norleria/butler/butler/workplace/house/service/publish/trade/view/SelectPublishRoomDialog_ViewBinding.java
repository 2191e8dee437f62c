/*
 * Binds the room dialog's four fields and its onClick method to views found by id, and undoes this
 * in unbind. The close and confirm views are kept in view2131231338 and view2131230834 so their
 * listeners can be removed later. Their clicks run through a debouncing listener into
 * target.onClick.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.wheelview.WheelView;

public class SelectPublishRoomDialog_ViewBinding implements Unbinder {
  private SelectPublishRoomDialog target;

  private View view2131231338;

  private View view2131230834;

  public SelectPublishRoomDialog_ViewBinding(SelectPublishRoomDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the view is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wheel and the title are only looked up and cast; neither gets a listener.
    target.wvSelectRoom = Utils.findRequiredViewAsType(source, R.id.wv_select_room, "field 'wvSelectRoom'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPublishRoomDialog target = this.target;
    // A second unbind throws rather than acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.wvSelectRoom = null;
    target.btnConfirm = null;
    target.tvTitle = null;

    // Detaching the listeners releases the dialog reference held by each click handler.
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
  }
}
