package com.prilania.cysdk.task;

import android.content.Context;
import android.os.Build;

import com.prilania.cysdk.collection.AppContext;
import com.prilania.cysdk.collection.DBAdapter;
import com.prilania.cysdk.collection.SdkConfig;

import org.json.JSONObject;

/**
 * Stores the app's start, with the app and device it runs on, and uploads it.
 */
public class StartupReportTask implements Runnable {

    @Override
    public void run() {
        DBAdapter db = DBAdapter.getInstance();
        if (db == null) {
            return;
        }
        try {
            Context context = AppContext.getInstance().getContext();
            JSONObject start = new JSONObject().put("os", "Android").put("osVersion", Build.VERSION.RELEASE)
                    .put("model", Build.MODEL)
                    .put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName)
                    .put("sessionId", SdkConfig.getInstance().getSessionId()).put("time", System.currentTimeMillis());
            db.saveEvent("startup", true, start.toString());
        } catch (Exception e) {
            return;
        }
        new HistoryLogTask(false).run();
    }
}
