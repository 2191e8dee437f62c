/*
 * Links a refresh layout to an AppBarLayout inside a CoordinatorLayout and reports whether the app
 * bar is fully expanded or fully collapsed.
 */
package com.scwang.smartrefresh.layout.util;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

/**
 * AppBar 辅助类
 */

public class DesignUtil {

    public static void checkCoordinatorLayout(View view, RefreshKernel delegate, final CoordinatorLayoutListener listener)
    {
        // Catching Throwable also covers errors such as NoClassDefFoundError, so any failure
        // leaves the refresh layout as it was.
        try {
            if (view instanceof CoordinatorLayout)
            {
                delegate.getRefreshLayout().setEnableNestedScroll(false);
                wrapperCoordinatorLayout((ViewGroup) view, delegate.getRefreshLayout(), listener);
            }
        }catch (Throwable ignored){}
    }

    private static void wrapperCoordinatorLayout(ViewGroup vp, final RefreshLayout context, final CoordinatorLayoutListener listener)
    {
        // Looks only at direct children, from last to first.
        for (int i = vp.getChildCount() - 1;i >= 0;i --)
        {
            View view = vp.getChildAt(i);
            if (view instanceof AppBarLayout)
            {
                ((AppBarLayout)view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // The first flag is true at offset 0, when the bar is fully expanded. The
                        // second needs load-more enabled and the bar fully collapsed: with a range
                        // of 300, an offset of -300 gives 0, which is true, while -120 gives 180,
                        // which is false.
                        listener.onCoordinatorUpdate(offset >= 0, context.isEnableLoadMore() && (offset + appBarLayout.getTotalScrollRange()) <= 0);
                    }
                });
            }
        }

    }

}
