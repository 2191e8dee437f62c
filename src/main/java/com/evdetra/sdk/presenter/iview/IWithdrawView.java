/*
 * View callbacks that show the balance, withdrawal amount, fee and finish time, and report a
 * changed bank card or no card.
 */
package com.evdetra.sdk.presenter.iview;

public interface IWithdrawView {
    void setBalanceValue(String resultCheckDrawUsersBean);

    void setWithdrawAmount(String amount);

    void setWithdrawFee(String fee);

    void setWithdrawFinishTime(String finishTime);

    void notificationBankChange(String plateNumber, String bankName, String type);

    void notificationNoCard();
}
