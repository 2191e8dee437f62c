/*
 * Shows the wallet's balances, guarantee state and withdraw button, with entries to income flows,
 * card change, real-name auth, deposit and the freeze rule. Two loads feed it: the withdraw check
 * runs once in initView and sets withdrawable, withdrawNum and callbackUrl. The wallet info
 * request runs on every onResume, every pull-to-refresh and most new intents, and it stores
 * walletBean. Click handlers read those fields, so most return early until walletBean and its
 * walletInfo exist, and withdrawal waits for the check. Wallet info and the withdraw result post
 * use call codes 1 and 2 under TAG, and onDestroy cancels both.
 */
package com.norleria.butler.butler.mine.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.service.EvdeTraResultCode;
import com.evdetra.sdk.service.IEvdeTraResult;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.mine.wallet.bean.MoneyFreezeRuleBean;
import com.norleria.butler.butler.mine.wallet.bean.WalletBean;
import com.norleria.butler.butler.mine.wallet.bean.WithdrawBean;
import com.norleria.butler.butler.mine.wallet.request.MoneyFreezeRuleLoader;
import com.norleria.butler.butler.mine.wallet.request.WalletManager;
import com.norleria.butler.butler.mine.wallet.request.WithdrawResultPoster;
import com.norleria.butler.butler.mine.wallet.helper.WalletNavigator;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.PriceFormatter;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.CashTextView;
import com.norleria.butler.common.widget.dialog.ActionListener;
import com.norleria.butler.common.widget.dialog.Dialogs;

public class WalletActivity extends BaseActivity {

    private static final String TAG = "WalletActivity";

