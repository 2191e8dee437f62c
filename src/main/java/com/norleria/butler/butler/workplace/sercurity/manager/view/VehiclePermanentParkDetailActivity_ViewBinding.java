/*
 * Connects VehiclePermanentParkDetailActivity to its layout. The constructor looks up each
 * required view, stores it in the activity, and gives the call button and the back arrow
 * debouncing listeners that forward to target.onClick. It keeps both clickable views so unbind can
 * detach their listeners. unbind nulls every field and may run only once.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class VehiclePermanentParkDetailActivity_ViewBinding implements Unbinder {
  private VehiclePermanentParkDetailActivity target;

  private View connectClientBtnView;

  private View backArrowView;

  public VehiclePermanentParkDetailActivity_ViewBinding(
      VehiclePermanentParkDetailActivity target) {
    // The decor view is the lookup root, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  public VehiclePermanentParkDetailActivity_ViewBinding(
      final VehiclePermanentParkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvLicenceNumber = Utils.findRequiredViewAsType(source, R.id.tv_licence_number, "field 'tvLicenceNumber'", TextView.class);
    target.tvVehicleLocationName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_location_name, "field 'tvVehicleLocationName'", TextView.class);
    target.tvVehicleLocationNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_location_number, "field 'tvVehicleLocationNumber'", TextView.class);
    target.tvStartUseTime = Utils.findRequiredViewAsType(source, R.id.tv_start_use_time, "field 'tvStartUseTime'", TextView.class);
    // One lookup serves both the field and the click listener, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_connect_client_btn, "field 'tvConnectClientBtn' and method 'onClick'");
    target.tvConnectClientBtn = Utils.castView(view, R.id.tv_connect_client_btn, "field 'tvConnectClientBtn'", TextView.class);
    connectClientBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back arrow has only a listener, no field.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VehiclePermanentParkDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.tvOwnerName = null;
    target.tvLicenceNumber = null;
    target.tvVehicleLocationName = null;
    target.tvVehicleLocationNumber = null;
    target.tvStartUseTime = null;
    target.tvConnectClientBtn = null;

    // Detaching the listeners stops clicks from reaching an activity that is no longer bound.
    connectClientBtnView.setOnClickListener(null);
    connectClientBtnView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
