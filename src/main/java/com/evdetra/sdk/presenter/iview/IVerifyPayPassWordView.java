package com.evdetra.sdk.presenter.iview;

import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.model.ResultOrder;

public interface IVerifyPayPassWordView {
    ResultOrder getOrder();

    Card getCard();

    void cleanPassWord();
}
