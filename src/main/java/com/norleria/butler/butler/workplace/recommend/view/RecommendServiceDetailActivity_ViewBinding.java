/*
 * Connects the service detail activity's annotated fields to views found under a root view. It
 * also hooks three views, the back arrow, confirm button and back-to-top icon, to the activity's
 * click methods. The constructor fills every field and listener, and unbind later clears them.
 * Each instance can be unbound once, because a second unbind call throws.
 */
package com.norleria.butler.butler.workplace.recommend.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class RecommendServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. After that, a null target marks the bindings as already cleared.
   */
  private RecommendServiceDetailActivity target;

  /**
   * Views that received click listeners are kept here so unbind can detach those listeners after
   * the activity's fields have been cleared.
   */
  private View backArrowView;

  private View confirmBtnView;

  private View toTopView;

  public RecommendServiceDetailActivity_ViewBinding(RecommendServiceDetailActivity target) {
    // With no root view given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendServiceDetailActivity_ViewBinding(final RecommendServiceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is absent or the view has a different
    // type, so a layout that lacks any of these ids stops the binding here.
    target.flRecommendGoodDetailTop = Utils.findRequiredViewAsType(source, R.id.fl_recommend_good_detail_top, "field 'flRecommendGoodDetailTop'", FrameLayout.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // The description names both the field and the click method, so a failure message points to
    // both uses of this view.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'onBackArrowClick'");
    target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
    backArrowView = view;
    // Butter Knife's debouncing listener drops rapid repeated taps, so a double tap calls
    // onBackArrowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackArrowClick();
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.llTopPanelView = Utils.findRequiredViewAsType(source, R.id.ll_top_panel_view, "field 'llTopPanelView'", LinearLayout.class);
    target.tvNewBonus = Utils.findRequiredViewAsType(source, R.id.tv_new_bonus, "field 'tvNewBonus'", TextView.class);
    target.tvOldBonus = Utils.findRequiredViewAsType(source, R.id.tv_old_bonus, "field 'tvOldBonus'", TextView.class);
    // The confirm button is bound the same way as the back arrow, and its click goes to
    // onRecommendBtnClick.
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "field 'tvConfirmBtn' and method 'onRecommendBtnClick'");
    target.tvConfirmBtn = Utils.castView(view, R.id.tv_confirm_btn, "field 'tvConfirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecommendBtnClick();
      }
    });
    target.llBottomItem = Utils.findRequiredViewAsType(source, R.id.ll_bottom_item, "field 'llBottomItem'", LinearLayout.class);
    // The back-to-top icon gets the same treatment, and its click goes to onBackToTopIconClick.
    view = Utils.findRequiredView(source, R.id.img_to_top, "field 'imgToTop' and method 'onBackToTopIconClick'");
    target.imgToTop = Utils.castView(view, R.id.img_to_top, "field 'imgToTop'", ImageView.class);
    toTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackToTopIconClick();
      }
    });
    target.activityDragLayout = Utils.findRequiredViewAsType(source, R.id.activity_drag_layout, "field 'activityDragLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecommendServiceDetailActivity target = this.target;
    // Reading the target before nulling it makes a second unbind throw instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRecommendGoodDetailTop = null;
    target.multipleStateLayout = null;
    target.statusBarView = null;
    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.topPanelView = null;
    target.llTopPanelView = null;
    target.tvNewBonus = null;
    target.tvOldBonus = null;
    target.tvConfirmBtn = null;
    target.llBottomItem = null;
    target.imgToTop = null;
    target.activityDragLayout = null;

    // Listeners are removed so the views no longer call into the activity, and the stored view
    // references are then dropped.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    toTopView.setOnClickListener(null);
    toTopView = null;
  }
}
