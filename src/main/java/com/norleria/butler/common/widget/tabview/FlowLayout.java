/*
 * Arranges child views left to right and wraps to a new row when the next child, margins included,
 * would pass the available width, with lineSpacing pixels between rows. onMeasure walks the
 * visible children to add up row heights for a non-exact height. onLayout repeats the same
 * wrapping to place each child and records in lineSizes how many children landed on each row.
 * keepLines and getStringList read lineSizes, so they reflect the last layout pass. Before any
 * layout, lineSizes is empty, so keepLines with lines above 0 does nothing and getStringList
 * returns an empty list.
 */
package com.norleria.butler.common.widget.tabview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norleria.butler.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Vertical gap in pixels added between rows in both measure and layout; 0 when the attribute
     * is unset.
     */
    private int lineSpacing = 0;

    /**
     * Each view passed through addTagView, in order; the measure and layout passes walk the
     * group's children instead of this list.
     */
    List<View> views = new ArrayList<>();
    /**
     * Filled in onLayout in row order; GONE children are not counted.
     */
    List<Integer> lineSizes = new ArrayList<>();//存储每行上view的数量
    protected Context context;
    /**
     * usableWidth is the content width from the last onLayout; lineTotal is the row count from
     * that pass.
     */
    private int usableWidth, lineTotal;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Index 0 below is the first attribute declared in the FlowLayout styleable; recycle hands
        // the TypedArray back once it has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        //行间距
        lineSpacing = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    /**
     * Row count from the most recent onLayout: 0 before the first layout, and 1 even when no child
     * is visible, because onLayout always adds a final row count.
     */
    public int getLineTotal() {
        return lineTotal;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 记录如果是wrap_content是设置的宽和高
        int width = 0;
        int height = 0;
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        // paddingTop is reused as the running top of the current row and grows by each finished
        // row's height plus lineSpacing.
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // 记录每一行的宽度
        int lineWidth = paddingLeft + paddingRight;
        // 每一行的高度，换行时累加至paddingTop
        int lineHeight = 0;

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // 测量每一个child的宽和高
            // 得到child的lp
            // 当前子空间实际占据的宽度
            int childWidth = 0;
            // 当前子空间实际占据的高度
            int childHeight = 0;
            // 子空间在竖直方向上的margin
            int cMarginVertical = 0;
            // 子空间在水平方向上的margin
            int cMarginHorizontal = 0;
            MarginLayoutParams lp = null;
            LayoutParams imLp = child.getLayoutParams();
            if (imLp instanceof MarginLayoutParams) {
                lp = (MarginLayoutParams) child.getLayoutParams();
                // heightUsed is the running paddingTop, so children on later rows are measured
                // against less remaining height; widthUsed is 0, so each child may take the full
                // width.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, paddingTop);
                // 得到水平方向上的margin
                cMarginHorizontal = lp.leftMargin + lp.rightMargin;
                // 得到垂直方向上的margin
                cMarginVertical = lp.topMargin + lp.bottomMargin;
                // 得到child占有的宽和高
                childWidth = child.getMeasuredWidth();
                childHeight = child.getMeasuredHeight();
            } else {
                // Children whose params aren't MarginLayoutParams contribute zero margins.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                childWidth = child.getMeasuredWidth();
                childHeight = child.getMeasuredHeight();
            }
            // 当前子空间占据的实际宽和高 ，
            int cWidth = childWidth + cMarginHorizontal;
            int cHeigth = childHeight + cMarginVertical;
            // Wraps when the row's used width, which starts at the two paddings, plus this child
            // passes the full width. E.g. width 300, padding 10 on each side, three 100-wide
            // children: 20 → 120 → 220, and 220 + 100 = 320 > 300, so the third child starts row
            // two.
            if (lineWidth + cWidth > sizeWidth) {
                // 换行
                // 累计已排列行的高度
                paddingTop += lineHeight + lineSpacing;
                // 更新宽度
                lineWidth = paddingLeft + paddingRight;
                // 重置lineHeight
                lineHeight = 0;
            }

            // 取当前行中最高的高度
            if (cHeigth > lineHeight) {
                lineHeight = cHeigth;
            }
            // 保存变化后的宽度
            lineWidth += cWidth;
        }

        // Width always takes the parent's offered size, whatever its mode, so the layout does not
        // shrink to fit its content horizontally.
        width = sizeWidth;
        // For AT_MOST and UNSPECIFIED the height is the content height, with no clamp to
        // sizeHeight.
        if (modeHeight != MeasureSpec.EXACTLY) {
            // 加上最后一行的高度
            height = paddingTop + lineHeight + paddingBottom;
        } else {
            height = sizeHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 宽度
        int width = right - left;
        int cCount = getChildCount();            //子view数量
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        int paddingRight = getPaddingRight();
        // Stored for callers; the wrap test below uses the full width, with the paddings counted
        // inside lineLeft instead.
        usableWidth = right - left - paddingLeft - paddingRight;
        // lineLeft mirrors onMeasure's lineWidth (used width including both paddings), while
        // childLeft is the x where the next child starts.
        int lineLeft = paddingLeft + paddingRight;
        // 当前子view的起始x坐标
        int childLeft = paddingLeft;
        int lineHeight = 0;
        int childNumber = 0;
        // Rebuilt on every layout pass so the counts match the current arrangement.
        lineSizes.clear();
        for (int i = 0; i < cCount; i++) {                //对每个子view进行布局
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            // view在水平方向占据的总宽度
            int totalWidth = 0;
            // view在竖直方向占据的总高度
            int totalHeight = 0;
            // 得到此子View在水平和竖直方向上的margin
            int hmargin = 0;
            int vmargin = 0;
            LayoutParams imLp = child.getLayoutParams();
            int l = 0;
            int r = 0;
            int t = 0;
            int b = 0;
            if (imLp instanceof MarginLayoutParams) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                hmargin = lp.leftMargin + lp.rightMargin;
                vmargin = lp.topMargin + lp.bottomMargin;


                // These positions assume the child stays on the current row; they are recomputed
                // below if it wraps.
                l = childLeft + lp.leftMargin;
                t = paddingTop + lp.topMargin;
                r = childLeft + lp.leftMargin + cWidth;
                b = paddingTop + lp.topMargin + cHeight;
            } else {
                l = childLeft;
                t = paddingTop;
                r = childLeft + cWidth;
                b = paddingTop + cHeight;
            }

            totalWidth = cWidth + hmargin;
            totalHeight = cHeight + vmargin;

            // Same test as in onMeasure, with width in place of sizeWidth, so both passes agree on
            // row breaks when the layout gets the measured width.
            if (lineLeft + totalWidth > width) {
                //换行

                lineSizes.add(childNumber);
                childNumber = 0;


                paddingTop += lineHeight + lineSpacing;
                lineHeight = 0;
                lineLeft = paddingLeft + paddingRight;
                childLeft = paddingLeft;

                // The child becomes the first one on the new row, so its box is rebuilt from the
                // left padding and the new row top.
                if (imLp instanceof MarginLayoutParams) {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    l = paddingLeft + lp.leftMargin;
                    t = paddingTop + lp.topMargin;
                    r = paddingLeft + lp.leftMargin + cWidth;
                    b = paddingTop + lp.topMargin + cHeight;
                } else {
                    l = paddingLeft;
                    t = paddingTop;
                    r = paddingLeft + cWidth;
                    b = paddingTop + cHeight;
                }
            }

            child.layout(l, t, r, b);
            ++childNumber;

            // 高度
            if (totalHeight > lineHeight) {
                lineHeight = totalHeight;
            }

            // 宽度累加
            lineLeft += totalWidth;
            childLeft += totalWidth;
        }
        // The last row is never closed inside the loop, so its count is added here; with no
        // visible child this records a single 0.
        lineSizes.add(childNumber);
        lineTotal = lineSizes.size();
    }

    public void keepLines(int lines) {
        if (lines > lineSizes.size())
            return;
        int totalNum = 0;
        for (int i = 0; i < lines; i++) {
            totalNum += lineSizes.get(i);
        }
        List<View> views = new ArrayList<>();
        for (int i = 0; i < totalNum; i++) views.add(getChildAt(i));

        removeAllViews();
        for (View view : views) this.addView(view);
    }


    /**
     * Adds up every row count from the last layout and returns the text of each counted child, in
     * child order. Each child must be a LinearLayout whose first child is a TextView, or the casts
     * throw ClassCastException.
     */
    public ArrayList<String> getStringList() {
        int lineTotal = lineSizes.size();
        int totalNum = 0;
        for (int i = 0; i < lineTotal; i++) {
            totalNum += lineSizes.get(i);
        }

        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < totalNum; ++i) {
            String s = ((TextView) ((LinearLayout) getChildAt(i)).getChildAt(0)).getText().toString();
            strings.add(s);
        }
        return strings;
    }


    /**
     * Adds a tag chip at the end; a tap on it reaches the listener.
     */
    public void addTagView(View view, OnClickListener listener) {
        view.setOnClickListener(listener);
        // keepLines and removeAllViews leave this list as it is.
        views.add(view);
        addView(view);
    }

    /**
     * Lays the chips out again after they were added or changed.
     */
    public void relayout() {
        // requestLayout schedules new measure and layout passes, and the layout pass rebuilds
        // lineSizes.
        requestLayout();
    }

    /**
     * 当我们在XML中去描述一个控件的时候，其实我们写的就是layout_params
     * 用于确定出控件如何布局
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Wraps params coming from another container, keeping their width and height with zero
        // margins.
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Used when children are inflated from XML under this layout, so layout_margin attributes
        // are read.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap_content params with zero margins.
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }
}
