/*
 * Binds the countdown label of the open-door success dialog both as a field and as the click
 * target for onDissmisClick. unbind clears both.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class OpenDoorOkDialog_ViewBinding implements Unbinder {
  private OpenDoorOkDialog target;

  private View viewTvTimeCountDown;

  public OpenDoorOkDialog_ViewBinding(OpenDoorOkDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method. castView then checks that the view is
    // a TextView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.tv_time_count_down, "field 'tvTimeCountDown' and method 'onDissmisClick'");
    target.tvTimeCountDown = Utils.castView(view, R.id.tv_time_count_down, "field 'tvTimeCountDown'", TextView.class);
    viewTvTimeCountDown = view;
    // The listener is debounced, so a rapid double tap calls onDissmisClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDissmisClick();
      }
    });
  }

  @Override
  public void unbind() {
    OpenDoorOkDialog target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeCountDown = null;

    viewTvTimeCountDown.setOnClickListener(null);
    viewTvTimeCountDown = null;
  }
}
