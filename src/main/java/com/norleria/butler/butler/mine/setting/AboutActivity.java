/*
 * Shows the about screen: a title, the app version name and a package-time label whose visibility
 * changes after repeated logo taps. The tap counter lives in clickCount; the back arrow closes the
 * screen and the service-line row opens a call dialog for a phone number read from resources.
 */
package com.norleria.butler.butler.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.tv_package_time)
    TextView tvPackageTime;

    /**
     * Counts logo taps up to 5 and is never reset while the activity lives.
     */
    private int clickCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle state) {
        StringUtils.setTextsFromRes(R.string.about, titleBarName);
        ViewUtils.setViewsInvisible(false, tvPackageTime);

        StringUtils.setTextFromRes(R.string.package_time, tvPackageTime, "2019/01/22 15:03:20");
        StringUtils.setTextFromRes(R.string.format_version_name, tvVersionCode, HandlerHolder.getVersionName());
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.img_logo)
    public void onLogoClick() {
        // Taps 4 and 5 show a warning toast; from the sixth tap on, tvPackageTime is passed to
        // setViewsInvisible with true instead of the false used in initView.
        if (clickCount < 5) {
            clickCount++;
            if (clickCount > 3) {
                ToastUtils.showText("再点击就要爆炸了...");
            }
        } else {
            ViewUtils.setViewsInvisible(true, tvPackageTime);
        }
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onBackArrowClick() {
        finish();
    }

    @OnClick(R.id.service_line)
    public void onCallServiceLineClick() {
        String phone = getString(R.string.norleria_phone_400);
        Dialogs.showCallDialog(phone);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

}
