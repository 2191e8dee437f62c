/*
 * Decides where the app goes after launch. onPresenterStart asks for phone-state and storage
 * permissions. Once they are granted, it starts analytics and, five seconds later, checks the
 * saved account. A returning, logged-in user whose cached profile passes the role checks, and who
 * has a network, is logged in again with the saved phone and token. The returned token is then
 * verified, and on success a login event is posted and MainActivity opens. Other outcomes open
 * LoginActivity after a delay, logging out first where auth or profile checks fail. Delayed steps
 * share pendingRunnable so that onPresenterStop can remove the latest one and cancel the tagged
 * requests.
 */
package com.norleria.butler.butler.login.splash.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prilania.cysdk.collection.EventCollector;
import com.norleria.butler.ButlerApplication;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.butler.login.login.LoginValidator;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.login.login.contract.LoginContract;
import com.norleria.butler.butler.login.login.model.LoginModelImpl;
import com.norleria.butler.butler.login.login.presenter.LoginPresenter;
import com.norleria.butler.butler.login.login.view.LoginActivity;
import com.norleria.butler.butler.login.splash.SplashContract;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.CYIOBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.sdk.request.NoticeUtils;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.NetworkUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

import matrix.sdk.count.DalmeliaCount;
import matrix.sdk.count.DalmeliaCountConfiguration;
import matrix.sdk.data.AuthResultData;
import matrix.sdk.util.UniqueID;

public class SplashPresenterImpl implements SplashContract.SplashPresenter {

    /**
     * Model that sends the login, auth and init-check requests; onPresenterStop sets it to null.
     */
    private LoginContract.LoginModel loginPresenter;

    /**
     * Set by saveUserInfo and read later by the enterMainScreen callback; waitAndDecideRoute uses
     * its own local variable of the same name instead.
     */
    private ButlerUserBean.ButlerResultBean userBean = null;

    /**
     * The view is cast to Activity, so the view passed in must be an Activity.
     */
    private Activity activity;

    private String userPhone;
    private String userToken;

    /**
     * Holds the most recently posted delayed task; each post replaces it, so onPresenterStop can
     * remove only the latest one.
     */
    private Runnable pendingRunnable;

    public SplashPresenterImpl(SplashContract.SplashView splashView) {
        this.activity = (Activity) splashView;

        loginPresenter = new LoginModelImpl();
    }

    @Override
    public void onPresenterStart() {
        requestPermissions();
    }

