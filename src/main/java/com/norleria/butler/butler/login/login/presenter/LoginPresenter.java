/*
 * Runs the login screen's flow between a view and LoginModelImpl. On start it marks an auto-login
 * as pending and checks for an app update; when that check ends, whether it succeeds or fails, the
 * pending login runs if the model reports a logged-in state. A login must pass three gates:
 * network, a finished update check and no forced update. It then fetches the butler account,
 * authorizes its token and saves profile and credentials. Finally, checkInitEvdeTra decides
 * between the phone-verification screen and MainActivity. The update flags gate every login, and
 * the navigation callback reads userInfo, which is set on success.
 */
package com.norleria.butler.butler.login.login.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.analytics.agent.AnalyticsAgent;
import com.prilania.cysdk.collection.EventCollector;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.login.login.contract.LoginContract;
import com.norleria.butler.butler.login.login.model.LoginModelImpl;
import com.norleria.butler.butler.login.login.view.LoginActivity;
import com.norleria.butler.butler.login.login.view.TelePhoneAuthActivity;
import com.norleria.butler.butler.login.update.DownloadService;
import com.norleria.butler.butler.login.update.bean.UpdateResponseBean;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.CYIOBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.NetworkUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

import matrix.sdk.data.AuthResultData;

/**
 * 登录逻辑处理
 */
public class LoginPresenter implements LoginContract.LoginPresenter {
    private LoginContract.LoginView view;
    private LoginContract.LoginModel model;
    /**
     * Starts true so that no login passes isVersionChecked before the first update check answers.
     */
    private boolean updateChecking = true;
    /**
     * Set only when a forced upgrade is reported and never cleared here, so once true, every later
     * login is refused for this presenter's lifetime.
     */
    private boolean forceUpdateRequired = false;
    /**
     * Lets only the first finished update check after start trigger an auto-login.
     */
    private boolean autoLoginPending = false;
    private static final String pointPrefix = "a";
    private ButlerUserBean.ButlerResultBean userInfo;
    private Context context;

    public LoginPresenter(LoginContract.LoginView view) {
        this.view = view;
        // The view must itself be a Context, and an Activity (a LoginActivity for phone
        // verification) for the navigation steps, or the later casts throw ClassCastException.
        this.context = (Context) view;
        this.model = new LoginModelImpl();
    }

    @Override
    public void onPresenterStart() {
        view.fillAccountAndPassword(model.getLoginUsername(),model.getPassword());
        // Set before checkUpdate so the flag is already up when the check's callback arrives.
        autoLoginPending = true;
        checkUpdate();
    }

    @Override
    public void onPresenterStop() {
        // Cancels the four model requests by their tags when the presenter stops.
        model.cancelRequest("TAG://getButlerUserInfo");
        model.cancelRequest("TAG://getServiceCenterConfig");
        model.cancelRequest("TAG://getLoginInfo");
        model.cancelRequest("TAG://getUpdateAppCheckData");
    }

    /**
     * 按当前登录状态登录或提交确认
     */
    @Override
    public void autoLogin() {
        // State 0 is the password form and state 2 the password-reset confirm step; any other
        // state does nothing.
        switch (view.getPageState()) {
            case 0:
                if (view.canSubmitPasswordLogin(true)) {
                    login(view.getAccount(), view.getPassword());
                }
                break;
            case 2:
                if (view.canSubmitResetStep(true)) {
                    submitConfirm();
                }
                break;
        }
    }

