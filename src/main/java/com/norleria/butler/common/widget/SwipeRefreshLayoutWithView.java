/*
 * Makes pull-to-refresh interception depend on a second view chosen with setView.
 */
package com.norleria.butler.common.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 仅当目标View已滚动到顶部时才拦截下拉事件
 */
public class SwipeRefreshLayoutWithView extends SwipeRefreshLayout {

    private View targetView;

    public SwipeRefreshLayoutWithView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean atTop = false;
        if (null != targetView) {
            atTop = !targetView.canScrollVertically(-1);
        }
        // super runs first on every event, so its drag tracking stays current; with no view set,
        // atTop is false and nothing is ever intercepted.
        return super.onInterceptTouchEvent(ev) && atTop;
    }
}
