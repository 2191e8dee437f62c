/*
 * Binds the activity's annotated fields to views found under a root view, and routes clicks on
 * three views to activity.onClick through DebouncingOnClickListener. The one-argument constructor
 * uses the window's decor view as that root. Every lookup is required, so a missing id or a wrong
 * view type fails during construction with the field description in the message. unbind nulls each
 * field and listener it set and may run only once, because a second call throws
 * IllegalStateException.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class VehicleTempParkDetailActivity_ViewBinding implements Unbinder {
  private VehicleTempParkDetailActivity activity;

  /**
   * The raw views behind the clickable ids are kept so that unbind can detach their listeners
   * later.
   */
  private View clientButton;
  private View visitButton;
  /**
   * The back arrow has no field in the activity, so this reference is the only handle unbind has
   * on it.
   */
  private View backArrowButton;

  public VehicleTempParkDetailActivity_ViewBinding(VehicleTempParkDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public VehicleTempParkDetailActivity_ViewBinding(VehicleTempParkDetailActivity activity,
      View source) {
    this.activity = activity;
    activity.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    activity.tvGuestState = Utils.findRequiredViewAsType(source, R.id.tv_guest_state, "field 'tvGuestState'", TextView.class);
    activity.tvGuestPurpose = Utils.findRequiredViewAsType(source, R.id.tv_guest_purpose, "field 'tvGuestPurpose'", TextView.class);
    activity.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tvGuestName'", TextView.class);
    // The view is found once as a plain View because it serves both the field cast and the click
    // listener. The message names both, so a lookup failure shows which bindings needed it.
    clientButton = Utils.findRequiredView(source, R.id.tv_connect_client_btn, "field 'tvConnectClientBtn' and method 'onClick'");
    activity.tvConnectClientBtn = Utils.castView(clientButton, R.id.tv_connect_client_btn, "field 'tvConnectClientBtn'", TextView.class);
    clientButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
    activity.tvVisitGender = Utils.findRequiredViewAsType(source, R.id.tv_visit_gender, "field 'tvVisitGender'", TextView.class);
    activity.tvGuestVehicleLicenceNumber = Utils.findRequiredViewAsType(source, R.id.tv_guest_vehicle_licence_number, "field 'tvGuestVehicleLicenceNumber'", TextView.class);
    activity.tvEnterTime = Utils.findRequiredViewAsType(source, R.id.tv_enter_time, "field 'tvEnterTime'", TextView.class);
    activity.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    activity.tvVisitName = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tvVisitName'", TextView.class);
    visitButton = Utils.findRequiredView(source, R.id.tv_connect_visit_btn, "field 'tvConnectVisitBtn' and method 'onClick'");
    activity.tvConnectVisitBtn = Utils.castView(visitButton, R.id.tv_connect_visit_btn, "field 'tvConnectVisitBtn'", TextView.class);
    visitButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
    activity.tvVisitHouse = Utils.findRequiredViewAsType(source, R.id.tv_visit_house, "field 'tvVisitHouse'", TextView.class);
    activity.llOutTime = Utils.findRequiredViewAsType(source, R.id.ll_out_time, "field 'llOutTime'", LinearLayout.class);
    // The back arrow is only a click target, so its message mentions just the method.
    backArrowButton = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
    backArrowButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity reference is copied and then cleared first, so a second unbind finds null and
    // throws before it can touch the activity's fields.
    VehicleTempParkDetailActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.titleBarName = null;
    activity.tvGuestState = null;
    activity.tvGuestPurpose = null;
    activity.tvGuestName = null;
    activity.tvConnectClientBtn = null;
    activity.tvVisitGender = null;
    activity.tvGuestVehicleLicenceNumber = null;
    activity.tvEnterTime = null;
    activity.tvOutTime = null;
    activity.tvVisitName = null;
    activity.tvConnectVisitBtn = null;
    activity.tvVisitHouse = null;
    activity.llOutTime = null;

    // The anonymous listeners capture the activity, so clearing them stops these views from
    // calling onClick after unbind.
    clientButton.setOnClickListener(null);
    clientButton = null;
    visitButton.setOnClickListener(null);
    visitButton = null;
    backArrowButton.setOnClickListener(null);
    backArrowButton = null;
  }
}
