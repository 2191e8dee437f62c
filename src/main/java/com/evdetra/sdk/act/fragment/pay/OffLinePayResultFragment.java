package com.evdetra.sdk.act.fragment.pay;

import android.view.View;
import android.widget.TextView;

import com.evdetra.sdk.R;
import com.evdetra.sdk.act.fragment.common.HeadFragment;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.presenter.IOfflinePayResultPresenter;
import com.evdetra.sdk.presenter.impl.OfflinePayResultPresenterImpl;
import com.evdetra.sdk.presenter.iview.IOfflinePayResultView;

/**
 * 线下转账已提交，等待到账确认
 */
public class OffLinePayResultFragment extends HeadFragment implements IOfflinePayResultView {
    private IOfflinePayResultPresenter presenter;

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        presenter = new OfflinePayResultPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return presenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_result_fragment;
    }

    @Override
    public void onBackMethod() {
        presenter.confirm();
    }

    @Override
    public void initData() {
        head_title.setText("转账结果");
        ((TextView) find(R.id.tv_result_text)).setText("转账信息已提交，到账确认后完成付款");
        onClick(R.id.btn_result_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirm();
            }
        });
    }
}
