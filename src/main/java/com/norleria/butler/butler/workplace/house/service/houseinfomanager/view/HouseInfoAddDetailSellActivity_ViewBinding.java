/*
 * Extends the base detail binding for HouseInfoAddDetailSellActivity. After the super constructor
 * binds the shared views, it sets seven more fields (six TextViews and a CleanEditText) and
 * attaches debounced listeners to six rows, each forwarding to the activity's onClick(View).
 * unbind clears these fields and listeners and then delegates to the base unbind, so one call on
 * this object tears down both levels.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;

public final class HouseInfoAddDetailSellActivity_ViewBinding extends HouseInfoAddDetailBaseActivity_ViewBinding {
  /**
   * Kept apart from the base class's private target so the sell-specific fields are reachable;
   * each level checks and nulls its own copy.
   */
  private HouseInfoAddDetailSellActivity target;
  private View rlSelectHouseTypeView;
  private View rlUnitStructureView;
  private View rlTradingAuthorityView;
  private View rlPropertyYearView;
  private View rlHouseYearView;
  private View rlPropertyRightsView;

  /**
   * Binding against the window's decor view requires the activity's content to be set already;
   * otherwise a required lookup throws.
   */
  public HouseInfoAddDetailSellActivity_ViewBinding(HouseInfoAddDetailSellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseInfoAddDetailSellActivity_ViewBinding(final HouseInfoAddDetailSellActivity target,
      View source) {
    // The base views are bound before these, so the shared fields are already populated when the
    // sell-specific lookups run; a failure in either step aborts construction.
    super(target, source);
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description when the id is absent
    // or the view is not of the requested class.
    target.tvUnitStructure = Utils.findRequiredViewAsType(source, R.id.tv_unit_structure, "field 'tvUnitStructure'", TextView.class);
    target.tvTradingAuthority = Utils.findRequiredViewAsType(source, R.id.tv_trading_authority, "field 'tvTradingAuthority'", TextView.class);
    target.tvPropertyYear = Utils.findRequiredViewAsType(source, R.id.tv_property_year, "field 'tvPropertyYear'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvHouseYear = Utils.findRequiredViewAsType(source, R.id.tv_house_year, "field 'tvHouseYear'", TextView.class);
    target.tvPropertyRights = Utils.findRequiredViewAsType(source, R.id.tv_property_rights, "field 'tvPropertyRights'", TextView.class);
    target.edtCaseNumber = Utils.findRequiredViewAsType(source, R.id.edt_case_number, "field 'edtCaseNumber'", CleanEditText.class);
    // Row views are kept only in this object, not on the activity; the activity reaches a row only
    // through the View argument of onClick.
    view = Utils.findRequiredView(source, R.id.rl_select_house_type, "method 'onClick'");
    rlSelectHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The row itself is passed, so onClick(View) must switch on its id to choose the action
        // for each of the six rows.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unit_structure, "method 'onClick'");
    rlUnitStructureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trading_authority, "method 'onClick'");
    rlTradingAuthorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_property_year, "method 'onClick'");
    rlPropertyYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_house_year, "method 'onClick'");
    rlHouseYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_property_rights, "method 'onClick'");
    rlPropertyRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HouseInfoAddDetailSellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes a second unbind throw before any field is touched.
    this.target = null;

    target.tvUnitStructure = null;
    target.tvTradingAuthority = null;
    target.tvPropertyYear = null;
    target.tvHouseType = null;
    target.tvHouseYear = null;
    target.tvPropertyRights = null;
    target.edtCaseNumber = null;

    // Removing the listeners stops the rows from calling into the activity once this binding is
    // released.
    rlSelectHouseTypeView.setOnClickListener(null);
    rlSelectHouseTypeView = null;
    rlUnitStructureView.setOnClickListener(null);
    rlUnitStructureView = null;
    rlTradingAuthorityView.setOnClickListener(null);
    rlTradingAuthorityView = null;
    rlPropertyYearView.setOnClickListener(null);
    rlPropertyYearView = null;
    rlHouseYearView.setOnClickListener(null);
    rlHouseYearView = null;
    rlPropertyRightsView.setOnClickListener(null);
    rlPropertyRightsView = null;

    // Delegation comes last, so the base class's own target check and cleanup run after the
    // sell-specific state is gone.
    super.unbind();
  }
}
