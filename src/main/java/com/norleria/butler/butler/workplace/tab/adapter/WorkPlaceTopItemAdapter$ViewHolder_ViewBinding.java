/*
 * Binds the full WorkPlaceTopItemAdapter tile: the name, badge, description and icon fields plus
 * the item_layout container, with taps on that container sent to the holder's onClick. The
 * work_num_tv field is filled from the id work_num_tvss, so the row layout must use that id.
 * Unbind nulls every field and detaches the click listener.
 */
package com.norleria.butler.butler.workplace.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class WorkPlaceTopItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkPlaceTopItemAdapter.ViewHolder target;

  private View viewItemLayout;

  public WorkPlaceTopItemAdapter$ViewHolder_ViewBinding(final WorkPlaceTopItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.rescName_tv = Utils.findRequiredViewAsType(source, R.id.rescName_tv, "field 'rescName_tv'", TextView.class);
    target.work_num_tv = Utils.findRequiredViewAsType(source, R.id.work_num_tvss, "field 'work_num_tv'", TextView.class);
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
    target.work_place_item_im = Utils.findRequiredViewAsType(source, R.id.work_place_item_im, "field 'work_place_item_im'", ImageView.class);
    // One lookup serves both the itemLayout field and the click listener. castView then requires
    // that view to be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onClick'");
    target.itemLayout = Utils.castView(view, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    viewItemLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WorkPlaceTopItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rescName_tv = null;
    target.work_num_tv = null;
    target.desc_tv = null;
    target.work_place_item_im = null;
    target.itemLayout = null;

    // Clearing the listener stops the view from holding on to the cleared target.
    viewItemLayout.setOnClickListener(null);
    viewItemLayout = null;
  }
}
