/*
 * Binds RecommendFragment's annotated fields to views found by id in the source view, and wires
 * three clicks to leftBtnOnclick, onSelectBtnClick and back. Each click goes through
 * DebouncingOnClickListener. The clickable views are kept in their own fields so unbind can detach
 * their listeners after it clears every bound field on the target.
 */
package com.norleria.butler.butler.main.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.norleria.butler.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind. A null value marks the binding as already
   * released.
   */
  private RecommendFragment target;

  /**
   * Kept separately from the target's fields because unbind nulls those first and still needs
   * these views to clear their listeners.
   */
  private View titleBarLeftBtnView;
  private View titleBarRightTxtView;
  private View backView;

  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at binding time if the id is missing from the layout, rather than
    // leaving a null field.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // The description names both the field and the click method, so a lookup failure reports both
    // uses of the view.
    view = Utils.findRequiredView(source, R.id.title_bar_left_btn, "field 'titleBarLeftBtn' and method 'leftBtnOnclick'");
    target.titleBarLeftBtn = Utils.castView(view, R.id.title_bar_left_btn, "field 'titleBarLeftBtn'", ImageView.class);
    titleBarLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftBtnOnclick();
      }
    });
    target.titleSegmentProductTab = Utils.findRequiredViewAsType(source, R.id.title_segment_tab, "field 'titleSegmentProductTab'", SegmentTabLayout.class);
    target.titleSegmentServiceTab = Utils.findRequiredViewAsType(source, R.id.title_segment_service_tab, "field 'titleSegmentServiceTab'", SegmentTabLayout.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt' and method 'onSelectBtnClick'");
    target.titleBarRightTxt = Utils.castView(view, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    titleBarRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBtnClick();
      }
    });
    target.layoutTitlebar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'layoutTitlebar'", RelativeLayout.class);
    target.recommendViewPager = Utils.findRequiredViewAsType(source, R.id.recommend_view_pager, "field 'recommendViewPager'", ViewPager.class);
    target.tvLeftUserCanRecommend = Utils.findRequiredViewAsType(source, R.id.tv_left_user_can_recommend, "field 'tvLeftUserCanRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left_back, "field 'ivTitleBarLeftBack' and method 'back'");
    target.ivTitleBarLeftBack = Utils.castView(view, R.id.iv_title_bar_left_back, "field 'ivTitleBarLeftBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlRecommendEmptyNotOpen = Utils.findRequiredViewAsType(source, R.id.rl_recommed_empty_not_open, "field 'rlRecommendEmptyNotOpen'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.titleBarLeftBtn = null;
    target.titleSegmentProductTab = null;
    target.titleSegmentServiceTab = null;
    target.titleBarRightImage = null;
    target.titleBarRightTxt = null;
    target.layoutTitlebar = null;
    target.recommendViewPager = null;
    target.tvLeftUserCanRecommend = null;
    target.ivTitleBarLeftBack = null;
    target.titleName = null;
    target.rlRecommendEmptyNotOpen = null;

    // Listeners are detached so the views no longer call back into a fragment whose fields are now
    // null.
    titleBarLeftBtnView.setOnClickListener(null);
    titleBarLeftBtnView = null;
    titleBarRightTxtView.setOnClickListener(null);
    titleBarRightTxtView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
