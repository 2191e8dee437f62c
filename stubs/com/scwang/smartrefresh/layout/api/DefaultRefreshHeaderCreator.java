// Stand-in for SmartRefreshLayout 1.1.x api.DefaultRefreshHeaderCreator, which no registry serves: makes the
// header of a SmartRefreshLayout that has none of its own.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
