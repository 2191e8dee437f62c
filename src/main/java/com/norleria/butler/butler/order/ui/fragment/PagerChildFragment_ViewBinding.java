/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields from a given root view and
 * clears them on unbind; a missing or mistyped view throws during construction.
 */
package com.norleria.butler.butler.order.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class PagerChildFragment_ViewBinding implements Unbinder {
  private PagerChildFragment target;

  public PagerChildFragment_ViewBinding(PagerChildFragment target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PagerChildFragment target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.swipeRefreshLayout = null;
  }
}
