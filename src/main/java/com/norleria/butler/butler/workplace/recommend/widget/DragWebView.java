/*
 * Lets a parent take over a downward drag that begins with the page scrolled to the top. When the
 * finger then moves down more than 2 px, the view allows its parent to intercept and ignores the
 * rest of that gesture's moves; otherwise it asks the parent not to intercept. Scroll positions go
 * to an optional listener.
 */
package com.norleria.butler.butler.workplace.recommend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class DragWebView extends WebView {
    private static final String LOG_TAG = "DragWebView";

    private boolean atTop = true;
    private float downRawY = 0;
    private boolean allowIntercept = true;
    private OnScrollListener scrollListener;

    public DragWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DragWebView(Context context) {
        this(context, null);
    }

    public DragWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downRawY = ev.getRawY();
            allowIntercept = true;
            // Top state is sampled once per gesture at the down event, not re-checked on each
            // move.
            atTop = isAtTop();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!allowIntercept) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }

            // 在顶部继续下拉时交给外部处理
            if (atTop && (ev.getRawY() - downRawY) > 2f) {
                allowIntercept = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }

        getParent().requestDisallowInterceptTouchEvent(allowIntercept);
        return super.dispatchTouchEvent(ev);
    }

    private boolean isAtTop() {
        return getScrollY() == 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null) {
            scrollListener.onScrolled(getScrollY());
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrolled(int scrollY);
    }
}
