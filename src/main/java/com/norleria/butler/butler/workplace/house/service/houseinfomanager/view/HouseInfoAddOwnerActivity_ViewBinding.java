/*
 * Binds HouseInfoAddOwnerActivity to its layout with Butterknife. It fills six activity fields,
 * sends debounced clicks on the next button, back arrow and rl_look_time row to
 * onViewClicked(View), and forwards every raw touch on ll_parent to onContentTouchEvent. Views
 * that carry a listener are also kept here, and unbind removes the click and touch listeners,
 * nulls the fields, and throws on a repeated call.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.RoundButton;

public final class HouseInfoAddOwnerActivity_ViewBinding implements Unbinder {
  private HouseInfoAddOwnerActivity target;
  private View btnNextView;
  private View titleBarBackArrowView;
  private View rlLookTimeView;
  private View llParentView;

  public HouseInfoAddOwnerActivity_ViewBinding(HouseInfoAddOwnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint suppression covers the touch listener below, which handles touches without calling
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public HouseInfoAddOwnerActivity_ViewBinding(final HouseInfoAddOwnerActivity target, View source) {
    this.target = target;

    View view;
    target.edtConnectName = Utils.findRequiredViewAsType(source, R.id.edt_connect_name, "field 'edtConnectName'", CleanEditText.class);
    target.edtConnectMobile = Utils.findRequiredViewAsType(source, R.id.edt_connect_mobile, "field 'edtConnectMobile'", CleanEditText.class);
    // btnNext is needed both as a typed field and as a click target, so one lookup serves both and
    // the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", RoundButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvLookTime = Utils.findRequiredViewAsType(source, R.id.tv_look_time, "field 'tvLookTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onViewClicked'");
    titleBarBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_look_time, "method 'onViewClicked'");
    rlLookTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'onContentTouchEvent'");
    llParentView = view;
    // A plain OnTouchListener with no debouncing, so it receives every MotionEvent of each
    // gesture, down, move and up alike.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The activity's return value decides whether the event is consumed: true keeps it from
        // ll_parent's own touch handling, false lets it through.
        return target.onContentTouchEvent(event);
      }
    });
  }

  @Override
  public void unbind() {
    HouseInfoAddOwnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws at the check above.
    this.target = null;

    target.edtConnectName = null;
    target.edtConnectMobile = null;
    target.btnNext = null;
    target.titleBarName = null;
    target.view = null;
    target.tvLookTime = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
    rlLookTimeView.setOnClickListener(null);
    rlLookTimeView = null;
    // This listener was attached as a touch listener, so it is removed with
    // setOnTouchListener(null) rather than the click form.
    llParentView.setOnTouchListener(null);
    llParentView = null;
  }
}
