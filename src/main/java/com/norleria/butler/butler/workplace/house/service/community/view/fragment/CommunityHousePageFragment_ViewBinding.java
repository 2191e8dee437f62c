/*
 * Assigns the three required views of CommunityHousePageFragment from the fragment's inflated root
 * and clears them again on unbind. Only the root-view constructor exists, because a fragment
 * supplies its own view rather than a window.
 */
package com.norleria.butler.butler.workplace.house.service.community.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class CommunityHousePageFragment_ViewBinding implements Unbinder {
  private CommunityHousePageFragment target;

  public CommunityHousePageFragment_ViewBinding(CommunityHousePageFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recy, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
  }

  @Override
  public void unbind() {
    CommunityHousePageFragment target = this.target;
    // A second unbind throws, so the fields are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeRefreshLayout = null;
    target.multipleStateLayout = null;
  }
}