    @BindView(R.id.img_wallet_bg)
    ImageView imgWalletBg;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.tv_money_available_num)
    TextView tvMoneyAvailableNum;
    @BindView(R.id.tv_money_freeze_num)
    TextView tvMoneyFreezeNum;
    @BindView(R.id.wallet_total_price)
    CashTextView walletTotalPrice;

    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.wallet_acquirer)
    TextView walletAcquirer;
    @BindView(R.id.wallet_rule_tv)
    TextView walletRuleTv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Last non-null withdraw check response; applyWithdrawInfo reads it to set the fields below.
     */
    private WithdrawBean withdrawBean;
    /**
     * Created on the first tap on the freeze explanation and reused after that.
     */
    private MoneyFreezeRuleLoader moneyFreezeRulePresenter;

    /**
     * Replaced by every wallet info response, even a failed one, so readers check both it and
     * walletInfo for null.
     */
    private WalletBean walletBean = null;
    private boolean withdrawable = false;
    /**
     * Stays at "2" until a successful check replaces it with result.num; it goes to the withdraw
     * SDK call together with callbackUrl.
     */
    private String withdrawNum = "2";
    private String callbackUrl = "";
    /**
     * Set from walletInfo.isGuarantee == 1 when wallet info is shown; it decides what the acquirer
     * row shows and opens.
     */
    private boolean isGuaranteed = false;
    /**
     * Becomes true once any non-null check response arrives, whatever its apistatus; cashClick
     * ignores taps until then.
     */
    private boolean hasLoadedWithdraw = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads balances each time the screen returns, for example after the withdraw, deposit
        // or auth screens.
        loadWalletInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests by tag and call code: 1 is the wallet info request and 2 is the
        // withdraw result post.
        HttpManager.getInstance().removeCall(TAG, 1);
        HttpManager.getInstance().removeCall(TAG, 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only initView starts the withdraw check; resume and refresh do not, so the button keeps
        // the state from the first check.
        showTitleBar();
        setupRefresh();
        //发起提现检查请求,以确认是否有提现按钮
        loadWithdrawInfo();
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadWalletInfo();
            }
        });
    }

    /**
     * When the server's rule content is null, the dialog falls back to the bundled freeze rule
     * text.
     */
    private void showFreezeRuleDialog(MoneyFreezeRuleBean moneyFreezeRuleBean) {
        //冻结金额说明弹窗
        Dialogs.showOptionDialog(true, getString(R.string.freeze_money_explain), moneyFreezeRuleBean.rule.content != null ? moneyFreezeRuleBean.rule.content : getString(R.string.freeze_cash_rule), StringUtils.getAppString(R.string.close), null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent carrying a "notifi_traceNo" extra does not trigger a reload; any other new
        // intent does.
        if (intent.getStringExtra("notifi_traceNo") != null) {
            return;
        }
        loadWalletInfo();
    }


    /**
     * 展示TitleBar
     */
    private void showTitleBar() {
        titleBarName.setText(R.string.my_wallet);
        titleBarRightImage.setImageResource(R.drawable.icon_gray_more);
        //右边更多按钮需要显示
        titleBarRightImage.setVisibility(View.VISIBLE);
    }

    /**
     * 展示钱包信息
     *
     */
    private void showWalletInfo() {

        double totalCash = walletBean.walletInfo.balanceAccountTotal;
        double balanceAccountBasic = walletBean.walletInfo.balanceAccountBasic;
        double balanceAccountAcquirer = walletBean.walletInfo.balanceAccountAcquirer;
        //金额总额为正数时高亮显示，否则为副标题颜色
        showTotalPrice(totalCash);
        // The background test is >= 0 while the color test in showTotalPrice is <= 0. A total of
        // exactly 0 therefore gets the plus background with the subtitle color.
        imgWalletBg.setImageResource(totalCash >= 0 ? R.drawable.wallet_bg_plus : R.drawable.wallet_bg_minus);


        tvMoneyAvailableNum.setText(PriceFormatter.formatPriceDecimals(String.valueOf(walletBean.walletInfo.balanceAccountBasic), true));
        // A negative available balance, such as -5.0, is drawn in the subtitle color; zero or more
        // uses the title color.
        tvMoneyAvailableNum.setTextColor(balanceAccountBasic < 0 ? ContextCompat.getColor(this, R.color.color_text_subtitle) : ContextCompat.getColor(this, R.color.color_text_title));

        tvMoneyFreezeNum.setText(PriceFormatter.formatPriceDecimals(String.valueOf(walletBean.walletInfo.balanceAccountAudit), true));
        tvMoneyFreezeNum.setTextColor(walletBean.walletInfo.balanceAccountAcquirer < 0 ? ContextCompat.getColor(this, R.color.color_text_subtitle) : ContextCompat.getColor(this, R.color.color_text_title));

        isGuaranteed = walletBean.walletInfo.isGuarantee == 1;
        // Guaranteed accounts show the acquirer balance through format_balanceAccountAcquirer, and
        // other accounts show the unacquirer text.
        walletAcquirer.setText(isGuaranteed ? String.format(getString(R.string.format_balanceAccountAcquirer), String.valueOf(balanceAccountAcquirer)) : getString(R.string.unacquirer));


    }

    private void showTotalPrice(double totalCash) {
        // Only a total above 0 is highlighted. For example, 12.5 is highlighted, while 0 and -3
        // use the subtitle color.
        walletTotalPrice.setTextColor(ResourceHelper.getColor(totalCash <= 0 ? R.color.color_text_subtitle : R.color.color_highlight));
        walletTotalPrice.animateTo(totalCash, 0, 0);
    }

    private void loadWithdrawInfo() {
//        check without spinner!
        WalletManager.getInstance().checkWithdraw(new BaseHttpCallback<WithdrawBean>() {

            @Override
            public void onSuccess(WithdrawBean respData) {
                // A null response leaves hasLoadedWithdraw false, so withdraw taps stay ignored.
                if (respData == null) {
                    return;
                }
                hasLoadedWithdraw = true;
                withdrawBean = respData;
                applyWithdrawInfo(withdrawBean);
            }
        });
    }

    private void applyWithdrawInfo(WithdrawBean withdrawBean) {
        // Withdrawal is allowed only for apistatus 1 with a non-null result. Its num becomes
        // withdrawNum (3 becomes "3") and its callbackUrl is kept; otherwise the earlier
        // withdrawNum and callbackUrl stay.
        if (withdrawBean.apistatus == 1 && withdrawBean.result != null) {
            withdrawable = true;
            withdrawNum = String.valueOf(withdrawBean.result.num);
            callbackUrl = withdrawBean.result.callbackUrl;
        } else {
            withdrawable = false;
        }
        //提现按钮不为灰色代表可以用来跳转
        btnWithdraw.setBackgroundResource(withdrawable ? R.drawable.btn_main_bg : R.drawable.btn_bg_disable);
        // Background, text color, enabled state and the rule link all follow the same flag, and
        // the rule link shows only while withdrawal is not allowed.
        btnWithdraw.setTextColor(withdrawable ? ResourceHelper.getColor(R.color.color_btn_mainbtn_text) : ResourceHelper.getColor(R.color.color_btn_disable_text));
        btnWithdraw.setEnabled(withdrawable);
        walletRuleTv.setVisibility(withdrawable ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.wallet_available)
    public void availableClick() {
        //点击不做处理
    }

    @OnClick(R.id.wallet_freeze)
    public void freezeClick() {
        // Status 0 here and 1 in onCashDetailClick choose what IncomeFlowActivity lists.
        IncomeFlowActivity.startWithStatus(this, 0);
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.wallet_bank)
    public void bankClick() {
        // The event is recorded before the null check, so taps are counted even before wallet info
        // loads.
        EventTracker.getInstance().recordClientEvent(TAG, "match_card", "service_id", ParseUtils.longToString(AccountManager.getInstance().getMid()));
        if (walletBean == null || walletBean.walletInfo == null) {
            return;
        }
        // isCertificated 1 opens card switching. Otherwise real-name auth starts only when
        // isCertificated or isGuarantee is 0, so isCertificated 2 with isGuarantee 1 does nothing.
        if (walletBean.walletInfo.isCertificated == 1) {
            //已实名认证则跳转易聚付换卡功能
            EvdeTraManager.getInstance().switchCard(this);
        } else if (walletBean.walletInfo.isCertificated == 0 || walletBean.walletInfo.isGuarantee == 0) {
            //未实名认证或未担保时发起实名认证
            WalletManager.getInstance().startRealNameAuth(this);
        }
    }

    @OnClick(R.id.wallet_detail)
    public void onCashDetailClick() {
        IncomeFlowActivity.startWithStatus(this, 1);
    }

    @OnClick(R.id.wallet_withdraw)
    public void cashClick() {
        EventTracker.getInstance().recordClientEvent(TAG, "draw_money", "service_id", ParseUtils.longToString(AccountManager.getInstance().getMid()));
        // Taps before the withdraw check returns do nothing beyond the tracking event.
        if (!hasLoadedWithdraw) return;
        if (withdrawable) {
            startWithdraw();
        } else {
            ToastUtils.showText("每周一、周四可提现");
        }
    }

    @OnClick(R.id.wallet_acquirer)
    public void onAcquireredClick() {
        if (walletBean == null || walletBean.walletInfo == null) {
            return;
        }
        // Uses the flag from the last shown wallet info; a guaranteed account opens the deposit
        // screen with the whole walletBean.
        if (isGuaranteed) {
            WalletDepositActivity.start(this, walletBean);
        } else if (walletBean.walletInfo.isCertificated == 0 || walletBean.walletInfo.isGuarantee == 0) {
            WalletManager.getInstance().startRealNameAuth(this);
        }


    }

    @OnClick(R.id.tv_money_freeze_explain)
    public void cashClick(View view) {
        if (moneyFreezeRulePresenter == null) {
            moneyFreezeRulePresenter = new MoneyFreezeRuleLoader();

        }
        // The rule is fetched again on every tap. apistatus 1 shows the dialog, and any other
        // value toasts rule.error_zh_CN.
        moneyFreezeRulePresenter.load(new BaseHttpCallback<MoneyFreezeRuleBean>() {
            @Override
            public void onSuccess(MoneyFreezeRuleBean respData) {
                super.onSuccess(respData);
                if (respData == null) {
                    return;
                }

                if (respData.apistatus == 1) {
                    showFreezeRuleDialog(respData);
                } else {
                    ToastUtils.showText(respData.rule.error_zh_CN);
                }

            }
        });
    }

    @OnClick(R.id.wallet_rule_tv)
    public void cashRuleClick() {

        Dialogs.showOptionDialog(true, "", StringUtils.getAppString(R.string.withdraw_cash_rule), StringUtils.getAppString(R.string.close), new ActionListener() {
            @Override
            public void onAction() {
                dismissLoading();
            }
        });
    }


    @OnClick(R.id.title_bar_right_image)
    public void moreClick() {
        if (walletBean == null || walletBean.walletInfo == null) {
            return;
        }
        // The operate dialog receives only walletInfo, after the same null guard the other
        // handlers use.
        WalletNavigator.showOperateDialog(this, walletBean.walletInfo);
    }

    /**
     * No request is sent without workingKeyVto or with a null partnerId.
     */
    private void loadWalletInfo() {

        //如果这个没有partnerId就不行了
        if (AccountManager.getInstance().getButlerUserInfo().workingKeyVto != null) {
            // The request goes out under call code 1, which is the code onDestroy cancels.
            String partnerId = AccountManager.getInstance().getButlerUserInfo().workingKeyVto.partnerId;
            if(partnerId == null){
                return;
            }
            //获取钱包信息
            HttpManager.getInstance().request(TAG, 1, HttpManager.getInstance().getApiService().getWalletInfo(partnerId), new HttpCallback<WalletBean>() {
                @Override
                public void onSuccess(WalletBean respData) {
                    // The spinner stops on every success callback, including responses that fail
                    // the checks below.
                    refreshLayout.setRefreshing(false);
                    walletBean = respData;
                    // walletBean already holds the new response, but a failed or empty one leaves
                    // the previous values on screen.
                    if (walletBean == null || walletBean.apistatus != 1 || walletBean.walletInfo == null) {
                        return;
                    }

                    showWalletInfo();
                }

                @Override
                public void onError(int callCode, int statusCode, String error) {
                    // The message "request canceled" and empty messages are not toasted.
                    if (!"request canceled".equals(error) && StringUtils.isNotEmpty(error)) {
                        ToastUtils.showText(error);
                    }
                }
            });
        } else {
            ToastUtils.showText("");
        }
    }

    private void startWithdraw() {
        // Launches the SDK withdraw flow with the count and callback URL taken from the check.
        EvdeTraManager.getInstance().startWithdraw(this, withdrawNum, callbackUrl);
        // The result listener is set right after launch. Only the SDK's withdraw success code
        // posts the returned data, under call code 2.
        EvdeTraManager.getInstance().setEvdeTraResult(new IEvdeTraResult() {
            @Override
            public void callResult(int code, String message, String data) {
                if (code == EvdeTraResultCode.WITHDRAW_SUCCESS_CODE.getCode()) {
                    WithdrawResultPoster.postWithdrawResult(TAG, 2, data);
                }
            }
        });
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }
}
