package com.norleria.butler.butler.msg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.norleria.butler.common.utils.DisplayUtils;

/**
 * Page dots under the emoji pager: one dot per page, the current page's dot darker.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius = DisplayUtils.dpToPx(3f);
    private final int gap = DisplayUtils.dpToPx(8f);
    private int count;
    private int selected;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One dot per page, the first selected.
     */
    public void initIndicator(int count) {
        this.count = count;
        this.selected = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Moves the selection from the dot of page {@code from} to the dot of page {@code to}.
     */
    public void indicatorView(int from, int to) {
        if (to >= 0 && to < count) {
            selected = to;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(radius * 2 + gap * 2, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = radius * 2 + gap;
        float x = (getWidth() - (count * step - gap)) / 2f + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
