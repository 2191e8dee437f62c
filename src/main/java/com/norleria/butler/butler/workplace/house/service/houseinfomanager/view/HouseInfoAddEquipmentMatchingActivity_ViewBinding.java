/*
 * Binds HouseInfoAddEquipmentMatchingActivity to its layout with Butterknife. Four required views
 * go into the activity's fields, and the next button and title-bar back arrow get debounced
 * listeners that both call the activity's onClick(View). The two clickable views are held only
 * here so unbind can detach them; unbind also nulls the activity's fields and throws if it has
 * already run.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public final class HouseInfoAddEquipmentMatchingActivity_ViewBinding implements Unbinder {
  private HouseInfoAddEquipmentMatchingActivity target;
  private View btnNextView;
  private View titleBarBackArrowView;

  /**
   * Searches from the window's decor view, which holds the activity's content only once that
   * content has been set.
   */
  public HouseInfoAddEquipmentMatchingActivity_ViewBinding(
      HouseInfoAddEquipmentMatchingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseInfoAddEquipmentMatchingActivity_ViewBinding(
      final HouseInfoAddEquipmentMatchingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The field rvList is bound from the id rv_container, so renaming either the field or the id
    // means changing this lookup to match.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvList'", RecyclerView.class);
    target.multipleStateFrame = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateFrame'", MultipleStateFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners pass the view, so onClick(View) tells back from next by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
    titleBarBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HouseInfoAddEquipmentMatchingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work makes a repeated unbind fail at the null check above.
    this.target = null;

    target.titleBarName = null;
    target.view = null;
    target.rvList = null;
    target.multipleStateFrame = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
  }
}
