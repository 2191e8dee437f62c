/*
 * Reports each scroll offset change to one registered listener and decides per gesture whether the
 * ScrollView may take over a drag. The touch point stored on ACTION_DOWN is what each later
 * ACTION_MOVE of the same gesture is measured against.
 */
package com.norleria.butler.butler.workplace.house.service.community.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollChangedScrollView extends ScrollView {

    /**
     * setOnScrollChangeListener has to be called before the view first scrolls, because
     * onScrollChanged calls this listener with no null check.
     */
    private OnScrollChangeListener scrollListener;
    /**
     * Touch point of the latest ACTION_DOWN in view coordinates; it stays until the next down
     * event replaces it.
     */
    private float downX = 0, downY = 0;

    public ScrollChangedScrollView(Context context) {
        super(context);
    }

    public ScrollChangedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollChangedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScrollChangedScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l,t,oldl,oldt);
        // Called after the superclass has handled the change, with the same new and old offsets.
        scrollListener.onScrollChanged2(l,t,oldl,oldt);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // horizontal drags are left to the children
                if (Math.abs(x - downX) > Math.abs(y - downY)) {
                    return false;
                }
                break;
            default:
                break;
        }
        // Mostly vertical moves and every other action reach ScrollView's own intercept logic.
        // Example: a move of dx 30 and dy 10 from the down point returns false above; dx 5 and dy
        // 40 gets here.
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnScrollChangeListener {
        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }

}
