/*
 * Reserves and paints grid separators for a RecyclerView: getItemOffsets leaves dividerSize pixels
 * to the right of and below each item, and onDraw fills strips of that size with a solid paint.
 * For GridLayoutManager and StaggeredGridLayoutManager, isLastRow and isLastColumn decide which of
 * the two gaps to drop. Under any other manager the span count is -1 and both gaps are kept.
 * Drawing does not consult those tests; it paints a right and a bottom strip for every attached
 * child.
 */
package com.norleria.butler.butler.order.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.norleria.butler.common.utils.ResourceHelper;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;

    /**
     * 分割线的宽度
     */
    private int dividerSize = 2;

    /**
     * 绘制分割线的画笔
     */
    private Paint dividerPaint;

    /**
     * dividerSize is used unchanged as pixels in both the offsets and the drawn rects.
     */
    public GridDividerDecoration(Context context, int dividerSize, int bgColor) {
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ResourceHelper.getColor(bgColor));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * ItemDecoration.onDraw runs before the children are drawn, so only the parts of each strip
     * that fall in the reserved gaps stay visible.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);

    }

    /**
     * 获取列数，非网格布局时返回 -1
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * Paints a band dividerSize tall just below each child's bottom margin, running from its left
     * margin to dividerSize past its right margin so it also fills the corner beside the vertical
     * strip. Example: a child at x 0 to 100, y 0 to 50, no margins, size 2 gives the rect (0, 50,
     * 102, 52).
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin + dividerSize;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;

            // 如果设置了divider
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            // 如果设置了背景色
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }

    }

    /**
     * Paints a band dividerSize wide just past each child's right margin, spanning its height plus
     * top and bottom margins; the same child gives (100, 0, 102, 50).
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            // 如果设置了divider
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            // 如果设置了背景色
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }

    }

    /**
     * 判断是否是最右侧一列的元素(不需要绘制右侧的divider)
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Counts one cell per position, so with 3 spans positions 2, 5 and 8 end their rows.
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // Horizontal staggered grids fill columns in turn, so the final column starts at
                // childCount - childCount % spanCount: 10 items and 3 spans give position 9
                // onward.
                if (pos >= childCount - childCount % spanCount) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否是最底部一行元素(不需要绘制底部divider)
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            // Positions at or past childCount minus the size of the final row count as the last
            // row. With 10 items and 3 spans, 10 - 1 = 9, so only position 9 qualifies.
            if (pos >= childCount - ((childCount - 1) % spanCount + 1)) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Same cutoff for vertical staggered grids: 10 items and 3 spans give 10 - 1 = 9.
                if (pos >= childCount - childCount % spanCount) {
                    return true;
                }
            } else {
                // With horizontal orientation every spanCount-th position ends a column and so is
                // a bottom cell: positions 2, 5 and 8 for 3 spans.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // -1 for non-grid managers; the row and column tests then return false before using it.
        int spanCount = getSpanCount(parent);
        // The adapter's total item count, not the attached children, so the position tests cover
        // the whole data set.
        int childCount = parent.getAdapter().getItemCount();

        // The last-row test is checked first, so an item in both the last row and the last column
        // keeps its right gap. With size 2, 3 spans and 10 items in a GridLayoutManager, position
        // 9 gets (0, 0, 2, 0), position 8 gets (0, 0, 0, 2) and position 4 gets (0, 0, 2, 2).
        if (isLastRow(parent, itemPosition, spanCount, childCount)) {
            // 如果是最后一行，则不需要绘制底部
            outRect.set(0, 0, dividerSize, 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) {
            // 如果是最后一列，则不需要绘制右边
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, dividerSize);
        }
    }
}
