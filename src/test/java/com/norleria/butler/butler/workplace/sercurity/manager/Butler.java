package com.norleria.butler.butler.workplace.sercurity.manager;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.common.http.request.HttpManager;

import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandIns;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seeded butler zhanglei logged in against the stand-ins, as the login screen leaves him. */
public final class Butler {

    private Butler() {
    }

    public static void logIn() throws Exception {
        StandIns.startAll();
        HttpManager.getInstance().init();
        Object user = HttpManager.getInstance().getApiService().getLoginInfo("zhanglei", "butler123").execute().body().result;
        AccountManager.getInstance().saveButlerUserInfo(new Gson().toJson(user));
        AccountManager.getInstance().setLogin(true);
    }

    /** Back to no one logged in (the app's context outlives a test) and the stand-ins stopped. */
    public static void logOut() {
        AccountManager.getInstance().setLogin(false);
        AccountManager.getInstance().saveButlerUserInfo(null);
        StandIns.stopAll();
    }

    /** The last screen started for a result whose class or action is the given one. */
    public static ShadowActivity.IntentForResult started(Activity from, String classOrAction) {
        ShadowActivity.IntentForResult found = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (classOrAction.equals(next.intent.getAction())
                    || next.intent.getComponent() != null && next.intent.getComponent().getClassName().endsWith(classOrAction)) {
                found = next;
            }
        }
        return found;
    }

    /** Runs the main looper, its clock going on, until the condition holds (requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
