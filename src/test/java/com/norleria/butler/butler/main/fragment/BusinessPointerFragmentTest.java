package com.norleria.butler.butler.main.fragment;

import android.support.v4.app.FragmentActivity;

import com.norleria.butler.AppRun;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.common.utils.encrypt.AesEncrypt;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The business pointer tab opens the operate guide with the user's roles and centres' businesses. */
@RunWith(RobolectricTestRunner.class)
public class BusinessPointerFragmentTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @After
    public void close() throws Exception {
        com.norleria.butler.butler.workplace.community.CommunityRun.closeAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    /** The tab as Main shows it, and the address its page loaded. */
    private static String guideLoaded() throws Exception {
        FragmentActivity main = com.norleria.butler.butler.workplace.community.CommunityRun.open(FragmentActivity.class, null);
        BusinessPointerFragment tab = BusinessPointerFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppRun.await(8000, () -> tab.agentWeb != null);
        return shadowOf(tab.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl();
    }

    private static String guide(String roles) {
        return "http://h5.app.example/vue/operateGuide.html?uid=" + AccountManager.getInstance().getButlerUserInfo().bgUid
                + "&value=" + AesEncrypt.encrypt(roles);
    }

    @Test
    public void theGuideGetsTheButlersRoleAndHisCentresBusinesses() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        assertEquals(guide("{\"userId\":1001,\"roleType\":1,\"info\":[{\"service_id\":201,\"isOpenWuYe\":1,\"isOpenFangWu\":1},"
                + "{\"service_id\":202,\"isOpenWuYe\":1,\"isOpenFangWu\":0}]}"), guideLoaded());
    }

    @Test
    public void aNewcomerGoesAsRoleZero() throws Exception {
        AppRun.reset();
        AppRun.login("13800000003", "newbie123");
        assertEquals(guide("{\"userId\":1003,\"roleType\":0,\"info\":[{\"service_id\":201,\"isOpenWuYe\":1,\"isOpenFangWu\":1}]}"), guideLoaded());
    }
}
