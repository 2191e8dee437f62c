package com.evdetra.sdk.act.fragment.balance;

import android.view.View;

import com.evdetra.sdk.R;
import com.evdetra.sdk.act.fragment.IndexFragment;

/**
 * 余额页：可用与冻结余额及其明细、充值
 */
public class BalanceFragment extends IndexFragment {

    @Override
    public void initData() {
        super.initData();
        head_title.setText("余额");
        find(R.id.tv_index_card).setVisibility(View.GONE);
        find(R.id.tv_index_password).setVisibility(View.GONE);
    }
}
