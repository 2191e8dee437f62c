/*
 * Binds FailureReasonActivity's views and handlers in the Butter Knife style. The constructor
 * finds each id under the source view, stores it in the activity's fields, and wires submit and
 * back clicks and the other-reason touch listener. unbind nulls those fields, then detaches the
 * three listeners through privately kept view references. Every lookup is required, so the layout
 * must already be set when this is built.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class FailureReasonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A later unbind sees null and throws.
   */
  private FailureReasonActivity target;

  private View submitButtonView;

  private View otherReasonView;

  private View backArrowView;

  public FailureReasonActivity_ViewBinding(FailureReasonActivity target) {
    // Uses the window's decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lint suppression for the touch listener below, which forwards touches without calling
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public FailureReasonActivity_ViewBinding(final FailureReasonActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", RoundButton.class);
    submitButtonView = view;
    // Debounced, so rapid repeat taps on submit are not all forwarded to onSubmitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvEdtNum = Utils.findRequiredViewAsType(source, R.id.tv_edt_num, "field 'tvEdtNum'", TextView.class);
    target.viewOtherReason = Utils.findRequiredView(source, R.id.rl_other_reason, "field 'viewOtherReason'");
    view = Utils.findRequiredView(source, R.id.edt_other_reason, "field 'etOtherReason' and method 'onTouch'");
    target.etOtherReason = Utils.castView(view, R.id.edt_other_reason, "field 'etOtherReason'", EditText.class);
    otherReasonView = view;
    // The touch listener is not debounced. It returns the activity's result, which is false, so
    // the EditText keeps handling the touch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.topViewLine = Utils.findRequiredView(source, R.id.view, "field 'topViewLine'");
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    // The back arrow has no field in the activity. Its view is kept here only so unbind can clear
    // its click listener.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBackClick'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    FailureReasonActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.btnSubmit = null;
    target.rvList = null;
    target.tvEdtNum = null;
    target.viewOtherReason = null;
    target.etOtherReason = null;
    target.topViewLine = null;
    target.multipleStateLayout = null;

    // Listeners are removed through the stored views, since the activity fields no longer point at
    // them.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    otherReasonView.setOnTouchListener(null);
    otherReasonView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
