/*
 * Binds the seven views of the maintenance-info fragment by id into its fields when the binding is
 * constructed, and clears the same fields on unbind. Each id has to be present in the source view
 * that is passed in, because every lookup is a required one. After unbind the binding holds no
 * fragment reference, so the fragment no longer keeps those views alive through it.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class EquipmentDetailMaintenanceInfoFragment_ViewBinding implements Unbinder {
  private EquipmentDetailMaintenanceInfoFragment target;

  public EquipmentDetailMaintenanceInfoFragment_ViewBinding(EquipmentDetailMaintenanceInfoFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here, and the quoted field name is used in the
    // message.
    target.tvMaintenanceLeader = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_leader, "field 'tvMaintenanceLeader'", TextView.class);
    target.tvMaintenanceGroup = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_group, "field 'tvMaintenanceGroup'", TextView.class);
    target.tvMaintenanceContractStart = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_contract_start, "field 'tvMaintenanceContractStart'", TextView.class);
    target.tvMaintenanceContractEnd = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_contract_end, "field 'tvMaintenanceContractEnd'", TextView.class);
    target.tvMaintenancePeriod = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_period, "field 'tvMaintenancePeriod'", TextView.class);
    target.tvMaintenanceNoticePeriod = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_notice_period, "field 'tvMaintenanceNoticePeriod'", TextView.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
  }

  @Override
  public void unbind() {
    EquipmentDetailMaintenanceInfoFragment target = this.target;
    // A second unbind fails because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMaintenanceLeader = null;
    target.tvMaintenanceGroup = null;
    target.tvMaintenanceContractStart = null;
    target.tvMaintenanceContractEnd = null;
    target.tvMaintenancePeriod = null;
    target.tvMaintenanceNoticePeriod = null;
    target.multipleStateLayout = null;

    this.target = null;
  }
}
