/*
 * Connects the three views of an order product row to the fields of OrderProductAdapter.ViewHolder
 * when that holder is bound, and sets those fields back to null on unbind.
 */
package com.norleria.butler.butler.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class OrderProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderProductAdapter.ViewHolder target;

  public OrderProductAdapter$ViewHolder_ViewBinding(OrderProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the ID or the view has another type, so a bound
    // holder never has a null field.
    target.itemOrderImage = Utils.findRequiredViewAsType(source, R.id.item_order_image, "field 'itemOrderImage'", ImageView.class);
    target.itemOrderName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'itemOrderName'", TextView.class);
    target.itemOrderNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'itemOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderProductAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderImage = null;
    target.itemOrderName = null;
    target.itemOrderNum = null;
  }
}
