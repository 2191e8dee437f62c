package com.norleria.butler.common.widget.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norleria.butler.common.widget.contrarywind.adapter.WheelAdapter;
import com.norleria.butler.common.widget.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items: the current item sits in the middle between two divider lines.
 * Dragging turns the wheel; on release it comes to rest on the nearest item and the listener
 * hears the new index. setCurrentItem moves it silently.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic = true;
    private String label;
    private boolean centerLabel = true;
    private boolean isOptions;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * How far the finger has dragged the wheel since it went down, in pixels.
     */
    private float dragOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
        setTextColorOut(textColorOut);
        setTextColorCenter(textColorCenter);
        setDividerColor(dividerColor);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = getItemsCount();
        return count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
    }

    /**
     * Moves to index without telling the listener.
     */
    public void setCurrentItem(int index) {
        currentItem = clamp(index);
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return clamp(currentItem);
    }

    /**
     * The wheel comes to rest on index, as after the user turned it: the listener hears it.
     */
    public void scrollToItem(int index) {
        int old = getCurrentItem();
        currentItem = clamp(index);
        dragOffset = 0;
        invalidate();
        onItemChangedByUser(old, currentItem);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    /**
     * Hook for subclasses: the user moved the wheel from old to now.
     */
    protected void onItemChangedByUser(int old, int now) {
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * true: the first item follows the last.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * true: the label shows once beside the middle item; false: after every item.
     */
    public void setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setIsOptions(boolean isOptions) {
        this.isOptions = isOptions;
    }

    /**
     * @param size in sp
     */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        outPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        outPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        centerPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        if (dividerType != null) {
            this.dividerType = dividerType;
        }
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            this.lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    public void setTextXOffset(int offset) {
        this.textXOffset = offset;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        outPaint.setTypeface(typeface);
        centerPaint.setTypeface(typeface);
        invalidate();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    /**
     * The text of the item at index, label added unless it shows in the middle only; "" outside
     * the items of a wheel that does not cycle.
     */
    protected String textAt(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return "";
        }
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return "";
        }
        Object item = adapter.getItem(index);
        String text = item == null ? "" : String.valueOf(item);
        return !centerLabel && label != null ? text + label : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(-dragOffset / itemHeight());
                int target = getCurrentItem() + steps;
                int count = getItemsCount();
                if (cyclic && count > 0) {
                    target = ((target % count) + count) % count;
                }
                scrollToItem(target);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f + textXOffset;
        float textShift = -(centerPaint.descent() + centerPaint.ascent()) / 2;
        int shift = (int) (dragOffset / itemHeight);
        float rest = dragOffset - shift * itemHeight;
        int middle = getCurrentItem() - shift;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            float y = centerY + i * itemHeight + rest;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            canvas.drawText(textAt(middle + i), x, y + textShift, center ? centerPaint : outPaint);
        }
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        float left = dividerType == DividerType.WRAP ? getWidth() / 4f : 0;
        float right = dividerType == DividerType.WRAP ? getWidth() * 3 / 4f : getWidth();
        canvas.drawLine(left, top, right, top, dividerPaint);
        canvas.drawLine(left, bottom, right, bottom, dividerPaint);
        if (centerLabel && label != null && getItemsCount() > 0) {
            float labelX = x + centerPaint.measureText(textAt(getCurrentItem())) / 2 + centerPaint.measureText(label) / 2 + 4;
            canvas.drawText(label, labelX, centerY + textShift, centerPaint);
        }
    }
}
