/*
 * Turns raw app bar offsets into three states and calls onStateChanged only when the state
 * changes. currentState starts as IDLE, so the first offset in the middle range fires nothing,
 * while an offset of 0 fires EXPANDED.
 */
package com.norleria.butler.common.utils;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // An offset of 0 is fully expanded, and a magnitude of at least the total scroll range is
        // collapsed. For example, with a range of 300, -300 gives COLLAPSED and -150 gives IDLE.
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            // The state is stored after the callback, so onStateChanged still sees the previous
            // value in currentState.
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }



    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public enum State {
        /**
         * 完全展开状态
         */
        EXPANDED,
        /**
         * 完全折叠状态
         */
        COLLAPSED,
        /**
         * 中间状态
         */
        IDLE
    }
}
