/*
 * Connects HouseInfoTitleActivity to its layout: it fills the title, input, confirm button and
 * list fields, and routes the confirm and back-arrow clicks to onViewClicked. Touches on the list
 * and on the rl_parent view are routed to onContentTouchEvent. The views that get listeners are
 * kept in fields so that unbind can detach the listeners and release the activity; unbind can run
 * only once.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.RoundButton;

public final class HouseInfoTitleActivity_ViewBinding implements Unbinder {
  private HouseInfoTitleActivity target;

  /**
   * Kept only so unbind can remove the listener; the back arrow and rl_parent views have no field
   * on the activity, so these references are the only way back to them.
   */
  private View btnConfirmView;

  private View rvContainerView;

  private View titleBarBackArrowView;

  private View rlParentView;

  public HouseInfoTitleActivity_ViewBinding(HouseInfoTitleActivity target) {
    // Without an explicit root, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public HouseInfoTitleActivity_ViewBinding(final HouseInfoTitleActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.edtHouseInfoTitleResult = Utils.findRequiredViewAsType(source, R.id.edt_house_info_title_result, "field 'edtHouseInfoTitleResult'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", RoundButton.class);
    btnConfirmView = view;
    // The debouncing listener drops rapid repeat clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and rl_parent both forward touches to onContentTouchEvent, and its return value
    // decides whether the touch is consumed.
    view = Utils.findRequiredView(source, R.id.rv_container, "field 'rvContainer' and method 'onContentTouchEvent'");
    target.rvContainer = Utils.castView(view, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    rvContainerView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onContentTouchEvent(event);
      }
    });
    // The back arrow shares onViewClicked with the confirm button, so the activity must tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onViewClicked'");
    titleBarBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_parent, "method 'onContentTouchEvent'");
    rlParentView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onContentTouchEvent(event);
      }
    });
  }

  @Override
  public void unbind() {
    HouseInfoTitleActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.edtHouseInfoTitleResult = null;
    target.btnConfirm = null;
    target.rvContainer = null;

    // Listeners are removed so these views stop calling into the activity once it is released.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rvContainerView.setOnTouchListener(null);
    rvContainerView = null;
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
    rlParentView.setOnTouchListener(null);
    rlParentView = null;
  }
}
