package com.norleria.butler.base.session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.login.login.bean.NorleriaUserBean;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.ToastUtils;

/**
 * The signed-in account: login state, the saved user name and password, the butler and platform
 * user info, and the first-launch flag. All of it is kept in SharedPreferences, so it survives a
 * restart.
 */
public class AccountManager {

    private static final String SP_NAME = "account";
    private static final String KEY_LOGIN = "is_login";
    private static final String KEY_FIRST_LAUNCH = "is_first_launch";
    private static final String KEY_USERNAME = "login_username";
    private static final String KEY_PASSWORD = "login_password";
    private static final String KEY_BUTLER_USER = "butler_user_info";
    private static final String KEY_NORLERIA_USER = "norleria_user_info";
    private static final String LOGIN_ACTIVITY = "com.norleria.butler.butler.login.login.view.LoginActivity";

    private static AccountManager instance;

    private ButlerUserBean.ButlerResultBean butlerUserInfo;
    private NorleriaUserBean norleriaUserInfo;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return HandlerHolder.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return sp().getBoolean(KEY_LOGIN, false);
    }

    public void setLogin(boolean isLogin) {
        sp().edit().putBoolean(KEY_LOGIN, isLogin).apply();
    }

    /**
     * True until the splash has been passed once.
     */
    public boolean isFirstLaunch() {
        return sp().getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        sp().edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    /**
     * The user name as saved (callers store it transformed by StringUtils).
     */
    public String getLoginUsername() {
        return sp().getString(KEY_USERNAME, "");
    }

    public void saveLoginUsername(String username) {
        sp().edit().putString(KEY_USERNAME, username).apply();
    }

    public String getPassword() {
        return sp().getString(KEY_PASSWORD, "");
    }

    public void savePassword(String password) {
        sp().edit().putString(KEY_PASSWORD, password).apply();
    }

    /**
     * @param userInfo the butler user info as JSON
     */
    public synchronized void saveButlerUserInfo(String userInfo) {
        sp().edit().putString(KEY_BUTLER_USER, userInfo).apply();
        butlerUserInfo = null;
    }

    /**
     * The butler user info saved at login, or null when none is saved.
     */
    public synchronized ButlerUserBean.ButlerResultBean getButlerUserInfo() {
        if (butlerUserInfo == null) {
            String json = sp().getString(KEY_BUTLER_USER, null);
            if (!TextUtils.isEmpty(json)) {
                butlerUserInfo = JsonUtils.fromJson(json, ButlerUserBean.ButlerResultBean.class);
            }
        }
        return butlerUserInfo;
    }

    /**
     * @param userInfo the platform (chat) user info as JSON
     */
    public synchronized void saveNorleriaUserInfo(String userInfo) {
        sp().edit().putString(KEY_NORLERIA_USER, userInfo).apply();
        norleriaUserInfo = null;
    }

    public synchronized NorleriaUserBean getNorleriaUserInfo() {
        if (norleriaUserInfo == null) {
            String json = sp().getString(KEY_NORLERIA_USER, null);
            if (!TextUtils.isEmpty(json)) {
                norleriaUserInfo = JsonUtils.fromJson(json, NorleriaUserBean.class);
            }
        }
        return norleriaUserInfo;
    }

    private void updateButlerUserInfo(ButlerUserBean.ButlerResultBean info) {
        saveButlerUserInfo(JsonUtils.toJson(info));
        butlerUserInfo = info;
    }

    /**
     * "" when no butler is saved.
     */
    public String getButlerUserId() {
        ButlerUserBean.ButlerResultBean info = getButlerUserInfo();
        return info == null || info.id == null ? "" : info.id;
    }

    public String getUserId() {
        return getButlerUserId();
    }

    /**
     * The butler's id on the chat platform; "0" when no butler is saved.
     */
    public String getNorleriaUserId() {
        ButlerUserBean.ButlerResultBean info = getButlerUserInfo();
        return String.valueOf(info == null ? 0 : info.norleriaUid);
    }

    /**
     * The platform uid of the saved platform user, else the butler's platform id.
     */
    public String getPlatformUserId() {
        NorleriaUserBean user = getNorleriaUserInfo();
        if (user != null && !TextUtils.isEmpty(user.uid)) {
            return user.uid;
        }
        return getNorleriaUserId();
    }

    /**
     * The butler's service center; 0 when no butler is saved.
     */
    public int getMid() {
        ButlerUserBean.ButlerResultBean info = getButlerUserInfo();
        return info == null ? 0 : info.mid;
    }

    public String getServiceId() {
        return String.valueOf(getMid());
    }

    public String getPartnerId() {
        ButlerUserBean.ButlerResultBean info = getButlerUserInfo();
        return info == null || info.workingKeyVto == null ? "" : info.workingKeyVto.partnerId;
    }

    public String getAvatar() {
        ButlerUserBean.ButlerResultBean info = getButlerUserInfo();
        return info == null ? "" : info.img;
    }

    /**
     * fullName when it is set, else userName.
     */
    public String getDisplayName() {
        ButlerUserBean.ButlerResultBean info = getButlerUserInfo();
        if (info == null) {
            return "";
        }
        return !TextUtils.isEmpty(info.fullName) ? info.fullName : info.userName;
    }

    public int getSex() {
        ButlerUserBean.ButlerResultBean info = getButlerUserInfo();
        return info == null ? 0 : info.sex;
    }

    public String getCityId() {
        ButlerUserBean.ButlerResultBean info = getButlerUserInfo();
        return info == null ? "" : info.cityId;
    }

    public String getSignature() {
        ButlerUserBean.ButlerResultBean info = getButlerUserInfo();
        return info == null ? "" : info.signature;
    }

    public void setSignature(String signature) {
        ButlerUserBean.ButlerResultBean info = getButlerUserInfo();
        if (info != null) {
            info.signature = signature;
            updateButlerUserInfo(info);
        }
    }

    /**
     * 1 when the butler takes orders in grab mode.
     */
    public int getToggleMode() {
        ButlerUserBean.ButlerResultBean info = getButlerUserInfo();
        return info == null ? 0 : info.toggleMode;
    }

    public void setToggleMode(int mode) {
        ButlerUserBean.ButlerResultBean info = getButlerUserInfo();
        if (info != null) {
            info.toggleMode = mode;
            updateButlerUserInfo(info);
        }
    }

    private boolean isNormalUserOfType(int userType) {
        ButlerUserBean.ButlerResultBean info = getButlerUserInfo();
        return info != null && info.bigUserType == ButlerUserBean.BIG_USER_TYPE_NORMAL && info.userType == userType;
    }

    /**
     * A full butler: a normal user marked as butler who is neither manager (6) nor part-time
     * butler (70).
     */
    public boolean isButlerUser(ButlerUserBean.ButlerResultBean user) {
        return user != null && user.bigUserType == ButlerUserBean.BIG_USER_TYPE_NORMAL && user.userType != 6
                && user.userType != 70 && user.isButler == 1;
    }

    /**
     * A supervisor (2), who looks after several service centers and picks one.
     */
    public boolean isSpecialUser() {
        return isNormalUserOfType(2);
    }

    public boolean isSpecialButler() {
        return isSpecialUser();
    }

    /**
     * A system administrator (9) or system support (3) account.
     */
    public boolean isStaffUser() {
        ButlerUserBean.ButlerResultBean info = getButlerUserInfo();
        return info != null && (info.bigUserType == 9 || info.bigUserType == 3);
    }

    /**
     * A manager (6).
     */
    public boolean isButlerManager() {
        return isNormalUserOfType(6);
    }

    /**
     * A waiter (20), the butler of the VIP service.
     */
    public boolean isButlerVip() {
        return isNormalUserOfType(ButlerUserBean.USER_TYPE_WAITER);
    }

    /**
     * Everyone but the part-time butler (70), who alone grabs orders.
     */
    public boolean isNotPartTimeManager() {
        return !isNormalUserOfType(70);
    }

    /**
     * Icon of a client's spending level: none for 0, then one for 1-2, 3-4 and 5-6.
     */
    public int getStarTagIcon(int level) {
        if (level <= 0) {
            return 0;
        } else if (level <= 2) {
            return android.R.drawable.star_off;
        } else if (level <= 4) {
            return android.R.drawable.star_on;
        }
        return android.R.drawable.star_big_on;
    }

    /**
     * Ends the session: the login flag and the saved password go; the user name stays unless
     * clearUsername.
     */
    public void logout(boolean clearUsername) {
        setLogin(false);
        savePassword("");
        if (clearUsername) {
            saveLoginUsername("");
        }
    }

    /**
     * Ends the session, closes every screen and opens the login screen with the reason shown.
     */
    public void logoutWithMessage(String message) {
        logout(false);
        ToastUtils.showText(message);
        ActivityStack.finishAll();
        Intent intent = new Intent();
        intent.setClassName(HandlerHolder.getContext(), LOGIN_ACTIVITY);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        HandlerHolder.getContext().startActivity(intent);
    }
}
