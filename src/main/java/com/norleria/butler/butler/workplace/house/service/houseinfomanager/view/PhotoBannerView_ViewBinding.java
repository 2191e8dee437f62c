/*
 * Fills a PhotoBannerView's indicatorline and viewPager fields by looking up their ids in a source
 * view, which defaults to the target itself; unbind clears both fields and may run only once.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class PhotoBannerView_ViewBinding implements Unbinder {
  private PhotoBannerView target;

  public PhotoBannerView_ViewBinding(PhotoBannerView target) {
    this(target, target);
  }

  public PhotoBannerView_ViewBinding(PhotoBannerView target, View source) {
    this.target = target;

    target.indicatorline = Utils.findRequiredViewAsType(source, R.id.indicatorline, "field 'indicatorline'", IndicatorLine.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoBannerView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorline = null;
    target.viewPager = null;
  }
}
