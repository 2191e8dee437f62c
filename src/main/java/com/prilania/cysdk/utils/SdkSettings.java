package com.prilania.cysdk.utils;

import android.content.Context;

/**
 * Whether collected events are uploaded: on unless the app's meta-data "cysdk_report" is false.
 */
public class SdkSettings {
    private static boolean reportEnabled = true;

    public static void init(Context context) {
        reportEnabled = ViewUtils.getAppMetaData(context).getBoolean("cysdk_report", true);
    }

    public static boolean isReportEnabled() {
        return reportEnabled;
    }
}
