/*
 * Spaces list items with 10dp above each item and no space below. Even layout positions get 12dp
 * on the left and 6dp on the right, and odd positions get the reverse.
 */
package com.norleria.butler.butler.order.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norleria.butler.common.utils.DisplayUtils;

public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = DisplayUtils.dpToPx(10.0F);
        outRect.bottom = 0;
        // With positions 0 and 1 side by side, the two 6dp inner margins add up to a 12dp gap that
        // matches the 12dp outer edges.
        if (parent.getChildLayoutPosition(view) % 2 == 0) {//左边
            outRect.left = DisplayUtils.dpToPx(12.0F);
            outRect.right = DisplayUtils.dpToPx(6.0F);
        } else {//右边
            outRect.left = DisplayUtils.dpToPx(6.0F);
            outRect.right = DisplayUtils.dpToPx(12.0F);
        }
    }
}
