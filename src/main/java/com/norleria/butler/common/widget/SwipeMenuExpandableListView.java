/*
 * A SwipeMenuListView that measures itself to the full height of all its rows, so it shows every
 * row at once instead of scrolling itself.
 */
package com.norleria.butler.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yju.swipemenu.SwipeMenuListView;

public class SwipeMenuExpandableListView extends SwipeMenuListView {

    private static final int EXPANDABLE_HEIGHT = Integer.MAX_VALUE >> 2;

    public SwipeMenuExpandableListView(Context context) {
        super(context);
    }

    public SwipeMenuExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SwipeMenuExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the size in the low 30 bits, so MAX_VALUE >> 2 (536870911) fits; with
        // AT_MOST, the list adds up its rows' heights up to that bound.
        int expandSpec = MeasureSpec.makeMeasureSpec(EXPANDABLE_HEIGHT,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
