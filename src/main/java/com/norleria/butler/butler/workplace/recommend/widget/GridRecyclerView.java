/*
 * Accepts only a GridLayoutManager and gives each child grid layout animation parameters, a row
 * and column, so a grid layout animation can stagger children by position.
 */
package com.norleria.butler.butler.workplace.recommend.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Any other manager, including null, is rejected with ClassCastException.
        if (!(layout instanceof GridLayoutManager))
            throw new ClassCastException("You should only use a GridLayoutManager with GridRecyclerView.");
        super.setLayoutManager(layout);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params,
                                                   int index, int count) {
        // Falls back to the default parameters when no adapter is set or the manager is not a
        // grid.
        if (getAdapter() != null && getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            final int columns = ((GridLayoutManager) getLayoutManager()).getSpanCount();
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // Rows round up: 10 items in 3 columns give (10 + 2) / 3 = 4 rows.
            animationParams.rowsCount = (count + columns - 1) / columns;


            // Positions count back from the last child, so it lands in the last column of the last
            // row and any partial row is the first. With 10 items in 3 columns, index 9 is column
            // 2, row 3, and index 0 is column 2, row 0.
            final int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
