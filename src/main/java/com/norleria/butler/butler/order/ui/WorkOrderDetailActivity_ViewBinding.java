/*
 * Looks up each view of the work order detail screen inside a given root view and stores it in the
 * matching field of the activity. It also wires the call and back-arrow views to the activity's
 * callClick and backClick methods. All binding happens once, in the constructor. unbind later
 * clears every field and listener that binding set, and it can run only once. The two clicked
 * views are also kept in this object's own fields so unbind can remove their listeners.
 */
package com.norleria.butler.butler.order.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.order.view.OrderTaskLogListView;
import com.norleria.butler.common.widget.MeasureListView;
import com.norleria.butler.common.widget.countdown.timer.CountDownTimerView_Order;

public class WorkOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private WorkOrderDetailActivity target;

  /**
   * Raw view for the call button, kept here so unbind can remove its click listener.
   */
  private View callButlerView;

  /**
   * The back arrow has no activity field, so this is the only reference used to detach its
   * listener.
   */
  private View backArrowView;

  /**
   * Searches the whole window's decor view, so the activity's content must already be set;
   * otherwise the required lookups throw.
   */
  public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it, and each listener
   * keeps the activity reachable until unbind removes it.
   */
  public WorkOrderDetailActivity_ViewBinding(final WorkOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent from source or the view has another type, so a layout change that drops or retypes
    // any of these views fails here at bind time.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
    target.orderCountdown = Utils.findRequiredViewAsType(source, R.id.order_countdown, "field 'orderCountdown'", CountDownTimerView_Order.class);
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
    target.tvOrderCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_reason, "field 'tvOrderCancelReason'", TextView.class);
    target.tvEarnPrice = Utils.findRequiredViewAsType(source, R.id.tv_earn_price, "field 'tvEarnPrice'", TextView.class);
    target.tvOrderOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_order_owner_name, "field 'tvOrderOwnerName'", TextView.class);
    target.tvOrderOwnerPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_owner_phone, "field 'tvOrderOwnerPhone'", TextView.class);
    target.tvOrderOwnerAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_owner_address, "field 'tvOrderOwnerAddress'", TextView.class);
    // Found once and then cast, because the same view serves both a field and a click method; the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.img_call_butler, "field 'imgCallButler' and method 'callClick'");
    target.imgCallButler = Utils.castView(view, R.id.img_call_butler, "field 'imgCallButler'", ImageView.class);
    callButlerView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap calls callClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callClick();
      }
    });
    target.orderProductList = Utils.findRequiredViewAsType(source, R.id.order_product_list, "field 'orderProductList'", MeasureListView.class);
    target.lvPostList = Utils.findRequiredViewAsType(source, R.id.lv_post_list, "field 'lvPostList'", MeasureListView.class);
    target.mOrderProgressStateList = Utils.findRequiredViewAsType(source, R.id.lv_order_progress_list, "field 'mOrderProgressStateList'", MeasureListView.class);
    target.llOrderCancelReason = Utils.findRequiredViewAsType(source, R.id.ll_order_cancel_reason, "field 'llOrderCancelReason'", LinearLayout.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
    target.tvProductOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_product_order_no, "field 'tvProductOrderNo'", TextView.class);
    target.tvPostOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_task_no, "field 'tvPostOrderNo'", TextView.class);
    target.tvTakeOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_order_address, "field 'tvTakeOrderAddress'", TextView.class);
    target.llTakeOrderAddress = Utils.findRequiredViewAsType(source, R.id.ll_take_order_address, "field 'llTakeOrderAddress'", LinearLayout.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.llOrderDetailExpress = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_express, "field 'llOrderDetailExpress'", LinearLayout.class);
    target.llOrderDetailProduct = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_product, "field 'llOrderDetailProduct'", LinearLayout.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SwipeRefreshLayout.class);
    target.imgOrderTypeIcon = Utils.findRequiredViewAsType(source, R.id.img_order_type_icon, "field 'imgOrderTypeIcon'", ImageView.class);
    target.llOrderDetailLogistical = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_order_progress_layout, "field 'llOrderDetailLogistical'", LinearLayout.class);
    target.customTasklogListView = Utils.findRequiredViewAsType(source, R.id.custom_tasklog_list_view, "field 'customTasklogListView'", OrderTaskLogListView.class);
    target.tvShelfNo = Utils.findRequiredViewAsType(source, R.id.tv_shelf_no, "field 'tvShelfNo'", TextView.class);
    // Bound only for its listener; no field of the activity receives this view.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes any later unbind throw instead of
    // touching cleared state.
    WorkOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the view tree be collected while the activity object lives
    // on.
    target.titleBarName = null;
    target.scrollView = null;
    target.tvOrderState = null;
    target.tvTimeName = null;
    target.orderCountdown = null;
    target.llCountdown = null;
    target.tvOrderCancelReason = null;
    target.tvEarnPrice = null;
    target.tvOrderOwnerName = null;
    target.tvOrderOwnerPhone = null;
    target.tvOrderOwnerAddress = null;
    target.imgCallButler = null;
    target.orderProductList = null;
    target.lvPostList = null;
    target.mOrderProgressStateList = null;
    target.llOrderCancelReason = null;
    target.tvExpressNo = null;
    target.tvProductOrderNo = null;
    target.tvPostOrderNo = null;
    target.tvTakeOrderAddress = null;
    target.llTakeOrderAddress = null;
    target.tvExpressName = null;
    target.llOrderDetailExpress = null;
    target.llOrderDetailProduct = null;
    target.srLayout = null;
    target.imgOrderTypeIcon = null;
    target.llOrderDetailLogistical = null;
    target.customTasklogListView = null;
    target.tvShelfNo = null;

    // Removing the listeners releases the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    callButlerView.setOnClickListener(null);
    callButlerView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
