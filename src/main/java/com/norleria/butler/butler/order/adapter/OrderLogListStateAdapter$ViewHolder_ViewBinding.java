/*
 * Binds the date, time and content TextViews and the two connector lines of an
 * OrderLogListStateAdapter row from the source view, and nulls them on unbind.
 */
package com.norleria.butler.butler.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class OrderLogListStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderLogListStateAdapter.ViewHolder target;

  public OrderLogListStateAdapter$ViewHolder_ViewBinding(OrderLogListStateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDayTime = Utils.findRequiredViewAsType(source, R.id.item_orderflow_create_time_day, "field 'mDayTime'", TextView.class);
    target.mHourTime = Utils.findRequiredViewAsType(source, R.id.item_orderflow_create_time_hour, "field 'mHourTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_orderflow_content, "field 'mContent'", TextView.class);
    // Both lines are fetched as plain Views, so only their presence is checked.
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    target.itemLine2 = Utils.findRequiredView(source, R.id.item_line2, "field 'itemLine2'");
  }

  @Override
  public void unbind() {
    OrderLogListStateAdapter.ViewHolder target = this.target;
    // Throws if unbind runs again after the fields were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayTime = null;
    target.mHourTime = null;
    target.mContent = null;
    target.itemLine = null;
    target.itemLine2 = null;
  }
}
