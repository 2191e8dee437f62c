/*
 * On each scroll change, sorts the new position into bottom, top or middle and calls the matching
 * method of one listener, which must be set before scrolling starts.
 */
package com.norleria.butler.butler.workplace.house.service.community.view.widget;

import android.content.Context;

import com.just.agentweb.AgentWebView;

public class ScrollChangedWebView extends AgentWebView {

    private WebScrollListener scrollListener;

    public ScrollChangedWebView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l,t,oldl,oldt);
        // Bottom means the scaled content height and the visible bottom edge differ by under one
        // pixel. Example: content 1000 at scale 2.0 with height 800 matches at scrollY 1200.
        // Bottom is tested first, so content that fits the view reports bottom rather than top.
        if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1) {
            scrollListener.onBottomScroll(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            scrollListener.onTopScroll(l, t, oldl, oldt);
        } else {
            scrollListener.onMiddleScroll(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(WebScrollListener listener) {
        scrollListener = listener;
    }

    public interface WebScrollListener {
        void onBottomScroll(int l, int t, int oldl, int oldt);
        void onTopScroll(int l, int t, int oldl, int oldt);
        void onMiddleScroll(int l, int t, int oldl, int oldt);
    }

}
