/*
 * Hosts the main tabbed screen for the logged-in butler user. initView reads the cached user and
 * picks the workplace fragment variant by user type. It builds up to three tab fragments
 * (workplace, an optional operating-pointer tab, and mine) and loads them into frameLayout, or
 * looks them up again after recreation. It then wires the bottom tab bar, whose selection shows
 * and hides fragments through currentIndex. The fragments array and the tab indices are shared by
 * setup, restore and tab handling, so setupFragments must run before the other two. Later
 * lifecycle calls reconnect chat, run update checks and cancel them again. EventBus events hide
 * the tab bar or end the screen on logout.
 */
package com.norleria.butler.butler.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.base.session.ActivityStack;
import com.norleria.butler.base.session.DebugFlags;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.login.login.bean.ServiceCenterConfigBean;
import com.norleria.butler.butler.login.update.UpdateChecker;
import com.norleria.butler.butler.main.fragment.BusinessPointerFragment;
import com.norleria.butler.butler.main.fragment.MineFragment;
import com.norleria.butler.butler.main.fragment.WorkPlaceExpressFragment;
import com.norleria.butler.butler.main.fragment.WorkPlaceFragment;
import com.norleria.butler.butler.msg.utils.ChatUtil;
import com.norleria.butler.butler.order.bean.HideTabHostEventBean;
import com.norleria.butler.butler.workplace.recommend.callback.RecommendTouchCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.StatusBarUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.tab.TabEntity;
import com.norleria.butler.common.utils.tab.TabIndexItem;
import com.norleria.butler.common.utils.tab.TabResources;
import com.norleria.butler.common.widget.FrameTouchLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Fixed slot of the operating-pointer tab when that tab is shown.
     */
    public static int pointerTabIndex = 1;
    /**
     * Static and rewritten by setupFragments to 2 or 1, so it holds across instances and reflects
     * whichever user set it last.
     */
    public static int mineTabIndex = 2;
    private static final String TAG = "MainActivity";
    @BindView(R.id.frameLayout)
    FrameTouchLayout frameLayout;
    @BindView(R.id.bottom_tabhost)
    CommonTabLayout mTabHost;

    /**
     * Index into fragments of the tab now shown; moved on tab selection and recomputed on restore.
     */
    private int currentIndex = 0;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * hint.
     */
    private long lastBackPressTime = 0;
    /**
     * Set true by initView and false by onStop; onResume uses it to skip tracking on the first
     * resume.
     */
    private boolean isActive = false;
    private UpdateChecker updateChecker;
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();

    /**
     * Sized 4, though only indices 0 to 2 are ever filled; unfilled slots stay null and the
     * restore loop skips them.
     */
    private SupportFragment[] fragments = new SupportFragment[4];
    /**
     * Read once when the activity is constructed and may be null, in which case initView stops
     * after forcing a logout.
     */
    private ButlerUserBean.ButlerResultBean userInfo = AccountManager.getInstance().getButlerUserInfo();

    /**
     * The position extra is read only by onNewIntent to move the tab bar; initView ignores it.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("intent://change_tab_position", position);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        DebugFlags.mainActivityAlive = true;
        EventBus.getDefault().register(this);
        isActive = true;
        // With no user this forces logout, and the return below skips fragments and tabs; the
        // EventBus registration above stays until onDestroy.
        checkUserInfo(userInfo);
        if (userInfo == null) {
            return;
        }
        handleIntentConfig(getIntent());
        //记录当前的tab点击情况
        MainPageHelper.trackTabSelect(TAG, 0, userInfo.isShowOperatingPointer);
        // setupFragments must come first: it fills fragments and fixes mineTabIndex, which
        // restoreFragments and setupTabs both index with.
        setupFragments();
        restoreFragments(savedInstanceState);
        setupTabs();
    }


    private void checkUserInfo(ButlerUserBean.ButlerResultBean userInfo) {
        if (userInfo == null) {
            //请重新登录
            AccountManager.getInstance().logoutWithMessage("用户信息获取失败，请重新登录");
        }
    }

    @Override
    protected void initData() {
        MainPageHelper.initPush();
        MainPageHelper.refreshAll();
    }

    /**
     * On a first launch the fresh fragments are loaded as roots, with index 0 shown. After
     * recreation, the fragments the framework restored are looked up instead, so no second copy is
     * stacked, and the one it restored as shown stays the current tab.
     */
    private void restoreFragments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // Three roots with the pointer tab, otherwise two with mine at index 1; the 0 argument
            // makes the workplace fragment the one first shown.
            if (userInfo.isShowOperatingPointer) {
                loadMultipleRootFragment(R.id.frameLayout, 0,
                        fragments[0],
                        fragments[pointerTabIndex],
                        fragments[mineTabIndex]);
            } else {
                loadMultipleRootFragment(R.id.frameLayout, 0,
                        fragments[0],
                        fragments[mineTabIndex]);
            }

        } else {
            if (1 == userInfo.bigUserType && 20 == userInfo.userType) {
                // Replaces the fresh instance setupFragments made with the restored one, using the
                // same user-type test so the class matches.
                fragments[0] = findFragment(WorkPlaceExpressFragment.class);
            } else {
                fragments[0] = findFragment(WorkPlaceFragment.class);
            }
            if (userInfo.isShowOperatingPointer) {
                fragments[pointerTabIndex] = findFragment(BusinessPointerFragment.class);
            }
            fragments[mineTabIndex] = findFragment(MineFragment.class);
            // The last visible fragment wins; for example, if mine at index 2 was shown before
            // recreation, currentIndex becomes 2.
            for (int i = 0; i < fragments.length; i++) {
                if (fragments[i] != null && !fragments[i].isHidden()) {
                    currentIndex = i;
                }
            }
        }
    }

    /**
     * Forwards the callback to frameLayout, which must already be bound.
     */
    public void setRecommend(RecommendTouchCallback callback) {
        frameLayout.setTouchCallback(callback);
    }

    public void setPopShow(boolean show) {
        frameLayout.setPopIsShow(show);
    }


    private void setupFragments() {
        // Only bigUserType 1 together with userType 20 selects the express workplace; every other
        // combination gets the standard one.
        if (1 == userInfo.bigUserType && 20 == userInfo.userType) {
            fragments[0] = WorkPlaceExpressFragment.newInstance();
        } else {
            fragments[0] = WorkPlaceFragment.newInstance();
        }
        if (userInfo.isShowOperatingPointer) {
            fragments[pointerTabIndex] = BusinessPointerFragment.newInstance();
            // Without the pointer tab, mine moves to slot 1 so the fragment indices stay
            // contiguous and match tab positions.
            mineTabIndex = 2;
        } else {
            mineTabIndex = 1;
        }
        fragments[mineTabIndex] = MineFragment.newInstance();
    }

    private void setupTabs() {
        // Titles, selected icons and normal icons are fetched for the same flag; the loop needs
        // both icon arrays to be at least as long as the titles.
        int size = TabResources.getTitles(userInfo.isShowOperatingPointer).length;
        for (int i = 0; i < size; i++) {
            tabItems.add(new TabEntity(TabResources.getTitles(userInfo.isShowOperatingPointer)[i],
                    TabResources.getSelectedIcons(userInfo.isShowOperatingPointer)[i],
                    TabResources.getNormalIcons(userInfo.isShowOperatingPointer)[i]));
        }

        mTabHost.setTabData(tabItems);
        // Either 0 on a first launch or the index recovered by restoreFragments.
        mTabHost.setCurrentTab(currentIndex);
        mTabHost.setOnTabSelectListener(new OnTabSelectListener() {
            // Per-listener state for detecting a double reselect within one second.
            int clickCount = 0;
            private Timer timer = null;

            private void resetClickCount() {
                clickCount = 0;
            }

            @Override
            public void onTabSelect(int position) {
                // 记录tab的点击情况
                MainPageHelper.trackTabSelect(TAG, position, userInfo.isShowOperatingPointer);
                // Must run before currentIndex moves, so the old tab is the one hidden. Tab
                // position equals the fragments index, because both are laid out as workplace,
                // pointer if shown, then mine.
                showHideFragment(fragments[position], fragments[currentIndex]);
                currentIndex = position;

                if (position == 0) {
                    // Clears the badge on the workplace tab whenever it is selected.
                    mTabHost.hideMsg(0);
                }
                // Switching tabs discards any partial reselect count.
                resetClickCount();
            }

            @Override
            public void onTabReselect(int position) {
                // Each reselect cancels the previous timer and opens a fresh 1000 ms window. For
                // example, two taps on tab 0 within a second post TabIndexItem(0). If the window
                // lapses first, the task resets the count on the timer's own thread.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                clickCount++;
                // 一秒内连续点击两次时发送事件
                if (clickCount == 2) {
                    EventBus.getDefault().post(new TabIndexItem(position));
                    resetClickCount();
                }
                timer.schedule(new TimerTask() {
                    public void run() {
                        resetClickCount();
                        timer.cancel();
                    }
                }, 1000);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume after initView. After any onStop it runs on every resume,
        // because nothing sets isActive true again.
        if (!isActive) {
            isActive = false;
            // 记录当前tab的访问情况
            MainPageHelper.trackTabSelect(TAG, currentIndex, userInfo.isShowOperatingPointer);
        }

        // 尝试重新连接消息服务器
        ChatUtil.reConnSocketServer(this);
        // Runs on every resume, but checkUpdate only sends a request once the update deadline has
        // passed.
        checkUpdate();
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("intent://change_tab_position")) {
            // Moves the tab bar to the requested position, defaulting to 0 when the extra holds no
            // int.
            mTabHost.setCurrentTab(intent.getIntExtra("intent://change_tab_position", 0));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isActive = false;

        if (updateChecker != null) {
            // Cancels only the checker's request tagged TAG; the checker is kept for reuse on the
            // next resume.
            updateChecker.cancelRequest(TAG);
        }
    }

    @Override
    public void initStatusBarStyle() {
        StatusBarUtils.resetStatusBar(this);
    }

    private void handleIntentConfig(Intent intent) {
        if (null == intent) {
            return;
        }
        // The config is saved only when the extra is present and unparcels to a non-null bean.
        if (intent.hasExtra("intent://serviceCenterConfig")) {
            ServiceCenterConfigBean bean = intent.getParcelableExtra("intent://serviceCenterConfig");
            if (bean != null) {
                MainPageHelper.saveServiceConfig(bean);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果分发给当前显示的Fragment
        if (fragments != null && fragments.length > currentIndex) {
            fragments[currentIndex].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressedSupport() {
        long curTime = System.currentTimeMillis();
        // A press more than 2000 ms after the last hint only shows the hint and records the time.
        // A press within 2000 ms, for example at 1500 ms, logs out of DalmeliaManager, finishes
        // every activity and exits the process.
        if (curTime - lastBackPressTime > 2000) {
            ToastUtils.showText("再按一次返回键退出");
            lastBackPressTime = curTime;
        } else {
            super.onBackPressedSupport();
            DalmeliaManager.getInstance().logout();
            ActivityStack.finishAll();
            System.exit(0);
        }
    }


    public void checkUpdate() {
        if (SettingManager.getInstance().isUpdateDeadLinePassed()) {
            // The checker is created lazily and reused. TAG lets onStop and cancelUpdateCheck
            // cancel its request.
            if (updateChecker == null) {
                updateChecker = new UpdateChecker();
            }

            updateChecker.checkUpdate(this, TAG, null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideTabHostEvent(HideTabHostEventBean eventBean) {
        if (eventBean.event.equals("EVENT_MAIN_HOST")) {
            // Only events tagged EVENT_MAIN_HOST affect the tab bar; isGone is passed through to
            // decide its visibility.
            ViewUtils.setViewsHidden(eventBean.isGone, mTabHost);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUnReadMsgCount(String event) {
        if ("EVENT_UPDATE_UNREAD_MSG".equals(event)) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNewOrderMsgNotice(String event) {
        if ("EVENT_NEW_ORDER_MSG_NOTICE".equals(event)) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
        cancelUpdateCheck();
        DebugFlags.mainActivityAlive = false;
    }


    private void cancelUpdateCheck() {
        // Cancels every HttpManager request tagged TAG, then drops the checker so the next
        // checkUpdate builds a new one.
        HttpManager.getInstance().cancelRequests(TAG);

        if (updateChecker != null) {
            updateChecker = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(String event) {
        if ("EVENT_LOGOUT".equals(event)) {
            // On logout this activity pops and finishes itself.
            pop();
            finish();
        }
    }
}
