/*
 * Runs the main withdrawal page. It keeps the selected card, the type-1 account and the limits as
 * state, and fills them from events handled by onRefresh. queryCards and getAccountInfo start the
 * requests. onRefresh picks the first card, shows the account balance, stores the limits and sets
 * the expected-arrival text. next checks the card, account and amount, saves the amount and sends
 * a member-id query. A "000" answer to that query opens the password page with the card, the
 * amount and the configured fee. The charge-query branch asks for confirmation when the fee is
 * above zero and otherwise opens the same page.
 */
package com.evdetra.sdk.presenter.impl;

import android.os.Bundle;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.common.QueryCardHelper;
import com.evdetra.sdk.common.WithdrawConfig;
import com.evdetra.sdk.dialog.WithdraConfirmDialog;
import com.evdetra.sdk.model.AccountInfo;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.model.ResultAccount;
import com.evdetra.sdk.model.ResultQueryMemberId;
import com.evdetra.sdk.model.ResultWithdrawCharge;
import com.evdetra.sdk.model.ResultWithdrawSucessTime;
import com.evdetra.sdk.presenter.IWithdrawPresenter;
import com.evdetra.sdk.presenter.iview.IWithdrawView;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.KeyBoardManager;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;
import com.evdetra.sdk.utils.net.HttpUrl;
import com.evdetra.sdk.utils.net.ResultCallImpl;

import java.math.BigDecimal;
import java.util.List;

/**
 * 提现下单主页
 */
public class WithdrawPresenterImpl extends BasePresenterImpl implements IWithdrawPresenter {
    /**
     * The overrides only call super, which lets the presenter reach the protected request methods
     * of HttpCloseApi.
     */
    class WithdrawHelper extends HttpCloseApi {
        @Override
        public void getAccountInfo(ResultCallImpl<ResultAccount> resultCallImpl) {
            super.getAccountInfo(resultCallImpl);
        }

        @Override
        protected void queryWithdrawCharge(String withdrawMoney) {
            super.queryWithdrawCharge(withdrawMoney);
        }

        @Override
        protected void queryExpectedTime() {
            super.queryExpectedTime();
        }

        @Override
        protected void queryByMemberId() {
            super.queryByMemberId();
        }
    }

    private IWithdrawView withdrawView;
    private WithdrawHelper helper;
    /**
     * The selected card. A null card, or one with id -1, means no usable card, and next refuses to
     * go on.
     */
    private Card bean;
    /**
     * 卡列表
     */
    private List<Card> beans;
    private AccountInfo account;
    /**
     * Both limits come from the expected-time result and stay null until it arrives.
     */
    private BigDecimal availableLimit;
    private BigDecimal chargeLimit;
    /**
     * Saved by next, then read by onRefresh when it builds the password-page bundle after the
     * member-id answer.
     */
    private String amount;

    public WithdrawPresenterImpl(IWithdrawView withdrawView) {
        this.withdrawView = withdrawView;
        helper = new WithdrawHelper();
    }

    @Override
    public void queryCards() {
        // Shows the cached selection again only when both the list and a card are set. Otherwise
        // it asks for cards under the "withdraw2card" key.
        if (beans != null && bean != null) {
            refreshCardInfo(bean);
        } else {
            QueryCardHelper.getInstance().queryCards("withdraw2card");
        }

    }

    @Override
    public void getAccountInfo() {
        helper.getAccountInfo();
        helper.queryExpectedTime();
    }

