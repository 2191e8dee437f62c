/*
 * Stacks two children vertically and lets the user drag between them: child 0, the header, starts
 * at the top and child 1, the content, starts one header height below it. A ViewDragHelper moves
 * whichever child is dragged with damping, and offsetSibling keeps the other child exactly
 * dragRange apart so the two move as one column. On release settleView animates to the header
 * fully up or the content back down, telling the listener, and computeScroll drives that animation
 * frame by frame. Touches are intercepted only when a mostly vertical scroll and the drag helper
 * both agree.
 */
package com.norleria.butler.butler.workplace.recommend.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norleria.butler.common.utils.Logger2;

@SuppressLint("NewApi")
public class DragLayout extends ViewGroup {
    private static final String LOG_TAG = "DragLayout";
    private View headerView;
    private View contentView;

    private int dragRange;
    /**
     * Header offset beyond which onInterceptTouchEvent stops intercepting while the header is
     * still partly on screen; 0 until setAdjustY is called.
     */
    private int adjustY;// 自定义上拉后的OffsetY

    private final ViewDragHelper dragHelper = ViewDragHelper.create(this, 10f, new DragCallback());
    /**
     * Header top at the last down event; settleView uses it to tell a drag that began at 0 from
     * one that began at -dragRange.
     */
    private int downTop;
    private GestureDetectorCompat gestureDetector;
    private OnDragChangeListener dragListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        dragHelper.setEdgeTrackingEnabled(8);
        gestureDetector = new GestureDetectorCompat(context, new DirectionGestureListener());
    }

    public void setAdjustY(int adjustY) {
        this.adjustY = adjustY;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = getChildAt(0);
        contentView = getChildAt(1);
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(DragLayout.this);
        }
    }

    /**
     * Example with dragRange 600: a header moved to -100 with content still at 600 gives 600 +
     * (-100) - 600 = -100, so the content ends at 500.
     */
    private void offsetSibling(int movedView, int top) {
        if (movedView == 1) { // 移动的是headerView,移动contentView保持相对不变
            int offsetY = dragRange + headerView.getTop() - contentView.getTop();
            contentView.offsetTopAndBottom(offsetY);
        } else if (movedView == 2) { // 移动的是contentView,移动headerView保持相对不变
            int offsetY = contentView.getTop() - dragRange - headerView.getTop();
            headerView.offsetTopAndBottom(offsetY);
        }

        invalidate();
    }

    /**
     * The header goes to -dragRange on an upward fling faster than 100 or when a drag begun at 0
     * ends above -100; the content goes to dragRange on a downward fling faster than 100 or when a
     * drag begun at -dragRange ends below 100; all else returns to 0. The listener hears 1 or 0 as
     * the slide starts, not when it ends. Example: dragRange 600, header released slowly at -150
     * after a drag from 0 slides to -600.
     */
    private void settleView(View view, float yvel) {
        int finalTop = 0;

        if (view == headerView) {
            if (yvel < -100 || (downTop == 0 && headerView.getTop() < -100)) {
                finalTop = -dragRange;

                if (dragListener != null)
                    dragListener.onDragOpenChanged(1);
            }
        } else {
            if (yvel > 100 || (downTop == -dragRange && view.getTop() > 100)) {
                finalTop = dragRange;

                if (dragListener != null)
                    dragListener.onDragOpenChanged(0);
            }
        }

        if (dragHelper.smoothSlideViewTo(view, 0, finalTop))
            ViewCompat.postInvalidateOnAnimation(DragLayout.this);
    }

    /**
     * Slides the header back to 0; offsetSibling drags the content along to dragRange, and the
     * listener is not called.
     */
    public void settleHeader() {
        if (dragHelper.smoothSlideViewTo(headerView, 0, 0))
            ViewCompat.postInvalidateOnAnimation(DragLayout.this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //判断上部offset大于头部,且已经完全展开直接返回false，更新contentView的滚动。
        if (headerView.getBottom() > 0 && headerView.getTop() < -adjustY)
            return false;

        // Both detectors are evaluated on every event rather than in one && expression, so a false
        // from the first never keeps the other from seeing the event.
        boolean a = gestureDetector.onTouchEvent(event);
        boolean b = dragHelper.shouldInterceptTouchEvent(event);

        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {// 解决滑动与点击事件的冲突
            dragHelper.processTouchEvent(event);
            downTop = headerView.getTop();
        }

        // 滑动事件与手势事件都需要满足才响应 (手势事件是因为contentView中有滑动,例如Recyclerview)
        return (a && b);
    }

    /**
     * Feeds every event to the helper, logging and dropping any exception it throws, and returns
     * true so this view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
            Logger2.logJsonOrText(LOG_TAG, "onTouchEvent() called with: ev = [" + event + "]");
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (headerView == null || contentView == null)
            return;

        // The full layout runs only while the header sits at 0: both children fill the view, then
        // the content shifts down by the header's measured height, which also becomes dragRange.
        // Otherwise the children keep their dragged positions so a relayout does not snap them
        // back.
        if (headerView.getTop() == 0) { // 布局初始化
            headerView.layout(l, 0, r, b - t);
            contentView.layout(l, 0, r, b - t);
            dragRange = headerView.getMeasuredHeight();
            contentView.offsetTopAndBottom(dragRange);
        } else {
            headerView.layout(l, headerView.getTop(), r, headerView.getBottom());
            contentView.layout(l, contentView.getTop(), r, contentView.getBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // width and height are the spec sizes themselves, so resolveSize returns the spec size in
        // every mode and never sets the too-small flag.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec, 0),
                resolveSize(height, heightMeasureSpec, 0));

    }

    /**
     * UNSPECIFIED keeps size, AT_MOST caps it at the spec size and flags MEASURED_STATE_TOO_SMALL
     * when capped, EXACTLY takes the spec size; only the state bits of measuredState are merged
     * in.
     */
    public static int resolveSize(int size, int measureSpec, int measuredState) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED: {
                result = size;
                break;
            }
            case MeasureSpec.AT_MOST: {
                if (specSize < size) {
                    result = specSize | MEASURED_STATE_TOO_SMALL;
                } else {
                    result = size;
                }
                break;
            }
            case MeasureSpec.EXACTLY: {
                result = specSize;
                break;
            }
        }

        return result | (measuredState & MEASURED_STATE_MASK);
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return true;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // Any positive range lets ViewDragHelper count vertical movement past touch slop for
            // the child; the real limits come from clampViewPositionVertical.
            return 1;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Any child other than contentView counts as the header.
            int movedView = changedView == contentView ? 2 : 1;
            offsetSibling(movedView, top);
        }

        @Override
        public void onViewReleased(View releasedView, float xVel, float yVel) {
            settleView(releasedView, yVel);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The header may not go below 0 nor the content above 0; then the view moves a third
            // of the way to that target, truncated toward zero. A header at 0 asked for -30 moves
            // to -10; asked for -2 it does not move.
            int newTop = top;

            if (child == headerView && top > 0)
                newTop = 0;
            else if (child == contentView && top < 0)
                newTop = 0;

            // 每次只移动目标距离的三分之一，产生阻尼效果
            int mag = (newTop - child.getTop()) / 3;
            int mainTop = child.getTop() + mag;

            return mainTop;
        }
    }

    class DirectionGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    public void setOnPageDragChangeListener(OnDragChangeListener listener) {
        this.dragListener = listener;
    }

    /**
     * Receives 1 when a release sends the header up to -dragRange and 0 when it sends the content
     * down to dragRange.
     */
    public interface OnDragChangeListener {
        void onDragOpenChanged(int openState);
    }
}
