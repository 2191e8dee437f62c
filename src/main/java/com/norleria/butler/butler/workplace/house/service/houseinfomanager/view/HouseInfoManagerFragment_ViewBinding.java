/*
 * Wires the house list fragment's four views, looking them up by id in the inflated root, and
 * clears them again on unbind. Each lookup fails with an error naming the field if the id is
 * missing or the view has another type.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class HouseInfoManagerFragment_ViewBinding implements Unbinder {
  private HouseInfoManagerFragment target;

  public HouseInfoManagerFragment_ViewBinding(HouseInfoManagerFragment target, View source) {
    this.target = target;

    // These lookups must succeed before the fragment touches any of these fields.
    target.rvContainerTop = Utils.findRequiredViewAsType(source, R.id.rv_container_top, "field 'rvContainerTop'", RecyclerView.class);
    target.rvContainerMain = Utils.findRequiredViewAsType(source, R.id.rv_container_main, "field 'rvContainerMain'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
  }

  @Override
  public void unbind() {
    HouseInfoManagerFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContainerTop = null;
    target.rvContainerMain = null;
    target.swipeRefreshLayout = null;
    target.multipleStateLayout = null;
  }
}
