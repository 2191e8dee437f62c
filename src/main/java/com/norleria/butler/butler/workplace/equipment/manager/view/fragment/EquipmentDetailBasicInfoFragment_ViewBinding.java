/*
 * Connects each view field of EquipmentDetailBasicInfoFragment to its view in the inflated layout,
 * and releases those references again. The constructor looks up every field by resource id with
 * ButterKnife's Utils.findRequiredViewAsType, which fails with an error naming the field when a
 * view is missing or has the wrong type. unbind nulls the same twenty fields. Construction must
 * come before any use of the fragment's views, and unbind may run only once.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureRecyclerView;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class EquipmentDetailBasicInfoFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the bindings as cleared.
     */
    private EquipmentDetailBasicInfoFragment target;

    /**
     * source is the root view that contains all the ids. Each lookup casts to the declared field
     * type, for example MeasureRecyclerView for rvContainer and MultipleStateFrameLayout for
     * multipleStateLayout.
     */
    public EquipmentDetailBasicInfoFragment_ViewBinding(EquipmentDetailBasicInfoFragment target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message when the lookup fails.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
        target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'", TextView.class);
        target.tvInstallationLocation = Utils.findRequiredViewAsType(source, R.id.tv_installation_location, "field 'tvInstallationLocation'", TextView.class);
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
        target.tvEquipmentManager = Utils.findRequiredViewAsType(source, R.id.tv_equipment_manager, "field 'tvEquipmentManager'", TextView.class);
        target.tvConnectBtn = Utils.findRequiredViewAsType(source, R.id.tv_connect_btn, "field 'tvConnectBtn'", TextView.class);
        target.tvDateOfManufacture = Utils.findRequiredViewAsType(source, R.id.tv_date_of_manufacture, "field 'tvDateOfManufacture'", TextView.class);
        target.tvDateOfDelivery = Utils.findRequiredViewAsType(source, R.id.tv_date_of_delivery, "field 'tvDateOfDelivery'", TextView.class);
        target.tvDateOfInstall = Utils.findRequiredViewAsType(source, R.id.tv_date_of_install, "field 'tvDateOfInstall'", TextView.class);
        target.tvDateOfInspection = Utils.findRequiredViewAsType(source, R.id.tv_date_of_inspection, "field 'tvDateOfInspection'", TextView.class);
        target.tvEndDateOfMaintenance = Utils.findRequiredViewAsType(source, R.id.tv_end_date_of_maintenance, "field 'tvEndDateOfMaintenance'", TextView.class);
        target.tvEquipmentModel = Utils.findRequiredViewAsType(source, R.id.tv_equipment_model, "field 'tvEquipmentModel'", TextView.class);
        target.tvEquipmentSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_equipment_serial_no, "field 'tvEquipmentSerialNo'", TextView.class);
        target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
        target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", MeasureRecyclerView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    }

    /**
     * Drops every view reference, so the fragment no longer holds onto views after they are
     * released.
     */
    @Override
    public void unbind() {
        EquipmentDetailBasicInfoFragment target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields are nulled, so the guard above trips on any later call.
        this.target = null;

        target.tvState = null;
        target.tvDeviceId = null;
        target.tvClassification = null;
        target.tvInstallationLocation = null;
        target.imgCover = null;
        target.tvEquipmentManager = null;
        target.tvConnectBtn = null;
        target.tvDateOfManufacture = null;
        target.tvDateOfDelivery = null;
        target.tvDateOfInstall = null;
        target.tvDateOfInspection = null;
        target.tvEndDateOfMaintenance = null;
        target.tvEquipmentModel = null;
        target.tvEquipmentSerialNo = null;
        target.tvManufacturer = null;
        target.tvSupplier = null;
        target.rvContainer = null;
        target.tvRemark = null;
        target.llRoot = null;
        target.multipleStateLayout = null;
    }
}
