/*
 * Builds wallet requests keyed by the partnerId in the logged-in user's workingKeyVto, and runs
 * the deposit flow. startRealNameAuth checks the name and mobile and asks EvdeTraManager for
 * real-name auth. On success, payWithAcquirer fetches acquirer data through fetchAcquirer, and
 * launchPay hands its body and sign to the payment SDK. A pay-success code then shows a toast and
 * opens MainActivity. The auth callbacks share loadingDialog.
 */
package com.norleria.butler.butler.mine.wallet.request;

import android.content.Context;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.service.EvdeTraResultCode;
import com.evdetra.sdk.service.IEvdeTraResult;
import com.evdetra.sdk.service.IPayResult;
import com.evdetra.sdk.service.IRealNameResult;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.mine.wallet.bean.EarnBean;
import com.norleria.butler.butler.mine.wallet.bean.WalletAcquirerBean;
import com.norleria.butler.butler.mine.wallet.bean.WithdrawBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton for wallet requests and for the real-name auth and deposit payment flow through
 * EvdeTraManager.
 */
public class WalletManager {
    /**
     * Created on the first getInstance call; later calls return this same object.
     */
    private static WalletManager instance;

    private WalletManager() {

    }

    public static WalletManager getInstance() {
        if (instance == null) {
            instance = new WalletManager();
        }
        return instance;
    }

    /**
     * Sends partnerId as memberId to userAccount/acquirer with a null JSON body. Without
     * workingKeyVto a toast is shown; with a null partnerId the method returns silently and the
     * callback is never invoked.
     */
    public void fetchAcquirer(BaseHttpCallback<WalletAcquirerBean> callback) {
        ButlerUserBean.WorkingKeyVtoBean workingKeyVtoBean = AccountManager.getInstance().getButlerUserInfo().workingKeyVto;
        if (workingKeyVtoBean != null) {
            String partnerId = workingKeyVtoBean.partnerId;
            if (partnerId == null) {//partnerid is short of
                return;
            }
            HttpFacade.request(ApiUrls.housekeeperUrl() + "userAccount/acquirer?memberId=" + partnerId, (JSONObject) null, WalletAcquirerBean.class, (HttpCallback) callback);
        } else {
            ToastUtils.showText("请求错误，请稍后再试(payAcquirer)");
        }

    }


    WithdrawBean withdrawInfo = null;

    /**
     * 查询是否能够提现
     */
    public void checkWithdraw(BaseHttpCallback<WithdrawBean> callback) {
        // Same guards as fetchAcquirer: a toast when workingKeyVto is missing, and a silent return
        // without a callback when partnerId is null.
        ButlerUserBean.WorkingKeyVtoBean workingKeyVtoBean = AccountManager.getInstance().getButlerUserInfo().workingKeyVto;
        if (workingKeyVtoBean != null) {
            if (workingKeyVtoBean.partnerId == null) {//partnerid is short of
                return;
            }
            HttpFacade.request(ApiUrls.housekeeperUrl() + "userAccount/isWithdrawNew?memberId=" + workingKeyVtoBean.partnerId, (HashMap) null, WithdrawBean.class, (HttpCallback) callback);
        } else {
            ToastUtils.showText("请求错误，请稍后再试(canWithdraw)");
        }
    }

    /**
     * 获取钱包流水
     */
    public void getWalletFlow(int pageIndex, BaseHttpCallback<EarnBean> callback) {
        // Without workingKeyVto a toast is shown; with a null partnerId nothing is requested and
        // the callback is not invoked.
        ButlerUserBean.WorkingKeyVtoBean workingKeyVtoBean = AccountManager.getInstance().getButlerUserInfo().workingKeyVto;
        if (workingKeyVtoBean != null) {
            String partnerId = workingKeyVtoBean.partnerId;
            if (partnerId == null) {//partnerid is short of
                return;
            }
            Map<String, String> param = new HashMap<>();
            param.put("memberId", partnerId);
            param.put("page", ParseUtils.intToString(pageIndex));
            // Page size is fixed, so pageIndex 2 requests page=2 with pageSize=10 for this
            // partner.
            param.put("pageSize", ParseUtils.intToString(10));
            HttpFacade.request(ApiUrls.housekeeperUrl() + "userAccount/cashFlow/page", param, EarnBean.class, callback);
        } else {
            ToastUtils.showText("请求错误，请稍后再试");
        }
    }

