package com.evdetra.sdk.act.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.act.fragment.common.HeadFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.model.AccountInfo;
import com.evdetra.sdk.model.ResultAccount;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

/**
 * 钱包首页：可用余额、冻结余额，充值、明细、银行卡、修改支付密码
 */
public class IndexFragment extends HeadFragment {
    protected TextView tv_index_balance;
    protected TextView tv_index_frozen;
    private String balanceAccountId;
    private String frozenAccountId;

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_index_fragment;
    }

    @Override
    public void initView() {
        super.initView();
        tv_index_balance = find(R.id.tv_index_balance);
        tv_index_frozen = find(R.id.tv_index_frozen);
    }

    @Override
    public void initData() {
        head_title.setText("我的钱包");
        new HttpCloseApi() {
        }.getAccountInfo();
    }

    @Override
    public void initListener() {
        super.initListener();
        onClick(R.id.tv_index_balance, detail("1"));
        onClick(R.id.tv_index_detail, detail("1"));
        onClick(R.id.tv_index_frozen, detail("2"));
        onClick(R.id.tv_index_recharge, open(EvdeTraManager.Recharge_Fragment_Param));
        onClick(R.id.tv_index_card, open(FragmentManagerFactory.Card_Fragment_Parm));
        onClick(R.id.tv_index_password, open(EvdeTraManager.ModifiedPassWord_Frament_Param));
    }

    private View.OnClickListener detail(final String typeDetail) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("typeDetail", typeDetail);
                bundle.putString("accountId", "1".equals(typeDetail) ? balanceAccountId : frozenAccountId);
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Balance_Detail_Fragment_Parm, bundle);
            }
        };
    }

    private View.OnClickListener open(final int page) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("page_source_param", EvdeTraManager.Index_Frament_Param);
                FragmentSwitchUtils.switchFragment(page, bundle);
            }
        };
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        if (event.getType() == DataManager.Get_Account_Data && ((ResultAccount) event.getData()).getAccounts() != null) {
            for (AccountInfo account : ((ResultAccount) event.getData()).getAccounts()) {
                if (account.getType() == 1) {
                    balanceAccountId = account.getId();
                    tv_index_balance.setText("可用余额 ¥" + account.getBalance());
                } else {
                    frozenAccountId = account.getId();
                    tv_index_frozen.setText("冻结余额 ¥" + account.getBalance());
                }
            }
        }
    }

    /** 从充值等页面返回时刷新余额 */
    @Override
    public void updateReturn(Bundle bundle) {
        super.updateReturn(bundle);
        initData();
    }
}
