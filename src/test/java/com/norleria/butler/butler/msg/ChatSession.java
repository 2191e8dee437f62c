package com.norleria.butler.butler.msg;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.ButlerApplication;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.contact.ContactDbManager;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.butler.msg.manager.MsgSendStatManager;
import com.norleria.butler.common.sdk.message.MatrixMessageHandler;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.selectpictrue.PictureSelectorActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import standin.StandIns;

/**
 * The chat and contact tests extend this: the stand-in servers run for the test class, and each
 * test starts from a clean chat session and lets the last answers arrive after it.
 */
public abstract class ChatSession {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stopAll();
    }

    @Before
    public void resetSession() throws Exception {
        reset();
    }

    @After
    public void settleSession() throws Exception {
        settle();
    }

    /**
     * Before each test, as in a new process: the account, the application context, the chat
     * database, the notice store, the send listener and the image loader start again from this test's application (the stand-in
     * servers keep running, the app has their addresses).
     */
    public static void reset() throws Exception {
        // the user allows the camera the chat asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        clear(AccountManager.class, "instance");
        clear(HandlerHolder.class, "context");
        clear(ChatDBHelper.class, "instance");
        clear(ContactDbManager.class, "instance");
        clear(MsgSendStatManager.class, "msgSendStatManager");
        Glide.tearDown();
        Field notices = MatrixMessageHandler.class.getDeclaredField("messageBeanDao");
        notices.setAccessible(true);
        notices.set(null, ButlerApplication.getInstance().getDaoSession().getMessageBeanDao());
    }

    /**
     * After each test: the answers still on their way from the stand-ins arrive while this test's
     * account is there (else they would reach the screens of the next test), then the account and
     * the application context are let go, so the next test reads its own.
     */
    public static void settle() throws Exception {
        AppRun.await(2000, () -> null);
        clear(AccountManager.class, "instance");
        clear(HandlerHolder.class, "context");
    }

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Starts the next activity of this class that the app starts, passing over others (a permission request). */
    public static Activity startNext(Class<?> type) throws Exception {
        Intent intent = AppRun.await(15000, () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName()) ? next : null;
        });
        return intent == null ? null : AppRun.start(intent);
    }

    /** Writes a one-colour picture to the cache and picks it through the chat's picture button; returns the file. */
    public static File pickPicture(Activity chat, String name, int color) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRun.tap(chat.findViewById(R.id.chat_pic));
        Intent picker;
        do {
            picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        } while (!picker.getComponent().getClassName().equals(PictureSelectorActivity.class.getName()));
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        return picture;
    }
}
