// Stand-in for SmartRefreshLayout 1.1.x api.DefaultRefreshFooterCreator, which no registry serves: makes the
// footer of a SmartRefreshLayout that has none of its own.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
