/*
 * Connects ResidentQueryDetailActivity to its layout. The constructor looks up each required view
 * by id, casts it, and stores it in the activity's field. It gives the two call buttons and the
 * back arrow debouncing listeners that forward to target.onClick. Those three views are kept so
 * unbind can detach their listeners later. unbind clears every field and the listeners, and it may
 * run only once per binding.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ResidentQueryDetailActivity_ViewBinding implements Unbinder {
  private ResidentQueryDetailActivity target;

  private View connectClientBtnView;

  private View connectOwnerBtnView;

  private View backArrowView;

  public ResidentQueryDetailActivity_ViewBinding(ResidentQueryDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResidentQueryDetailActivity_ViewBinding(final ResidentQueryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException that names the quoted field when the id
    // is absent or has the wrong view type.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.tvHouseLocation = Utils.findRequiredViewAsType(source, R.id.tv_house_location, "field 'tvHouseLocation'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.llIdNumber = Utils.findRequiredViewAsType(source, R.id.ll_id_number, "field 'llIdNumber'", LinearLayout.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvEmergencyContact = Utils.findRequiredViewAsType(source, R.id.tv_emergency_contact, "field 'tvEmergencyContact'", TextView.class);
    // This view is both a bound field and a click source, so one lookup is cast for the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_connect_client_btn, "field 'tvConnectClientBtn' and method 'onClick'");
    target.tvConnectClientBtn = Utils.castView(view, R.id.tv_connect_client_btn, "field 'tvConnectClientBtn'", TextView.class);
    connectClientBtnView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens at most one call
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect_owner_btn, "field 'tvConnectOwnerBtn' and method 'onClick'");
    target.tvConnectOwnerBtn = Utils.castView(view, R.id.tv_connect_owner_btn, "field 'tvConnectOwnerBtn'", TextView.class);
    connectOwnerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This row has no click handler, so only the field is assigned.
    target.llEmergencyContact = Utils.findRequiredViewAsType(source, R.id.ll_emergency_contact, "field 'llEmergencyContact'", LinearLayout.class);
    // The back arrow has no field, only a listener, so it is kept just in backArrowView.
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
    ResidentQueryDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.tvCommunityName = null;
    target.tvHouseLocation = null;
    target.tvHouseType = null;
    target.tvName = null;
    target.tvIdentify = null;
    target.tvIdNumber = null;
    target.llIdNumber = null;
    target.tvLiveTime = null;
    target.tvEmergencyContact = null;
    target.tvConnectClientBtn = null;
    target.tvConnectOwnerBtn = null;
    target.llEmergencyContact = null;

    // Removing the listeners stops these views from calling onClick on an activity whose bindings
    // are gone.
    connectClientBtnView.setOnClickListener(null);
    connectClientBtnView = null;
    connectOwnerBtnView.setOnClickListener(null);
    connectOwnerBtnView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
