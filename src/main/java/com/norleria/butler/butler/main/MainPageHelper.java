/*
 * Static helpers that MainActivity calls. They record analytics for tab selection, replay text
 * messages cached in DalmeliaManager, register for push when a user id exists, and turn a
 * service-center config into two stored boolean flags. None of them keep state of their own.
 */
package com.norleria.butler.butler.main;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.bean.ServiceCenterConfigBean;
import com.norleria.butler.common.push.PushReceiver;
import com.norleria.butler.common.push.PushRegistrar;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.utils.LogUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.PreferenceStore;
import com.norleria.butler.common.utils.point.EventTracker;

public class MainPageHelper {
    private static final String TAG = "a";

    /**
     * Maps a tab position to a page-path tag. Position 1 counts as the operating-pointer tab only
     * when that tab is shown and otherwise as mine. For example, 1 with the flag off records
     * m_mine; 0 and 2 also record m_mine, and any other position records nothing.
     */
    public static void trackTabSelect(String pageName, int position, boolean isShowOperatingPointer) {
        switch (position) {
            case 0:
                EventTracker.getInstance().recordPagePath(pageName, "m_mine");
                break;

            case 1:
                if (isShowOperatingPointer) {
                    // 运营指针
                    EventTracker.getInstance().recordPagePath(pageName, "jingyingzz");
                    // Also records a client event that carries the current mid as a string.
                    EventTracker.getInstance().recordClientEvent(TAG, "jingyingzz", ParseUtils.longToString(AccountManager.getInstance().getMid()));
                } else {
                    // 我的页面
                    EventTracker.getInstance().recordPagePath(pageName, "m_mine");
                }
                break;

            case 2: // 我的
                EventTracker.getInstance().recordPagePath(pageName, "m_mine");
                break;

            default:
                break;
        }
    }

    public static void refreshAll() {
        // Hands each cached text message, in list order, back to handleTextMessage. size is
        // re-read on every pass, so messages appended during handling are handled too.
        for (int i = 0; i < DalmeliaManager.getInstance().textMessageArrayList.size(); i++) {
            DalmeliaManager.getInstance().handleTextMessage(DalmeliaManager.getInstance().textMessageArrayList.get(i));
        }
    }

    public static void initPush() {
        // Push is registered and connected only when a user id is present.
        if (AccountManager.getInstance().getNorleriaUserId() != null) {
            PushRegistrar.getInstance().registerDevice();
            PushReceiver.connectPush();
        }
    }

    public static void saveServiceConfig(ServiceCenterConfigBean bean) {
        // Both flags default to false and are always written below, so a null or empty config
        // stores false for both.
        boolean isOpenArriveHomeService = false;
        boolean isOpenRecommendGoodService = false;
        if (bean.result != null && bean.result.data != null && bean.result.data.size() > 0) {
            for (ServiceCenterConfigBean.ConfigResultBean.ConfigDataBean dataBean : bean.result.data) {
                // Entry id 3 sets the arrive-home flag from isOpen == 1; a later entry with the
                // same id overwrites an earlier one.
                if (dataBean.id == 3) {
                    // 上门服务的配置状态
                    LogUtils.debugWithTag(TAG, "handleConfigInfo() called with: config isOpenArriveHomeService = [" + isOpenArriveHomeService + "]");
                    isOpenArriveHomeService = dataBean.isOpen == 1 ? true : false;
                }
                // Under entry id 9, only child id 34 sets the recommend-good flag, again true only
                // when isOpen is 1.
                if (dataBean.id == 9) {
                    for (ServiceCenterConfigBean.ConfigResultBean.ConfigChildDataBean childDataBean : dataBean.child) {
                        if (childDataBean.id == 34) {
                            LogUtils.debugWithTag(TAG, "handleConfigInfo() called with: config isOpenRecommendGoodService = [" + isOpenRecommendGoodService + "]");
                            isOpenRecommendGoodService = childDataBean.isOpen == 1 ? true : false;
                        }
                    }
                }
            }
        }
        PreferenceStore.getDefault().putBoolean("SPKEY_IS_OPEN_GOOD_RECOMMEND_SERVICE", isOpenRecommendGoodService);
        PreferenceStore.getDefault().putBoolean("SPKEY_IS_OPEN_SERVICE_RECOMMEND_SERVICE", isOpenArriveHomeService);
    }
}
