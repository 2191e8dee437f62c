/*
 * Connects ProductOrderDetailActivity's view fields to the views in its layout and wires the back
 * arrow to onBackPress. The constructor looks up each view by id under the given root and stores
 * it on the activity. unbind reverses this once, clearing the fields and removing the click
 * listener.
 */
package com.norleria.butler.butler.mine.wallet.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ProductOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it to mark the binding as cleared.
   */
  private ProductOrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View backArrowView;

  public ProductOrderDetailActivity_ViewBinding(ProductOrderDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole view tree of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public ProductOrderDetailActivity_ViewBinding(final ProductOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the expected type; the quoted text names the
    // field in the error raised when it does not.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvIncomeName = Utils.findRequiredViewAsType(source, R.id.tv_income_name, "field 'tvIncomeName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.viewDividerLine = Utils.findRequiredView(source, R.id.view_divider_line, "field 'viewDividerLine'");
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBackPress'");
    backArrowView = view;
    // The debouncing listener drops rapid repeat taps before calling onBackPress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
  }

  @Override
  public void unbind() {
    ProductOrderDetailActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.tvOrderNum = null;
    target.tvOrderCreateTime = null;
    target.recyclerView = null;
    target.tvProductCount = null;
    target.swipeRefreshLayout = null;
    target.tvIncomeName = null;
    target.tvPrice = null;
    target.viewDividerLine = null;

    // Clearing the listener stops the view from holding the anonymous listener, which references
    // the activity.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
