/*
 * Fills IndicatorFragment's pager and circle indicator fields from the given root view and sets
 * them to null on unbind. Each lookup fails with an error naming the field if the view is missing;
 * a second unbind throws.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class IndicatorFragment_ViewBinding implements Unbinder {
  private IndicatorFragment target;

  public IndicatorFragment_ViewBinding(IndicatorFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    IndicatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.circleIndicator = null;
  }
}
