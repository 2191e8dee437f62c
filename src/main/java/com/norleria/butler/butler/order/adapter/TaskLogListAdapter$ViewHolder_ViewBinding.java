/*
 * Connects the views of one task-log row to the fields of TaskLogListAdapter.ViewHolder, and
 * clears them again on unbind. The constructor looks up each view by id in the row and stores it
 * on the holder; unbind may be called only once.
 */
package com.norleria.butler.butler.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class TaskLogListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskLogListAdapter.ViewHolder target;

  public TaskLogListAdapter$ViewHolder_ViewBinding(TaskLogListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist and, for the typed ones, to be of the given class.
    // The quoted field name goes into the error raised otherwise.
    target.itemOrderflowContent = Utils.findRequiredViewAsType(source, R.id.item_orderflow_content, "field 'itemOrderflowContent'", TextView.class);
    target.itemOrderflowCreateTimeDay = Utils.findRequiredViewAsType(source, R.id.item_orderflow_create_time_day, "field 'itemOrderflowCreateTimeDay'", TextView.class);
    target.itemLineFirst = Utils.findRequiredView(source, R.id.item_line, "field 'itemLineFirst'");
    target.itemLineCommon = Utils.findRequiredView(source, R.id.item_line_common, "field 'itemLineCommon'");
    target.itemPoint = Utils.findRequiredViewAsType(source, R.id.item_point, "field 'itemPoint'", ImageView.class);
    target.itemPointCommon = Utils.findRequiredViewAsType(source, R.id.item_point_common, "field 'itemPointCommon'", ImageView.class);
    target.rlOrderFlow = Utils.findRequiredViewAsType(source, R.id.rl_orderflow, "field 'rlOrderFlow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskLogListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the holder is released and any further unbind fails.
    this.target = null;

    target.itemOrderflowContent = null;
    target.itemOrderflowCreateTimeDay = null;
    target.itemLineFirst = null;
    target.itemLineCommon = null;
    target.itemPoint = null;
    target.itemPointCommon = null;
    target.rlOrderFlow = null;
  }
}
