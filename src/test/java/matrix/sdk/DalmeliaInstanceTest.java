package matrix.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.norleria.butler.AppRun;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import matrix.sdk.countly.DataBaseManager;
import matrix.sdk.message.ConvType;
import matrix.sdk.message.DalmeliaNotice;
import matrix.sdk.message.FileMessage;
import matrix.sdk.message.NoticeType;
import matrix.sdk.message.NotifyCenter;
import matrix.sdk.message.WChatException;
import matrix.sdk.protocol.MetaMessageType;
import matrix.sdk.util.DeviceInfo;
import matrix.sdk.util.UniqueID;
import standin.chat.ChatServer;

/** The chat SDK against the chat stand-in, without the app (a plain Application). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DalmeliaInstanceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ChatServer.start(0);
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

    private static DalmeliaNotice await(NoticeType type) throws Exception {
        DalmeliaNotice found = AppRun.await(10000, () -> {
            DalmeliaNotice notice = NotifyCenter.clientNotifyChannel.poll(500, TimeUnit.MILLISECONDS);
            return notice != null && notice.getNoticeType() == type ? notice : null;
        });
        assertNotNull("no " + type + " notice", found);
        return found;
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

    /** Whether the chat sender waits for a lock that the test holds. */
    private static boolean senderWaits() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey().getState() == Thread.State.BLOCKED) {
                for (StackTraceElement frame : thread.getValue()) {
                    if (frame.getClassName().equals("matrix.sdk.util.SocketConnection$SendTask")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Test
    public void aFileRemovedBeforeItsSlicesGoOutSendsNoSlices() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "removed.jpg");
        byte[] bytes = new byte[120000];
        new Random(9).nextBytes(bytes);
        Files.write(picture.toPath(), bytes);
        sdk().authUser("13800000001", "token-a", false, 10);
        NotifyCenter.clientNotifyChannel.clear();

        // the sender, done with the text, waits for the traffic count while the file is queued and removed
        synchronized (DataBaseManager.getInstance()) {
            sdk().sendText("text-2", "13800000002", "图片马上到", ConvType.single, null, 10);
            assertTrue(AppRun.await(10000, DalmeliaInstanceTest::senderWaits));
            sdk().sendFile("pic-2", "13800000002", picture.getPath(), "removed.jpg", MetaMessageType.image, null,
                    ConvType.single, null, new byte[]{1, 2}, 10);
            assertTrue(picture.delete());
        }
        List<NoticeType> seen = new ArrayList<>();
        DalmeliaNotice back = AppRun.await(10000, () -> {
            DalmeliaNotice notice = NotifyCenter.clientNotifyChannel.poll(500, TimeUnit.MILLISECONDS);
            if (notice != null) {
                seen.add(notice.getNoticeType());
            }
            return notice != null && notice.getNoticeType() == NoticeType.sendback && "pic-2".equals(notice.getWithtag())
                    ? notice : null;
        });
        assertNotNull(back);
        assertFalse(seen.contains(NoticeType.sendfile));
    }

    @Test
    public void aValueWithAnEqualsSignIsSentWhole() throws Exception {
        sdk().authUser("13800000001", "token-a", false, 10);
        NotifyCenter.clientNotifyChannel.clear();
        sdk().commonInterface("/group/create", "name=A=B&cat1=1", RequestType.POST, ServerType.dalmeliaPlatform, null,
                null, "create-1", 10);
        DalmeliaNotice answer = await(NoticeType.weibo);
        assertEquals("create-1", answer.getWithtag());
        assertEquals("A=B", new JSONObject((String) answer.getObject()).getJSONObject("result").getString("name"));
    }

    @Test
    public void aPhoneWithoutAnImeiKeepsItsDeviceIdAfterARestart() throws Exception {
        sdk();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String first = restartAndReadDeviceId(app);
        assertEquals(first, restartAndReadDeviceId(app));
    }

    /** Forgets what UniqueID keeps in memory, as a new start of the app does, then asks again. */
    private static String restartAndReadDeviceId(Application app) throws Exception {
        Field id = UniqueID.class.getDeclaredField("nDeviceID");
        Field preferences = UniqueID.class.getDeclaredField("preferences");
        id.setAccessible(true);
        preferences.setAccessible(true);
        id.set(null, "");
        preferences.set(null, null);
        return UniqueID.getNewDeviceID(app);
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
}
