// Stand-in for SmartRefreshLayout 1.1.x api.RefreshHeader, which no registry serves: the view shown above the
// content while it is pulled down and refreshed.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    int STATE_NONE = 0;
    int STATE_PULL_DOWN = 1;
    int STATE_RELEASE_TO_REFRESH = 2;
    int STATE_REFRESHING = 3;
    int STATE_FINISHED = 4;

    View getView();

    /** One of the STATE_ values. */
    void onStateChanged(int state);
}
