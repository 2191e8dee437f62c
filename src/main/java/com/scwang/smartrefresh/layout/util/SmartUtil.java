/*
 * Static helpers that measure a view's height, scroll a list by pixels on old and new APIs,
 * classify views as scrollable or as content containers, and start a fling on whichever scrolling
 * widget type is passed in.
 */
package com.scwang.smartrefresh.layout.util;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ScrollingView;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * 滚动辅助类
 */

public class SmartUtil {

    public static int measureViewHeight(View view){
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // A view with no layout params is measured as match-parent width and wrap-content
            // height.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int height;
        // With a parent spec of 0, which is UNSPECIFIED with size 0, and no padding, a fixed width
        // becomes an exact spec; match-parent and wrap-content become unbounded.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 , lp.width);
        // Only a positive height is exact; 0, match-parent and wrap-content all measure the view's
        // natural height. For example, a height of 120 measures exactly 120.
        if (lp.height > 0) {
            height = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, height);
        return view.getMeasuredHeight();
    }

    public static void scrollListBy(AbsListView view, int dy)
    {
        //noinspection ConstantConditions
        if (Build.VERSION.SDK_INT >= 19) {
            // API 19 and above has a built-in scrollListBy.
            view.scrollListBy(dy);
        } else if (view instanceof ListView) {
            ListView listView = (ListView) view;
            final int firstPosition = view.getFirstVisiblePosition();
            if (firstPosition == ListView.INVALID_POSITION) {
                return;
            }
            View firstView = view.getChildAt(0);
            if (firstView == null) {
                return;
            }
            // Moves the first visible row's top by -dy. For example, a top of -10 with dy 30 gives
            // -40, which scrolls the content up by 30.
            int top = firstView.getTop() - dy;
            listView.setSelectionFromTop(firstPosition, top);
        } else {
            // Other list types fall back to a smooth scroll with a duration of 0.
            view.smoothScrollBy(dy, 0);
        }
    }

    /**
     * 是否是可以滚动的View
     * */
    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild;
    }

    /**
     * 是否是可以滚动或嵌套滚动的View
     * */
    public static boolean isContentView(View view) {
        // Adds pagers and nested-scrolling parents to the scrollable types.
        return isScrollableView(view)
                || view instanceof ViewPager
                || view instanceof NestedScrollingParent;
    }

    public static void fling(View directView, int velocityY){
        if (directView instanceof ScrollView) {
            ((ScrollView) directView).fling(velocityY);
        } else if (directView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) directView;
            // Below API 21 an AbsListView is not flung at all. Any type not listed in these
            // branches is also ignored.
            if (Build.VERSION.SDK_INT >= 21) {
                absListView.fling(velocityY);
            }
        } else if (directView instanceof WebView) {
            WebView webView = (WebView) directView;
            webView.flingScroll(0, velocityY);
        } else if (directView instanceof NestedScrollView) {
            NestedScrollView nestedScrollView = (NestedScrollView) directView;
            nestedScrollView.fling(velocityY);
        } else if (directView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView)directView;
            recyclerView.fling(0, velocityY);
        }
    }
}
