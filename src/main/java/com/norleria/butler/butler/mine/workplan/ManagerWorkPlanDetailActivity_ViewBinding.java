/*
 * Binds the activity's view fields to the views with matching ids and wires three clickable views
 * to its handlers. The back arrow calls onBackPress, the last day label calls onNextPageClick, and
 * the current day label calls onBeforePageClick. The views are looked up once, when the binding is
 * built. unbind can run only once: it clears the fields and detaches the listeners.
 */
package com.norleria.butler.butler.mine.workplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ManagerWorkPlanDetailActivity_ViewBinding implements Unbinder {
  private ManagerWorkPlanDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are set to null.
   */
  private View backArrowView;

  private View nextPageView;

  private View beforePageView;

  public ManagerWorkPlanDetailActivity_ViewBinding(ManagerWorkPlanDetailActivity target) {
    // The window's decor view is used as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerWorkPlanDetailActivity_ViewBinding(final ManagerWorkPlanDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'onBackPress'");
    target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
    backArrowView = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // next main-thread pass, which keeps a double tap from finishing the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.serviceCenterTv = Utils.findRequiredViewAsType(source, R.id.service_center_tv, "field 'serviceCenterTv'", TextView.class);
    target.todayDateTv = Utils.findRequiredViewAsType(source, R.id.today_date_tv, "field 'todayDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_next_next_day_tv, "field 'nextNextNextDayTv' and method 'onNextPageClick'");
    target.nextNextNextDayTv = Utils.castView(view, R.id.next_next_next_day_tv, "field 'nextNextNextDayTv'", TextView.class);
    nextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextPageClick();
      }
    });
    target.nextNextDayTv = Utils.findRequiredViewAsType(source, R.id.next_next_day_tv, "field 'nextNextDayTv'", TextView.class);
    // Tapping the current day label pages backwards, not the next day label.
    view = Utils.findRequiredView(source, R.id.current_day_tv, "field 'currentDayTv' and method 'onBeforePageClick'");
    target.currentDayTv = Utils.castView(view, R.id.current_day_tv, "field 'currentDayTv'", TextView.class);
    beforePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBeforePageClick();
      }
    });
    target.nextDaytv = Utils.findRequiredViewAsType(source, R.id.next_day_tv, "field 'nextDaytv'", TextView.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ManagerWorkPlanDetailActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.topPanelView = null;
    target.serviceCenterTv = null;
    target.todayDateTv = null;
    target.nextNextNextDayTv = null;
    target.nextNextDayTv = null;
    target.currentDayTv = null;
    target.nextDaytv = null;
    target.flipper = null;
    target.tvDescription = null;

    // The listeners are removed through the saved views, since the activity's fields were already
    // set to null above.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    nextPageView.setOnClickListener(null);
    nextPageView = null;
    beforePageView.setOnClickListener(null);
    beforePageView = null;
  }
}
