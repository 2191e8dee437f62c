/*
 * Shows the courier's deposit balance and drives the multi-step flow for returning it. initView
 * reads a WalletBean from the launching intent, shows its deposit balance and creates three
 * loaders. A tap on the return button runs a pre-check request, and handleReverseResult picks the
 * next step from the result code. One path confirms and calls the reverse API. The other first
 * loads withdraw status and hands the withdrawal to the EvdeTra SDK; on success that SDK calls
 * back to post the result and call the reverse API. Reverse responses reach handleReverseBean,
 * which either loops back into handleReverseResult or opens AcquirerReverseHandingActivity.
 * onDestroy detaches every callback.
 */
package com.norleria.butler.butler.mine.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.service.EvdeTraResultCode;
import com.evdetra.sdk.service.IEvdeTraResult;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.mine.wallet.request.AcquirerReverseLoader;
import com.norleria.butler.butler.mine.wallet.request.AcquirerReversePreLoader;
import com.norleria.butler.butler.mine.wallet.request.WithdrawResultPoster;
import com.norleria.butler.butler.mine.wallet.request.WithdrawStatusLoader;
import com.norleria.butler.butler.mine.wallet.bean.AcquirerReverseBean;
import com.norleria.butler.butler.mine.wallet.bean.AcquirerReversePreBean;
import com.norleria.butler.butler.mine.wallet.bean.WalletBean;
import com.norleria.butler.butler.mine.wallet.bean.WithdrawBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;

/**
 * Description :提现保证金
 */
