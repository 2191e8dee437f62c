package com.norleria.butler.butler.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.butler.msg.ChatSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.chat.ChatServer;

/** Mass send: contacts ticked in the picker the message tab opens, one text to each. */
@RunWith(RobolectricTestRunner.class)
public class SendGroupMsgSelectContactsActivityTest extends ChatSession {

    private static Activity picker() throws Exception {
        Activity main = AppRun.start(AppRun.login("13800000001", "butler123"));
        Activity picker = AppRun.start(new Intent(main, SendGroupMsgSelectContactsActivity.class));
        AppRun.await(5000, () -> AppRun.texts(picker.getWindow().getDecorView()).contains("刘洋"));
        return picker;
    }

    private static void tick(Activity picker, String name) {
        ListView list = ((PullToRefreshListView) picker.findViewById(R.id.list_main_contact)).getRefreshableView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRun.texts(row).contains(name)) {
                row.findViewById(R.id.cb_item_select).performClick();
            }
        }
    }

    @Test
    public void textGoesToEachTickedContact() throws Exception {
        Activity picker = picker();
        int limit = SettingManager.getInstance().getGroupSendLimit();
        tick(picker, "陈晓");
        tick(picker, "刘洋");
        picker.findViewById(R.id.title_bar_right_txt).performClick();
        Activity send = AppRun.next(5000);
        assertEquals("2", ((TextView) send.findViewById(R.id.group_count)).getText().toString());
        ((TextView) send.findViewById(R.id.group_editText)).setText("周六小区停水");
        send.findViewById(R.id.btn_send).performClick();

        assertNotNull(AppRun.await(5000, () -> ChatServer.items("61001", "conv_51001").size() == 1
                && ChatServer.items("61002", "conv_51001").size() == 1 ? true : null));
        assertEquals("周六小区停水", ChatServer.items("61002", "conv_51001").get(0).getContent().toStringUtf8());
        assertEquals(limit - 1, SettingManager.getInstance().getGroupSendLimit());
    }

    @Test
    public void noneTickedGoesNowhere() throws Exception {
        Activity picker = picker();
        picker.findViewById(R.id.title_bar_right_txt).performClick();

        assertEquals("请选择联系人...", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppRun.next(500));
    }
}
