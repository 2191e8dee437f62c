/*
 * Makes a grid view report the full height of all its rows rather than a scrolling viewport, by
 * overriding only how the height is measured.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class HouseGridView extends GridView {

    public HouseGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HouseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HouseGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a very large AT_MOST height so every row is laid out (no scrolling).
        int measureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, measureSpec);
    }
}
