// Stand-in for SmartRefreshLayout 1.1.x api.RefreshFooter, which no registry serves: the view shown below the
// content while more rows load.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
