/*
 * ButterKnife binding for OrderTaskLogListView: the constructor looks up four required child views
 * by id and stores them into the target's package-visible fields, and unbind clears those fields
 * again. The target is kept until unbind so a second unbind can be detected.
 */
package com.norleria.butler.butler.order.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureListView;

public class OrderTaskLogListView_ViewBinding implements Unbinder {
  private OrderTaskLogListView target;

  public OrderTaskLogListView_ViewBinding(OrderTaskLogListView target) {
    // Uses the view itself as the source, so the ids are searched among its own children.
    this(target, target);
  }

  public OrderTaskLogListView_ViewBinding(OrderTaskLogListView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.imgOrderTypeIcon = Utils.findRequiredViewAsType(source, R.id.img_order_type_icon, "field 'imgOrderTypeIcon'", ImageView.class);
    target.lvOrderProgressList = Utils.findRequiredViewAsType(source, R.id.lv_order_progress_list, "field 'lvOrderProgressList'", MeasureListView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_order_progress_layout, "field 'llLayout'", LinearLayout.class);
    target.tvTaskNo = Utils.findRequiredViewAsType(source, R.id.tv_task_no, "field 'tvTaskNo'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderTaskLogListView target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOrderTypeIcon = null;
    target.lvOrderProgressList = null;
    target.llLayout = null;
    target.tvTaskNo = null;
  }
}
