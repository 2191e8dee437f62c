/*
 * Draws a filled, anti-aliased circle in the centre of the view. The colour and size come from
 * styled attributes when the view is built, and the colour can be changed later through
 * setColorRes. The size attribute is halved before drawing, so it sets the circle's diameter.
 */
package com.norleria.butler.butler.mine.wallet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.norleria.butler.AppAttrs;
import com.norleria.butler.common.utils.DisplayUtils;

public class CirclePointView extends AppCompatImageView {
    private int radius;
    private Paint paint;
    private int color;
    /**
     * The value is stored unchanged and later given to Paint.setColor, so it must be a colour int.
     * invalidate() makes the next onDraw use it.
     */
    public void setColorRes(int color){
        this.color = color;
        invalidate();
    }
    public CirclePointView(Context context) {
        this(context,null);
    }

    public CirclePointView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CirclePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context,attrs);
        initPaint();
    }

    private void initPaint() {
        paint =new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,AppAttrs.Styleables.CirclePointView);
        // Index 1 is read as a dimension in pixels, with a default of 8dp converted to pixels. The
        // cast to int drops any fraction.
        radius =(int) a.getDimension(1, DisplayUtils.dpToPx(8.0F));
        color = a.getColor(0, Color.RED);
        // Both values are copied out before the TypedArray is recycled.
        a.recycle();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Halving the size makes it act as a diameter: the 8dp default draws a circle with a 4dp
        // radius.
        int radius = this.radius/2;
        int cx = this.getWidth() / 2;
        int cy = this.getHeight() / 2;
        paint.setColor(color);
        canvas.drawCircle(cx,cy,radius,paint);
    }
}
