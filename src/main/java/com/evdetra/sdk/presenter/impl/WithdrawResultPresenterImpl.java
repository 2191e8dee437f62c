/*
 * Shows a finished withdrawal and reports it. querySigleWithdraw sends the single-withdrawal
 * query, and onRefresh hands the result to the view only when its code is "000". finishWithdraw
 * reports a success code with the amount and trade id as JSON to the host's result callback, if
 * one is set, and then closes the current activity.
 */
package com.evdetra.sdk.presenter.impl;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.model.ResultQuerySignleWithdraw;
import com.evdetra.sdk.presenter.IWithdrawResultPresenter;
import com.evdetra.sdk.presenter.iview.IWithdrawResultView;
import com.evdetra.sdk.service.EvdeTraResultCode;
import com.evdetra.sdk.utils.JsonTools;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

import java.util.HashMap;
import java.util.Map;

public class WithdrawResultPresenterImpl extends BasePresenterImpl implements IWithdrawResultPresenter {
    class WithdrawResultHelper extends HttpCloseApi {

        @Override
        protected void querySingleWithdraw(String withdrawId) {
            super.querySingleWithdraw(withdrawId);
        }
    }

    private IWithdrawResultView withdrawResultView;
    private WithdrawResultHelper helper;

    public WithdrawResultPresenterImpl(IWithdrawResultView withdrawResultView) {
        this.withdrawResultView = withdrawResultView;
        helper = new WithdrawResultHelper();
    }

    @Override
    public void finishWithdraw(String amount, String withdrawId) {
        // Falls back to "" when DataManager holds no withdraw-cash result.
        String msg = "";
        if (DataManager.getInstance().getWithdrawCash() != null) {
            msg = StringUtils.formatNullString(DataManager.getInstance().getWithdrawCash().responseMsg);
        }
        // The callback is optional, but the activity is finished whether or not it is set.
        if (EvdeTraManager.getInstance().getBuilder().getEvdeTraResult() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("amount", amount);
            map.put("tradeId", withdrawId);
            // The data is a JSON object with the keys amount and tradeId. The code sent is always
            // WITHDRAW_SUCCESS_CODE.
            EvdeTraManager.getInstance().getBuilder().getEvdeTraResult().callResult(EvdeTraResultCode.WITHDRAW_SUCCESS_CODE.getCode(), msg, JsonTools.mapToJson(map).toString());
        }
        EvdeTraManager.currentActivity.finish();
    }

    @Override
    public void onRefresh(ClassEvent<BaseModel> result) {
        if (result.getType() == DataManager.query_SignleWithdraw_Result) {
            ResultQuerySignleWithdraw result1 = (ResultQuerySignleWithdraw) result.getData();
            // Results with any other code leave the view unchanged.
            if ("000".equals(result1.responseCode)) {
                withdrawResultView.updateUI(result1);
            }
        }
    }

    @Override
    public void querySigleWithdraw(String withdrawId) {
        helper.querySingleWithdraw(withdrawId);
    }
}
