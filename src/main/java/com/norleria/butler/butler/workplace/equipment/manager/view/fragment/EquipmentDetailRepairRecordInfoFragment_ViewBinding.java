/*
 * Fills the repair-record fragment's swipe layout, state layout and list fields from the source
 * view by id. unbind nulls those three fields and then its own fragment reference. A second unbind
 * throws because that reference is already null.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class EquipmentDetailRepairRecordInfoFragment_ViewBinding implements Unbinder {
  private EquipmentDetailRepairRecordInfoFragment target;

  public EquipmentDetailRepairRecordInfoFragment_ViewBinding(EquipmentDetailRepairRecordInfoFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    // The list is found under rv_container, the same id named by the fragment's field annotation.
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentDetailRepairRecordInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.multipleStateLayout = null;
    target.rvContainer = null;

    this.target = null;
  }
}
