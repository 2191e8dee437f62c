/*
 * Demo screen for MultipleStateFrameLayout: four buttons switch it between content, progress and
 * replaced error and empty layouts, and a reload click shows a toast.
 */
package com.norleria.butler.common.widget.multiplestatelayout;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.common.utils.ToastUtils;

public class MultipleStateFrameLayoutActivity extends BaseActivity {

    @BindView(R.id.msfl_layout)
    MultipleStateFrameLayout mMultipleStateLayout;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts in the content state, with the reload listener wired to a toast.
        mMultipleStateLayout.showContent();
        mMultipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtils.showText("onReload click");
            }
        });
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                // On the first click the error layout is replaced and then shown. On later clicks
                // the state is already 0, so setErrorView returns early, and showError finds the
                // view already visible and does nothing.
                mMultipleStateLayout.setErrorView(R.layout.view_error2222);
                mMultipleStateLayout.showError();
                break;
            case R.id.tv2:
                // Same sequence for the empty state, keyed on state 1.
                mMultipleStateLayout.setEmptyView(R.layout.view_empty2);
                mMultipleStateLayout.showEmpty();
                break;
            case R.id.tv3:
                mMultipleStateLayout.showContent();
                break;
            case R.id.tv4:
                mMultipleStateLayout.showProgress();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test2;
    }
}
