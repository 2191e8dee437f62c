/*
 * Gives every RecyclerView item the same margins, 10dp above and below and 17dp left and right,
 * converted to pixels on each call.
 */
package com.norleria.butler.butler.workplace.tab.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norleria.butler.common.utils.DisplayUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration{

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = DisplayUtils.dpToPx(10f);
        outRect.bottom = DisplayUtils.dpToPx(10f);
        outRect.left = DisplayUtils.dpToPx(17f);
        outRect.right = DisplayUtils.dpToPx(17f);
    }
}
