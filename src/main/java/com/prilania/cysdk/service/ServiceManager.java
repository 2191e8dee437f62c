package com.prilania.cysdk.service;

import android.content.Context;

import com.prilania.cysdk.collection.CrashHandler;
import com.prilania.cysdk.collection.DBAdapter;
import com.prilania.cysdk.collection.EventCollector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets up the crash hook: an uncaught exception is stored as a "crash" event
 * and handed to the app's CrashHandler, then to the handler that was there before.
 */
public class ServiceManager {
    private static final ServiceManager instance = new ServiceManager();
    private boolean started;

    public static ServiceManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (started) {
            return;
        }
        started = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                JSONObject crash = new JSONObject().put("thread", thread.getName())
                        .put("message", String.valueOf(throwable)).put("time", System.currentTimeMillis());
                DBAdapter.getInstance().saveEvent("crash", true, crash.toString());
            } catch (JSONException ignored) {
            }
            CrashHandler appHandler = EventCollector.getInstance().getExceptionHandler();
            if (appHandler != null) {
                appHandler.uncaughtException(thread, throwable);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
