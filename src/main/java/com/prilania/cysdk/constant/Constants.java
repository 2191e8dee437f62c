package com.prilania.cysdk.constant;

import android.app.Activity;

/**
 * Page state shared by the activity tracker and the web page hook.
 */
public class Constants {
    /** The web page logged last; "" while a native page is the last one. */
    public static String lastUrl = "";
    /** A web activity's native page was logged before its page loaded. */
    public static boolean webActPageHasSendLog;
    /** The resumed activity, null while none is. */
    public static Activity currentActivity;
    /** The current page was created rather than returned to. */
    public static boolean isCreatePage;
}
