package com.norleria.butler.butler.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.backend.Store.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.msg.ChatSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

/** A new contact group gets its members through the contact picker. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupActivityTest extends ChatSession {

    @Test
    public void aGroupGetsTwoMembersPickedInThePicker() throws Exception {
        Activity main = AppRun.start(AppRun.login("13800000001", "butler123"));
        CreateGroupActivity.start(main);
        Activity create = AppRun.next(5000);
        ((TextView) create.findViewById(R.id.edit_group_name)).setText("装修业主");
        AppRun.click(create.findViewById(R.id.add_group_member));

        Activity picker = AppRun.next(5000);
        ListView list = ((PullToRefreshListView) picker.findViewById(R.id.list_main_contact)).getRefreshableView();
        assertTrue(AppRun.await(5000, () -> list.getCount() > 2));
        // the user scrolls the list to each contact and ticks it
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            AppRun.await(100, () -> null);
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            if (AppRun.texts(row).contains("陈晓") || AppRun.texts(row).contains("李强")) {
                AppRun.tap(row.findViewById(R.id.cb_item_select));
            }
        }
        AppRun.click(picker.findViewById(R.id.title_bar_right_txt));
        shadowOf(create).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.click(create.findViewById(R.id.title_bar_right_txt));

        List<JsonObject> saved = AppRun.await(5000, () -> {
            List<JsonObject> found = Backend.store().find("contactGroups", g -> text(g, "name").equals("装修业主"));
            return found.isEmpty() ? null : found;
        });
        assertEquals("3001,3003", text(saved.get(0), "uids"));
    }

    @Test
    public void membersPassedInStayInThePickersResultAfterAPullDown() throws Exception {
        Activity main = AppRun.start(AppRun.login("13800000001", "butler123"));
        ContactVosBean member = new ContactVosBean();
        member.norleriaUid = 51005;
        member.nickName = "孙丽";
        ArrayList<ContactVosBean> members = new ArrayList<>();
        members.add(member);
        Activity picker = AppRun.start(new Intent(main, SelectContactsActivity.class)
                .putParcelableArrayListExtra("INTENT_CONTACT_INFO_LIST", members).putExtra("GROUP_ADD", true));
        PullToRefreshListView pull = picker.findViewById(R.id.list_main_contact);
        ListView list = pull.getRefreshableView();
        assertTrue(AppRun.await(5000, () -> AppRun.texts(list).contains("陈晓")));
        pull.setRefreshing();
        AppRun.await(1500, () -> null);
        assertTrue(AppRun.await(5000, () -> AppRun.texts(list).contains("陈晓")));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains("陈晓")) {
                AppRun.tap(list.getChildAt(i).findViewById(R.id.cb_item_select));
            }
        }
        AppRun.click(picker.findViewById(R.id.title_bar_right_txt));

        List<ContactVosBean> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SELECT_CONTACTS");
        assertEquals(2, picked.size());
        assertEquals("孙丽", picked.get(0).nickName);
        assertEquals("陈晓", picked.get(1).nickName);
    }

    /** A rename that cannot reach the server (nothing answers at its address) shows that the change failed. */
    @Test
    public void aRenameThatCannotReachTheServerShowsThatItFailed() throws Exception {
        Activity main = AppRun.start(AppRun.login("13800000001", "butler123"));
        GroupEditActivity.start(main, 8001, "北苑业主");
        Activity edit = AppRun.next(5000);
        assertTrue(AppRun.await(5000, () -> AppRun.texts(edit.getWindow().getDecorView()).contains("陈晓")));
        ((TextView) edit.findViewById(R.id.edt_group_name)).setText("北苑二期业主");
        String api = System.getProperty("butler.url.api");
        System.setProperty("butler.url.api", "http://127.0.0.1:1");
        try {
            AppRun.click(edit.findViewById(R.id.title_bar_right_txt));
            AppRun.await(5000, () -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("butler.url.api", api);
        }

        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
    }
}
