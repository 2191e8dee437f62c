package com.norleria.butler.butler.mine;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.utils.JsonUtils;

import matrix.sdk.data.AuthResultData;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Login and waiting for the back-end stand-in's answers, for the Mine tests. */
public final class MineTestSupport {

    private MineTestSupport() {
    }

    /**
     * Logs in as the app's login does: at the back-end stand-in, then at the chat server with the
     * token it gave, keeping both users.
     */
    public static ButlerUserBean.ButlerResultBean login(String account, String password) throws Exception {
        ButlerUserBean bean = HttpManager.getInstance().getApiService().getLoginInfo(account, password).execute().body();
        if (bean == null || bean.apistatus != 1) {
            throw new AssertionError("login refused: " + account);
        }
        AuthResultData chat = DalmeliaManager.getInstance().getSdk().authUser(bean.result.mobile, bean.result.token, false, 30);
        AccountManager.getInstance().saveNorleriaUserInfo(chat.userInfo);
        AccountManager.getInstance().saveButlerUserInfo(JsonUtils.toJson(bean.result));
        AccountManager.getInstance().setLogin(true);
        return bean.result;
    }

    /**
     * Clicks and lets the main looper run: ButterKnife takes no second click until a runnable it
     * posts there has run.
     */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a list row the way a finger does (down and up on it), for touch-based row listeners. */
    public static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Texts of a list's rows, read from the given view of each row shown. */
    public static List<String> rowTexts(RecyclerView list, int textViewId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textViewId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Runs the main looper, where the answers arrive, until the condition holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