    /**
     * 获取钱包流水，带筛选条件（值为 0 时不筛选）
     */
    public void getWalletFlowWithCondition(int pageIndex, int billStatus, int billSource, int billType, BaseHttpCallback<EarnBean> callback) {
        ButlerUserBean.WorkingKeyVtoBean workingKeyVtoBean = AccountManager.getInstance().getButlerUserInfo().workingKeyVto;
        if (workingKeyVtoBean != null) {
            String partnerId = workingKeyVtoBean.partnerId;
            if (partnerId == null) {//partnerid is short of
                return;
            }
            HashMap param = new HashMap<>();
            param.put("memberId", partnerId);
            param.put("page", ParseUtils.intToString(pageIndex));
            param.put("pageSize", ParseUtils.intToString(10));
            // Each filter is added only when nonzero. For example, billStatus 3, billSource 0 and
            // billType 5 send status=3 and bigSourceType=5 but no sourceType.
            if (billStatus != 0) {
                param.put("status", ParseUtils.intToString(billStatus));
            }
            if (billSource != 0) {
                param.put("sourceType", ParseUtils.intToString(billSource));
            }
            if (billType != 0) {
                param.put("bigSourceType", ParseUtils.intToString(billType));
            }
            HttpFacade.request(ApiUrls.housekeeperUrl() + "userAccount/cashFlow/conditionPage", param, EarnBean.class, callback);
        } else {
            ToastUtils.showText("请求错误，请稍后再试(getWalletFlowWithCondition)");
        }
    }


    /**
     * Set by the auth callback's showDialog and dismissed by its endDialog, so showDialog has to
     * run before endDialog.
     */
    private BaseDialog loadingDialog;

    /**
     * 管家尝试实名认证
     */
    public void startRealNameAuth(final Context context) {
        // Only a weak reference is held across the asynchronous auth, so the Context can be
        // collected meanwhile and payWithAcquirer may then receive null.
        final WeakReference<Context> weakContext = new WeakReference<Context>(context);
        final String realName = AccountManager.getInstance().getButlerUserInfo().fullName;
        final String phoneNumber = AccountManager.getInstance().getButlerUserInfo().mobile;
        // The name is checked before the mobile. Each missing value shows its own toast and stops
        // before the SDK is called.
        if (StringUtils.isEmpty(realName)) {
            ToastUtils.showText(ResourceHelper.getString(R.string.no_full_name));
            return;
        }
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.showText(ResourceHelper.getString(R.string.no_mobile_phone));
            return;
        }
        EvdeTraManager.getInstance().realNameAuth(context, realName, phoneNumber,
                new IRealNameResult() {
                    @Override
                    public void showDialog() {
                        loadingDialog = Dialogs.showLoading(true);
                    }

                    @Override
                    public void endDialog() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void result(boolean realNameResult) {
                        // A passed auth chains straight into fetching acquirer data and paying.
                        if (realNameResult) {
                            payWithAcquirer(weakContext.get());//实名认证成功后启动支付
                        } else {
                            ToastUtils.showText(ResourceHelper.getString(R.string.realname_auth_failed));
                        }
                    }
                });
    }

    /**
     * 根据wallet信息发起支付
     */
    public void payWithAcquirer(final Context context) {
        final WeakReference<Context> weakContext = new WeakReference<Context>(context);
        WalletManager.getInstance().fetchAcquirer(new BaseHttpCallback<WalletAcquirerBean>() {
            @Override
            public void onSuccess(WalletAcquirerBean result) {
                super.onCancel(result);
                // Payment starts only when both the response and its result are non-null;
                // otherwise the callback ends without any feedback.
                if (result == null) {
                    return;
                }
                if (result.result != null) {
                    launchPay(weakContext.get(), result);
                }
            }
        });
    }

    /**
     * 调用支付sdk
     */
    private void launchPay(final Context context, WalletAcquirerBean walletAcquirerBean) {
        final WeakReference<Context> weakContext = new WeakReference<Context>(context);
        // payResult() is left empty; the outcome arrives through the IEvdeTraResult listener set
        // below.
        EvdeTraManager.getInstance().startSelectPay(weakContext.get(), walletAcquirerBean.result.body, walletAcquirerBean.result.sign, new IPayResult() {
            @Override
            public void payResult(String s) {

            }
        }, "", "", "", "");
        // The listener is registered right after startSelectPay. Only PAY_SUCCESS_CODE is handled:
        // it shows a toast and, if the Context is still alive, opens MainActivity with 0. Every
        // other code is ignored.
        EvdeTraManager.getInstance().setEvdeTraResult(new IEvdeTraResult() {
            @Override
            public void callResult(int rCode, String rMsg, String rData) {
                if (rCode == EvdeTraResultCode.PAY_SUCCESS_CODE.getCode()) {
                    ToastUtils.showText("缴纳保证金成功");
                    Context ctx = weakContext.get();
                    if (ctx != null) {
                        MainActivity.start(ctx, 0);
                    }
                }
            }
        });
    }


}
