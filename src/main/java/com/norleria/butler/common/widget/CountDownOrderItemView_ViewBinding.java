/*
 * Fills CountDownOrderItemView's five TextView fields by looking up their ids under a source view.
 * findRequiredViewAsType throws if a view is missing or is not a TextView. unbind nulls those
 * fields and drops the target, so a binding can be cleared only once.
 */
package com.norleria.butler.common.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class CountDownOrderItemView_ViewBinding implements Unbinder {
  private CountDownOrderItemView target;

  public CountDownOrderItemView_ViewBinding(CountDownOrderItemView target) {
    // The target view serves as its own lookup root.
    this(target, target);
  }

  public CountDownOrderItemView_ViewBinding(CountDownOrderItemView target, View source) {
    this.target = target;

    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", TextView.class);
  }

  @Override
  public void unbind() {
    CountDownOrderItemView target = this.target;
    // A second call throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.hour = null;
    target.minute = null;
  }
}
