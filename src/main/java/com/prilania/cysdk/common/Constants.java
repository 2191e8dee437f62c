package com.prilania.cysdk.common;

import android.app.Activity;

public class Constants {
    public static final String dbName = "cysdk_events.db";
    public static final String tableName = "events";
    /** The app's web activity and the URL it shows, when the app has told the SDK. */
    public static Activity webActivity;
    public static String webUrl;
}
