/*
 * Binds HouseManageOrderFragment's four annotated view fields to views looked up under the given
 * root, and clears them again in unbind. Each lookup is required and typed, so a missing id or a
 * view of the wrong class fails at bind time rather than later in the fragment.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.recommend.widget.GridRecyclerView;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class HouseManageOrderFragment_ViewBinding implements Unbinder {
    private HouseManageOrderFragment target;

    /**
     * source is the root view that is searched for the four ids.
     */
    public HouseManageOrderFragment_ViewBinding(HouseManageOrderFragment target, View source) {
        this.target = target;

        target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycleView_top, "field 'recyclerViewTop'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", GridRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.multipleStateFrameLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateFrameLayout'", MultipleStateFrameLayout.class);
    }

    @Override
    public void unbind() {
        HouseManageOrderFragment target = this.target;
        // A second unbind throws. The first unbind nulls the fields, which lets showAdapters and
        // the state methods skip their work afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewTop = null;
        target.mRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.multipleStateFrameLayout = null;
    }
}
