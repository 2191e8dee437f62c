package com.norleria.butler.butler.mine.userinfo.contract;

import android.app.Activity;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;

/**
 * Contracts for the user info page, pairing the page view with the listener that reports results
 * back to it.
 */
public class UserInfoContracts {

    public interface UserInfoPageView extends PresenterLifecycle {

        void setLoadingVisible(boolean visible);

        void setNickname(String nickname);

        void refreshUserInfo();

        void showMessage(String message);

        void hideLoading();

        void launchActivityForResult(Activity activity, int requestCode, String packageName);

        void onRegionSelected(int cityId, int communityId);

        void startAvatarPicker(Activity activity);
    }

    /**
     * The model side reports loading state, messages, loaded butler info and failures to the page
     * through these callbacks.
     */
    public interface UserInfoListener {

        void showMessage(String message);

        void showLoading2(boolean visible);

        void showSuccess(String message);

        void showError(String message);

        void onButlerInfoLoaded(ButlerUserBean.ButlerResultBean butlerInfo);

        void onFailure(boolean isHttp, int errCode, String message);

        void showToast(String msg);
    }
}
