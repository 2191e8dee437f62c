package com.prilania.cysdk.task;

import android.util.Pair;

import com.prilania.cysdk.beans.EventRecord;
import com.prilania.cysdk.collection.AppContext;
import com.prilania.cysdk.collection.DBAdapter;
import com.prilania.cysdk.collection.EventCollector;
import com.prilania.cysdk.collection.SdkConfig;
import com.prilania.cysdk.utils.DeviceUtils;
import com.prilania.cysdk.utils.Log2;
import com.prilania.cysdk.utils.SdkSettings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;

/**
 * Uploads the stored events batch by batch, deleting each batch the server takes, until none are
 * left or a send fails. Under upload strategy 2 it waits for a full batch unless all is set.
 * Setting butler.url.cysdk: the collection server; each batch is POSTed as JSON
 * {appId, channel, deviceId, sessionId, uid, events: [{id, type, data}]}.
 */
public class HistoryLogTask implements Runnable {
    private final boolean all;

    public HistoryLogTask(boolean all) {
        this.all = all;
    }

    @Override
    public void run() {
        DBAdapter db = DBAdapter.getInstance();
        SdkConfig config = SdkConfig.getInstance();
        if (db == null || !SdkSettings.isReportEnabled()
                || (!all && config.getUploadStrategy() == 2 && SdkConfig.cachedEventCount < config.getUploadBatchSize())) {
            return;
        }
        SdkConfig.cachedEventCount = 0;
        Pair<String, LinkedList<EventRecord>> batch;
        while ((batch = db.queryInstantEvents()) != null && send(batch.second)) {
            String[] ids = new String[batch.second.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = String.valueOf(batch.second.get(i).getId());
            }
            db.deleteByIds(ids);
        }
    }

    private static boolean send(LinkedList<EventRecord> records) {
        HttpURLConnection http = null;
        try {
            JSONArray events = new JSONArray();
            for (EventRecord record : records) {
                events.put(new JSONObject().put("id", record.getId()).put("type", record.getEventType())
                        .put("data", new JSONObject(record.getData())));
            }
            AppContext app = AppContext.getInstance();
            JSONObject body = new JSONObject().put("appId", app.getAppId()).put("channel", app.getChannel())
                    .put("deviceId", DeviceUtils.getDeviceId()).put("sessionId", SdkConfig.getInstance().getSessionId())
                    .put("uid", EventCollector.getUid()).put("events", events);
            http = (HttpURLConnection) new URL(
                    System.getProperty("butler.url.cysdk", "http://collect.cysdk.example/collect")).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            return http.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            Log2.d("HistoryLogTask", "upload failed: " + e);
            return false;
        } finally {
            if (http != null) {
                http.disconnect();
            }
        }
    }
}
