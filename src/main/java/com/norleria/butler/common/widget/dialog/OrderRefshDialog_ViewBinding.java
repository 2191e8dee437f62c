/*
 * Attaches the content view and the three dot views of an inflated OrderRefshDialog layout to its
 * fields. unbind nulls all four fields, and a repeated call throws IllegalStateException.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class OrderRefshDialog_ViewBinding implements Unbinder {
  private OrderRefshDialog target;

  public OrderRefshDialog_ViewBinding(OrderRefshDialog target, View source) {
    this.target = target;

    // All four lookups are required, so the layout must contain each id as a TextView or
    // construction throws, naming the field.
    target.point01Tv = Utils.findRequiredViewAsType(source, R.id.point01_tv, "field 'point01Tv'", TextView.class);
    target.point02Tv = Utils.findRequiredViewAsType(source, R.id.point02_tv, "field 'point02Tv'", TextView.class);
    target.point03Tv = Utils.findRequiredViewAsType(source, R.id.point03_tv, "field 'point03Tv'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderRefshDialog target = this.target;
    // The target is cleared before the fields are nulled, which makes a second unbind fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point01Tv = null;
    target.point02Tv = null;
    target.point03Tv = null;
    target.tvContent = null;
  }
}
