/*
 * Wires the dialog's three wheel fields and its cancel and finish handlers to views found by id
 * under a root view, and undoes that wiring in unbind. Each lookup is required, so a layout
 * missing any of the five ids fails at bind time instead of leaving a null field.
 */
package com.norleria.butler.butler.mine.workplan.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.wheelview.WheelView;

public class CalendarDateChooseDialog_ViewBinding implements Unbinder {
  private CalendarDateChooseDialog target;

  private View cancelView;

  private View finishView;

  public CalendarDateChooseDialog_ViewBinding(CalendarDateChooseDialog target) {
    // Uses the window's decor view as the root, so the dialog's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarDateChooseDialog_ViewBinding(final CalendarDateChooseDialog target, View source) {
    this.target = target;

    View view;
    target.wlStartOne = Utils.findRequiredViewAsType(source, R.id.wl_start_one, "field 'wlStartOne'", WheelView.class);
    target.wlStartTwo = Utils.findRequiredViewAsType(source, R.id.wl_start_two, "field 'wlStartTwo'", WheelView.class);
    target.wlStartThree = Utils.findRequiredViewAsType(source, R.id.wl_start_three, "field 'wlStartThree'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancelOnClick'");
    cancelView = view;
    // The debouncing listener drops a second tap that arrives before it re-enables, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_tv, "method 'finishOnClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finishOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarDateChooseDialog target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wlStartOne = null;
    target.wlStartTwo = null;
    target.wlStartThree = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
