/*
 * Item decoration that spaces a grid of spanCount columns. Each item's left and right insets are
 * derived from its column so that every column ends up the same width, with or without outer
 * margins. Rows are separated vertically by the spacing.
 */
package com.norleria.butler.butler.workplace.recommend.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // The last adapter item gets no offsets at all.
        if (position == parent.getAdapter().getItemCount()-1){
            return;
        }

        if (includeEdge) {
            // Example with spanCount 3, spacing 30 and edges included: column 0 gets left 30 and
            // right 10, column 1 gets 20 and 20, and column 2 gets 10 and 30. Every column has 40
            // in total.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Example with spanCount 3, spacing 30 and no edges: column 0 gets left 0 and right
            // 20, column 1 gets 10 and 10, and column 2 gets 20 and 0.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // The first row gets no top inset, and every later row gets the spacing above it.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }

}
