/*
 * Presenter contract for withdrawals: load cards and account info, choose, refresh or add a bank
 * card, withdraw everything, continue with a password, open the guide, and handle reply events.
 */
package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.utils.event.ClassEvent;

public interface IWithdrawPresenter extends IBasePresenter {
    void queryCards();
    void getAccountInfo();
    void next(String realPwd);
    void skipSelectCardFragment();
    void skipWithdradGuide();
    void addBankCard();
    void refreshCardInfo(Card card);
    void onRefresh(ClassEvent<BaseModel> data);
    void whithdrawAll();
}
