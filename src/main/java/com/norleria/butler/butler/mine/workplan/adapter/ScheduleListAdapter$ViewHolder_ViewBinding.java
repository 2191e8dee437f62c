/*
 * Wires the schedule_tv view of a list row into ScheduleListAdapter.ViewHolder and clears it again
 * on unbind; findRequiredViewAsType fails if the row lacks that TextView.
 */
package com.norleria.butler.butler.mine.workplan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ScheduleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleListAdapter.ViewHolder target;

  public ScheduleListAdapter$ViewHolder_ViewBinding(ScheduleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.scheduleTv = Utils.findRequiredViewAsType(source, R.id.schedule_tv, "field 'scheduleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleTv = null;
  }
}
