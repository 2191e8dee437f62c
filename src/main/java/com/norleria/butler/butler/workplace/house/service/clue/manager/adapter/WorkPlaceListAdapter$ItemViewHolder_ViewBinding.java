/*
 * Finds the four views of a workplace row inside the inflated source view and stores them in the
 * holder's fields. Utils.findRequiredViewAsType fails if any view is missing or has the wrong
 * type. unbind later clears those fields and releases the holder.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class WorkPlaceListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private WorkPlaceListAdapter.ItemViewHolder target;

  public WorkPlaceListAdapter$ItemViewHolder_ViewBinding(WorkPlaceListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.work_place_layout = Utils.findRequiredViewAsType(source, R.id.work_place_layout, "field 'work_place_layout'", RelativeLayout.class);
    target.work_im = Utils.findRequiredViewAsType(source, R.id.work_im, "field 'work_im'", ImageView.class);
    target.work_title_tv = Utils.findRequiredViewAsType(source, R.id.work_title_tv, "field 'work_title_tv'", TextView.class);
    target.work_num_tv =  Utils.findRequiredViewAsType(source, R.id.work_num_tv, "field 'work_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkPlaceListAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.work_place_layout = null;
    target.work_im = null;
    target.work_title_tv = null;
    target.work_num_tv = null;

  }
}
