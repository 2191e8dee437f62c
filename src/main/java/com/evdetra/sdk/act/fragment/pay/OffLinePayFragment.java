package com.evdetra.sdk.act.fragment.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdetra.sdk.R;
import com.evdetra.sdk.act.fragment.common.HeadFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.model.OfflinePayResult;
import com.evdetra.sdk.presenter.IOfflinePayPresenter;
import com.evdetra.sdk.presenter.impl.OffLinePayPresenterImpl;
import com.evdetra.sdk.presenter.iview.IOfflineView;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.event.ClassEvent;

/**
 * 线下转账：显示收款账户，填写转账信息后提交
 */
public class OffLinePayFragment extends HeadFragment implements IOfflineView {
    private IOfflinePayPresenter presenter;
    private OfflinePayResult result;
    private String amount;
    private String interactId;

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        presenter = new OffLinePayPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return presenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_offline_pay_fragment;
    }

    @Override
    public void initData() {
        head_title.setText("线下转账");
        TextView payee = find(R.id.tv_offline_payee);
        if (result != null) {
            payee.setText("转账金额 ¥" + amount + "\n收款户名 " + StringUtils.formatNullString(result.getPayeeName())
                    + "\n收款账号 " + StringUtils.formatNullString(result.getPayeeAccount())
                    + "\n开户银行 " + StringUtils.formatNullString(result.getPayeeBank()));
        }
        onClick(R.id.btn_offline_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirm(amount, text(R.id.et_offline_pay_time), interactId,
                        text(R.id.et_offline_short_card), text(R.id.et_offline_card_holder));
            }
        });
    }

    private String text(int id) {
        return ((EditText) find(id)).getText().toString().trim();
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        presenter.onRefresh(event);
    }

    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        if (bundle != null) {
            result = bundle.getParcelable("offlinePayresult");
            amount = bundle.getString("amount");
            interactId = bundle.getString("interactId");
        }
    }
}