    @Override
    public void onRefresh(ClassEvent<BaseModel> result) {
        if (result.getType() == DataManager.Get_Cards_Data) {
            List<Card> data = ((List<Card>) result.getData());
            // Only the first card list fills an empty selection, so a card the user already chose
            // is kept. With an empty list, or a null first entry, bean stays null and
            // refreshCardInfo shows the no-card state.
            if (bean == null) {
                if (data != null && data.size() > 0) {
                    if (data.get(0) != null) {
                        bean = data.get(0);
                    }
                }
                refreshCardInfo(bean);
            }
        } else if (result.getType() == DataManager.Get_Account_Data) {
            ResultAccount resultAccount = (ResultAccount) result.getData();
            if (resultAccount != null && resultAccount.getAccounts().size() > 0) {
                // The loop does not break. If there are several type-1 accounts, the last one
                // becomes account and its balance is what the view shows last.
                for (int i = 0; i < resultAccount.accounts.size(); i++) {
                    if (resultAccount.getAccounts().get(i).getType() == 1) {
                        account = resultAccount.getAccounts().get(i);
                        if (account != null) {
                            withdrawView.setBalanceValue(account.getBalance().toString());
                        }
                    }
                }

            }

        } else if (result.getType() == DataManager.QueryExpectedTime_Result) {
            ResultWithdrawSucessTime result1 = (ResultWithdrawSucessTime) result.getData();
            // Both limits are needed by skipWithdradGuide, which does nothing before this event.
            availableLimit = result1.getAvailableLimit();
            chargeLimit = result1.getChargeLimit();
            withdrawView.setWithdrawFinishTime("预计到账时间 " + StringUtils.formatDateToMD(result1.getExpectedTime()));
        } else if (result.getType() == DataManager.QueryWithdrawCharge_Result) {
            final ResultWithdrawCharge result1 = (ResultWithdrawCharge) result.getData();
            // A charge of 1.239 opens the confirm dialog showing "1.23", because ROUND_DOWN
            // truncates to two places. A charge of 0 goes straight to the password page.
            if (result1.getCharge().doubleValue() > 0) {
                WithdraConfirmDialog dialog = new WithdraConfirmDialog(new WithdraConfirmDialog.WithdrawConfirmCallback() {
                    @Override
                    public void callBack() {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("select_card_param", bean);
                        bundle.putString("verify_password_amount_param", amount);
                        bundle.putInt("page_source_param", EvdeTraManager.Withdraw_Fragment_Param);
                        // The fee is sent in the same truncated two-place form that the dialog
                        // shows.
                        bundle.putString("withdraw_free", result1.getCharge().setScale(2, BigDecimal.ROUND_DOWN) + "");
                        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VerifyPayPassWord_Fragment_Param, bundle);
                    }

                });
                dialog.setWithdrawMessage("提现手续费金额" + result1.getCharge().setScale(2, BigDecimal.ROUND_DOWN) + "元\n是否确认提现?");
                dialog.showDialog();
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("select_card_param", bean);
                bundle.putString("verify_password_amount_param", amount);
                bundle.putInt("page_source_param", EvdeTraManager.Withdraw_Fragment_Param);
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VerifyPayPassWord_Fragment_Param, bundle);
            }
        } else if (result.getType() == DataManager.Query_ByMemberId_Result) {
            ResultQueryMemberId result1 = (ResultQueryMemberId) result.getData();
            // Any other code leaves the page as it is. On success the fee comes from the config,
            // which must be a WithdrawConfig or the cast fails.
            if ("000".equals(result1.responseCode)) {
                WithdrawConfig configBuilder = (WithdrawConfig) EvdeTraManager.getInstance().getConfigBuilder();
                Bundle bundle = new Bundle();
                bundle.putParcelable("select_card_param", bean);
                bundle.putString("verify_password_amount_param", amount);
                bundle.putInt("page_source_param", EvdeTraManager.Withdraw_Fragment_Param);
                bundle.putString("withdraw_free", configBuilder.getFee());
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VerifyPayPassWord_Fragment_Param, bundle);
            }
        }

    }

    @Override
    public void skipSelectCardFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("selectcard_tool_key", "withdraw2card");
        // Preselects the current card on the selection page unless there is none or its id is -1.
        if (bean != null && bean.getId() != -1) {
            bundle.putInt("select_cardid_param", bean.getId());
        }
        KeyBoardManager.closeKeyBoard(EvdeTraManager.currentActivity);
        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.SelectCard_Fragment_Param, bundle);
    }

    @Override
    public void whithdrawAll() {
        // Does nothing until an account result has been received.
        if (account != null) {
            withdrawView.setWithdrawAmount(account.getBalance().toString());
        }
    }

    @Override
    public void next(String amount) {
        // Checks run in order; an empty or non-numeric amount stops with a message. A zero
        // balance stops without a message.
        if (bean == null || bean.getId() == -1) {
            ToastUtil.show(R.string.eju_please_select_withdraw_card);
            return;
        } else if (account == null) {
            ToastUtil.show("账户异常");
            return;
        } else if (!isAmount(amount)) {
            ToastUtil.show("请输入正确的提现金额");
            return;
        } else if (account.getBalance().doubleValue() < Double.parseDouble(amount)) {
            ToastUtil.show("提现金额不能大于账户余额");
            return;
        } else if (account.getBalance().doubleValue() == 0) {
            return;
        }
        this.amount = amount;
        helper.queryByMemberId();
    }

    @Override
    public void addBankCard() {
        Bundle bundle = new Bundle();
        bundle.putInt("page_source_param", EvdeTraManager.Withdraw_Fragment_Param);
        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.WithDraw_BindCard_Fragment_Parm, bundle);
    }

    private void notificationNoCard() {
        withdrawView.notificationNoCard();
    }

    /**
     * Accepts any string Double.parseDouble can read, such as "12.5" or "1e2". Null and "abc"
     * return false.
     */
    private static boolean isAmount(String value) {
        if (value == null) {
            return false;
        }
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void refreshCardInfo(Card bean1) {
        // Stores the card before notifying, so notificationBankChange reads the new card.
        bean = bean1;
        if (bean == null) {
            notificationNoCard();
        } else {
            notificationBankChange();
        }

    }

    @Override
    public void skipWithdradGuide() {
        if (availableLimit == null || chargeLimit == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // With availableLimit 5000.456 and chargeLimit 20000, the URL ends in
        // "?money=5000.45&fullmoney=20000.00".
        bundle.putString("agreement_url_param", HttpUrl.Cash_Limit + "?money=" + availableLimit.setScale(2, BigDecimal.ROUND_DOWN) + "&fullmoney=" + chargeLimit.setScale(2, BigDecimal.ROUND_DOWN));
        bundle.putString("agreement_title_param", "限额说明");
        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Agreement_Frament_Param, bundle);
    }

    private void notificationBankChange() {
        // Each field is passed through formatNullString before it reaches the view.
        withdrawView.notificationBankChange(StringUtils.formatNullString(bean.getBankCode())
                , StringUtils.formatNullString(bean.getCardNum())
                , StringUtils.formatNullString(bean.getBankName()));
    }
}
