/*
 * Connects an ExpressDetailActivity to its layout. The constructor looks up each required view and
 * stores it in the activity's fields. It also wires five views to the activity's handlers through
 * debouncing click listeners. The private View fields keep those clicked views so unbind can
 * remove their listeners later. A binding is used once: build it after the layout is set and call
 * unbind once when the activity goes away, because a second unbind throws.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class ExpressDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ExpressDetailActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can clear each listener. The back arrow
   * and call views have no field on the activity at all.
   */
  private View rbTackView;

  private View rbReassignmentView;

  private View rbSuccessView;

  private View backArrowView;

  private View callView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set or the
   * required lookups throw.
   */
  public ExpressDetailActivity_ViewBinding(ExpressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpressDetailActivity_ViewBinding(final ExpressDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.multipleStateFrameLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateFrameLayout'", MultipleStateFrameLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The three RoundButtons are both stored in a field and given a click handler. One lookup
    // feeds both, and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.rb_tack, "field 'rbTack' and method 'onTack'");
    target.rbTack = Utils.castView(view, R.id.rb_tack, "field 'rbTack'", RoundButton.class);
    rbTackView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap runs onTack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_reassignment, "field 'rbReassignment' and method 'onReassignment'");
    target.rbReassignment = Utils.castView(view, R.id.rb_reassignment, "field 'rbReassignment'", RoundButton.class);
    rbReassignmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReassignment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_success, "field 'rbSuccess' and method 'onSuccess'");
    target.rbSuccess = Utils.castView(view, R.id.rb_success, "field 'rbSuccess'", RoundButton.class);
    rbSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuccess();
      }
    });
    target.llOrder = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder'");
    target.llExpressCompany = Utils.findRequiredView(source, R.id.ll_express_company, "field 'llExpressCompany'");
    target.llExpressNo = Utils.findRequiredView(source, R.id.ll_express_no, "field 'llExpressNo'");
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrder'", TextView.class);
    target.rvListOrder = Utils.findRequiredViewAsType(source, R.id.rv_list_order, "field 'rvListOrder'", RecyclerView.class);
    // Only the method is bound for the back arrow and call views, so the view is kept here alone.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBack'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onCall'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the activity's fields are nulled.
    ExpressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // meets null.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.multipleStateFrameLayout = null;
    target.rvList = null;
    target.tvExpress = null;
    target.tvExpressNo = null;
    target.tvName = null;
    target.rbTack = null;
    target.rbReassignment = null;
    target.rbSuccess = null;
    target.llOrder = null;
    target.llExpressCompany = null;
    target.llExpressNo = null;
    target.tvOrder = null;
    target.rvListOrder = null;

    // Listeners are detached so the views no longer hold the anonymous listeners that refer to the
    // activity.
    rbTackView.setOnClickListener(null);
    rbTackView = null;
    rbReassignmentView.setOnClickListener(null);
    rbReassignmentView = null;
    rbSuccessView.setOnClickListener(null);
    rbSuccessView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
