/*
 * Settings screen offering cache size display and clearing, links to account security, profile and
 * about screens, logout, and a set of hidden test entries. initView registers with EventBus, hides
 * the test rows, fills in the cache size and sets up link detection on an AutoLinkTextView.
 * Clearing the cache takes two steps: the confirm callback shows a loading dialog and starts the
 * clear, and onClearCache closes that dialog and recomputes the size when an "EVENT_CLEAN_CACHE"
 * string arrives on the bus. onDestroy unregisters from the bus and cancels HTTP requests tagged
 * with requestTag.
 */
package com.norleria.butler.butler.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.login.login.view.LoginActivity;
import com.norleria.butler.butler.mine.userinfo.view.MineInfoActivity;
import com.norleria.butler.butler.msg.notification.NotificationUtils;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoFollowActivity;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoManagerActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.CacheUtils;
import com.norleria.butler.common.utils.StoragePaths;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.selectpictrue.utils.PhotoFileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    /**
     * Tag that groups this screen's HTTP requests so onDestroy can cancel them together.
     */
    private static final String requestTag = "SettingActivity";


    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;
    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackArrow;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.user_info_view)
    LinearLayout userInfoView;
    @BindView(R.id.security_view)
    LinearLayout securityView;
    @BindView(R.id.clear_cache_view)
    LinearLayout clearCacheView;
    @BindView(R.id.about_view)
    LinearLayout aboutView;

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;

    @BindView(R.id.btn_close)
    Button btnClose;

    @BindView(R.id.edt_test)
    EditText edtTest;
    @BindView(R.id.tv_test2)
    TextView tvTest2;
    @BindView(R.id.tv_edt_num)
    TextView tvEdtNum;
    @BindView(R.id.tv_test1)
    TextView tvTest1;
    @BindView(R.id.ll_test_enter)
    LinearLayout llTestEnter;
    @BindView(R.id.ll_test_enter2)
    LinearLayout llTestEnter2;
    @BindView(R.id.ll_test_enter3)
    LinearLayout llTestEnter3;
    @BindView(R.id.ll_test_enter4)
    LinearLayout llTestEnter4;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.edt_other_reson)
    EditText edtOtherReson;
    @BindView(R.id.ll_other_reson)
    LinearLayout llOtherReson;
    @BindView(R.id.rl_other_reson)
    RelativeLayout rlOtherReson;
    @BindView(R.id.tv_test)
    AutoLinkTextView tvTest;


    /**
     * Set in the clear-cache confirm callback and dismissed in onClearCache, so it exists only
     * after a clear has been confirmed.
     */
    private BaseDialog progressDialog;
    private int counter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; without it onClearCache never receives the cache
        // event.
        EventBus.getDefault().register(this);

        titleBarName.setText(getResources().getString(R.string.setting));

        counter = 0;

        // Hides the test entry rows at startup; while hidden they cannot be tapped, even though
        // click handlers stay bound to them.
        ViewUtils.setViewsHidden(true, llTestEnter, llTestEnter2, llTestEnter3, llTestEnter4);

        // Sets the initial figure; it is computed again only after the cache-cleared event.
        updateCacheSize();

        setupAutoLinkText();
    }

    @Override
    protected void initData() {

    }

    private void setupAutoLinkText() {
        // Looks up the view by id again; it is the same view that is bound to tvTest.
        AutoLinkTextView textView = (AutoLinkTextView) findViewById(R.id.tv_test);

        textView.enableUnderLine();

        // Enables detection of hashtags, phone numbers, URLs, emails and mentions; the colour
        // calls below cover only some of these modes.
        textView.addAutoLinkMode(AutoLinkMode.MODE_HASHTAG, AutoLinkMode.MODE_PHONE,
                AutoLinkMode.MODE_URL, AutoLinkMode.MODE_EMAIL, AutoLinkMode.MODE_MENTION);

        textView.setHashtagModeColor(ContextCompat.getColor(this, R.color.color_highlight));
        textView.setPhoneModeColor(ContextCompat.getColor(this, R.color.color_highlight));
        textView.setCustomModeColor(ContextCompat.getColor(this, R.color.color_highlight));
        textView.setMentionModeColor(ContextCompat.getColor(this, R.color.color_highlight));
        // Any detected link, whatever its mode, just shows its matched text as a toast.
        textView.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                ToastUtils.showText(matchedText);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        HttpManager.getInstance().cancelRequests(requestTag);
    }

    private void updateCacheSize() {
        // Adds the app cache size and the size of the photo directory under
        // PhotoFileUtils.basePath before formatting, so one figure covers both.
        cacheSize.setText(CacheUtils.formatSize(CacheUtils.getCacheSize(this) + CacheUtils.getPathSize(PhotoFileUtils.basePath)));
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.security_view)
    public void securityClick() {
        AccountSecurityActivity.start(this);
    }

    @OnClick(R.id.user_info_view)
    public void onUserInfoClick() {
        MineInfoActivity.start(this);
    }

    @OnClick(R.id.about_view)
    public void aboutClick() {
        AboutActivity.start(this);
    }

    @OnClick(R.id.title_bar_name)
    public void onTitleClick() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearCache(String msg) {
        // The constant comes first, so a null message cannot throw here.
        if ("EVENT_CLEAN_CACHE".equals(msg)) {
            // Depends on the dialog created in onCacheClick's confirm callback.
            progressDialog.dismiss();
            updateCacheSize();
        }
    }

    @OnClick(R.id.clear_cache_view)
    public void onCacheClick() {
        Dialogs.showTitledConfirmDialog(true,
                ResourceHelper.getString(R.string.clean_cache),
                ResourceHelper.getString(R.string.confirm_clean_cache),
                null,
                null,
                new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        progressDialog = Dialogs.showLoadingWithMessage(false,
                                ResourceHelper.getString(R.string.clean_cache_ing));
                        // Chat cache clearing starts asynchronously, then CacheUtils clears the
                        // app cache and the photo directory; the loading dialog stays up until
                        // EVENT_CLEAN_CACHE reaches onClearCache.
                        StoragePaths.clearChatCacheAsync();
                        CacheUtils.clearCache(SettingActivity.this, PhotoFileUtils.basePath);
                    }
                });
    }

    @OnClick(R.id.btn_login_out)
    public void onLoginOutClick() {
        Dialogs.showConfirmDialog(true, "退出登录", "是否确认退出登录？",
                null, new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Notifications are cancelled before logout, so none stay on screen for
                        // the signed-out account.
                        NotificationUtils.notificationCancelAll(SettingActivity.this);
                        AccountManager.getInstance().logout(false);
                        Intent loginIntent = new Intent(SettingActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK opens login in a fresh task and
                        // removes this screen and everything below it, so Back cannot return to
                        // signed-in screens.
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                        // Replaces the default transition; it has to follow startActivity to apply
                        // to that launch.
                        overridePendingTransition(R.anim.v_fragment_enter, R.anim.v_fragment_pop_exit);

                    }
                });
    }

    /**
     * Plain launcher with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.ll_test_enter)
    public void onTestClick() {
        // Opens the follow screen with two fixed string arguments instead of data from the
        // account.
        HouseInfoFollowActivity.Companion.start(this, "CP-SHH00000044611", "\u5609\u91cc\u4e2d\u5fc3");
    }

    @OnClick(R.id.ll_test_enter2)
    public void onTestClick2() {
        // Shows a single-button notice; passing null means no extra action when it is dismissed.
        Dialogs.showOptionDialog(false, "重要提示", "正在维护中,请耐心等待...", "知道了", null);
    }



    @OnClick(R.id.ll_test_enter4)
    public void onTestClick4() {

        HouseInfoManagerActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && data.hasExtra("result://qrResultData")) {
            String qrCode = data.getStringExtra("result://qrResultData");

            ToastUtils.showText(qrCode);
        }
    }

}
