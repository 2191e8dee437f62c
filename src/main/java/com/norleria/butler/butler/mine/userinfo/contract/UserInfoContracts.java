/*
 * Declares two nested interfaces for the user-info screen. UserInfoPageView extends
 * PresenterLifecycle and carries the actions the screen can ask for: picking, cropping and
 * uploading an avatar, and saving. UserInfoListener carries the results pushed back to the screen.
 * Both have setServiceCenterEnabled, showConstellation and showUserType, but with different
 * inputs: a birthdate and two int codes go in, and a constellation and a type string come back.
 */
package com.norleria.butler.butler.mine.userinfo.contract;

import android.app.Activity;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;

public class UserInfoContracts {

    public interface UserInfoPageView extends PresenterLifecycle {

        void setServiceCenterEnabled(boolean enabled);

        void showConstellation(String birthdate);

        void refreshSignature();

        void uploadAvatar(String imagePath);

        void saveUserInfo();

        void startCrop(Activity activity, int requestCode, String imagePath);

        void showUserType(int bigUserType, int userType);

        void startAvatarPicker(Activity activity);
    }

    /**
     * The model side reports loading state, the avatar, loaded butler info and failures to the page
     * through these callbacks.
     */
    public interface UserInfoListener {

        void showAvatar(String url);

        void setServiceCenterEnabled(boolean enabled);

        void showConstellation(String constellation);

        void showUserType(String userType);

        void onButlerInfoLoaded(ButlerUserBean.ButlerResultBean butlerInfo);

        void showSaveResult(boolean failed, int colorRes, String message);

        void showSignature(String signature);
    }
}
