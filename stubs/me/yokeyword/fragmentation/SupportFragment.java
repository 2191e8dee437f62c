// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation), which no registry serves:
// a support Fragment that tells when it becomes visible or invisible to the user (shown/hidden, resumed/paused,
// paged in/out of a ViewPager, parent visibility) and runs onLazyInitView the first time it is visible with its
// view, so again once the view was destroyed and made anew.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class SupportFragment extends Fragment {
    protected FragmentActivity _mActivity;

    private boolean mIsSupportVisible;
    private boolean mIsFirstVisible = true;
    private boolean mInvisibleWhenLeave;
    private Bundle mSaveInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSaveInstanceState = savedInstanceState;
        if (!mInvisibleWhenLeave && !isHidden() && getUserVisibleHint()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsFirstVisible && !mIsSupportVisible && !mInvisibleWhenLeave && isFragmentVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIsSupportVisible && isFragmentVisible()) {
            mInvisibleWhenLeave = false;
            dispatchSupportVisible(false);
        } else {
            mInvisibleWhenLeave = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsFirstVisible = true;
        mInvisibleWhenLeave = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !isResumed()) {
            mInvisibleWhenLeave = false;
            return;
        }
        dispatchSupportVisible(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() || (!isAdded() && isVisibleToUser)) {
            if (!mIsSupportVisible && isVisibleToUser) {
                dispatchSupportVisible(true);
            } else if (mIsSupportVisible && !isVisibleToUser) {
                dispatchSupportVisible(false);
            }
        }
    }

    private boolean isFragmentVisible() {
        return !isHidden() && getUserVisibleHint();
    }

    private void dispatchSupportVisible(boolean visible) {
        Fragment parent = getParentFragment();
        if (visible && parent instanceof SupportFragment && !((SupportFragment) parent).isSupportVisible()) {
            return;
        }
        if (mIsSupportVisible == visible || (visible && !isAdded())) {
            return;
        }
        mIsSupportVisible = visible;
        if (visible) {
            onSupportVisible();
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onLazyInitView(mSaveInstanceState);
            }
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((SupportFragment) child).dispatchSupportVisible(visible);
            }
        }
        if (!visible) {
            onSupportInvisible();
        }
    }

    public final boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    /** Runs the first time the fragment is visible with its view. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }
}
