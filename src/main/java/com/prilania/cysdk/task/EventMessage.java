package com.prilania.cysdk.task;

import android.app.Activity;

import com.prilania.cysdk.collection.ActivityTracker;
import com.prilania.cysdk.collection.DBAdapter;
import com.prilania.cysdk.collection.EventCollector;
import com.prilania.cysdk.report.EventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom event (EventCollector.postEvent), stored with the page it happened on and uploaded.
 */
public class EventMessage implements Runnable {
    private final String eventId;
    private final String properties;
    private final String pageName;
    private final String webUrl;
    private final ActivityTracker tracker;

    public EventMessage(String eventId, String properties, String pageName, String webUrl, ActivityTracker tracker) {
        this.eventId = eventId;
        this.properties = properties;
        this.pageName = pageName;
        this.webUrl = webUrl;
        this.tracker = tracker;
    }

    @Override
    public void run() {
        DBAdapter db = DBAdapter.getInstance();
        if (db == null) {
            return;
        }
        try {
            Activity activity = tracker.getCurrentActivity();
            JSONObject event = new JSONObject().put("eventId", eventId).put("page", pageName).put("url", webUrl)
                    .put("title", activity == null ? "" : String.valueOf(activity.getTitle()))
                    .put("uid", EventCollector.getUid()).put("time", System.currentTimeMillis());
            if (properties != null && !properties.isEmpty()) {
                try {
                    event.put("properties", new JSONObject(properties));
                } catch (JSONException ignored) {
                    // properties are not a JSON object: store the event without them
                }
            }
            db.saveEvent("custom", true, event.toString());
        } catch (JSONException e) {
            return;
        }
        EventReporter.execute(new HistoryLogTask(false));
    }
}
