package com.norleria.butler.common.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.norleria.butler.AppRun;
import com.norleria.butler.ButlerApplication;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.view.LoginActivity;
import com.norleria.butler.butler.login.splash.SplashActivity;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.mine.setting.bean.MessageBean;
import com.norleria.butler.butler.msg.ChatSession;
import com.norleria.butler.butler.msg.activity.ChatActivity;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import matrix.sdk.message.ConvType;
import matrix.sdk.message.TextMessage;
import matrix.sdk.protocol.Command;
import matrix.sdk.protocol.MetaMessageType;
import matrix.sdk.protocol.WChatMessage;
import matrix.sdk.protocol.Weimi;
import matrix.sdk.util.RsaTool;
import standin.backend.Backend;
import standin.backend.Store;
import standin.chat.ChatServer;

/** The chat notices from process start: chat login at app login, a text between two users, a login elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class DalmeliaManagerTest extends ChatSession {

    @Test
    public void loginAuthenticatesWithTheChatServer() throws Exception {
        Activity main = AppRun.start(AppRun.login("13800000001", "butler123"));

        assertEquals(MainActivity.class, main.getClass());
        assertEquals("51001", DalmeliaManager.getInstance().getSdk().getUID());
    }

    @Test
    public void textOfOneUserIsStoredByTheOther() throws Exception {
        Activity main = AppRun.start(AppRun.login("13800000002", "express123"));
        ChatActivity.open(main, "51001", "张磊", "", true, 1);
        Activity chat = AppRun.next(5000);
        ((TextView) chat.findViewById(R.id.chat_editText)).setText("明天上午来取件");
        chat.findViewById(R.id.btn_send).performClick();
        assertNotNull(AppRun.await(5000, () -> !ChatServer.items("51001", "conv_51002").isEmpty() ? true : null));

        AccountManager.getInstance().logoutWithMessage("");
        Activity login = AppRun.next(5000);
        ((TextView) login.findViewById(R.id.edt_login_account)).setText("13800000001");
        ((TextView) login.findViewById(R.id.edt_login_password)).setText("butler123");
        login.findViewById(R.id.btn_login_in).performClick();
        ChatSession.startNext(MainActivity.class);

        List<Message> stored = AppRun.await(10000, () -> {
            List<Message> history = ChatDBHelper.getInstance().getLocalChatHistory("51002", 0);
            return history != null && !history.isEmpty() ? history : null;
        });
        assertEquals("明天上午来取件", stored.get(0).Message);
        assertEquals("51002", stored.get(0).MsgFromId);
    }

    @Test
    public void loginElsewhereLogsTheUserOut() throws Exception {
        AppRun.start(AppRun.login("13800000001", "butler123"));
        AppRun.await(3000, () -> null);
        String token = Store.text(Backend.store().get("users", "1001"), "token");

        try (Socket other = new Socket("127.0.0.1", Integer.parseInt(System.getProperty("matrix.sdk.serverPortLong")))) {
            handshake(other, "13800000001:" + token, "other-phone");
            Intent login = AppRun.await(10000, () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertFalse(AccountManager.getInstance().isLogin());
        }
    }

    @Test
    public void orderNoticeOfTheSystemIsNotifiedAndKept() throws Exception {
        AppRun.start(AppRun.login("13800000001", "butler123"));
        ChatServer.register("system", "system-secret", "1024");
        String extend = "{\"opensdk_content\":{\"type\":1,\"data\":{\"txt\":\"您有新的报修订单\"}}}";
        WChatMessage.Meta notice = WChatMessage.Meta.newBuilder().setId("n1").setFrom("1024").setTo("51001")
                .setType(ByteString.copyFrom(new byte[]{MetaMessageType.text.toByte()}))
                .setContent(ByteString.copyFromUtf8("您有新的报修订单"))
                .setContentExt(WChatMessage.ExtContent.newBuilder().setContent(ByteString.copyFromUtf8(extend)).build().toByteString())
                .build();

        try (Socket system = new Socket("127.0.0.1", Integer.parseInt(System.getProperty("matrix.sdk.serverPortLong")))) {
            handshake(system, "system:system-secret", "system");
            send(system, Weimi.DalmeliaPacket.newBuilder().setCommand(Command.Sync.get()).setCallbackId("2")
                    .setContent(WChatMessage.SyncReq.newBuilder().setFolderId("conv_51001").setKey("0").setIsFullSync(false)
                            .addClientChanges(notice).build().toByteString()).build());
            List<MessageBean> kept = AppRun.await(10000, () -> {
                List<MessageBean> rows = ButlerApplication.getInstance().getDaoSession().getMessageBeanDao().loadAll();
                return rows.isEmpty() ? null : rows;
            });

            assertEquals("您有新的报修订单", kept.get(0).getContent());
            assertEquals("1024", kept.get(0).getFromuid());
            NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            assertEquals("您有新的报修订单", shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TEXT));
        }
    }

    @Test
    public void theEarlierOfTwoNoticesOfTheSystemStillOpensTheApp() throws Exception {
        AppRun.start(AppRun.login("13800000001", "butler123"));
        ChatServer.register("system", "system-secret", "1024");

        try (Socket system = new Socket("127.0.0.1", Integer.parseInt(System.getProperty("matrix.sdk.serverPortLong")))) {
            handshake(system, "system:system-secret", "system");
            send(system, Weimi.DalmeliaPacket.newBuilder().setCommand(Command.Sync.get()).setCallbackId("2")
                    .setContent(WChatMessage.SyncReq.newBuilder().setFolderId("conv_51001").setKey("0").setIsFullSync(false)
                            .addClientChanges(systemNotice("n1", 1, "您有新的报修订单"))
                            .addClientChanges(systemNotice("n2", 2, "您收到一条赞赏")).build().toByteString()).build());
            NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            Notification first = AppRun.await(10000, () -> shadowOf(notifications).size() == 2 ? shadowOf(notifications).getNotification(1) : null);

            // tapped, the earlier notification opens the app
            first.contentIntent.send();
            assertNotNull(AppRun.await(5000, () -> {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next != null && SplashActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            }));
        }
    }

    public static class Posted {
        final List<Message> messages = new ArrayList<>();

        @Subscribe
        public void onMessage(Message message) {
            messages.add(message);
        }
    }

    @Test
    public void aTextNoScreenTakesIsPostedOnce() throws Exception {
        AppRun.start(AppRun.login("13800000001", "butler123"));
        DalmeliaManager.getInstance().setCallback(null);
        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        TextMessage text = new TextMessage();
        text.msgId = "t1";
        text.fromuid = "51002";
        text.touid = "51001";
        text.time = System.currentTimeMillis();
        text.convType = ConvType.single;
        text.text = "明天上午来取件";
        text.padding = "{\"uinfo\":{\"id\":\"u51002\",\"nickname\":\"李强\"}}".getBytes("UTF-8");

        DalmeliaManager.getInstance().handleTextMessage(text);
        EventBus.getDefault().unregister(posted);

        assertEquals(1, posted.messages.size());
    }

    /** A text of the system user 1024 to zhanglei, with the notice's type. */
    private static WChatMessage.Meta systemNotice(String id, int type, String text) {
        String extend = "{\"opensdk_content\":{\"type\":" + type + ",\"data\":{\"txt\":\"" + text + "\"}}}";
        return WChatMessage.Meta.newBuilder().setId(id).setFrom("1024").setTo("51001")
                .setType(ByteString.copyFrom(new byte[]{MetaMessageType.text.toByte()}))
                .setContent(ByteString.copyFromUtf8(text))
                .setContentExt(WChatMessage.ExtContent.newBuilder().setContent(ByteString.copyFromUtf8(extend)).build().toByteString())
                .build();
    }

    /** Another phone logging in to the chat server with the same account. */
    private static void handshake(Socket socket, String credentials, String device) throws Exception {
        Weimi.HttpReq headers = Weimi.HttpReq.newBuilder()
                .addHeaders(Weimi.Attribute.newBuilder().setName(ByteString.copyFromUtf8("authorization"))
                        .setValue(ByteString.copyFromUtf8("MWBasic " + RsaTool.encryptPassword(credentials))))
                .addHeaders(Weimi.Attribute.newBuilder().setName(ByteString.copyFromUtf8("ndeviceid"))
                        .setValue(ByteString.copyFromUtf8(device))).build();
        send(socket, Weimi.DalmeliaPacket.newBuilder().setCommand(Command.Handshake.get()).setCallbackId("1").setReq(headers).build());
    }

    /** One frame of the chat protocol. */
    private static void send(Socket socket, Weimi.DalmeliaPacket packet) throws Exception {
        byte[] bytes = packet.toByteArray();
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        out.writeByte(2);
        out.writeByte(0);
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }
}
