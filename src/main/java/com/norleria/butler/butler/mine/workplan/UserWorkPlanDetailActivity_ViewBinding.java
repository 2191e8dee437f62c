/*
 * Assigns the activity's annotated view fields from a layout root and routes clicks on four views
 * to the activity's handlers through debouncing listeners. The single-argument constructor uses
 * the activity window's decor view as the root. Each required lookup throws, naming the field, if
 * its id is absent from the layout. unbind clears the fields and listeners and may run only once.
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

public class UserWorkPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private UserWorkPlanDetailActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View titleBarRightImageView;

  private View titleBarBackArrowView;

  private View prevMonthView;

  private View nextMonthView;

  public UserWorkPlanDetailActivity_ViewBinding(UserWorkPlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserWorkPlanDetailActivity_ViewBinding(final UserWorkPlanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    // Views that have both a field and a click method are looked up once, cast for the field,
    // stored, and then given the listener.
    view = Utils.findRequiredView(source, R.id.title_bar_right_image, "field 'titleBarRightImage' and method 'onRightImageClick'");
    target.titleBarRightImage = Utils.castView(view, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    titleBarRightImageView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before onRightImageClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackarrow' and method 'onBackPress'");
    target.titleBarBackarrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackarrow'", ImageView.class);
    titleBarBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    // Sets the activity field named view, not the local variable of the same name.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.prevMonth, "field 'prevMonth' and method 'onPrevMonth'");
    target.prevMonth = Utils.castView(view, R.id.prevMonth, "field 'prevMonth'", ImageView.class);
    prevMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrevMonth();
      }
    });
    target.currentMonth = Utils.findRequiredViewAsType(source, R.id.currentMonth, "field 'currentMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextMonth, "field 'nextMonth' and method 'onNextMonth'");
    target.nextMonth = Utils.castView(view, R.id.nextMonth, "field 'nextMonth'", ImageView.class);
    nextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextMonth();
      }
    });
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    UserWorkPlanDetailActivity target = this.target;
    // A second unbind call throws instead of clearing already-null state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.titleBarRightImage = null;
    target.titleBarBackarrow = null;
    target.titleBarRightTxt = null;
    target.view = null;
    target.topPanelView = null;
    target.prevMonth = null;
    target.currentMonth = null;
    target.nextMonth = null;
    target.flipper = null;
    target.tvDescription = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so the views
    // no longer call into it.
    titleBarRightImageView.setOnClickListener(null);
    titleBarRightImageView = null;
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
    prevMonthView.setOnClickListener(null);
    prevMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
  }
}
