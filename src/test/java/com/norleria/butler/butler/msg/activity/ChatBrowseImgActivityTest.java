package com.norleria.butler.butler.msg.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.msg.ChatSession;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.common.utils.StoragePaths;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.chat.ChatServer;

/**
 * A picture a seeded butler sends in a chat reaches the other user (whose app ends on none of its threads) and is
 * opened full screen there, fetched from the chat server; the single-picture viewer keeps the fetched
 * file's path on the message.
 */
@RunWith(RobolectricTestRunner.class)
// The screens a test opens stay open after it (as in one process) and hear the next test's messages
// of the same chat: the single viewer's test, which leaves no chat with the other user open, goes first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatBrowseImgActivityTest extends ChatSession {

    @Test
    public void pictureOfTheOtherUserOpensFullScreen() throws Exception {
        // A thread that ends on an exception ends the app's process on a phone.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        File picture = sendPicture("parcel.png", Color.BLUE);
        Activity main = ChatSession.startNext(MainActivity.class);
        Message received = receivedPicture();
        ChatActivity.open(main, "51001", "张磊", "0", true, 1);
        Activity chat = AppRun.next(5000);
        ListView list = chat.findViewById(R.id.listView);
        View image = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list).findViewById(R.id.image_layout);
            image = row != null && row.hasOnClickListeners() ? row : image;
        }
        image.performClick();
        Activity browser = AppRun.next(5000);

        assertEquals(ChatBrowseImgActivity.class, browser.getClass());
        File fetched = new File(StoragePaths.getChatPath(received.fileId));
        assertNotNull(AppRun.await(10000, () -> fetched.length() == picture.length() ? true : null));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(fetched.toPath()));
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void downloadedPictureKeepsItsPathOnTheMessage() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        sendPicture("meter.png", Color.GREEN);
        Activity main = ChatSession.startNext(MainActivity.class);
        Message received = receivedPicture();

        ChatBrowseActivity.open(main, received);
        AppRun.next(5000);

        String fetched = StoragePaths.getChatPath(received.fileId);
        assertNotNull(AppRun.await(10000, () -> {
            for (Message row : ChatDBHelper.getInstance().getLocalChatHistory("51001", 0)) {
                if (fetched.equals(row.chatImagePath)) {
                    return true;
                }
            }
            return null;
        }));
        assertEquals("[]", crashes.toString());
    }

    /** The seeded butler sends a picture to the other user, who then logs in; returns the picture. */
    private static File sendPicture(String name, int color) throws Exception {
        Activity main = AppRun.start(AppRun.login("13800000001", "butler123"));
        ChatActivity.open(main, "51005", "孙丽", "0", false, 2);
        Activity chat = AppRun.next(5000);
        File picture = pickPicture(chat, name, color);
        assertNotNull(AppRun.await(10000, () -> !ChatServer.items("51005", "conv_51001").isEmpty() ? true : null));

        AccountManager.getInstance().logoutWithMessage("");
        Activity login = AppRun.next(5000);
        AppRun.login(login, "13800000005", "butler456");
        return picture;
    }

    /** The picture message as the other user's app stored it. */
    private static Message receivedPicture() throws Exception {
        return AppRun.await(10000, () -> {
            for (Message row : ChatDBHelper.getInstance().getLocalChatHistory("51001", 0)) {
                if (row.fileId != null) {
                    return row;
                }
            }
            return null;
        });
    }
}
