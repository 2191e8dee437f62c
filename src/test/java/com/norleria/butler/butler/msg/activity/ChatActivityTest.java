package com.norleria.butler.butler.msg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.msg.ChatSession;
import com.norleria.butler.butler.msg.bean.ChatItem;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.butler.workplace.WorkplaceTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.chat.ChatServer;

/** One-to-one chat with a client, opened the way the recommendation screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends ChatSession {

    /** zhanglei's chat with a client (not a butler); types and sends a text. */
    private static Activity send(String peerId, String name, String text) throws Exception {
        Activity main = AppRun.start(AppRun.login("13800000001", "butler123"));
        ChatActivity.open(main, peerId, name, "0", false, 2);
        Activity chat = AppRun.next(5000);
        ((TextView) chat.findViewById(R.id.chat_editText)).setText(text);
        AppRun.tap(chat.findViewById(R.id.btn_send));
        return chat;
    }

    /** The stored row of the text sent to peerId. */
    private static Message stored(String peerId, String text) throws Exception {
        return AppRun.await(5000, () -> {
            for (Message row : ChatDBHelper.getInstance().getLocalChatHistory(peerId, 0)) {
                if (text.equals(row.Message)) {
                    return row;
                }
            }
            return null;
        });
    }

    @Test
    public void textToAClientReachesTheServerAndTheConversation() throws Exception {
        Activity chat = send("61001", "陈晓", "您好，物业费已缴清");
        // The emoji panel stays closed until its button opens it.
        assertFalse(chat.findViewById(R.id.emoji_container).isShown());
        AppRun.tap(chat.findViewById(R.id.btn_emoji));
        assertTrue(chat.findViewById(R.id.emoji_container).isShown());

        assertNotNull(AppRun.await(5000, () -> !ChatServer.items("61001", "conv_51001").isEmpty() ? true : null));
        assertEquals("您好，物业费已缴清", ChatServer.items("61001", "conv_51001").get(0).getContent().toStringUtf8());
        Message row = stored("61001", "您好，物业费已缴清");
        assertEquals("您好，物业费已缴清", row.Message);
        assertEquals(0, row.state);
        assertTrue(AppRun.texts(chat.getWindow().getDecorView()).contains("您好，物业费已缴清"));
        assertEquals("", ((TextView) chat.findViewById(R.id.chat_editText)).getText().toString());
    }

    @Test
    public void textToSomeoneNotAmongTheContactsIsMarkedFailed() throws Exception {
        send("61009", "路人", "您好");

        Message row = stored("61009", "您好");
        assertEquals(2, row.state);
        assertEquals(false, row.IsFriend);
    }

    @Test
    public void blankTextIsNotSent() throws Exception {
        Activity chat = send("61002", "刘洋", "   ");

        assertEquals("发送不能为空...", ShadowToast.getTextOfLatestToast());
        AppRun.await(1000, () -> null);
        assertTrue(ChatServer.items("61002", "conv_51001").isEmpty());
        assertTrue(ChatDBHelper.getInstance().getLocalChatHistory("61002", 0).isEmpty());
        // after the blank one, a text is sent again
        ((TextView) chat.findViewById(R.id.chat_editText)).setText("好的");
        AppRun.tap(chat.findViewById(R.id.btn_send));
        assertEquals("好的", stored("61002", "好的").Message);
    }

    /** The list positions of the chat's rows that show text. */
    private static List<Integer> rows(Activity chat, String text) {
        ListView list = chat.findViewById(R.id.listView);
        List<Integer> found = new ArrayList<>();
        for (int position = 0; position < list.getCount(); position++) {
            if (AppRun.texts(list.getAdapter().getView(position, null, list)).contains(text)) {
                found.add(position);
            }
        }
        return found;
    }

    /** Long-presses the row that shows text and taps the menu's button that reads word. */
    private static void menu(Activity chat, String text, String word) {
        ListView list = chat.findViewById(R.id.listView);
        int position = rows(chat, text).get(0);
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, list.getItemIdAtPosition(position));
        AppRun.tap(WorkplaceTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), word));
    }

    @Test
    public void theMessageMenuDeletesAndCopiesTheMessagePressed() throws Exception {
        AppRun.launch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = AppRun.login(AppRun.next(10000), "13800000001", "butler123");
        ChatActivity.open(main, "61009", "路人", "0", false, 2);
        Activity chat = AppRun.next(5000);
        for (String text : new String[] {"第一条", "第二条"}) {
            ((TextView) chat.findViewById(R.id.chat_editText)).setText(text);
            chat.findViewById(R.id.btn_send).performClick();
            stored("61009", text);
        }
        // Opened again, the history comes with a time row above it.
        ChatActivity.open(main, "61009", "路人", "0", false, 2);
        Activity again = AppRun.next(5000);
        AppRun.await(1000, () -> null);

        menu(again, "第一条", "删除");
        assertTrue(rows(again, "第一条").isEmpty());
        assertEquals(1, rows(again, "第二条").size());
        menu(again, "第二条", "复制");
        ClipboardManager clipboard = (ClipboardManager) again.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第二条", clipboard.getText().toString());

        // Closed and opened again, the deleted message stays gone and the other one is there.
        again.finish();
        ChatActivity.open(main, "61009", "路人", "0", false, 2);
        Activity reopened = AppRun.next(5000);
        AppRun.await(1000, () -> null);
        assertTrue(rows(reopened, "第一条").isEmpty());
        assertEquals(1, rows(reopened, "第二条").size());
    }

    @Test
    public void pictureToAButlerNotAmongTheContactsIsShown() throws Exception {
        Activity main = AppRun.start(AppRun.login("13800000001", "butler123"));
        ChatActivity.open(main, "51009", "王军", "0", true, 1);
        Activity chat = AppRun.next(5000);
        pickPicture(chat, "gate.png", Color.GREEN);

        // the picture's own row, with the tip that the butler is no contact under it
        ListView list = chat.findViewById(R.id.listView);
        assertNotNull(AppRun.await(5000, () -> {
            for (int position = 0; position < list.getCount(); position++) {
                Object item = list.getItemAtPosition(position);
                if (item instanceof ChatItem && ((ChatItem) item).chatType == 4) {
                    return true;
                }
            }
            return null;
        }));
    }
}