public class WalletDepositActivity extends BaseActivity {
    /**
     * Used both as the event-tracking page tag and as the source tag passed to
     * WithdrawResultPoster.
     */
    private static final String TAG = "WalletDepositActivity";
    /**
     * Filled by readIntentData; if it stays null, showBalance leaves the deposit text as laid out.
     */
    private WalletBean walletBean = null;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.wallet_deposit)
    TextView walletDeposit;
    @BindView(R.id.btn_return_deposit)
    Button btnReturnDeposit;
    /**
     * The three loaders exist only between initApis and releaseApis; every click path that calls
     * them relies on initView having run first.
     */
    private AcquirerReverseLoader reverseApi;
    private AcquirerReversePreLoader preCheckApi;
    /**
     * Saved by the pre-check response; handleReverseBean later reads balanceAcquirer from it when
     * opening the handling screen, so that path depends on depositClick having stored it.
     */
    private AcquirerReversePreBean.AcquirerReverseResultBean reversePreResult;
    /**
     * Holds the latest successful withdraw-status result, which is then handed to the SDK.
     */
    private WithdrawBean.ResultBean withdrawResult;
    private WithdrawStatusLoader withdrawApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_deposit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the callbacks on the loaders and the withdraw result listener so late responses are
        // not delivered to a destroyed activity.
        releaseApis();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // readIntentData must come before showBalance, which reads walletBean; initApis runs last,
        // so the loaders are ready before any click can reach them.
        readIntentData();
        setTitle();
        showBalance();
        initApis();
    }

    /**
     * The null checks let this run even if initView never created the loaders. Each loader has its
     * callback removed before it is dropped, so a response that arrives later calls nothing on
     * this activity.
     */
    private void releaseApis() {
        if (null != reverseApi) {
            reverseApi.setApiCallback(null);
            reverseApi = null;
        }
        if (null != preCheckApi) {
            preCheckApi.setApiCallback(null);
            preCheckApi = null;
        }
        if (null != withdrawApi) {
            withdrawApi.setApiCallback(null);
            withdrawApi = null;
        }
        // The SDK listener is cleared every time because startEvdeTraWithdraw registers it on the
        // shared manager instance, and that listener captures this activity.
        EvdeTraManager.getInstance().setEvdeTraResult(null);
    }

    // 初始化apis
    private void initApis() {
        preCheckApi = new AcquirerReversePreLoader();
        reverseApi = new AcquirerReverseLoader();
        withdrawApi = new WithdrawStatusLoader();
    }

    // 接口异常
    private void showErrorDialog(BaseHttpResultBean bean) {
        // Error code 20638 gets a titled confirm dialog whose confirm opens MainActivity with
        // argument 0. Any other code just shows the bean's error_zh_CN text.
        if (bean.error_code == 20638) {
            Dialogs.showTitledConfirmDialog(false,
                    getString(R.string.warm_tips),
                    getString(R.string.warmtip_uncompleted_order),
                    getString(R.string.goto_hand_order),
                    null,
                    new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            MainActivity.start(WalletDepositActivity.this, 0);
                        }
                    });
        } else {
            Dialogs.showTextDialog(true, bean.error_zh_CN);
        }
    }

    // 处理提现保证金的结果
    private void handleReverseResult(AcquirerReversePreBean.AcquirerReverseResultBean resultBean) {
        int code = resultBean.acquirerReverseCode;
        String msg = resultBean.acquirerReverseMsg;
        // Codes 1 and 2 share a path: confirm the message, then call the reverse API. Code 3
        // confirms with the withdraw label and starts the withdrawal step. Any other code only
        // shows a toast, for example code 0 with msg "x" shows "acquirerReverseMsg:x".
        switch (code) {
            case 1:
            case 2:
                Dialogs.showSimpleConfirmDialog(false, msg, null, null, new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        // This call uses the loading dialog shown just before it;
                        // handleReverseBean also calls dismissLoading, so loading ends on every
                        // success path.
                        reverseApi.load(new BaseHttpCallback<AcquirerReverseBean>(mLoadingDialog) {
                            @Override
                            public void onSuccess(AcquirerReverseBean acquirerReverseBean) {
                                super.onSuccess(acquirerReverseBean);
                                handleReverseBean(acquirerReverseBean);
                            }
                        });
                    }
                });
                break;
            case 3:
                Dialogs.showSimpleConfirmDialog(false, msg, getString(R.string.withdraw), null, new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        startDepositWithdraw();
                    }
                });
                break;
            default:
                ToastUtils.showText("acquirerReverseMsg:" + msg);
                break;
        }
    }

    // 处理退还保证金的结果
    private void handleReverseBean(AcquirerReverseBean depositBean) {
        // dismissLoading runs before the null check, so loading ends even for an empty response. A
        // status of 0 feeds arrResult back into handleReverseResult, so the dialog chain can
        // repeat; any other status opens the handling screen with the balance from the pre-check.
        dismissLoading();
        if (depositBean == null) return;
        if (depositBean.apistatus == 0) {
            handleReverseResult(depositBean.arrResult);
        } else {
            AcquirerReverseHandingActivity.launch(this, reversePreResult.balanceAcquirer);
        }
    }

    // 开始提现保证金第三方处理
    private void startDepositWithdraw() {
        // No loading dialog is shown for this request. A status of 0 shows an error dialog from
        // the result; otherwise the result is stored and passed to the SDK.
        withdrawApi.load(1, new BaseHttpCallback<WithdrawBean>() {
            @Override
            public void onSuccess(WithdrawBean withdrawBean) {
                if (withdrawBean == null) return;
                if (withdrawBean.apistatus == 0) {
                    showErrorDialog((BaseHttpResultBean) withdrawBean.result);
                    return;
                }
                withdrawResult = withdrawBean.result;
                startEvdeTraWithdraw(withdrawResult);
            }
        });
    }

    // 启动云钱包
    private void startEvdeTraWithdraw(WithdrawBean.ResultBean resultBean) {
        // The withdrawal fee goes to the payment SDK as a string converted from the double num.
        EvdeTraManager.getInstance().startWithdraw(this,
                ParseUtils.doubleToString(resultBean.num),
                resultBean.callbackUrl);
        // The listener is set on the shared EvdeTraManager instance and captures this activity.
        EvdeTraManager.getInstance().setEvdeTraResult(new IEvdeTraResult() {
            @Override
            public void callResult(int code, String message, String data) {
                // On the SDK's withdraw-success code, the result data is posted with this screen's
                // tag and the reverse API is called again, and its response decides the next step.
                // Every other code only shows the failure toast; message and data are ignored.
                if (code == EvdeTraResultCode.WITHDRAW_SUCCESS_CODE.getCode()) {
                    WithdrawResultPoster.postWithdrawResult(TAG, 2, data);
                    // This reverse request shows no loading dialog, although handleReverseBean
                    // still calls dismissLoading.
                    reverseApi.load(new BaseHttpCallback<AcquirerReverseBean>() {
                        @Override
                        public void onSuccess(AcquirerReverseBean acquirerReverseBean) {
                            handleReverseBean(acquirerReverseBean);
                        }
                    });
                } else {
                    ToastUtils.showText(getString(R.string.acquirer_reverse_failed));
                }
            }
        });
    }

    private void readIntentData() {
        // Both keys must match the ones written by start; the bean sits inside a nested bundle,
        // not directly in the intent extras.
        Bundle bundle = getIntent().getBundleExtra("data://wallet_bundle_data");
        walletBean = (WalletBean) bundle.getParcelable("data://wallet_data");
    }

    private void setTitle() {
        titleBarName.setText("我的保证金");
    }

    private void showBalance() {
        // Shows balanceAccountAcquirer as plain text through String.valueOf, with no currency
        // formatting.
        if (walletBean == null || walletBean.walletInfo == null) return;
        walletDeposit.setText(String.valueOf(walletBean.walletInfo.balanceAccountAcquirer));
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    /**
     * The cancel button and the back arrow both just finish the screen, with no request made.
     */
    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        finish();
    }

    @OnClick(R.id.btn_return_deposit)
    public void depositClick() {
        // The click is tracked with the current account's mid, converted to a string, before the
        // pre-check request starts.
        EventTracker.getInstance().recordClientEvent(TAG, "tui_deposit",
                "service_id", ParseUtils.longToString(AccountManager.getInstance().getMid()));
        showLoading();
        preCheckApi.load(new BaseHttpCallback<AcquirerReversePreBean>(mLoadingDialog) {
            @Override
            public void onSuccess(AcquirerReversePreBean preBean) {
                super.onSuccess(preBean);
                if (preBean == null) return;
                // A status of 0 shows an error dialog and leaves reversePreResult as it was;
                // otherwise the result is stored first, because later steps read it.
                if (preBean.apistatus == 0) {
                    showErrorDialog((BaseHttpResultBean) preBean.arrInfo);
                    return;
                }
                reversePreResult = preBean.arrInfo;
                handleReverseResult(reversePreResult);
            }
        });
    }

    /**
     * Wraps the bean in a Bundle stored under a second key; readIntentData unwraps the same two
     * keys in reverse order.
     */
    public static void start(Context activity, WalletBean walletBean) {
        Intent intent = new Intent(activity, WalletDepositActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data://wallet_data", walletBean);
        intent.putExtra("data://wallet_bundle_data", bundle);
        activity.startActivity(intent);
    }
}
