/*
 * Lets a parent take over a drag that keeps going upward once this scroll view is at its end. Each
 * down event records the finger position and whether the bottom is reached; while allowed, the
 * view asks its parent not to intercept. An upward pull of more than 2 px begun at the bottom
 * releases the parent and drops the rest of that gesture's moves. Scroll positions also go to an
 * optional listener.
 */
package com.norleria.butler.butler.workplace.recommend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class DragScrollView extends ScrollView {
    private static final String LOG_TAG = "DragScrollView";

    private boolean atBottom = true;
    private float downRawY = 0;
    private boolean allowIntercept = true;
    private OnScrollListener scrollListener;
    /**
     * Total content height, read on every scroll and re-read at each down event after that. It
     * stays -1 until the first scroll, which counts as not at the bottom.
     */
    private int scrollRange = -1;

    public DragScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DragScrollView(Context context) {
        this(context, null);
    }

    public DragScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollRange = computeVerticalScrollRange();
        super.onScrollChanged(l, t, oldl, oldt);

        int scrolledY = getScrollY();

        if (scrollListener != null) {
            scrollListener.onScrolled(scrolledY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downRawY = ev.getRawY();
            allowIntercept = true;
            if (scrollRange >= 0)
                scrollRange = computeVerticalScrollRange();

            //使用前两个像素，以防五舍六入失败
            if (scrollRange > 0 && (getScrollY() + getMeasuredHeight()) >= (scrollRange - 2))
                atBottom = true;
            else
                atBottom = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // After the hand-off every later move of the same gesture returns false, until the
            // next down resets allowIntercept.
            if (!allowIntercept) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }

            // 只有再滑动到底的时候再次继续上拉 --符合现状
            if (atBottom && (downRawY - ev.getRawY()) > 2f) {
                allowIntercept = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }

        // For down, up and moves kept here, allowIntercept true asks the parent not to intercept.
        getParent().requestDisallowInterceptTouchEvent(allowIntercept);
        return super.dispatchTouchEvent(ev);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrolled(int scrollY);
    }
}
