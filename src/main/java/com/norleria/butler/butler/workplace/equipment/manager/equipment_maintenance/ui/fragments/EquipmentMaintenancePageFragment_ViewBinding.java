/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout in the inflated layout by id and
 * assigns them to its fields; unbind later sets both fields back to null.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class EquipmentMaintenancePageFragment_ViewBinding implements Unbinder {
  private EquipmentMaintenancePageFragment target;

  public EquipmentMaintenancePageFragment_ViewBinding(EquipmentMaintenancePageFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view is
    // of another type.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EquipmentMaintenancePageFragment target = this.target;
    // Bindings can be cleared once only; target is nulled here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.swipeRefreshLayout = null;
  }
}
