package com.norleria.butler.butler.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.ButlerApplication;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.MineTestSupport;
import com.norleria.butler.butler.mine.setting.bean.MessageBean;
import com.norleria.butler.butler.workplace.house.service.housemanager.ui.HouseManageActivity;
import com.norleria.butler.greendao.DaoMaster;
import com.norleria.butler.greendao.MessageBeanDao;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The about page from the settings, and the message centre of the stored notices. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndMessagesTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsTheVersionAndSixTapsOnTheLogoShowThePackageTime() throws Exception {
        AppRun.login("13800000001", "butler123");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MineTestSupport.click(settings.findViewById(R.id.about_view));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("版本 1.0", text(about, R.id.tv_version_code));
        View packageTime = about.findViewById(R.id.tv_package_time);
        for (int tap = 1; tap <= 5; tap++) {
            AppRun.tap(about.findViewById(R.id.img_logo));
            assertEquals(View.INVISIBLE, packageTime.getVisibility());
        }
        assertEquals("再点击就要爆炸了...", ShadowToast.getTextOfLatestToast());
        AppRun.tap(about.findViewById(R.id.img_logo));
        assertEquals(View.VISIBLE, packageTime.getVisibility());
        assertEquals("打包时间：2019/01/22 15:03:20", text(about, R.id.tv_package_time));

        // the service line offers the customer-service number to call
        MineTestSupport.click(about.findViewById(R.id.service_line));
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(Arrays.asList("400-800-1234", "呼叫")));
    }

    @Test
    public void theButlersNoticesShowNewestFirstOpenTheirScreenAndClearOnlyHis() throws Exception {
        AppRun.login("13800000001", "butler123");
        MessageBeanDao dao = ButlerApplication.getInstance().getDaoSession().getMessageBeanDao();
        String houseNotice = "{\"opensdk_content\":{\"type\":60,\"data\":{\"txt\":\"t\"},\"apsExt\":{\"link\":5,\"linkTarget\":\"\"}}}";
        dao.insert(new MessageBean(null, "1001", houseNotice, "1028", "房源待跟进", 1000L));
        dao.insert(new MessageBean(null, "1001", null, "1024", "新订单", 2000L));
        dao.insert(new MessageBean(null, "1002", null, "1024", "别人的通知", 3000L));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MessageCenterActivity.start(host);
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = centre.findViewById(R.id.rv_container);
        assertTrue(AppRun.await(10000, () -> list.getChildCount() == 2));
        assertEquals("[新订单, 房源待跟进]", MineTestSupport.rowTexts(list, R.id.tv_content).toString());

        MineTestSupport.click(list.getChildAt(1).findViewById(R.id.rl_message));
        Intent opened = shadowOf(centre).getNextStartedActivity();
        assertEquals(HouseManageActivity.class.getName(), opened.getComponent().getClassName());

        MineTestSupport.click(centre.findViewById(R.id.title_bar_right_txt));
        MineTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.message_no).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.swipe_refresh_layout).getVisibility());
        assertEquals(1, dao.queryBuilder().list().size());
        assertEquals("1002", dao.queryBuilder().list().get(0).getButlerId());
    }

    @Test
    public void storedNoticesOutliveAnUpdateThatRaisesTheSchemaVersion() throws Exception {
        MessageBeanDao dao = ButlerApplication.getInstance().getDaoSession().getMessageBeanDao();
        dao.insert(new MessageBean(null, "1001", null, "1024", "新订单", 2000L));

        // what Android does on the first start after an update whose schema version is higher
        Field helperField = ButlerApplication.class.getDeclaredField("greenDaoHelper");
        helperField.setAccessible(true);
        SQLiteOpenHelper helper = (SQLiteOpenHelper) helperField.get(ButlerApplication.getInstance());
        helper.onUpgrade(helper.getWritableDatabase(), DaoMaster.SCHEMA_VERSION, DaoMaster.SCHEMA_VERSION + 1);
        assertEquals(1, dao.count());
    }
}
