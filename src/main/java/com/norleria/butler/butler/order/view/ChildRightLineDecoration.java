/*
 * Draws a thin blue vertical line along the right edge of every visible RecyclerView child except
 * the last, without reserving any space, so each line sits on the child's own right border and
 * acts as a divider between neighbours.
 */
package com.norleria.butler.butler.order.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChildRightLineDecoration extends RecyclerView.ItemDecoration {

    /**
     * Both arguments are ignored; the decoration looks the same for every list and orientation.
     */
    public ChildRightLineDecoration(Context context, int orientation) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Zero offsets on all sides, so drawing a line never shifts or shrinks the items.
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The paint keeps its default stroke width, so drawLine gives a hairline.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            // Skipping the last visible child means three children get two lines, and a single
            // child gets none.
            if (i != childSize - 1) {
                View child = parent.getChildAt(i);
                float rightP = child.getRight();
                c.drawLine(rightP, child.getTop(), rightP, child.getBottom(), paint);
            }
        }
    }

}
