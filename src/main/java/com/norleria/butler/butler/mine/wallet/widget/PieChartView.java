/*
 * Draws a pie chart as a ring. Each slice's share of 360 degrees comes from the parsed value of
 * one PieChartBean. setData stores the list and an optional palette, and works out the total, the
 * number of slices and whether any value is non-zero. onDraw then lays the slices clockwise from
 * the top, starting at -90 degrees. It then paints a white disk over the middle. When there is no
 * usable data, a full ring in the first palette colour is drawn instead.
 */
package com.norleria.butler.butler.mine.wallet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norleria.butler.butler.mine.wallet.bean.PieChartBean;
import com.norleria.butler.common.utils.ParseUtils;

import java.util.List;

public class PieChartView extends View {
    private float startAngle;
    private Paint paint = null;
    private float totalValue;
    private Integer[] colors;
    /**
     * The number of slices drawn is capped at the palette length, so beans past the cap are never
     * drawn on their own. Their values still count in totalValue.
     */
    private int sliceCount;
    private List<PieChartBean> beans;
    private boolean hasData;

    public PieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        initColors();
    }

    /**
     * Sums the parsed values of all beans. It returns 0 when the list is null or empty.
     */
    private float getTotalValue() {
        float totalValue = 0;
        if ((beans != null) && (beans.size() > 0)) {
            for (int i = 0; i < beans.size(); ++i) {
                totalValue += ParseUtils.parseFloat(beans.get(i).value);
            }
        }
        return totalValue;
    }

    private void initColors() {
        // Seven default colours are used when setData gets no palette and a bean's own colour is
        // 0.
        colors = new Integer[7];
        colors[0] = Color.parseColor("#7DB0EF");
        colors[1] = Color.RED;
        colors[2] = Color.YELLOW;
        colors[3] = Color.CYAN;
        colors[4] = Color.GRAY;
        colors[5] = Color.MAGENTA;
        colors[6] = Color.GREEN;
    }

    public void setData(List<PieChartBean> beans, Integer[] colors) {
        // A null or empty list returns at once, so the data and palette from any earlier call stay
        // in place.
        if ((beans == null) || (beans.size() <= 0)) {
            return;
        }

        this.beans = beans;
        if (colors != null) {
            this.colors = colors;
        }
        totalValue = getTotalValue();
        // For example, 10 beans with the default 7-colour palette give 7 slices.
        sliceCount = beans.size() > this.colors.length ? this.colors.length : beans.size();
        startAngle = -90;
        hasData = hasNonZeroValue(beans);
        invalidate();
    }

    /**
     * Stops at the first value that does not parse to zero. A list of all-zero values makes onDraw
     * show the fallback ring.
     */
    private boolean hasNonZeroValue(List<PieChartBean> list) {
        boolean hasValue = false;
        for (PieChartBean bean : list) {
            if (ParseUtils.parseDouble(bean.value) != 0) {
                hasValue = true;
                break;
            }
        }
        return hasValue;
    }

    private float sweepAngle(int index) {
        // For example, values 1, 1 and 2 give a total of 4 and sweeps of 90, 90 and 180 degrees. A
        // total of 0 or less gives 0.
        return (totalValue > 0) ? ParseUtils.parseFloat(beans.get(index).value) / totalValue * 360 : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cx = this.getWidth() / 2;
        int cy = this.getHeight() / 2;
        // Reset on every draw because the loop below moves it forward by each slice's sweep.
        startAngle = -90;
        // Half the shorter side keeps the circle inside the view: a 300x200 view gets a radius of
        // 100.
        int radius = getWidth() > getHeight() ? getHeight() / 2 : getWidth() / 2;
        float sweepAngle = 0;
        RectF rect = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        if ( (beans != null) && (sliceCount > 0) && (hasData)) {
            for (int i = 0; i < sliceCount; ++i) {
                // A bean's own non-zero colour takes priority; otherwise the palette entry at the
                // same index is used.
                paint.setColor((beans.get(i).color != 0) ? beans.get(i).color : colors[i]);
                sweepAngle = sweepAngle(i);
                if (i == sliceCount - 1) {
                    // The last slice ignores its own value and sweeps from its start to 270
                    // degrees, which closes the circle. With values 1, 1 and 2 it starts at 90 and
                    // sweeps 180. When the slice count is capped, the share of the undrawn beans
                    // falls into this slice.
                    canvas.drawArc(rect, startAngle, -90 + 360 - startAngle, true, paint);
                } else {
                    // A slice with a value of zero is drawn with a sweep of 0.001 degrees instead
                    // of 0.
                    canvas.drawArc(rect, startAngle, sweepAngle == 0 ? 0.001f : sweepAngle, true, paint);
                }
                startAngle += sweepAngle;
            }
        } else {
            paint.setColor(colors[0]);
            canvas.drawArc(rect, -90, 360, true, paint);
        }

        // The white disk covers the centre at 90% of the radius, leaving a ring one tenth of the
        // radius thick.
        paint.setColor(Color.WHITE);
        // Centre and radius match the pie, e.g. a 200x200 view gets a 90px disk
        // at (100,100).
        canvas.drawCircle(cx, cy, radius * 0.9f, paint);
    }

}
