package com.evdetra.sdk.presenter.iview;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.model.orderpay.ResultQuickPay;

public interface IVerifyPayCodeView {
    void verifyPayCodeTip(String tip);

    void setResultQuickPay(ResultQuickPay resultQuickPay);

    void setTimePiece();

    void setBindCardId(int bindcardId);

    int getCurrentPageType();

    void showSuccessDialog();

    void showFailDialog(BaseModel model);
}
