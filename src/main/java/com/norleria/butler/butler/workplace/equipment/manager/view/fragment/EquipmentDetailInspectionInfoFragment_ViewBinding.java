/*
 * Wires the inspection-info fragment's view fields to views in its inflated layout and releases
 * them again. The constructor looks up nine views in the given source view by id and stores each
 * one in the fragment field of the same name. unbind sets those nine fields back to null and then
 * drops its own reference to the fragment, so a binding can be released only once.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureRecyclerView;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class EquipmentDetailInspectionInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null once unbind has run, and that is how a
   * second unbind is detected.
   */
  private EquipmentDetailInspectionInfoFragment target;

  public EquipmentDetailInspectionInfoFragment_ViewBinding(EquipmentDetailInspectionInfoFragment target, View source) {
    this.target = target;

    // Each lookup needs the view to exist with the named type. The quoted field name only
    // describes the failure when the view does not.
    target.tvInspectionCycle = Utils.findRequiredViewAsType(source, R.id.tv_inspection_cycle, "field 'tvInspectionCycle'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    target.tvDateOfFirstInspection = Utils.findRequiredViewAsType(source, R.id.tv_date_of_first_inspection, "field 'tvDateOfFirstInspection'", TextView.class);
    target.rvContainerInspection = Utils.findRequiredViewAsType(source, R.id.rv_container_inspection, "field 'rvContainerInspection'", MeasureRecyclerView.class);
    target.rvContainerMeterReading = Utils.findRequiredViewAsType(source, R.id.rv_container_meter_reading, "field 'rvContainerMeterReading'", MeasureRecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    target.tvTitleInspectionContent = Utils.findRequiredViewAsType(source, R.id.tv_title_inspection_content, "field 'tvTitleInspectionContent'", TextView.class);
    target.tvTitleMeterContent = Utils.findRequiredViewAsType(source, R.id.tv_title_meter_content, "field 'tvTitleMeterContent'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipmentDetailInspectionInfoFragment target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInspectionCycle = null;
    target.tvNoticeTime = null;
    target.tvDateOfFirstInspection = null;
    target.rvContainerInspection = null;
    target.rvContainerMeterReading = null;
    target.llRoot = null;
    target.multipleStateLayout = null;
    target.tvTitleInspectionContent = null;
    target.tvTitleMeterContent = null;

    // The reference is cleared last, after every field, so any later call stops at the check above
    // instead of nulling the fields again.
    this.target = null;
  }
}
