package com.evdetra.sdk.presenter.iview;

import com.evdetra.sdk.model.Card;

public interface ISetPassWordAginView {
    /** 设置密码后继续支付所用的工具：balancePay、quickPay */
    String getPayTool();

    Card getCard();
}
