/*
 * Connects SourceClueDetailActivity's view fields to the views in its layout. It also routes taps
 * on the submit, cancel, phone-call and back-arrow views to the activity's single onClick(View).
 * The constructor looks up each id in the source hierarchy with ButterKnife's required lookups, so
 * a missing id or a wrong view type fails at bind time rather than later as a null field. The four
 * clickable views are kept in fields so that unbind() can detach their listeners. unbind() then
 * nulls every field it set, and it may run only once per binding.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class SourceClueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind is detected.
   */
  private SourceClueDetailActivity target;

  /**
   * The clickable views are held only so unbind() can remove the listeners attached in the
   * constructor; the back arrow has no matching activity field.
   */
  private View viewSubmit;

  private View viewCancel;

  private View viewPhoneCall;

  private View viewBackArrow;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups will not find their ids.
   */
  public SourceClueDetailActivity_ViewBinding(SourceClueDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SourceClueDetailActivity_ViewBinding(final SourceClueDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is absent
    // or the view is not of the requested class, so the layout and the field types must be changed
    // together.
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    target.tvTitleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'tvTitleBarName'", TextView.class);
    target.tvStateData = Utils.findRequiredViewAsType(source, R.id.tv_state_data, "field 'tvStateData'", TextView.class);
    target.viewStateParent = Utils.findRequiredView(source, R.id.ll_state_parent, "field 'viewStateParent'");
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    // A view that is both a field and a click target is fetched once as a plain View, cast for the
    // field, and reused for the listener; the description string names both uses so an error
    // points at each.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_submit, "field 'btnOk'", TextView.class);
    viewSubmit = view;
    // The debouncing listener drops a tap that arrives while a previous one is still being
    // dispatched; the activity's onClick tells the four views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContactNameData = Utils.findRequiredViewAsType(source, R.id.tv_contact_name_data, "field 'tvContactNameData'", TextView.class);
    target.tvPhoneNumberData = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_data, "field 'tvPhoneNumberData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_call, "field 'ivPhoneCallData' and method 'onClick'");
    target.ivPhoneCallData = Utils.castView(view, R.id.iv_phone_call, "field 'ivPhoneCallData'", ImageView.class);
    viewPhoneCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTypeData = Utils.findRequiredViewAsType(source, R.id.tv_type_data, "field 'tvTypeData'", TextView.class);
    target.tvBudgetData = Utils.findRequiredViewAsType(source, R.id.tv_budget_data, "field 'tvBudgetData'", TextView.class);
    target.tvRoomTypeData = Utils.findRequiredViewAsType(source, R.id.tv_room_type_data, "field 'tvRoomTypeData'", TextView.class);
    target.tvRemarkData = Utils.findRequiredViewAsType(source, R.id.tv_remark_data, "field 'tvRemarkData'", TextView.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llSource = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'llSource'", LinearLayout.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.llSubmitTime = Utils.findRequiredViewAsType(source, R.id.ll_submit_time, "field 'llSubmitTime'", LinearLayout.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.llAuditTime = Utils.findRequiredViewAsType(source, R.id.ll_audit_time, "field 'llAuditTime'", LinearLayout.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    // The divider comes from the generic id "view", which the other layouts in this package also
    // use.
    target.topViewLine = Utils.findRequiredView(source, R.id.view, "field 'topViewLine'");
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.viewReasonLine = Utils.findRequiredView(source, R.id.view_reason_line, "field 'viewReasonLine'");
    // The back arrow is bound for its click only, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
    viewBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SourceClueDetailActivity target = this.target;
    // unbind() is one-shot: the first call clears target, and any later call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStateLayout = null;
    target.tvTitleBarName = null;
    target.tvStateData = null;
    target.viewStateParent = null;
    target.ivState = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.tvContactNameData = null;
    target.tvPhoneNumberData = null;
    target.ivPhoneCallData = null;
    target.tvTypeData = null;
    target.tvBudgetData = null;
    target.tvRoomTypeData = null;
    target.tvRemarkData = null;
    target.rlRemark = null;
    target.llTime = null;
    target.llSource = null;
    target.tvSource = null;
    target.llSubmitTime = null;
    target.tvSubmitTime = null;
    target.llAuditTime = null;
    target.tvAuditTime = null;
    target.topViewLine = null;
    target.tvBudget = null;
    target.tvReason = null;
    target.viewReasonLine = null;

    // Listeners are cleared before the view references are dropped, so the views no longer hold
    // the anonymous listeners, each of which references the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPhoneCall.setOnClickListener(null);
    viewPhoneCall = null;
    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
  }
}
