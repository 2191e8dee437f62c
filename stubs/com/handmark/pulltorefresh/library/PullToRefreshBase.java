// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library) PullToRefreshBase, which no registry
// serves as a jar: wraps a scrolling view; pulling it down at its top (or up at its end) past a threshold and
// letting go shows "refreshing" and calls OnRefreshListener2, until onRefreshComplete().
// Both pull directions are on (the stand-in reads no ptrMode attribute).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final float FRICTION = 2.0f;

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    protected T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mThreshold;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private boolean mFromStart;
    private float mInitialY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (48 * context.getResources().getDisplayMetrics().density);
        mHeader = newLoadingLabel(context);
        mFooter = newLoadingLabel(context);
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView newLoadingLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(0, padding, 0, padding);
        label.setVisibility(GONE);
        return label;
    }

    /** Children given in a layout go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(mRefreshableView instanceof ViewGroup)) {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
        ((ViewGroup) mRefreshableView).addView(child, index, params);
    }

    public abstract Orientation getPullToRefreshScrollDirection();

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    public final void onRefreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.setVisibility(GONE);
            mFooter.setVisibility(GONE);
        }
    }

    /** Shows the header as refreshing and calls the pull-down listener. */
    public final void setRefreshing() {
        if (!mRefreshing) {
            mFromStart = true;
            startRefreshing();
        }
    }

    private void startRefreshing() {
        mRefreshing = true;
        TextView label = mFromStart ? mHeader : mFooter;
        label.setText("正在载入...");
        label.setVisibility(VISIBLE);
        final boolean fromStart = mFromStart;
        post(() -> {
            if (mOnRefreshListener2 != null && mRefreshing) {
                if (fromStart) {
                    mOnRefreshListener2.onPullDownToRefresh(this);
                } else {
                    mOnRefreshListener2.onPullUpToRefresh(this);
                }
            }
        });
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialY;
                if (!mBeingDragged && Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && isReadyForPullStart()) {
                        mBeingDragged = true;
                        mFromStart = true;
                    } else if (dy < 0 && isReadyForPullEnd()) {
                        mBeingDragged = true;
                        mFromStart = false;
                    }
                }
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    onInterceptTouchEvent(event);
                }
                if (mBeingDragged) {
                    TextView label = mFromStart ? mHeader : mFooter;
                    label.setVisibility(VISIBLE);
                    label.setText(pullDistance(event) > mThreshold ? "放开以刷新" : (mFromStart ? "下拉刷新" : "上拉加载"));
                }
                return mBeingDragged;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mBeingDragged) {
                    return false;
                }
                mBeingDragged = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && pullDistance(event) > mThreshold) {
                    startRefreshing();
                } else {
                    mHeader.setVisibility(GONE);
                    mFooter.setVisibility(GONE);
                }
                return true;
            default:
                return mBeingDragged;
        }
    }

    private float pullDistance(MotionEvent event) {
        return Math.abs(event.getY() - mInitialY) / FRICTION;
    }

    /** Told when the view is pulled down from its start or up from its end. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
