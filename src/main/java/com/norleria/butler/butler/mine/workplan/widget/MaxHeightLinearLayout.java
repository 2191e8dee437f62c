/*
 * A LinearLayout whose measured height is capped at a share of the screen height. Each constructor
 * reads the styled attributes first and then calls updateMaxHeight, which fixes the cap. onMeasure
 * then rewrites the parent's height spec to that cap before the normal linear layout pass.
 */
package com.norleria.butler.butler.mine.workplan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.norleria.butler.AppAttrs;
import com.norleria.butler.common.utils.DisplayUtils;

/**
 * 高度不超过屏幕高度一定比例的 LinearLayout
 */

public class MaxHeightLinearLayout extends LinearLayout {
    /**
     * Default ratio when no attribute gives one: a 1920-pixel screen yields a 1152-pixel cap.
     */
    private float maxHeightRatio = 0.6f;
    private float maxHeight = 0;

    public MaxHeightLinearLayout(Context context) {
        super(context);
        updateMaxHeight();
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        updateMaxHeight();
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        updateMaxHeight();
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        updateMaxHeight();
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a =
                context.obtainStyledAttributes(attrs, AppAttrs.Styleables.MaxHeightView);

        // Only attributes actually set in XML are visited, so an absent ratio keeps the 0.6 field
        // default rather than the getFloat fallback.
        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            // 索引 1：最大高度比例，索引 0：最大高度
            if (attr == 1) {
                maxHeightRatio = a.getFloat(attr, 0.6f);
            } else if (attr == 0) {
                maxHeight = a.getDimension(attr, 0);
            }
        }

        int screenHeight = getScreenHeight(context);
        // The TypedArray is released here and must not be read after this line.
        a.recycle();
    }

    private void updateMaxHeight() {
        // Runs after readAttributes, so the cap is always screen height times ratio and replaces
        // any maxHeight taken from attributes.
        maxHeight = DisplayUtils.getScreenHeight() * maxHeightRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // In EXACTLY and AT_MOST, a height above maxHeight is lowered to (int) maxHeight and heights
        // at or below the cap pass through unchanged. UNSPECIFIED becomes AT_MOST (int) maxHeight.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            // The int size is compared against the float cap, and the cast truncates: a 1152.8 cap
            // lowers 2000 to 1152.
            if (!(size <= maxHeight)) {
                size = (int) maxHeight;
            }
        }

        //当父容器传递过来的模式不确定，那么按照maxHeight进行赋值
        if (mode == MeasureSpec.UNSPECIFIED) {
            size = (int) maxHeight;
            mode = MeasureSpec.AT_MOST;
        }

        if (mode == MeasureSpec.AT_MOST) {
            if (!(size <= maxHeight)) {
                size = (int) maxHeight;
            }
        }
        // The spec is rebuilt with the parent's mode (AT_MOST for UNSPECIFIED), so only the bound
        // changes. Example: AT_MOST 2000 with a 1152 cap becomes AT_MOST 1152.
        int heightSpec = MeasureSpec.makeMeasureSpec(size, mode);

        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    private int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }
}
