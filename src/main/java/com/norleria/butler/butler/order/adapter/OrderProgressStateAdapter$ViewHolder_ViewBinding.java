/*
 * Connects the day, hour and content texts and the item_line view of an order progress row to the
 * fields of OrderProgressStateAdapter.ViewHolder, and sets them back to null on unbind.
 */
package com.norleria.butler.butler.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class OrderProgressStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderProgressStateAdapter.ViewHolder target;

  public OrderProgressStateAdapter$ViewHolder_ViewBinding(OrderProgressStateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The typed lookups throw if the ID is missing or the view is not a TextView.
    target.mDayTime = Utils.findRequiredViewAsType(source, R.id.item_orderflow_create_time_day, "field 'mDayTime'", TextView.class);
    target.mHourTime = Utils.findRequiredViewAsType(source, R.id.item_orderflow_create_time_hour, "field 'mHourTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_orderflow_content, "field 'mContent'", TextView.class);
    // findRequiredView is used without a type because itemLine is declared as a plain View.
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
  }

  @Override
  public void unbind() {
    OrderProgressStateAdapter.ViewHolder target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayTime = null;
    target.mHourTime = null;
    target.mContent = null;
    target.itemLine = null;
  }
}
