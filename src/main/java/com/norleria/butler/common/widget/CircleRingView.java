/*
 * An image view that paints a stroked ring behind its image. Ring radius, stroke width and colour
 * come from XML attributes. A zero size is replaced at draw time by a share of the view's width.
 */
package com.norleria.butler.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.norleria.butler.AppAttrs;
import com.norleria.butler.R;
import com.norleria.butler.common.utils.ResourceHelper;

public class CircleRingView extends android.support.v7.widget.AppCompatImageView {
    private Paint paint;
    private int ringRadius;
    private int ringColor;
    private int strokeWidth;

    public CircleRingView(Context context) {
        this(context, null);
    }

    public CircleRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
        readAttributes(context, attrs);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppAttrs.Styleables.CircleRing);
        // Dimensions are truncated to whole pixels; zero, the default, means size from the width.
        // The colour defaults to color_highlight.
        strokeWidth = (int) typedArray.getDimension(R.styleable.CircleRing_cr_strokeWidth, 0);
        ringRadius = (int) typedArray.getDimension(R.styleable.CircleRing_cr_ringRadius, 0);
        ringColor = typedArray.getColor(R.styleable.CircleRing_cr_ringColor, ResourceHelper.getColor(R.color.color_highlight));
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre's y takes the same value as x, half the width.
        int viewPortX = getWidth() / 2;
        int viewPortY = viewPortX;
        int radius = ringRadius == 0 ? (int) (getWidth() * 0.4) : ringRadius;
        int realStrokeWidth = strokeWidth == 0 ? (int) (getWidth() * 0.1) : strokeWidth;
        paint.setColor(ringColor);
        paint.setStrokeWidth(realStrokeWidth);
        // Radius plus half the stroke puts the stroke's inner edge at radius. Width 100 with both
        // sizes zero gives radius 40 and stroke 10, so the ring spans 40 to 50 and reaches the
        // edge. It is drawn before super.onDraw, so the image paints over it.
        canvas.drawCircle(viewPortX, viewPortY, radius + realStrokeWidth / 2, paint);
        super.onDraw(canvas);
    }

    /**
     * Doesn't invalidate; the new colour shows on the next draw.
     */
    public CircleRingView setRingColor(int ringColor) {
        this.ringColor = ringColor;
        return this;
    }

}