    /**
     * Posts the new-password JSON. Only a non-null result with isSuccess hands account and
     * password back to the view; a null or unsuccessful answer just hides the loading indicator.
     */
    private void submitConfirm() {
        view.showLoading();
        model.submit(view.buildNewPasswordJson(), new DataCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean data) {
                view.hideLoading();
                if (data != null && data.result != null) {
                    if (data.result.isSuccess) {
                        view.submitNewPassword(view.getAccount(), view.getPassword());
                    }
                }
            }

            @Override
            public void onError(int responseCode, String message) {
                view.showMsg(message);
                view.hideLoading();
            }
        });
    }

    /**
     * userInfo is stored before navigateAfterLogin because its callback reads the field, not the
     * argument. Credentials pass through StringUtils.transformForward before the model saves them.
     */
    private void onLoginSuccess(AuthResultData data, ButlerUserBean.ButlerResultBean result) {
        Logger2.debugWithTag(pointPrefix + "NorleRiaUserInfo", data.userInfo);
        model.saveNorleriaUserInfo(data.userInfo);
        userInfo = result;
        model.saveButlerUserInfo(JSON.toJSONString(result));
        initAnalytics(userInfo.mobile,userInfo.fullName);
        String account = StringUtils.transformForward(view.getAccount());
        String password = StringUtils.transformForward(view.getPassword());
        model.saveLoginCredentials(account, password);
        navigateAfterLogin(context);
        //上传登陆成功
        String departments = "";
        // Joins every merchant mid with commas. Mids 11, 22 and 33 give length 2 and "11,22,33"; a
        // null or empty list leaves departments empty.
        if (result.userMerchantVoList != null && result.userMerchantVoList.size() > 0) {
            int length = result.userMerchantVoList.size() - 1;
            for (int i = 0; i <= length; i++) {
                departments += result.userMerchantVoList.get(i).mid;
                if (i != length) {
                    departments += ",";
                }
            }
        }
        // The Login-B event carries the city id, the joined mids and norleriaUid.
        String cyJson = JsonUtils.toJson(new CYIOBean(result.cityId, departments, result.norleriaUid));
        Logger2.info("登陆成功后埋点Login-B==>" + cyJson);
        EventCollector.getInstance().postEvent("Login-B", cyJson);

    }

    /**
     * An empty token stops here with a message and sends no request. A reply whose success flag is
     * false becomes onError with code 202. handleLoginError has no case for 202, so it falls to
     * the default toast of the retry message.
     */
    private void loginWithToken(ButlerUserBean.ButlerResultBean result) {
        if (StringUtils.isNotEmpty(result.token)) {
            model.requestAuth(result.mobile, result.token, new DataCallback<AuthResultData>() {
                @Override
                public void onSuccess(AuthResultData data) {
                    if (!data.success) {
                        onError(202, ResourceHelper.getString(R.string.plz_retry_msg_getshihui_userinfo_failed));
                    } else {
                        onLoginSuccess(data, result);
                    }
                }

                @Override
                public void onError(final int responseCode, final String message) {
                    Logger2.error("responseCode:" + responseCode + "message:" + message);
                    HandlerHolder.getInstance().handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.hideLoading();
                            setLoggedOut();
                            handleLoginError(responseCode, message);
                        }
                    });
                }
            });
        } else {
            view.hideLoading();
            view.showMsg("登录失败,Token为空...");
        }
    }

    /**
     * Runs after the account data is saved. On success, a null userInfo logs the user out. If
     * isPhoneValidate is 0, it opens TelePhoneAuthActivity for a result with request code 83 and
     * leaves the loading indicator shown. Any other value marks the model logged in, records login
     * events and replaces this screen with MainActivity. On error, the user is logged out and sees
     * a wallet-init message.
     */
    private void navigateAfterLogin(final Context context) {
        model.checkInitEvdeTra(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (userInfo != null) {
                    // 未认证的管家
                    if (userInfo.isPhoneValidate == 0) {
                        // 未认证
                        view.setNeedsRefresh(true);
                        Intent intent = new Intent(LoginPresenter.this.context, TelePhoneAuthActivity.class);
                        intent.putExtra("intent://mobile", userInfo.mobile);
                        ((LoginActivity) LoginPresenter.this.context).startActivityForResult(intent, 83);
                    } else {
                        // 已认证
                        if (userInfo.bigUserType == ButlerUserBean.BIG_USER_TYPE_NORMAL) {
                            if ((userInfo.userType == 70) || isNormalButler(userInfo)) {
                                if (userInfo.isCertificated == 1) {
                                    if (userInfo.isGuarantee==1) {

                                    }
                                }
                            }
                        }
                        view.hideLoading();
                        model.setLogin(true);
                        model.clearLoginData();
                        EventTracker.getInstance().recordLogin(pointPrefix);
                        reportAppOpen();
                        // The event collector's uid is norleriaUid converted to text.
                        EventCollector.setUid(ParseUtils.intToString(userInfo.norleriaUid));
                        MainActivity.start(LoginPresenter.this.context, 0);
                        ((Activity) LoginPresenter.this.context).finish();
                        ((Activity) LoginPresenter.this.context).overridePendingTransition(R.anim.v_fragment_enter, R.anim.v_fragment_pop_exit);
                    }
                } else {
                    view.hideLoading();
                    setLoggedOut();
                    view.showMsg(ResourceHelper.getString(R.string.plz_retry_msg_getinfo_failed));
                }
            }

            @Override
            public void onError(int responseCode, String message) {
                view.hideLoading();
                setLoggedOut();
                view.showMsg(ResourceHelper.getString(R.string.init_wallet_failed));
            }
        });

    }

    /**
     * True only for the normal big-user type with isButler 1 and a userType other than 6 or 70.
     * For example, bigUserType 1, userType 20 and isButler 1 give true, while userType 70 gives
     * false.
     */
    private boolean isNormalButler(ButlerUserBean.ButlerResultBean result) {
        int userType = result.userType;
        return result.bigUserType == ButlerUserBean.BIG_USER_TYPE_NORMAL && userType != 6 &&
                userType != 70 &&
                result.isButler == 1;
    }

    private void reportAppOpen() {
        // Sends the open-app event only when the account manager holds a non-zero mid.
        int mid = AccountManager.getInstance().getMid();
        if (mid != 0) {
            EventTracker.getInstance().recordClientEvent(pointPrefix, "g_openapp", "service_id", ParseUtils.intToString(mid));
        }


    }

    /**
     * Maps server codes to feedback. 600 posts the server message into a confirm dialog, and 601
     * and 608 toast a login failure. 602, 603 and 609 show the account-or-password error, 610
     * toasts a network error, and any other code toasts the raw message.
     */
    private void handleLoginError(int responseCode, final String message) {
        switch (responseCode) {
            case 600:
                HandlerHolder.getInstance().handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoginConfirmDialog(message);
                    }
                });
                break;
            case 601:
                ToastUtils.showTextRes(R.string.plz_retry_msg_login_failed);
                break;
            case 602:
            case 603:
                view.showErrorDialog(ResourceHelper.getString(R.string.error_account_or_password));
                break;
            case 608:
                ToastUtils.showTextRes(R.string.plz_retry_msg_login_failed);
                break;
            case 609:
                view.showErrorDialog(ResourceHelper.getString(R.string.error_account_or_password));
                break;
            case 610:
                ToastUtils.showTextRes(R.string.network_error);
                break;
            default:
                ToastUtils.showText(message);
                break;
        }
    }

    public void checkUpdate() {
        // Raised first so that isVersionChecked refuses logins while this request is in flight;
        // both callbacks lower it again.
        updateChecking = true;
        model.checkUpdate(new DataCallback<UpdateResponseBean>() {
            @Override
            public void onSuccess(UpdateResponseBean data) {
                updateChecking = false;
                // A forced upgrade shows the blocking dialog and sets forceUpdateRequired. An
                // optional upgrade shows the download dialog, with a default prompt when content
                // is empty. An upgrade flag with a null upgradeInfo shows nothing.
                if (data.result != null && data.result.upgrade) {
                    UpdateResponseBean.ResultBean.UpgradeInfo upgradeInfo = data.result.upgradeInfo;
                    if (upgradeInfo != null && upgradeInfo.force) {
                        view.showForcedUpdateDialog(upgradeInfo.content, upgradeInfo.downloadUrl);
                        forceUpdateRequired = true;
                    } else if (upgradeInfo != null) {
                        String content = StringUtils.isEmpty(upgradeInfo.content) ? "检测到新版本，是否更新？" : upgradeInfo.content;
                        view.showDownloadDialog(content, upgradeInfo.downloadUrl);
                    }
                }
                runPendingAutoLogin();
            }

            @Override
            public void onError(int responseCode, String message) {
                updateChecking = false;
                switch (responseCode) {
                    // Only the network-error code 610 is reported; other errors pass without a
                    // message.
                    case 610:
                        ToastUtils.showTextRes(R.string.network_error);
                        break;
                }
                // Auto-login still runs when the check fails, so a failed check does not block the
                // startup login.
                runPendingAutoLogin();
            }
        });
    }

    private void runPendingAutoLogin() {
        if (autoLoginPending) {
            // Cleared before tryAutoLogin, so the rechecks started by isVersionChecked and
            // hasForcedUpdate cannot re-enter auto-login.
            autoLoginPending = false;
            tryAutoLogin();
        }
    }

    @Override
    public void startDownload(final Context context, final String url) {
        downloadWithPermission(context, url);
    }

    private void startDownloadService(final Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", url);
        context.startService(intent);
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE first. Only a grant starts DownloadService with the url
     * extra; a denial or a closed dialog just shows a toast.
     */
    private void downloadWithPermission(final Context context, final String url) {
        List<PermissionItem> permissions = new ArrayList<>();
        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, ResourceHelper.getString(R.string.permission_write_external_storage), R.drawable.permission_ic_storage));
        PermissionManager.create(context).permissions(permissions).request(new PermissionCallback() {
            @Override
            public void onGranted() {
                startDownloadService(context, url);
            }

            @Override
            public void onDenied(String permission, int position) {
                ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
            }

            @Override
            public void onClosed() {
                ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
            }
        });
    }

    /**
     * Does nothing unless the model's logged-in flag is set.
     */
    public void tryAutoLogin() {
        if (model.isLogin()){
            autoLogin();
        }
    }

    @Override
    public void clearSession() {
        SettingManager.getInstance().handleForceLogout();
    }

    /**
     * While a check is running, shows a wait toast, starts another check and returns false; it
     * returns true only when no check is in flight.
     */
    public boolean isVersionChecked() {
        if (updateChecking) {
            ToastUtils.showText("正在版本更新检测，请稍后再试...");
            checkUpdate();
        }
        return !updateChecking;
    }

    /**
     * When a forced upgrade was seen, re-runs the update check and returns true straight away.
     */
    public boolean hasForcedUpdate() {
        if (forceUpdateRequired) {
            checkUpdate();
            return forceUpdateRequired;
        }
        return forceUpdateRequired;
    }

    @Override
    public void setLoggedOut() {
        AccountManager.getInstance().logout(false);
    }
    /**
     * Tags the analytics session with fixed environment and version values and the given user;
     * login passes the mobile number as the id.
     */
    public static void initAnalytics(String userId ,String userName) {
        AnalyticsAgent.putUserData("Environment", "ONLINE");
        AnalyticsAgent.putUserData("VersionName", "2.3.8");
        AnalyticsAgent.setUserId(userId);
        AnalyticsAgent.setUserName(userName);
    }
    @Override
    public void login(String account, String password) {
        // A failed gate returns without a message here; a running update check shows its own
        // toast.
        if (NetworkUtils.verifyNetwork() && isVersionChecked() && !hasForcedUpdate()) {
            view.showLoading();
            model.requestLoginInfo(account, password, new DataCallback<ButlerUserBean>() {
                @Override
                public void onSuccess(ButlerUserBean data) {
                    // A reply without a result goes to this callback's own onError, which shows
                    // the message in an error dialog instead of going through handleLoginError.
                    if (data.result != null) {
                        loginWithToken(data.result);
                    } else {
                        onError(data.responseCode, "获取管家信息失败,请稍后再试...");
                    }

                }

                @Override
                public void onError(int responseCode, String message) {
                    view.hideLoading();
                    view.showErrorDialog(message);
                }
            });
        }
    }
}
