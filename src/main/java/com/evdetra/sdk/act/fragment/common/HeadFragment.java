package com.evdetra.sdk.act.fragment.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.base.IBasePresenter;

/**
 * 带标题栏(evdetra_sdk_head)的页面：返回键回到上一页
 */
public abstract class HeadFragment extends BaseFragment<BasePresenterImpl> {
    private LinearLayout ll_head;
    protected TextView head_title;
    private RelativeLayout head_back_relative;

    @Override
    public IBasePresenter setPresenter() {
        return new BasePresenterImpl() {
        };
    }

    @Override
    public View getHeadView() {
        return ll_head;
    }

    @Override
    public void onBackMethod() {
        customFinish();
    }

    @Override
    public void initView() {
        ll_head = currentView.findViewById(R.id.ll_head);
        head_title = currentView.findViewById(R.id.head_title);
        head_back_relative = currentView.findViewById(R.id.head_back_relative);
        head_back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackMethod();
            }
        });
    }

    protected <V extends View> V find(int id) {
        return currentView.findViewById(id);
    }

    protected void onClick(int id, View.OnClickListener listener) {
        currentView.findViewById(id).setOnClickListener(listener);
    }
}
