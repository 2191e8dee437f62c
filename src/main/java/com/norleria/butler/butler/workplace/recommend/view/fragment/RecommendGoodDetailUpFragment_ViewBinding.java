/*
 * Connects the views of a RecommendGoodDetailUpFragment layout to the fragment's fields, gives two
 * rows click handlers, and undoes all of it on unbind. The constructor looks up every view by id
 * inside the inflated source view and casts it to the field's type. It also keeps the group-rule
 * and service-tag rows in its own fields so that unbind can still reach them after the fragment's
 * fields are nulled. Construct it once with an inflated view, then call unbind once; a second
 * unbind throws IllegalStateException.
 */
package com.norleria.butler.butler.workplace.recommend.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.recommend.widget.DragScrollView;
import com.norleria.butler.common.widget.MeasureRecyclerView;
import com.norleria.butler.common.widget.countdown.timer.CountDownTimerViewOnGoodGroupDetail;
import com.norleria.butler.common.widget.group.scroll.message.view.GroupScrollMessageView;

public class RecommendGoodDetailUpFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private RecommendGoodDetailUpFragment target;

  /**
   * Same view as target.llGoodGroupRule, held here because unbind nulls the fragment field before
   * it removes this view's click listener.
   */
  private View viewGroupRule;

  /**
   * Same view as target.llServiceTag, kept for the same reason as viewGroupRule.
   */
  private View viewServiceTag;

  public RecommendGoodDetailUpFragment_ViewBinding(final RecommendGoodDetailUpFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted field description goes into that error message.
    target.viewSlider = Utils.findRequiredViewAsType(source, R.id.view_slider, "field 'viewSlider'", SliderLayout.class);
    target.sliderIndicator = Utils.findRequiredViewAsType(source, R.id.slider_indicator, "field 'sliderIndicator'", TextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    target.tvPromotionOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_old_price, "field 'tvPromotionOldPrice'", TextView.class);
    target.countDownTimer = Utils.findRequiredViewAsType(source, R.id.count_down_timer, "field 'countDownTimer'", CountDownTimerViewOnGoodGroupDetail.class);
    target.llPromotionItem = Utils.findRequiredViewAsType(source, R.id.ll_promotion_item, "field 'llPromotionItem'", LinearLayout.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_good_subtitle, "field 'tvGoodSubtitle'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_old_price, "field 'tvGoodOldPrice'", TextView.class);
    target.tvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tvGroupCount'", TextView.class);
    target.llPriceGroupCountItem = Utils.findRequiredViewAsType(source, R.id.ll_price_group_count_item, "field 'llPriceGroupCountItem'", LinearLayout.class);
    target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'", TextView.class);
    target.rvContainerActivityTip = Utils.findRequiredViewAsType(source, R.id.rv_container_activity_tip, "field 'rvContainerActivityTip'", MeasureRecyclerView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    // Views that also have a click method are looked up untyped and then cast, so a lookup failure
    // names both the field and the method it feeds.
    view = Utils.findRequiredView(source, R.id.ll_good_group_rule, "field 'llGoodGroupRule' and method 'onShowGroupRulePopupWindowClick'");
    target.llGoodGroupRule = Utils.castView(view, R.id.ll_good_group_rule, "field 'llGoodGroupRule'", LinearLayout.class);
    viewGroupRule = view;
    // The debouncing listener drops rapid repeat taps before it hands the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls go through the captured constructor parameter rather than this.target; unbind
        // removes the listener, so it cannot fire after the bindings are cleared.
        target.onShowGroupRulePopupWindowClick();
      }
    });
    target.llGoodGroupRuleImg = Utils.findRequiredViewAsType(source, R.id.ll_good_group_rule_img, "field 'llGoodGroupRuleImg'", LinearLayout.class);
    target.tvGoodDescribe = Utils.findRequiredViewAsType(source, R.id.tv_good_describe, "field 'tvGoodDescribe'", TextView.class);
    target.rvGoodParam = Utils.findRequiredViewAsType(source, R.id.rv_good_param, "field 'rvGoodParam'", RecyclerView.class);
    target.dragScrollview = Utils.findRequiredViewAsType(source, R.id.drag_scrollview, "field 'dragScrollview'", DragScrollView.class);
    target.scrollMsg = Utils.findRequiredViewAsType(source, R.id.scroll_msg, "field 'scrollMsg'", GroupScrollMessageView.class);
    view = Utils.findRequiredView(source, R.id.ll_service_tag, "field 'llServiceTag' and method 'onShowGoodServiceTagDialogClick'");
    target.llServiceTag = Utils.castView(view, R.id.ll_service_tag, "field 'llServiceTag'", LinearLayout.class);
    viewServiceTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowGoodServiceTagDialogClick();
      }
    });
    target.imgTag1Logo = Utils.findRequiredViewAsType(source, R.id.img_tag1_logo, "field 'imgTag1Logo'", ImageView.class);
    target.tvTag1Content = Utils.findRequiredViewAsType(source, R.id.tv_tag1_content, "field 'tvTag1Content'", TextView.class);
    target.imgTag2Logo = Utils.findRequiredViewAsType(source, R.id.img_tag2_logo, "field 'imgTag2Logo'", ImageView.class);
    target.tvTag2Content = Utils.findRequiredViewAsType(source, R.id.tv_tag2_content, "field 'tvTag2Content'", TextView.class);
    target.imgTag3Logo = Utils.findRequiredViewAsType(source, R.id.img_tag3_logo, "field 'imgTag3Logo'", ImageView.class);
    target.tvTag3Content = Utils.findRequiredViewAsType(source, R.id.tv_tag3_content, "field 'tvTag3Content'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any other work, so a second call finds null
    // and throws instead of clearing twice.
    RecommendGoodDetailUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.viewSlider = null;
    target.sliderIndicator = null;
    target.tvPromotionPrice = null;
    target.tvPromotionOldPrice = null;
    target.countDownTimer = null;
    target.llPromotionItem = null;
    target.tvGoodTitle = null;
    target.tvGoodSubtitle = null;
    target.tvGoodPrice = null;
    target.tvGoodOldPrice = null;
    target.tvGroupCount = null;
    target.llPriceGroupCountItem = null;
    target.tvDeliveryFee = null;
    target.rvContainerActivityTip = null;
    target.tvSupplier = null;
    target.llGoodGroupRule = null;
    target.llGoodGroupRuleImg = null;
    target.tvGoodDescribe = null;
    target.rvGoodParam = null;
    target.dragScrollview = null;
    target.scrollMsg = null;
    target.llServiceTag = null;
    target.imgTag1Logo = null;
    target.tvTag1Content = null;
    target.imgTag2Logo = null;
    target.tvTag2Content = null;
    target.imgTag3Logo = null;
    target.tvTag3Content = null;

    // Listeners come off the saved views because the fragment's own references to them are already
    // null at this point.
    viewGroupRule.setOnClickListener(null);
    viewGroupRule = null;
    viewServiceTag.setOnClickListener(null);
    viewServiceTag = null;
  }
}
