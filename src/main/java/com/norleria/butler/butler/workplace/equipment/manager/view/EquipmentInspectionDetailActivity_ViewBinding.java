/*
 * Binds the detail activity's fields to views found by id under a root view and routes five
 * clickable views to the activity's onClick. unbind undoes both, clearing the fields and detaching
 * the listeners. It can run only once per instance.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class EquipmentInspectionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that as its guard against a second call.
   */
  private EquipmentInspectionDetailActivity target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners, including the
   * back arrow and the abnormal entry, which have no activity field.
   */
  private View viewPrincipalCall;

  private View viewExecutiveCall;

  private View viewComplete;

  private View viewBackArrow;

  private View viewAbnormalRbi;

  public EquipmentInspectionDetailActivity_ViewBinding(EquipmentInspectionDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentInspectionDetailActivity_ViewBinding(final EquipmentInspectionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent, and the quoted description
    // names the missing field in that error.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.viewDeviceInfo = Utils.findRequiredView(source, R.id.ll_device_info, "field 'viewDeviceInfo'");
    target.tvAddressData = Utils.findRequiredViewAsType(source, R.id.tv_address_data, "field 'tvAddressData'", TextView.class);
    target.tvStateData = Utils.findRequiredViewAsType(source, R.id.tv_state_data, "field 'tvStateData'", TextView.class);
    target.tvNameData = Utils.findRequiredViewAsType(source, R.id.tv_name_data, "field 'tvNameData'", TextView.class);
    target.tvDateData = Utils.findRequiredViewAsType(source, R.id.tv_date_data, "field 'tvDateData'", TextView.class);
    target.tvPrincipalData = Utils.findRequiredViewAsType(source, R.id.tv_principal_data, "field 'tvPrincipalData'", TextView.class);
    // This view feeds both the tvPrincipalCall field and the click handler, so the lookup and the
    // listener share one reference.
    view = Utils.findRequiredView(source, R.id.tv_principal_call, "field 'tvPrincipalCall' and method 'onClick'");
    target.tvPrincipalCall = Utils.castView(view, R.id.tv_principal_call, "field 'tvPrincipalCall'", TextView.class);
    viewPrincipalCall = view;
    // ButterKnife's debouncing listener suppresses a click that arrives while a previous one is
    // still pending, which stops a double tap from calling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    target.tvCompleteTimeData = Utils.findRequiredViewAsType(source, R.id.tv_complete_time_data, "field 'tvCompleteTimeData'", TextView.class);
    target.tvExecutiveData = Utils.findRequiredViewAsType(source, R.id.tv_executive_data, "field 'tvExecutiveData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_executive_call, "field 'tvExecutiveCall' and method 'onClick'");
    target.tvExecutiveCall = Utils.castView(view, R.id.tv_executive_call, "field 'tvExecutiveCall'", TextView.class);
    viewExecutiveCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvRepair = Utils.findRequiredViewAsType(source, R.id.rv_repair, "field 'rvRepair'", RecyclerView.class);
    target.viewRepair = Utils.findRequiredView(source, R.id.ll_repair, "field 'viewRepair'");
    target.llCompletion = Utils.findRequiredViewAsType(source, R.id.ll_completion, "field 'llCompletion'", LinearLayout.class);
    target.tvCompletionData = Utils.findRequiredViewAsType(source, R.id.tv_completion_data, "field 'tvCompletionData'", TextView.class);
    target.gvDetail = Utils.findRequiredViewAsType(source, R.id.gv_detail, "field 'gvDetail'", GridView.class);
    target.llAbnormalRbi = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_rbi, "field 'llAbnormalRbi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    // The back arrow and abnormal entry are looked up only to attach click handling. The activity
    // holds no fields for them.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
    viewBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_abnormal_rbi, "method 'onClick'");
    viewAbnormalRbi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentInspectionDetailActivity target = this.target;
    // A second unbind call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind on this instance fails the guard above.
    this.target = null;

    target.titleBarName = null;
    target.viewDeviceInfo = null;
    target.tvAddressData = null;
    target.tvStateData = null;
    target.tvNameData = null;
    target.tvDateData = null;
    target.tvPrincipalData = null;
    target.tvPrincipalCall = null;
    target.llFeedback = null;
    target.tvCompleteTimeData = null;
    target.tvExecutiveData = null;
    target.tvExecutiveCall = null;
    target.rvRepair = null;
    target.viewRepair = null;
    target.llCompletion = null;
    target.tvCompletionData = null;
    target.gvDetail = null;
    target.llAbnormalRbi = null;
    target.btnComplete = null;
    target.multipleStateLayout = null;

    // Detaching the listeners drops their references to the activity, since each one captures
    // target.
    viewPrincipalCall.setOnClickListener(null);
    viewPrincipalCall = null;
    viewExecutiveCall.setOnClickListener(null);
    viewExecutiveCall = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
    viewAbnormalRbi.setOnClickListener(null);
    viewAbnormalRbi = null;
  }
}
