/*
 * Backs the user info edit page. It reads the butler's user data, signature and role name from
 * UserInfoPresenter and pushes them to the UserInfoListener. It also handles avatar picking,
 * cropping and upload, shows the zodiac sign for a birthdate and saves the user info.
 * onPresenterStop drops the model, so the methods that use the model must only run between start
 * and stop.
 */
package com.norleria.butler.butler.mine.userinfo.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.norleria.butler.R;
import com.norleria.butler.butler.mine.userinfo.contract.UserInfoContracts;
import com.norleria.butler.butler.mine.userinfo.model.UserInfoPresenter;
import com.norleria.butler.butler.mine.userinfo.model.UserInfoView;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;
import com.norleria.selectpictrue.PictureSelector;

import eu.janmuller.android.simplecropimage.CropImage;

import java.util.ArrayList;
import java.util.List;

public class UserInfoEditPresenter implements UserInfoContracts.UserInfoPageView {
    private UserInfoView model;
    private UserInfoContracts.UserInfoListener view;


    public UserInfoEditPresenter(UserInfoContracts.UserInfoListener view) {
        model = new UserInfoPresenter();
        this.view = view;

    }

    @Override
    public void onPresenterStart() {
        view.onButlerInfoLoaded(model.getButlerUser());
        view.showSignature(model.getSignature());
    }

    @Override
    public void onPresenterStop() {
        if (model != null) {
            // Once cleared, uploadAvatar, showUserType, refreshSignature and saveUserInfo must not
            // be called again.
            model = null;
        }
    }

    @Override
    public void uploadAvatar(String text) {
        // The view gets the path formatted through the format_file_prifix string resource before
        // the upload starts, so the new avatar shows at once. The file bytes are then read and
        // uploaded, and fetchUserInfo is requested right after uploadAvatar returns.
        view.showAvatar(StringUtils.formatString(ResourceHelper.getString(R.string.format_file_prifix), text));
        model.uploadAvatar(ImageFileUtils.readFileBytes(text));
        model.fetchUserInfo();
    }

    /**
     * Expects birthdate beginning with a date in the form "year-month-day". The month is made
     * zero-based, so "1990-03-21 08:00" passes 2 and 21. A shorter or non-numeric date throws.
     * Null does nothing.
     */
    @Override
    public void showConstellation(String birthdate) {
        if (birthdate != null) {
            String[] arrays = birthdate.split(" ");
            String dates[] = arrays[0].split("-");
            String starSign = DateUtils.getZodiacSignText(Integer.valueOf(dates[1]) - 1, Integer.valueOf(dates[2]));
            view.showConstellation(starSign);
        }
    }

    @Override
    public void showUserType(int bigUserType, int userType) {
        // The role label comes from the model's mapping of the two type codes.
        view.showUserType(model.getRoleName(bigUserType, userType));
    }

    @Override
    public void refreshSignature() {
        view.showSignature(model.getSignature());
    }

    @Override
    public void startCrop(Activity context, int requestCode, String imagePath) {
        // Square 1:1 crop scaled to 640x640 from the file at imagePath. "return-data" false asks for no
        // bitmap in the result intent.
        Intent intent = new Intent(context, CropImage.class);
        intent.putExtra("image-path", imagePath);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra("return-data", false);
        // The crop result comes back to context's onActivityResult under requestCode.
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startAvatarPicker(final Activity context) {
        // Asks for storage write and camera access together, each with its own rationale text and
        // icon. The picture selector opens only when access is granted, with true as its second
        // argument. A denial shows a toast and opens nothing.
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, ResourceHelper.getString(R.string.permission_write_external_storage), R.drawable.permission_ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, ResourceHelper.getString(R.string.permission_camera), R.drawable.permission_ic_camera));
        PermissionManager.with(context).permissions(permissionItems).callback(new PermissionCallback() {
            @Override
            public void onGranted() {
                PictureSelector.open(context, true);
            }

            @Override
            public void onDenied(String permission, int position) {
                ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
            }
        });
    }

    @Override
    public void saveUserInfo() {
        // Both outcomes report through view.showSaveResult. The flag is true only on error, with gray
        // text for success and highlight colour for failure.
        model.saveUserInfo(new HttpCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean result) {
                view.showSaveResult(false, R.color.gray, "保存用户信息成功");
            }

            @Override
            public void onError(int status, int code, String message) {
                view.showSaveResult(true, R.color.color_highlight, "保存用户信息失败");
            }
        });
    }

    @Override
    public void setServiceCenterEnabled(boolean enabled) {
        // Forwards the flag to the view unchanged.
        view.setServiceCenterEnabled(enabled);
    }
}
