package com.norleria.butler.butler.msg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.msg.ChatSession;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.controller.GroupHttpManager;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.butler.workplace.WorkplaceTestSupport;
import com.norleria.butler.common.widget.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import standin.chat.ChatServer;

/** A group chat made from the message list's 新建群聊: two contacts picked, the group renamed, a member removed, a text. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatActivityTest extends ChatSession {

    /** zhanglei's new group of the colleagues picked (uid and name, as the contact picker hands them back): its chat, once the group's info came. */
    private static Activity newGroup(Object... picked) throws Exception {
        Activity main = AppRun.start(AppRun.login("13800000001", "butler123"));
        ArrayList<ContactVosBean> contacts = new ArrayList<>();
        for (int i = 0; i < picked.length; i += 2) {
            ContactVosBean contact = new ContactVosBean();
            contact.norleriaUid = (Integer) picked[i];
            contact.id = contact.norleriaUid;
            contact.nickName = (String) picked[i + 1];
            contacts.add(contact);
        }
        GroupHttpManager.getInstance().createGroup(main, new LoadingDialog(main), contacts);
        Activity chat = ChatSession.startNext(GroupChatActivity.class);
        String title = "群聊(" + (contacts.size() + 1) + ")";
        assertEquals(title, AppRun.await(5000, () -> title.equals(title(chat)) ? title : null));
        return chat;
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title_bar_name)).getText().toString();
    }

    /** Starts the screen that from has just opened for a result, has act work it, and hands its result back to from. */
    private static void forResult(Activity from, Class<?> type, Consumer<Activity> act) throws Exception {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivityForResult().intent;
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        Activity screen = AppRun.start(intent);
        act.accept(screen);
        assertNotNull(AppRun.await(5000, screen::isFinishing));
        shadowOf(from).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void groupIsRenamedLosesAMemberAndItsTextReachesTheOtherMember() throws Exception {
        Activity chat = newGroup(51005, "孙丽", 51002, "李强");
        String gid = chat.getIntent().getStringExtra(GroupChatActivity.GROUP_GID_DATA);

        AppRun.click(chat.findViewById(R.id.title_bar_right_image));
        Activity manage = ChatSession.startNext(GroupChatManageActivity.class);
        GridView grid = manage.findViewById(R.id.group_gridView);
        AppRun.await(5000, () -> grid.getAdapter().getCount() == 5);
        assertEquals("张磊 孙丽 李强", ((ContactVosBean) grid.getAdapter().getItem(0)).nickName + " "
                + ((ContactVosBean) grid.getAdapter().getItem(1)).nickName + " " + ((ContactVosBean) grid.getAdapter().getItem(2)).nickName);
        AppRun.tap(manage.findViewById(R.id.groupName_view));
        forResult(manage, GroupNameActivity.class, name -> {
            ((TextView) name.findViewById(R.id.group_name)).setText("物业群");
            AppRun.click(name.findViewById(R.id.title_bar_right_txt));
        });
        assertEquals("物业群", ((TextView) manage.findViewById(R.id.group_chat_name)).getText().toString());
        AppRun.tap(grid.getChildAt(4));
        forResult(manage, DelGroupMemberActivity.class, del -> {
            ListView members = del.findViewById(R.id.group_listView);
            AppRun.tap(members.getChildAt(2).findViewById(R.id.item_contact_view));
            AppRun.click(del.findViewById(R.id.title_bar_right_txt));
        });
        assertEquals("物业群(2)", AppRun.await(5000, () -> "物业群(2)".equals(title(manage)) ? title(manage) : null));

        ((TextView) chat.findViewById(R.id.chat_editText)).setText(" ");
        AppRun.tap(chat.findViewById(R.id.btn_send));
        assertEquals("发送不能为空...", ShadowToast.getTextOfLatestToast());
        ((TextView) chat.findViewById(R.id.chat_editText)).setText("周六上午九点开会");
        AppRun.tap(chat.findViewById(R.id.btn_send));
        assertNotNull(AppRun.await(5000, () -> !ChatServer.items("51005", "group_" + gid).isEmpty() ? true : null));
        assertTrue(ChatServer.items("51002", "group_" + gid).isEmpty());

        AccountManager.getInstance().logoutWithMessage("");
        AppRun.login(AppRun.next(5000), "13800000005", "butler456");
        Activity main = ChatSession.startNext(MainActivity.class);
        Message received = AppRun.await(10000, () -> {
            List<Message> rows = ChatDBHelper.getInstance().getLocalChatHistory(gid, 0);
            return rows == null || rows.isEmpty() ? null : rows.get(0);
        });
        assertEquals("周六上午九点开会", received.Message);
        assertEquals("物业群", received.peerName);
        GroupChatActivity.open(main, gid, received.peerName);
        Activity other = ChatSession.startNext(GroupChatActivity.class);
        assertEquals("物业群(2)", AppRun.await(5000, () -> "物业群(2)".equals(title(other)) ? title(other) : null));
        ListView rows = other.findViewById(R.id.group_listView);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            shown.addAll(AppRun.texts(rows.getAdapter().getView(i, null, rows)));
        }
        assertTrue(shown.contains("周六上午九点开会"));
    }

    /** Once the owner dissolved it, the group is gone: a text typed in its chat again is marked failed and reaches no one. */
    @Test
    public void dissolvedGroupTakesNoMoreTexts() throws Exception {
        Activity chat = newGroup(51005, "孙丽");
        String gid = chat.getIntent().getStringExtra(GroupChatActivity.GROUP_GID_DATA);
        Activity manage = dissolve(chat);
        assertEquals("群已解散", ShadowToast.getTextOfLatestToast());

        GroupChatActivity.open(manage, gid, "群聊");
        Activity again = ChatSession.startNext(GroupChatActivity.class);
        assertNotNull(AppRun.await(5000, () -> again.findViewById(R.id.title_bar_right_image).getVisibility() == View.GONE));
        ((TextView) again.findViewById(R.id.chat_editText)).setText("还在吗");
        AppRun.tap(again.findViewById(R.id.btn_send));
        AppRun.await(1000, () -> null);
        assertEquals(2, ChatDBHelper.getInstance().getLocalChatHistory(gid, 0).get(0).state);
        assertTrue(ChatServer.items("51005", "group_" + gid).isEmpty());
    }

    /** A picture picked in the chat of a dissolved group is kept as failed, as a text is. */
    @Test
    public void dissolvedGroupKeepsAPictureAsFailed() throws Exception {
        Activity chat = newGroup(51005, "孙丽");
        String gid = chat.getIntent().getStringExtra(GroupChatActivity.GROUP_GID_DATA);
        Activity manage = dissolve(chat);

        GroupChatActivity.open(manage, gid, "群聊");
        Activity again = ChatSession.startNext(GroupChatActivity.class);
        assertNotNull(AppRun.await(5000, () -> again.findViewById(R.id.title_bar_right_image).getVisibility() == View.GONE));
        AppRun.tap(again.findViewById(R.id.btn_more));
        pickPicture(again, "notice.png", Color.RED);

        Message stored = AppRun.await(5000, () -> {
            for (Message row : ChatDBHelper.getInstance().getLocalChatHistory(gid, 0)) {
                if ("[图片]".equals(row.Message)) {
                    return row;
                }
            }
            return null;
        });
        assertEquals(2, stored.state);
        assertTrue(ChatServer.items("51005", "group_" + gid).isEmpty());
    }

    /** The owner dissolves the group on its management screen, opened from the chat; the app goes back to Main. */
    private static Activity dissolve(Activity chat) throws Exception {
        AppRun.click(chat.findViewById(R.id.title_bar_right_image));
        Activity manage = ChatSession.startNext(GroupChatManageActivity.class);
        AppRun.tap(manage.findViewById(R.id.dissolved_group));
        AppRun.tap(WorkplaceTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertNotNull(ChatSession.startNext(MainActivity.class));
        return manage;
    }
}
