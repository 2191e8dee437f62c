package matrix.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.protobuf.ByteString;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import matrix.sdk.data.AuthResultData;
import matrix.sdk.message.ConvType;
import matrix.sdk.message.DalmeliaNotice;
import matrix.sdk.message.FileMessage;
import matrix.sdk.message.NoticeType;
import matrix.sdk.message.NotifyCenter;
import matrix.sdk.message.SendBackMessage;
import matrix.sdk.message.TextMessage;
import matrix.sdk.message.WChatException;
import matrix.sdk.protocol.Command;
import matrix.sdk.protocol.MetaMessageType;
import matrix.sdk.protocol.WChatMessage;
import matrix.sdk.protocol.Weimi;
import matrix.sdk.util.DeviceInfo;
import matrix.sdk.util.RsaTool;
import standin.chat.ChatServer;

/** The chat SDK against the chat stand-in, without the app (a plain Application). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DalmeliaInstanceTest {
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        port = ChatServer.start(0);
        ChatServer.register("13800000001", "token-a");
        ChatServer.register("13800000002", "token-b");
    }

    private static DalmeliaInstance sdk() throws WChatException {
        DalmeliaInstance sdk = DalmeliaInstance.getInstance();
        DeviceInfo device = new DeviceInfo();
        device.deviceType = "robolectric";
        sdk.initSDK(RuntimeEnvironment.getApplication(), device, "1.0", ServerType.dalmeliaPlatform, "CN", "000000",
                "client", "6");
        return sdk;
    }

    private static DalmeliaNotice await(NoticeType type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            DalmeliaNotice notice = NotifyCenter.clientNotifyChannel.poll(500, TimeUnit.MILLISECONDS);
            if (notice != null && notice.getNoticeType() == type) {
                return notice;
            }
        }
        fail("no " + type + " notice");
        return null;
    }

    @Test
    public void textSentByOneUserReachesTheOther() throws Exception {
        AuthResultData a = sdk().authUser("13800000001", "token-a", false, 10);
        assertEquals("13800000001", new JSONObject(a.userInfo).getString("uid"));
        NotifyCenter.clientNotifyChannel.clear();

        sdk().sendText("msg-1", "13800000002", "你好", ConvType.single, "{\"k\":1}".getBytes(), 10);
        SendBackMessage back = (SendBackMessage) await(NoticeType.sendback).getObject();
        assertEquals("msg-1", back.withtag);
        assertNotNull(back.serverMsgId);
        List<WChatMessage.Meta> stored = ChatServer.items("13800000002", "conv_13800000001");
        assertEquals("你好", stored.get(stored.size() - 1).getContent().toStringUtf8());

        sdk().authUser("13800000002", "token-b", false, 10);
        TextMessage text = (TextMessage) await(NoticeType.textmessage).getObject();
        assertEquals("你好", text.text);
        assertEquals("13800000001", text.fromuid);
        assertEquals(back.serverMsgId, text.msgId);
        assertEquals("{\"k\":1}", new String(text.padding));
    }

    @Test
    public void fileSentByOneUserCanBeFetchedByTheOther() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        byte[] bytes = new byte[120000];
        new Random(7).nextBytes(bytes);
        Files.write(picture.toPath(), bytes);
        sdk().authUser("13800000001", "token-a", false, 10);
        NotifyCenter.clientNotifyChannel.clear();

        int slices = sdk().sendFile("pic-1", "13800000002", picture.getPath(), "picture.jpg", MetaMessageType.image, null,
                ConvType.single, null, new byte[]{1, 2}, 10);
        assertEquals(3, slices);
        assertEquals("pic-1", await(NoticeType.sendback).getWithtag());

        sdk().authUser("13800000002", "token-b", false, 10);
        FileMessage file = (FileMessage) await(NoticeType.filemessage).getObject();
        assertEquals(bytes.length, file.fileLength);
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "copy.jpg");
        sdk().downloadFile(file.fileId, copy.getPath(), file.fileLength, null, file.pieceSize, 10);
        FileMessage progress;
        do {
            progress = (FileMessage) await(NoticeType.downloadfile).getObject();
        } while (progress.hasReveive.size() < progress.limit);
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void avatarUploadAnswersWithTheNewUserInfo() throws Exception {
        sdk().authUser("13800000001", "token-a", false, 10);
        NotifyCenter.clientNotifyChannel.clear();
        sdk().commonInterface("/users/update/avatar", "type=0", RequestType.POST, ServerType.dalmeliaPlatform, "pic",
                new byte[]{1, 2, 3}, "update_avatar0", 10);
        DalmeliaNotice notice = await(NoticeType.weibo);
        assertEquals("update_avatar0", notice.getWithtag());
        JSONObject answer = new JSONObject(notice.getObject().toString());
        assertEquals("1", answer.getString("apistatus"));
        assertEquals("13800000001", answer.getJSONObject("result").getString("uid"));
    }

    @Test
    public void wrongSecretIsRefused() throws Exception {
        try {
            sdk().authUser("13800000001", "wrong", false, 10);
            fail("logged in");
        } catch (WChatException e) {
            assertEquals(401, e.getStatusCode());
        }
    }

    @Test
    public void loginElsewhereIsNoticed() throws Exception {
        sdk().authUser("13800000001", "token-a", false, 10);
        NotifyCenter.clientNotifyChannel.clear();

        Weimi.HttpReq.Builder headers = Weimi.HttpReq.newBuilder()
                .addHeaders(Weimi.Attribute.newBuilder().setName(ByteString.copyFromUtf8("authorization"))
                        .setValue(ByteString.copyFromUtf8("MWBasic " + RsaTool.encryptPassword("13800000001:token-a"))))
                .addHeaders(Weimi.Attribute.newBuilder().setName(ByteString.copyFromUtf8("ndeviceid"))
                        .setValue(ByteString.copyFromUtf8("other-phone")));
        byte[] handshake = Weimi.DalmeliaPacket.newBuilder().setCommand(Command.Handshake.get()).setCallbackId("1")
                .setReq(headers.build()).build().toByteArray();
        try (Socket other = new Socket("127.0.0.1", port)) {
            DataOutputStream out = new DataOutputStream(other.getOutputStream());
            out.writeByte(2);
            out.writeByte(0);
            out.writeInt(handshake.length);
            out.write(handshake);
            out.flush();

            JSONObject notice = new JSONObject(await(NoticeType.notice).getObject().toString());
            assertEquals(2, notice.getInt("type"));
            assertTrue(notice.getString("content").length() > 0);
        }
    }
}
