/*
 * Connects a HouseInfoAddDetailBaseActivity to its layout with Butterknife. The constructor looks
 * up each required view under a root, stores it in the activity's fields, and attaches debounced
 * click listeners that forward to the activity's onViewClicked overloads. Views that get a
 * listener are also kept in this object's own fields so unbind can detach them later. The binding
 * is built once after the activity's layout is in place, and unbind is called exactly once, since
 * a second call throws. HouseInfoAddDetailRentActivity_ViewBinding and
 * HouseInfoAddDetailSellActivity_ViewBinding extend this class and bind the shared views through
 * its constructor.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class HouseInfoAddDetailBaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private HouseInfoAddDetailBaseActivity target;
  /**
   * Each *View field below keeps a view that received a click listener, so unbind can remove that
   * listener; the typed references the activity uses live in the activity's own fields instead.
   */
  private View btnNextView;
  private View edtHouseTitleView;
  private View titleBarBackArrowView;
  private View titleBarRightTxtView;
  private View rlSelectOrientationView;
  private View rlSelectDecorationView;
  private View rlHeatingMethodView;
  private View rlEraView;
  private View rlElevatorView;
  private View rlBuildingTypeView;
  private View rlHouseTitleView;
  private View tv1View;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public HouseInfoAddDetailBaseActivity_ViewBinding(HouseInfoAddDetailBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source. An absent id, or a view of the wrong class, makes
   * Butterknife's Utils throw an IllegalStateException quoting the description string, so binding
   * fails outright rather than leaving null fields behind.
   */
  public HouseInfoAddDetailBaseActivity_ViewBinding(final HouseInfoAddDetailBaseActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a listener.
    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.tvSelectOrientation = Utils.findRequiredViewAsType(source, R.id.tv_select_orientation, "field 'tvSelectOrientation'", TextView.class);
    target.tvDecoration = Utils.findRequiredViewAsType(source, R.id.tv_decoration, "field 'tvDecoration'", TextView.class);
    // btnNext is both a field and a click target, so it is found once untyped, cast for the field,
    // and the untyped reference is kept in btnNextView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", RoundButton.class);
    btnNextView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still waiting for the main thread to re-enable clicks, which keeps a double tap
    // from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onViewClicked(View) can branch on its id; the back arrow,
        // right text, selector rows and next button all share this handler.
        target.onViewClicked(v);
      }
    });
    target.edtFloor = Utils.findRequiredViewAsType(source, R.id.edt_floor, "field 'edtFloor'", CleanEditText.class);
    target.edtFloorTotal = Utils.findRequiredViewAsType(source, R.id.edt_floor_total, "field 'edtFloorTotal'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.edt_house_title, "field 'edtHouseTitle' and method 'onViewClicked'");
    target.edtHouseTitle = Utils.castView(view, R.id.edt_house_title, "field 'edtHouseTitle'", TextView.class);
    edtHouseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument overload, the same one used for rl_house_title and tv1, so that
        // handler cannot tell which of these three views was tapped.
        target.onViewClicked();
      }
    });
    // A plain View with no cast, so any view class under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvEdtNum = Utils.findRequiredViewAsType(source, R.id.tv_title_introduce_num, "field 'tvEdtNum'", TextView.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.edt_introduce, "field 'etIntroduce'", EditText.class);
    target.tvElevator = Utils.findRequiredViewAsType(source, R.id.tv_elevator, "field 'tvElevator'", TextView.class);
    target.edtLadderNum = Utils.findRequiredViewAsType(source, R.id.edt_ladder_num, "field 'edtLadderNum'", CleanEditText.class);
    target.edtHouseNum = Utils.findRequiredViewAsType(source, R.id.edt_house_num, "field 'edtHouseNum'", CleanEditText.class);
    target.tvBuildingType = Utils.findRequiredViewAsType(source, R.id.tv_building_Type, "field 'tvBuildingType'", TextView.class);
    target.tvEra = Utils.findRequiredViewAsType(source, R.id.tv_era, "field 'tvEra'", TextView.class);
    target.tvHeatingMethod = Utils.findRequiredViewAsType(source, R.id.tv_heating_method, "field 'tvHeatingMethod'", TextView.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    // Views bound only for clicks get no activity field; titleBarBackArrowView is the only
    // reference kept, and it exists only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onViewClicked'");
    titleBarBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "method 'onViewClicked'");
    titleBarRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_orientation, "method 'onViewClicked'");
    rlSelectOrientationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_decoration, "method 'onViewClicked'");
    rlSelectDecorationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heating_method, "method 'onViewClicked'");
    rlHeatingMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_era, "method 'onViewClicked'");
    rlEraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_elevator, "method 'onViewClicked'");
    rlElevatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_building_type, "method 'onViewClicked'");
    rlBuildingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_house_title, "method 'onViewClicked'");
    rlHouseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onViewClicked'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before anything else, so a repeated call hits
    // the null check and throws instead of clearing twice.
    HouseInfoAddDetailBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its hold on the view tree; any activity code that
    // reads them after unbinding sees null.
    target.titleBarName = null;
    target.tvSelectOrientation = null;
    target.tvDecoration = null;
    target.btnNext = null;
    target.edtFloor = null;
    target.edtFloorTotal = null;
    target.edtHouseTitle = null;
    target.view = null;
    target.tvEdtNum = null;
    target.etIntroduce = null;
    target.tvElevator = null;
    target.edtLadderNum = null;
    target.edtHouseNum = null;
    target.tvBuildingType = null;
    target.tvEra = null;
    target.tvHeatingMethod = null;
    target.multipleStateLayout = null;

    // Listeners are removed before the references are dropped, so a view that outlives this
    // binding no longer forwards clicks to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    edtHouseTitleView.setOnClickListener(null);
    edtHouseTitleView = null;
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
    titleBarRightTxtView.setOnClickListener(null);
    titleBarRightTxtView = null;
    rlSelectOrientationView.setOnClickListener(null);
    rlSelectOrientationView = null;
    rlSelectDecorationView.setOnClickListener(null);
    rlSelectDecorationView = null;
    rlHeatingMethodView.setOnClickListener(null);
    rlHeatingMethodView = null;
    rlEraView.setOnClickListener(null);
    rlEraView = null;
    rlElevatorView.setOnClickListener(null);
    rlElevatorView = null;
    rlBuildingTypeView.setOnClickListener(null);
    rlBuildingTypeView = null;
    rlHouseTitleView.setOnClickListener(null);
    rlHouseTitleView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
  }
}
