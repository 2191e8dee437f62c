/*
 * Extends the base detail binding for HouseInfoAddDetailRentActivity. The super constructor binds
 * the shared views first, then this one binds seven more fields and four rows whose debounced
 * clicks all go to the activity's onClick(View). Unbind works in reverse, clearing this class's
 * fields and listeners before handing over to the base unbind.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public final class HouseInfoAddDetailRentActivity_ViewBinding extends HouseInfoAddDetailBaseActivity_ViewBinding {
  /**
   * Kept apart from the base class's private target and typed as the rent activity so its extra
   * fields can be set; each class checks and nulls its own copy in unbind.
   */
  private HouseInfoAddDetailRentActivity target;
  private View rlCheckInView;
  private View rlParkingSpaceView;
  private View rlHouseStatusView;
  private View rlPaymentMethodView;

  /**
   * Uses the same decor-view root as the base class, so the content view must already be set.
   */
  public HouseInfoAddDetailRentActivity_ViewBinding(HouseInfoAddDetailRentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseInfoAddDetailRentActivity_ViewBinding(final HouseInfoAddDetailRentActivity target,
      View source) {
    // Runs first, so a missing shared view throws before any rent-specific lookup happens.
    super(target, source);
    this.target = target;

    View view;
    target.etLeasePeriod = Utils.findRequiredViewAsType(source, R.id.et_lease_period, "field 'etLeasePeriod'", EditText.class);
    target.tvCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_check_in, "field 'tvCheckIn'", TextView.class);
    target.tvParkingSpace = Utils.findRequiredViewAsType(source, R.id.tv_parking_space, "field 'tvParkingSpace'", TextView.class);
    target.tvHouseStatus = Utils.findRequiredViewAsType(source, R.id.tv_house_status, "field 'tvHouseStatus'", TextView.class);
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", EditText.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    // rv_deposit must be a RecyclerView from the support library imported here; a view of any
    // other class under that id fails the cast.
    target.rvDeposit = Utils.findRequiredViewAsType(source, R.id.rv_deposit, "field 'rvDeposit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_in, "method 'onClick'");
    rlCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four rows share onClick(View), which has to tell them apart by the view passed in.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_parking_space, "method 'onClick'");
    rlParkingSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_house_status, "method 'onClick'");
    rlHouseStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment_method, "method 'onClick'");
    rlPaymentMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HouseInfoAddDetailRentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind throws here before reaching the
    // base class.
    this.target = null;

    target.etLeasePeriod = null;
    target.tvCheckIn = null;
    target.tvParkingSpace = null;
    target.tvHouseStatus = null;
    target.etDeposit = null;
    target.tvPaymentMethod = null;
    target.rvDeposit = null;

    rlCheckInView.setOnClickListener(null);
    rlCheckInView = null;
    rlParkingSpaceView.setOnClickListener(null);
    rlParkingSpaceView = null;
    rlHouseStatusView.setOnClickListener(null);
    rlHouseStatusView = null;
    rlPaymentMethodView.setOnClickListener(null);
    rlPaymentMethodView = null;

    // Called last; the base unbind runs the same already-cleared check on its own target, then
    // clears the shared fields and listeners.
    super.unbind();
  }
}
