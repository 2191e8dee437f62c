package com.scwang.smartrefresh.layout.e;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.a_2;

/**
 * AppBar 辅助类
 */

public class c_2 {

    public static void a(View view, i delegate, final a_2 listener)
    {
        // Any Throwable is swallowed, so a failure while hooking the AppBar leaves the caller
        // unaffected.
        try {
            if (view instanceof CoordinatorLayout)
            {
                delegate.a().e(false);
                a((ViewGroup) view, delegate.a(), listener);
            }
        }catch (Throwable ignored){}
    }

    private static void a(ViewGroup vp, final j context, final a_2 listener)
    {
        // Only direct children are scanned, last to first, and every AppBarLayout found gets its
        // own listener.
        for (int i = vp.getChildCount() - 1;i >= 0;i --)
        {
            View view = vp.getChildAt(i);
            if (view instanceof AppBarLayout)
            {
                ((AppBarLayout)view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // offset is 0 when fully expanded and minus the scroll range when fully
                        // collapsed. For example, with a range of 300 and an offset of -300 the
                        // sum is 0, so the second flag is true.
                        listener.a(offset >= 0, context.i() && (offset + appBarLayout.getTotalScrollRange()) <= 0);
                    }
                });
            }
        }

    }

}
