/*
 * Looks up the twelve views RecommendServiceDetailFragment uses by id inside the inflated source
 * view and stores them in its fields, then sets them all back to null on unbind. No click handlers
 * are attached here; the fragment adds its own listeners. Construct it once per inflated view and
 * call unbind once.
 */
package com.norleria.butler.butler.workplace.recommend.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.recommend.widget.DragScrollView;

public class RecommendServiceDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, so a repeated call can be detected.
   */
  private RecommendServiceDetailFragment target;

  public RecommendServiceDetailFragment_ViewBinding(RecommendServiceDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // description appears in that error.
    target.viewSlider = Utils.findRequiredViewAsType(source, R.id.view_slider, "field 'viewSlider'", SliderLayout.class);
    target.sliderIndicator = Utils.findRequiredViewAsType(source, R.id.slider_indicator, "field 'sliderIndicator'", TextView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvSaled = Utils.findRequiredViewAsType(source, R.id.tv_saled, "field 'tvSaled'", TextView.class);
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
    target.tvActivityArea = Utils.findRequiredViewAsType(source, R.id.tv_activity_area, "field 'tvActivityArea'", TextView.class);
    target.tvFirstOffset = Utils.findRequiredViewAsType(source, R.id.tv_first_offset, "field 'tvFirstOffset'", TextView.class);
    target.tvServiceDescribe = Utils.findRequiredViewAsType(source, R.id.tv_service_describe, "field 'tvServiceDescribe'", TextView.class);
    target.tvActivityRule = Utils.findRequiredViewAsType(source, R.id.tv_activity_rule, "field 'tvActivityRule'", AutoLinkTextView.class);
    target.rvSupplierContainer = Utils.findRequiredViewAsType(source, R.id.rv_supplier_container, "field 'rvSupplierContainer'", RecyclerView.class);
    target.dragScrollview = Utils.findRequiredViewAsType(source, R.id.drag_scrollview, "field 'dragScrollview'", DragScrollView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views, so a second unbind fails at once with
    // IllegalStateException.
    RecommendServiceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, fragment code that touches these fields sees null, which the slider page
    // listener checks for on sliderIndicator.
    target.viewSlider = null;
    target.sliderIndicator = null;
    target.tvServiceTitle = null;
    target.tvServicePrice = null;
    target.tvSaled = null;
    target.tvDiscounts = null;
    target.tvActivityArea = null;
    target.tvFirstOffset = null;
    target.tvServiceDescribe = null;
    target.tvActivityRule = null;
    target.rvSupplierContainer = null;
    target.dragScrollview = null;
  }
}
