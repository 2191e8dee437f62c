/*
 * Assigns the fragment's three view fields from the inflated layout by ID, and clears them on
 * unbind. A missing ID or a view of another type makes the constructor throw, naming the quoted
 * field in the message. unbind drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class ClueManagerPageFragment_ViewBinding implements Unbinder {
  private ClueManagerPageFragment target;

  public ClueManagerPageFragment_ViewBinding(ClueManagerPageFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.recy, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
  }

  @Override
  public void unbind() {
    ClueManagerPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeRefreshLayout = null;
    target.multipleStateLayout = null;
  }
}
