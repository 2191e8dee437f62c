/*
 * Shows the user's profile (name, account id, sex, service centers, user type, constellation,
 * signature, avatar) and lets the user change the avatar and signature. initView registers with
 * EventBus and shows a default avatar. initData then creates the UserInfoEditPresenter once and
 * starts it, and the presenter fills the views through the UserInfoListener callbacks. An avatar
 * change runs from the picker result to a crop and then an upload. An EventBus string event then
 * marks the page dirty and asks the presenter to save, and showSaveResult later replaces that
 * flag. The back arrow asks for confirmation only while isDirty is true.
 */
package com.norleria.butler.butler.mine.userinfo.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.mine.userinfo.PersonalSignActivity;
import com.norleria.butler.butler.mine.userinfo.contract.UserInfoContracts;
import com.norleria.butler.butler.mine.userinfo.helper.UserInfoEditPresenter;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.utils.point.EventTracker;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 基本信息页面，回退页面时具备脏数据检测
 * * */
public class MineInfoActivity extends BaseActivity implements UserInfoContracts.UserInfoListener {

    /**
     * Also the page key passed to EventTracker in onResume.
     */
    private static final String TAG = "MineInfoActivity";
    @BindView(R.id.title_bar_name) TextView titleBarName;
    @BindView(R.id.user_avatar) ImageView userAvatar;
    @BindView(R.id.user_avert_view) LinearLayout userAvertView;
    @BindView(R.id.user_name_tv) TextView userNameTv;
    @BindView(R.id.service_center_tv) TextView serviceCenterTv;
    @BindView(R.id.user_type_tv) TextView userTypeTv;
    @BindView(R.id.account_Id) TextView accountId;
    @BindView(R.id.sex_tv) TextView sexTv;
    @BindView(R.id.constellation_tv) TextView constellationTv;
    @BindView(R.id.personal_sign_tv) TextView personalSignTv;
    /**
     * Created lazily in initData, so calling initData again reuses the same presenter.
     */
    private UserInfoContracts.UserInfoPageView presenter;
    /**
     * Set to true when the avatar-update event arrives, and overwritten by showSaveResult;
     * onBackArrowClick reads it to decide whether to confirm leaving.
     */
    public boolean isDirty = false;
    /**
     * Set only through setServiceCenterEnabled. The service center row ignores clicks while this is false.
     */
    public boolean serviceCenterEnabled = false;

    @Override protected int getLayoutId() {
        return R.layout.activity_mineinfo;
    }

    @Override protected void initView(Bundle state) {
        // Must stay paired with the unregister in onDestroy, or EventBus keeps delivering events
        // to a destroyed activity.
        EventBus.getDefault().register(this);
        titleBarName.setText("我的信息");
        // Placeholder until the presenter supplies a real URL through showAvatar.
        showAvatar(ImageFileUtils.getDefaultAvatarUrl());
    }

    @Override protected void initData() {
        // The null check keeps an existing presenter, so only onPresenterStart repeats.
        if (presenter == null) {
            presenter = new UserInfoEditPresenter(this);
        }
        presenter.onPresenterStart();
    }

    @Override public void onButlerInfoLoaded(ButlerUserBean.ButlerResultBean userInfo) {
        StringUtils.setTexts(userInfo.fullName, userNameTv);
        StringUtils.setTexts(ParseUtils.stringOrEmpty(userInfo.id), accountId);
        // Any sex value other than 1, including 0 or an unknown code, shows the female label.
        StringUtils.setTexts(ResourceHelper.getString(userInfo.sex == 1 ? R.string.male : R.string.female), sexTv);
        // With more than one merchant the row shows a count, so three entries give 共3家; with one
        // or zero it shows departmentName. userMerchantVoList must be non-null here, or size()
        // throws.
        StringUtils.setTexts((userInfo.userMerchantVoList.size() > 1) ? StringUtils.formatString("共%s家", userInfo.userMerchantVoList.size()) : userInfo.departmentName, serviceCenterTv);
        presenter.showUserType(userInfo.bigUserType, userInfo.userType);
        presenter.showConstellation(userInfo.birthdate);
        // 是否允许手动查看 服务中心
        boolean manageMerchants = userInfo.bigUserType == 1 && userInfo.userType == 6;
        presenter.setServiceCenterEnabled(manageMerchants);
    }

    @Override public void showSignature(String text) {
        StringUtils.setTexts(text, personalSignTv);
    }

