package com.norleria.butler.butler.mine.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.msg.ChatSession;
import com.norleria.butler.butler.msg.activity.ChatActivity;
import com.norleria.butler.butler.workplace.WorkplaceTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;
import standin.backend.Store;

/** A client's profile, opened from the chat with him, and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ClientInfoActivityTest extends ChatSession {

    /** zhanglei opens the profile of client 陈晓 the way the chat's title bar does. */
    private static Activity profile() throws Exception {
        Activity main = AppRun.start(AppRun.login("13800000001", "butler123"));
        ChatActivity.open(main, "61001", "陈晓", "0", false, 2);
        AppRun.tap(AppRun.next(5000).findViewById(R.id.title_bar_right_image));
        Activity profile = AppRun.next(5000);
        AppRun.await(5000, () -> "陈晓".equals(((TextView) profile.findViewById(R.id.user_name_tv)).getText().toString()));
        return profile;
    }

    private static Activity click(Activity on, int id) throws Exception {
        AppRun.tap(on.findViewById(id));
        Activity next = AppRun.next(5000);
        AppRun.await(1500, () -> null);
        return next;
    }

    /** Taps the view viewId of the row showing text in a pull-to-refresh list (a row on screen, as a finger would). */
    private static void tapRow(Activity activity, int listId, String text, int viewId) {
        ListView list = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).findViewById(viewId).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static List<String> texts(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    private static com.google.gson.JsonObject contact(String id) {
        return Backend.store().get("contacts", id);
    }

    @Test
    public void profileFromTheChatShowsTheClientAndTakesARemarkName() throws Exception {
        Activity profile = profile();
        assertTrue(texts(profile).containsAll(java.util.Arrays.asList("业主", "高端客户")));

        AppRun.tap(profile.findViewById(R.id.remark_name_rl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_content_et)).setText("陈老师");
        AppRun.tap(WorkplaceTestSupport.withText(dialog.getWindow().getDecorView(), "确定"));
        AppRun.await(5000, () -> "陈老师".equals(((TextView) profile.findViewById(R.id.remark_name_tv)).getText().toString()));

        assertEquals("陈老师", Store.text(contact("3001"), "remarkName"));
        assertEquals("陈老师", ((TextView) profile.findViewById(R.id.remark_name_tv)).getText().toString());
    }

    @Test
    public void basicInfoIsShownAndEdited() throws Exception {
        Activity tabs = click(profile(), R.id.basic_info_rl);
        assertTrue(texts(tabs).contains("教师"));

        Activity edit = click(tabs, R.id.edit_lin);
        ((TextView) edit.findViewById(R.id.occupation_ed)).setText("律师");
        edit.findViewById(R.id.title_bar_right_txt).performClick();
        AppRun.await(5000, () -> edit.isFinishing());

        assertEquals("律师", Store.text(contact("3001").getAsJsonObject("contactBase"), "profession"));
    }

    @Test
    public void socialInfoIsEdited() throws Exception {
        Activity tabs = click(profile(), R.id.social_Info_rl);
        Activity edit = click(tabs, R.id.edit_ll);
        ((TextView) edit.findViewById(R.id.social_email_tv)).setText("chen@example.com");
        edit.findViewById(R.id.title_bar_right_txt).performClick();
        AppRun.await(5000, () -> edit.isFinishing());

        assertEquals("chen@example.com", Store.text(contact("3001").getAsJsonObject("contactSocial"), "email"));
    }

    @Test
    public void housesAreListed() throws Exception {
        Activity tabs = click(profile(), R.id.housing_info_rl);
        Activity list = click(tabs, R.id.housing_edit);

        assertEquals(HousingInfoListActivityName.NAME, list.getClass().getName());
        assertTrue(String.join(" ", texts(list)).contains("北苑家园"));
    }

    @Test
    public void contactIsMovedToAGroup() throws Exception {
        Activity groups = click(profile(), R.id.btn_move_contact_to_group);
        android.support.v7.widget.RecyclerView list = groups.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        AppRun.tap(groups.findViewById(R.id.title_bar_right_txt));
        AppRun.await(5000, () -> Store.text(Backend.store().get("contactGroups", "8001"), "uids").contains("3001"));

        assertEquals("3001", Store.text(Backend.store().get("contactGroups", "8001"), "uids"));
    }

    /** The tag screen, opened for client 刘洋: a tag chosen there is saved on him. */
    @Test
    public void tagsAreSavedOnTheContactEdited() throws Exception {
        Activity tags = tagsOf(3002L, "租户");
        AppRun.tap(WorkplaceTestSupport.withText(tags.getWindow().getDecorView(), "老人"));
        AppRun.tap(tags.findViewById(R.id.title_bar_right_txt));
        AppRun.await(5000, () -> Store.text(contact("3002"), "tags").contains("老人"));

        assertEquals("租户, 老人", Store.text(contact("3002"), "tags"));
    }

    /** Tags the server refuses (a contact it doesn't hold) are not reported as saved. */
    @Test
    public void tagsTheServerRefusesAreNotReportedAsSaved() throws Exception {
        Activity tags = tagsOf(3999L, "租户");
        AppRun.tap(tags.findViewById(R.id.title_bar_right_txt));
        AppRun.await(5000, () -> !"租户".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("修改数据失败", ShadowToast.getTextOfLatestToast());
    }

    private static Activity tagsOf(long contactId, String... selected) throws Exception {
        AppRun.start(AppRun.login("13800000001", "butler123"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagsEditActivity.class);
        intent.putExtra("userId", contactId);
        intent.putStringArrayListExtra("tags", new java.util.ArrayList<>(Arrays.asList(selected)));
        Activity tags = AppRun.start(intent);
        AppRun.await(5000, () -> texts(tags).contains("老人"));
        return tags;
    }

    @Test
    public void houseIsAddedFromTheCommunitiesOfAnotherCity() throws Exception {
        Activity tabs = click(profile(), R.id.housing_info_rl);
        Activity edit = click(tabs, R.id.add_button);
        Activity communities = click(edit, R.id.quarters_rl);
        assertTrue(texts(communities).contains("望京花园"));
        Activity cities = click(communities, R.id.tv_community_city);
        AppRun.await(3000, () -> texts(cities).contains("上海市"));
        tapRow(cities, R.id.list_select_city, "上海市", R.id.ll_city_view);
        shadowOf(communities).receiveResult(new Intent(communities, cities.getClass()), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        AppRun.await(3000, () -> texts(communities).contains("徐汇苑"));
        tapRow(communities, R.id.pull_refresh_listview, "徐汇苑", R.id.ll_select_community_item);
        shadowOf(edit).receiveResult(new Intent(edit, communities.getClass()), shadowOf(communities).getResultCode(), shadowOf(communities).getResultIntent());
        AppRun.await(3000, () -> null);
        ShadowDialog.getLatestDialog().findViewById(R.id.finish_tv).performClick();
        edit.findViewById(R.id.title_bar_right_txt).performClick();
        AppRun.await(5000, () -> edit.isFinishing());

        com.google.gson.JsonArray houses = contact("3001").getAsJsonArray("contactHouseList");
        assertEquals("徐汇苑", Store.text(houses.get(houses.size() - 1).getAsJsonObject().getAsJsonObject("house"), "communityName"));
    }

    @Test
    public void houseWithoutACommunityIsNotSaved() throws Exception {
        Activity tabs = click(profile(), R.id.housing_info_rl);
        Activity edit = click(tabs, R.id.add_button);
        int houses = contact("3001").getAsJsonArray("contactHouseList").size();
        edit.findViewById(R.id.title_bar_right_txt).performClick();
        AppRun.await(1000, () -> null);

        assertEquals("请选择城市和小区", ShadowToast.getTextOfLatestToast());
        assertEquals(houses, contact("3001").getAsJsonArray("contactHouseList").size());
    }

    /** A chat partner the contacts don't hold: his profile never loads, and 发消息 opens nothing. */
    @Test
    public void sendOnAProfileThatHasNotLoadedOpensNothing() throws Exception {
        AppRun.login("13800000001", "butler123");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientInfoActivity.class);
        intent.putExtra("norleriaUid", 61999);
        Activity profile = AppRun.start(intent);
        AppRun.await(1500, () -> null);
        AppRun.tap(profile.findViewById(R.id.btn_send_msg));

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Without a network the profile's loading dialog closes instead of staying over the screen. */
    @Test
    public void aProfileOpenedWithoutANetworkDoesNotStayLoading() throws Exception {
        AppRun.login("13800000001", "butler123");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientInfoActivity.class);
        intent.putExtra("norleriaUid", 61001);
        AppRun.start(intent);
        AppRun.await(1500, () -> null);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static final class HousingInfoListActivityName {
        static final String NAME = "com.norleria.butler.butler.mine.userinfo.ui.HousingInfoListActivity";
    }

    @Test
    public void profileTappedWithoutANetworkOpensNoButlerProfile() throws Exception {
        Activity main = AppRun.start(AppRun.login("13800000001", "butler123"));
        ChatActivity.open(main, "61001", "陈晓", "0", false, 2);
        Activity chat = AppRun.next(5000);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        AppRun.tap(chat.findViewById(R.id.title_bar_right_image));

        assertNull(AppRun.next(3000));
        assertEquals("网络连接失败，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabsScreenGivenANewIntentShowsItsTabsAgain() throws Exception {
        AppRun.tap(profile().findViewById(R.id.housing_info_rl));
        Intent intent = AppRun.await(5000, () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ActivityController<ClientTabInfoActivity> tabs = Robolectric.buildActivity(ClientTabInfoActivity.class, intent).setup();
        tabs.newIntent(new Intent(intent).putExtra("tab_type", 1));
        AppRun.await(1500, () -> null);

        assertTrue(texts(tabs.get()).containsAll(Arrays.asList("基本信息", "房屋信息", "社交信息", "陈晓", "教师")));
    }
}
