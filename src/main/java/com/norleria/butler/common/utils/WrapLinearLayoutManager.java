/*
 * A LinearLayoutManager that sizes its RecyclerView from the measured size of every adapter item,
 * summed along the orientation. onMeasure asks measureChild for each position and reads the
 * childSizes scratch array right after each call. scrollEnabled starts true in both constructors,
 * so canScrollVertically then follows the superclass.
 */
package com.norleria.butler.common.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class WrapLinearLayoutManager extends LinearLayoutManager {

    /**
     * Two-slot scratch buffer: slot 0 holds width plus horizontal margins and slot 1 holds height
     * plus vertical margins. It is overwritten for each child.
     */
    private int[] childSizes;
    private boolean scrollEnabled;

    public WrapLinearLayoutManager(Context context) {
        super(context);
        this.childSizes = new int[2];
        this.scrollEnabled = true;
    }

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.childSizes = new int[2];
        this.scrollEnabled = true;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // Loops over every adapter item, not just the visible ones, so the cost grows with item
        // count. With zero items the result is 0x0 unless a spec is EXACTLY.
        for (int i = 0; i < this.getItemCount(); ++i) {
            // Children are measured with no limit from the parent.
            this.measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), this.childSizes);
            // When horizontal, widths add up and the first child's height is used; otherwise heights
            // add up and the first child's width is used. For example, three 40x20 children give
            // 120x20 in the first case.
            if (this.getOrientation() == HORIZONTAL) {
                width += this.childSizes[0];
                if (i == 0) {
                    height = this.childSizes[1];
                }
            } else {
                height += this.childSizes[1];
                if (i == 0) {
                    width = this.childSizes[0];
                }
            }
        }
        // An exact parent size overrides the summed size.
        width = ((widthMode != View.MeasureSpec.EXACTLY) ? width : widthSize);
        height = ((heightMode != View.MeasureSpec.EXACTLY) ? height : heightSize);
        this.setMeasuredDimension(width, height);
    }

    /**
     * Gets the view for a position from the recycler, measures it against its layout params with
     * this manager's padding subtracted, records the size plus margins, and hands the view back.
     * Any exception is printed and swallowed, which leaves childDimensions unchanged.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] childDimensions) {
        try {
            final View view = recycler.getViewForPosition(position);
            if (view != null) {
                final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams)view.getLayoutParams();
                // Under an UNSPECIFIED parent spec, a child with an explicit pixel size gets
                // exactly that size, while MATCH_PARENT and WRAP_CONTENT get UNSPECIFIED.
                view.measure(ViewGroup.getChildMeasureSpec(widthSpec, this.getPaddingLeft() + this.getPaddingRight(), p.width), ViewGroup.getChildMeasureSpec(heightSpec, this.getPaddingTop() + this.getPaddingBottom(), p.height));
                childDimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                childDimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // The view goes back to the recycler so the real layout pass can reuse it.
                recycler.recycleView(view);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling needs both the flag and the superclass, so a horizontal orientation
        // never scrolls vertically.
        return this.scrollEnabled && super.canScrollVertically();
    }
}
