package com.norleria.butler.butler.mine.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.msg.ChatSession;
import com.norleria.butler.butler.msg.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** A colleague's profile, opened from the chat with her. */
@RunWith(RobolectricTestRunner.class)
public class ButlerInfoActivityTest extends ChatSession {

    @Test
    public void colleagueProfileFromTheChatLeadsBackToTheChat() throws Exception {
        Activity main = AppRun.start(AppRun.login("13800000001", "butler123"));
        ChatActivity.open(main, "51005", "孙丽", "0", true, 2);
        AppRun.tap(AppRun.next(5000).findViewById(R.id.title_bar_right_image));
        Activity profile = AppRun.next(5000);
        AppRun.await(5000, () -> AppRun.texts(profile.getWindow().getDecorView()).contains("孙丽"));

        assertEquals(ButlerInfoActivity.class, profile.getClass());
        assertTrue(AppRun.texts(profile.getWindow().getDecorView()).contains("孙丽"));
        profile.findViewById(R.id.btn_send_msg).performClick();
        Activity chat = AppRun.next(5000);
        assertEquals("51005", chat.getIntent().getStringExtra(ChatActivity.CHAT_CONTACT_NORLERIA_ID));
    }
}
