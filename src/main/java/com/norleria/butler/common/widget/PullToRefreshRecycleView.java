/*
 * Adapts a RecyclerView to PullToRefreshBase, which wraps the view returned by
 * createRefreshableView and asks isReadyForPullStart and isReadyForPullEnd whether a vertical pull
 * may start at the top or bottom. Each check takes the first or last attached child, maps it to
 * its adapter position and compares that child's edge with the list's edge. A missing or empty
 * adapter counts as ready at both ends.
 */
package com.norleria.butler.common.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshRecycleView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return createRecyclerView(context, attrs);
    }

    /**
     * A separate hook, so a subclass can supply a RecyclerView subtype while createRefreshableView
     * stays as it is.
     */
    protected RecyclerView createRecyclerView(Context context, AttributeSet attrs) {
        return new RecyclerView(context,attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return isFirstItemVisible();
    }
    @Override
    protected boolean isReadyForPullEnd() {
        return isLastItemVisible();
    }

    private boolean isFirstItemVisible() {
        final RecyclerView.Adapter adapter = getRefreshableView().getAdapter();

        // With no adapter or no items there is nothing to scroll, so a pull is allowed.
        if (null == adapter || 0 == adapter.getItemCount())
            return true;
        else {
            if (getFirstVisiblePosition() == 0) {
                // Position 0 may be partly scrolled out, so the pull is ready only if its top has
                // not moved above the list's top.
                return mRefreshableView.getChildAt(0).getTop() >= mRefreshableView.getTop();
            }
        }

        return false;
    }

    /**
     * Gives the adapter position of the first attached child, or NO_POSITION when no child is
     * attached, in which case isFirstItemVisible returns false.
     */
    private int getFirstVisiblePosition() {
        // 这里不要getChildAt(i)，因为position和i是两个不同的概念
        View firstChildView = mRefreshableView.getChildAt(0);
        // 这个方法接受的是view，返回该view对应的位置
        return firstChildView != null ? mRefreshableView.getChildAdapterPosition(firstChildView) : RecyclerView.NO_POSITION;
    }

    private boolean isLastItemVisible() {
        final RecyclerView.Adapter adapter = getRefreshableView().getAdapter();

        if (null == adapter || 0 == adapter.getItemCount())
            return true;
        else {
            // 最后一个可见条目的索引（position）是否为adapter中的最后一个，如果是，说明到底了
            int lastItemPosition = getLastVisiblePosition();

            if (lastItemPosition >= mRefreshableView.getAdapter().getItemCount() - 1) {
                // 可以进行更多的判断，查看最后一个可见条目底部距离RecycleView底部的距离
                View mostBottomView = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1);
                // The last adapter item is attached, so the pull is ready only if its bottom edge
                // lies within the list's bottom.
                return mostBottomView.getBottom() <= mRefreshableView.getBottom();
            }
        }

        return false;
    }

    private int getLastVisiblePosition(){
        // 这里不要getChildAt(i)，原理同获取第一个可见条目position
        View lastChild = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1);
        return lastChild != null ? mRefreshableView.getChildAdapterPosition(lastChild) : RecyclerView.NO_POSITION;
    }
}
