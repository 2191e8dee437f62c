/*
 * Base class for activities. onCreate runs in a fixed order: lock to portrait and push onto
 * ActivityStack, inflate getLayoutId(), bind ButterKnife, apply the status-bar style, then call
 * initView and initData. onResume and onStop share ButlerApplication's static foreground flag and
 * stop time to record login, logout and app-open events. recordTime and printTime share one stored
 * timestamp to log how long it has been since the last pause, stop or destroy. The class also
 * provides loading-dialog helpers and a list of touch listeners that are notified before each
 * touch is dispatched.
 */
package com.norleria.butler.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdetra.sdk.EvdeTraManager;
import com.norleria.butler.ButlerApplication;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.base.session.ActivityStack;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.StatusBarUtils;
import com.norleria.butler.common.utils.StatusBarUtils.StatusBarStyle;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 所有Activity的抽象父类
 */
public abstract class BaseActivity extends me.yokeyword.fragmentation.SupportActivity {

    /**
     * Uses the runtime simple class name, so each subclass logs and reports events under its own
     * name.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * 获取布局文件
     * @return resId
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    //菊花进度条,对话框控件
    protected BaseDialog mLoadingDialog;
    /**
     * Every BaseActivity writes this same key, so it holds the time of the most recent pause, stop
     * or destroy in any of them.
     */
    private String TimeKey = "onStop/onDestroy-TimeRecord";

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView. It locks the orientation and pushes this activity onto
        // ActivityStack, and onDestroy pops it again.
        doBeforeSetContentView();
        setContentView(getLayoutId());
        // Binding has to follow setContentView so the views exist. The Unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        initStatusBarStyle();
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        printTime("onStart--");
    }

    private void printTime(String fun){
        // A value of -1 means no time has been stored yet, so nothing is logged. For example, if
        // 1000 is stored and the time is now 1250, the log shows 250.
        Long initTime = SettingManager.getInstance().getSpSetting().get(TimeKey, -1L);
        Long endTime = DateUtils.currentTimeMillis();
        if(initTime != -1L){
            Logger2.debugWithTag(TAG, fun + " called initTime : " + (endTime - initTime));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handNewIntent(intent);
    }

    private void handNewIntent(Intent intent) {
        // 处理跳转页面
        gotoEvdeTraManager(intent);
    }

    public void gotoEvdeTraManager(Intent intent) {
        // Only intents carrying the notifi_traceNo extra are acted on; all others are ignored.
        if (intent.hasExtra("notifi_traceNo")) {
            EvdeTraManager.getInstance().withdrawDetail(this, intent.getStringExtra("notifi_traceNo"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume after the app went to the background gets past this check. Setting
        // the flag makes later resumes skip it until onStop clears it.
        if (!ButlerApplication.isInForeground) {
            ButlerApplication.isInForeground = true;
            EventTracker.getInstance().recordLogin(TAG);
            // Because lastStopTime starts at 0, the first resume after launch also gets through:
            // now minus 0 is well over 30, so g_openapp is recorded if mid is nonzero, and the
            // time is then set to -1.
            if (ButlerApplication.lastStopTime != -1) {
                // 离开应用超过30毫秒,视为切换应用回来
                if (System.currentTimeMillis() - ButlerApplication.lastStopTime > 30) {
                    int mid = AccountManager.getInstance().getMid();
                    if (mid != 0) {
                        EventTracker.getInstance().recordClientEvent(TAG, "g_openapp", "service_id", ParseUtils.intToString(mid));
                    }
                    ButlerApplication.lastStopTime = -1;
                }
            }
        }
        printTime("onResume--");
    }

    @Override
    protected void onPause() {
        super.onPause();
        recordTime("onPause--");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is cleared and logout recorded only when HandlerHolder.isAppInForeground
        // returns false for this activity.
        if (!HandlerHolder.isAppInForeground(this)) {
            ButlerApplication.isInForeground = false;
            ButlerApplication.lastStopTime = System.currentTimeMillis();
            EventTracker.getInstance().recordLogout(TAG, true);
        }
        recordTime("onStop--");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.popActivity(this);
        unbinder.unbind();
        // Undoes onCreate's setup: pops the ActivityStack entry, unbinds the ButterKnife views and
        // destroys the ImmersionBar state.
        com.gyf.barlibrary.ImmersionBar.with(this).destroy();
        recordTime("onDestroy--");
    }

    private void recordTime(String fun){
        long endTime = DateUtils.currentTimeMillis();
        SettingManager.getInstance().getSpSetting().put(TimeKey, endTime);
    }

    public void doBeforeSetContentView() {
        //设置为只允许竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Any override of this method must still push the activity, because onDestroy always pops
        // it.
        ActivityStack.pushActivity(this);
    }

    public void initStatusBarStyle() {
        StatusBarUtils.setStatusBarStyle(this, setStatusBarStyle());

    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent means the root element's layout_width and layout_height are
        // not applied; the view is then set as the whole content.
        setContentView(View.inflate(this, layoutResID, null));
    }

    /**
     * 菊花加载
     */
    public void showLoading() {
        // A new dialog is created only when there is none or the last one has closed, so repeated
        // calls do not stack spinners.
        if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
            mLoadingDialog = Dialogs.showLoading(false);
        }
    }

    /**
     * 菊花消失
     */
    public void dismissLoading() {
        if (mLoadingDialog != null) {
            // The reference is kept after dismissing, and showLoading uses isShowing() on it to
            // decide whether to create a new one.
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 菊花消失
     */
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * 是否是主页面
     * @return true/false
     * 调用setStatusBarStyle()时需要判断是否是mainActivity
     */

    public boolean isMainActivity() {
        return false;
    }

    /**
     * 后续实现Activity状态栏改变操作
     * @return StatusBarStyle
     */
    protected StatusBarStyle setStatusBarStyle() {
        // isMainActivity() returns false unless a subclass overrides it, so the white style is the
        // default.
        if (isMainActivity()) {
            return StatusBarStyle.STATUS_BAR_NDEFAULT;
        } else {
            return StatusBarStyle.STATUS_BAR_WHITE;
        }
    }

    /**
     * 显示吐丝
     * @param msg text
     */
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Listeners see each event before normal dispatch and cannot consume it; the return value
        // always comes from super. They must not register or unregister from inside onTouch,
        // because the list is being iterated at that moment.
        if (onTouchListeners.size() > 0) {
            Iterator<OnTouchListener> it = onTouchListeners.iterator();
            while (it.hasNext()) {
                it.next().onTouch(event);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Holds strong references until unregisterTouchListener removes them.
     */
    private ArrayList<OnTouchListener> onTouchListeners = new ArrayList<>();

    public void registerTouchListener(OnTouchListener listener) {
        onTouchListeners.add(listener);
    }

    public void unregisterTouchListener(OnTouchListener listener) {
        onTouchListeners.remove(listener);
    }

    public interface OnTouchListener {
        void onTouch(MotionEvent event);
    }
}
