/*
 * Fills the fragment's list and refresh-layout fields from the inflated view by id, and nulls them
 * again on unbind. findRequiredViewAsType fails with the quoted field name when the id is missing
 * or the view is of the wrong type.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ElectronicPatrolPageFragment_ViewBinding implements Unbinder {
  private ElectronicPatrolPageFragment target;

  public ElectronicPatrolPageFragment_ViewBinding(ElectronicPatrolPageFragment target,
      View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ElectronicPatrolPageFragment target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.swipeRefreshLayout = null;
  }
}
