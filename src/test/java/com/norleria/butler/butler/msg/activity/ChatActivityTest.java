package com.norleria.butler.butler.msg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.msg.ChatSession;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        chat.findViewById(R.id.btn_send).performClick();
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
    }
}
