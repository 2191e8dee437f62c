package com.prilania.cysdk.event;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.prilania.cysdk.collection.AppContext;

public class PageEvent extends BaseEvent {

    public String pageId;

    public String title;

    public String orientation = "PORTRAIT";

    public long timestamp;

    public int activityHash;

    /** The page logged before: an activity name when referIsActivity, else a URL. */
    public String referPage;

    public boolean referIsActivity;

    /**
     * 每一页创建时候调用 创建
     */
    public PageEvent(Activity activity, String eventIdentity, long timestamp) {

        this.pageId = this.getCollector().getPageName(activity);
        int orientationValue = activity.getResources().getConfiguration().orientation;
        // Configuration orientation 1 is portrait. Every other value, including undefined, is
        // stored as landscape.
        if (orientationValue == Configuration.ORIENTATION_PORTRAIT) {
            orientation = "PORTRAIT";
        } else {
            orientation = "LANDSCAPE";
        }
        // title stays null when the activity title is empty.
        if (!TextUtils.isEmpty(activity.getTitle())) {
            this.title = activity.getTitle().toString();
        }
        this.timestamp = timestamp;
        this.pageId = eventIdentity;
        this.activityHash = activity.hashCode();
    }

    /**
     * A web page shown after referPage.
     */
    public PageEvent(String referPage, String url, boolean referIsActivity) {
        this.referPage = referPage;
        this.pageId = url;
        this.referIsActivity = referIsActivity;
        this.timestamp = System.currentTimeMillis();
    }

    public AppContext getCollector() {
        return AppContext.getInstance();
    }

    @Override
    public String getType() {
        return null;
    }

}
