// Stand-in for SmartRefreshLayout 1.1.x api.DefaultRefreshFooterCreator (obfuscated a.a_2), which no registry
// serves: makes the footer of a SmartRefreshLayout that has none of its own.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface a_2 {
    f_2 a(Context context, j layout);
}
