package com.evdetra.sdk.presenter.impl;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.model.ResultFlows;
import com.evdetra.sdk.presenter.IBalanceDetailPresenter;
import com.evdetra.sdk.presenter.iview.IBalanceDetailView;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

import java.util.List;

/**
 * 余额明细：按账户、收支类型分页查询流水
 */
public class BalanceDetaillPresenterImpl extends BasePresenterImpl implements IBalanceDetailPresenter {
    private IBalanceDetailView view;
    private HttpCloseApi helper = new HttpCloseApi() {
    };

    public BalanceDetaillPresenterImpl(IBalanceDetailView view) {
        this.view = view;
    }

    @Override
    public void queryBills(String accountId, String type, String pageSize, String pageNum) {
        helper.getAccountDetail(accountId, type, pageSize, pageNum);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRefresh(ClassEvent<BaseModel> data) {
        if (data.getType() == DataManager.Get_Account_Detail) {
            view.changeListViewData((List<ResultFlows.Flow>) data.getData());
        }
    }
}
