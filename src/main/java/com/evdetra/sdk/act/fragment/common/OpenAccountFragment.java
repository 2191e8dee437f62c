package com.evdetra.sdk.act.fragment.common;

import android.view.View;

import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

/**
 * 开通钱包账户，成功后去本次要打开的页面
 */
public class OpenAccountFragment extends HeadFragment {

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_open_account_fragment;
    }

    @Override
    public void initData() {
        head_title.setText("开通钱包");
        onClick(R.id.btn_open_account, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HttpCloseApi() {
                }.createMember();
            }
        });
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        if (event.getType() == DataManager.Open_Account_Data) {
            FragmentSwitchUtils.OpenAccountSuccessSkip(FragmentManagerFactory.OpenAccount_Frament_Param);
        }
    }
}
