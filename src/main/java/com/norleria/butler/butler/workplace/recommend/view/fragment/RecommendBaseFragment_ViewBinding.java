/*
 * Connects the fragment's three annotated fields to views in the inflated layout by id, and clears
 * them again later. The constructor looks up each required view, checks its type and writes it
 * straight into the fragment's package-private fields. unbind drops the fragment reference first
 * and then nulls those fields, which is what the fragment's null checks detect.
 */
package com.norleria.butler.butler.workplace.recommend.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.recommend.widget.GridRecyclerView;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class RecommendBaseFragment_ViewBinding implements Unbinder {
    private RecommendBaseFragment target;

    public RecommendBaseFragment_ViewBinding(RecommendBaseFragment target, View source) {
        this.target = target;

        // A missing view or one of the wrong type makes the lookup throw, with the quoted field
        // description in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", GridRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.multipleStateFrameLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateFrameLayout'", MultipleStateFrameLayout.class);
    }

    @Override
    public void unbind() {
        RecommendBaseFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.multipleStateFrameLayout = null;
    }
}