    @Override public void showConstellation(String text) {
        StringUtils.setTexts(text, constellationTv);
    }

    @Override public void showUserType(String text) {
        StringUtils.setTexts(text, userTypeTv);
    }

    /**
     * The presenter's flag replaces the stored one rather than being combined with it, so a
     * successful save clears an earlier dirty state.
     */
    @Override public void showSaveResult(boolean isDirty, int colorRes, String message) {
        this.isDirty = isDirty;
        ToastUtils.showText(message);
    }

    public boolean isDirty() {
        return isDirty;
    }

    public boolean isServiceCenterEnabled() {
        return serviceCenterEnabled;
    }

    /**
     * Passing false only updates the flag; any arrow drawable already set stays in place.
     */
    @Override public void setServiceCenterEnabled(boolean enabled) {
        serviceCenterEnabled = enabled;
        if (enabled) {
            // A 4 dp gap between the text and the arrow, converted to pixels for the current
            // screen density.
            serviceCenterTv.setCompoundDrawablePadding(DisplayUtils.dpToPx(4.0F));
            serviceCenterTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_right, 0);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs every time the page becomes visible, so returning from the picker or signature page
        // records the path again.
        EventTracker.getInstance().recordPagePath(TAG, "m_user_information");
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.personal_sign_rl) public void onOpenEditUserSignatureAct() {
        PersonalSignActivity.start(this);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 152/153 pair is tested first because 153 differs from RESULT_OK (-1), so the branch
        // below would ignore it.
        if (requestCode == 152 && resultCode == 153) {
            // Returns at once so the same result is not also run through the image branches.
            presenter.refreshSignature();
            return;
        }
        if (data != null && resultCode == RESULT_OK) {
            // 102 is the request code this activity passes to startCrop below, so this branch
            // receives the cropped file path under "image-path".
            if (requestCode == 102) {
                if (data.getExtras() == null) return;
                // The loading indicator stays up until onUpdateUserAvatarEvent dismisses it.
                showLoading();
                String croppedImagePath = data.getStringExtra("image-path");
                presenter.uploadAvatar(croppedImagePath);
                return;
            }
            // 取选中的第一张图片
            List<String> selectedPath = data.getStringArrayListExtra("select_result");
            // Any other request code with RESULT_OK is treated as the picker result; a missing or
            // empty list ends handling without cropping.
            if (selectedPath == null || selectedPath.isEmpty()) return;
            String avatarPhotoPath = selectedPath.get(0);
            // The first image is compressed before cropping, and the crop result comes back with
            // request code 102.
            presenter.startCrop(this, 102, ImageFileUtils.getCompressedImagePath(avatarPhotoPath));
        }
    }

    @OnClick(R.id.title_bar_back_arrow) public void onBackArrowClick() {
        if (isDirty()) { // 用户信息发生过修改
            // The positive button, labelled 取消, only dismisses the dialog; the negative 继续退出
            // button closes the page even while a save may still be pending.
            new AlertDialog.Builder(this)
                    .setTitle("正在保存用户信息，请稍等...")
                    .setMessage("确认退出？")
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setNegativeButton("继续退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).show();
        } else {
            finish();
        }
    }

    @OnClick(R.id.user_avert_view) public void onSelectAvatarClick() {
        presenter.startAvatarPicker(this);
    }

    /**
     * Clicks do nothing unless setServiceCenterEnabled has enabled the row.
     */
    @OnClick(R.id.ll_service_center) public void onShowServiceCenterClick() {
        if (isServiceCenterEnabled()) {
            ServiceCenterListActivity.start(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onUpdateUserAvatarEvent(String event) {
        // Only this exact string triggers the save; any other String event posted on the bus is
        // ignored.
        if (event.equals("EVENT_UDATE_USER_AVATAR")) {
            dismissLoading();
            // Marking the page dirty before saving means that leaving during the save asks for
            // confirmation until showSaveResult resets the flag.
            isDirty = true;
            presenter.saveUserInfo();
        }
    }

    @Override public void showAvatar(String url) {
        // The placeholder and the error image follow the account's stored sex: 1 picks the male
        // default, and any other value picks the female one.
        int defaultAvatar = AccountManager.getInstance().getSex() == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect;
        ImageLoaderManager.loadImage(this,
                ImageConfigImpl.builder().url(url).placeholder(defaultAvatar).errorPic(defaultAvatar).imageView(userAvatar).roundedCornerRadius(4).build());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MineInfoActivity.class);
        context.startActivity(intent);
    }
}