    private void requestPermissions() {

        List<PermissionItem> permissions = new ArrayList<>();
        permissions.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE,
                ResourceHelper.getString(R.string.permission_read_phone_state),
                R.drawable.permission_ic_phone));
        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ResourceHelper.getString(R.string.permission_write_external_storage),
                R.drawable.permission_ic_storage));

        PermissionManager.with(activity)
                .items(permissions)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        initAnalytics();
                        pendingRunnable = new Runnable() {
                            @Override
                            public void run() {
                                waitAndDecideRoute();
                            }
                        };
                        HandlerHolder.getInstance().mainHandler.postDelayed(pendingRunnable, 5000);
                    }

                    @Override
                    public void onDenied(String permission, int requestCode) {
                        activity.finish();
                    }
                });
    }

    /**
     * Initialises the counting SDK with the channel and a device ID and records a client start. It
     * then runs the shared cache task only when that task reports itself cancelled.
     */
    private void initAnalytics() {
        DalmeliaManager.getInstance().getSdk();

        String channelId = NoticeUtils.getChannel();

        DalmeliaCount.getInstance().init(new DalmeliaCountConfiguration.Builder(activity)
                .setAppId("YOUR_DALMELIA_APP_ID")
                .setChannelId(channelId)
                .setDeviceId(UniqueID.getNewDeviceID(ButlerApplication.getInstance()))
                .build());

        DalmeliaCount.getInstance().recordClientStart(0, 0);

        if (HandlerHolder.getInstance().cacheTask.isCancelled()) {
            HandlerHolder.getInstance().cacheTask.execute();
        }
    }

    /**
     * Expired sessions are cleared first, because isLogin and the password are read right after
     * and must see the cleared values.
     */
    private void waitAndDecideRoute() {
        if (SettingManager.getInstance().isThirtyDayLimitPassed()) {
            AccountManager.getInstance().savePassword("");
            AccountManager.getInstance().setLogin(false);
        }

        boolean isLogin = AccountManager.getInstance().isLogin();
        boolean isFirstLaunch = AccountManager.getInstance().isFirstLaunch();
        userPhone = StringUtils.transformBack(AccountManager.getInstance().getLoginUsername());
        userToken = StringUtils.transformBack(AccountManager.getInstance().getPassword());

        ButlerUserBean.ButlerResultBean userBean = AccountManager.getInstance().getButlerUserInfo();

        // True means the cached profile does not allow silent login. It stays true when no profile
        // is cached or the phone is not validated. With a validated phone it becomes false for
        // non-butler users, and for butler users only when certification and guarantee are both 1.
        // Example: bigUserType 1, userType 70, isCertificated 1, isGuarantee 0 gives true, so the
        // user goes to login after 2000 ms.
        boolean logitRequestFlag = true;

        if (userBean != null) {
            boolean isPhoneValidateChecked = userBean.isPhoneValidate == 1;
            boolean isButlRoleUser = userBean.bigUserType == 1 && (userBean.userType == 70 ||
                    AccountManager.getInstance().isButlerUser(userBean));
            boolean isRealNameCApprove = userBean.isCertificated == 1;
            boolean shopIsApprove = userBean.isGuarantee == 1;
            if (isPhoneValidateChecked) {
                if (isButlRoleUser) {
                    logitRequestFlag = !(isRealNameCApprove && shopIsApprove);
                } else {
                    logitRequestFlag = false;
                }
            }
        }

        // A first launch always goes to login and clears the first-launch mark.
        if (!isFirstLaunch) {
            // The flag test comes before userBean.workingKeyVto, so a null profile (flag true)
            // ends the condition before that field is read.
            if (isLogin && LoginValidator.areBothNotEmpty(userPhone, userToken) && !logitRequestFlag && userBean.workingKeyVto != null &&
                    NetworkUtils.verifyNetwork()) {
                loginPresenter.requestLoginInfo(userPhone, userToken, new DataCallback<ButlerUserBean>() {
                    @Override
                    public void onSuccess(ButlerUserBean butlerUserBean) {
                        // A response without a result is routed through onError, which opens login
                        // after 2000 ms.
                        if (butlerUserBean.result != null) {
                            verifyToken(butlerUserBean.result);
                        } else {
                            onError(butlerUserBean.responseCode, "获取管家信息失败,请稍后再试...");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        goToLogin(2000);
                    }
                });
            } else {
                goToLogin(2000);
            }
        } else {
            AccountManager.getInstance().setFirstLaunch(false);
            goToLogin(2000);
        }
    }

    /**
     * 校验 token 并获取平台用户信息
     *
     * @param userBean
     */
    private void verifyToken(final ButlerUserBean.ButlerResultBean userBean) {
        // An empty token skips the auth request and opens login after only 500 ms, without logging
        // out.
        if (StringUtils.isEmpty(userBean.token)) {
            goToLogin(500);
            return;
        }
        loginPresenter.requestAuth(userBean.mobile, userBean.token, new DataCallback<AuthResultData>() {
            @Override
            public void onSuccess(AuthResultData authResultData) {
                // An unsuccessful auth result reuses onError with code 202, so it also logs out
                // and opens login.
                if (!authResultData.success) {
                    onError(202, ResourceHelper.getString(R.string.plz_retry_msg_getshihui_userinfo_failed));
                } else {
                    saveUserInfo(authResultData, userBean);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                markNotLoggedIn();
            }
        });
    }

    private void saveUserInfo(AuthResultData authResultData, final ButlerUserBean.ButlerResultBean userBean) {

        // 平台用户信息
        String norleRiaUserInfo = authResultData.userInfo;

        Logger2.debugWithTag("PlatformUserInfo", norleRiaUserInfo);

        // Must be stored before enterMainScreen runs, because its callback reads this field rather
        // than a parameter.
        this.userBean = userBean;

        LoginPresenter.initAnalytics(userBean.mobile, userBean.fullName);

        // A profile whose phone is not validated is logged out even though auth succeeded.
        if (userBean.isPhoneValidate == 0) {
            markNotLoggedIn();
        } else {
            enterMainScreen(activity);
        }
    }

    private void enterMainScreen(final Context context) {
        loginPresenter.checkInitEvdeTra(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isInit) {
                // The main screen opens only when the init check returns true and a profile has
                // been saved; otherwise the user is logged out and sent to login.
                if (userBean != null && isInit) {
                    boolean isButlRoleUser = userBean.bigUserType == 1 && (userBean.userType == 70 || AccountManager.getInstance().isButlerUser(userBean));
                    boolean isRealNameCApprove = isButlRoleUser && userBean.isCertificated == 1;
                    boolean shopIsApprove = isRealNameCApprove && userBean.isGuarantee == 1;
                    EventCollector.setUid(ParseUtils.longToString(userBean.norleriaUid));

                    String merchantId = "";

                    // Joins every merchant mid with commas and no trailing comma: mids 11 and 22
                    // give 11,22, while a null or empty list leaves an empty string.
                    if (userBean.userMerchantVoList != null && userBean.userMerchantVoList.size() > 0) {
                        int max = userBean.userMerchantVoList.size() - 1;
                        for (int i = 0; i <= max; i += 1) {
                            merchantId += userBean.userMerchantVoList.get(i).mid;
                            if (i != max) {
                                merchantId += ",";
                            }
                        }
                    }
                    String info = JsonUtils.toJson(new CYIOBean(userBean.cityId, merchantId, userBean.norleriaUid));
                    Logger2.info("登陆成功后埋点Login-B==>" + info);
                    EventCollector.getInstance().postEvent("Login-B", info);

                    // Login data is cleared before MainActivity starts and this activity finishes
                    // with the slide transition.
                    loginPresenter.clearLoginData();

                    MainActivity.start(context, 0);
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.v_fragment_enter, R.anim.v_fragment_pop_exit);

                } else {
                    markNotLoggedIn();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                markNotLoggedIn();
            }
        });
    }

    private void markNotLoggedIn(){
        // Logs the account out, passing false, then opens login after 2000 ms.
        AccountManager.getInstance().logout(false);
        goToLogin(2000);
    }

    private void goToLogin(int delayMillis) {

        // Records the login jump in pendingRunnable before posting it, so onPresenterStop can
        // still remove it during the delay.
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the login
                // screen cannot return to the splash screen or older screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.v_fragment_enter, R.anim.v_fragment_pop_exit);
            }
        };
        HandlerHolder.getInstance().mainHandler.postDelayed(pendingRunnable, delayMillis);
    }

    @Override
    public void onPresenterStop() {

        // Removes only the last posted task; earlier posts were already replaced in
        // pendingRunnable.
        if (pendingRunnable != null) {
            HandlerHolder.getInstance().mainHandler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }

        // Cancels requests by these three tags; setting the model to null makes a repeated stop
        // call skip this block.
        if (loginPresenter != null) {
            loginPresenter.cancelRequest("TAG://getButlerUserInfo");
            loginPresenter.cancelRequest("TAG://getServiceCenterConfig");
            loginPresenter.cancelRequest("TAG://getLoginInfo");

            loginPresenter = null;
        }
    }
}
