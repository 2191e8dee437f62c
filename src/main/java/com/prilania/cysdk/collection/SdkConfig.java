package com.prilania.cysdk.collection;

import android.content.Context;
import android.os.Bundle;

import com.prilania.cysdk.beans.PageBean;
import com.prilania.cysdk.utils.ViewUtils;

import java.util.UUID;

/**
 * The SDK's settings and session state. The upload settings come from the app's meta-data:
 * "cysdk_upload_strategy" (1 uploads each event at once, 2 in batches of "cysdk_batch_size") and
 * "cysdk_auto_test" (also write each event to a file).
 */
public class SdkConfig {
    public static boolean debug;
    /** Page paths match with their #identifiers left out and "*" suffix patterns. */
    public static boolean fuzzyMatch;
    /** Events saved since the last upload. */
    public static int cachedEventCount;
    /** The "s2" value a web page is told: its native page was just created, or returned to. */
    public static String createPageValue = "1";
    public static String returnPageValue = "2";
    /** The environment web pages report under: 1 production. */
    public static int env = 1;
    public static String lastPage = "";

    private static final SdkConfig instance = new SdkConfig();
    private static boolean initialized;

    private final PageBean pageBean = new PageBean();
    private String sessionId = UUID.randomUUID().toString();
    private int uploadStrategy = 1;
    private int uploadBatchSize = 50;
    private boolean autoTest;
    private long lastTime = -1L;
    private boolean started;
    private boolean webViewFailed;

    public static SdkConfig getInstance() {
        return instance;
    }

    public static void init(Context context) {
        initialized = true;
        load(context, false);
    }

    /** True once the SDK has been set up in this process. */
    public static boolean isEnabled(Context context) {
        return initialized;
    }

    /** Reads the upload settings; a new session starts when newSession is set. */
    public static void load(Context context, boolean newSession) {
        Bundle meta = ViewUtils.getAppMetaData(context);
        instance.uploadStrategy = meta.getInt("cysdk_upload_strategy", 1);
        instance.uploadBatchSize = meta.getInt("cysdk_batch_size", 50);
        instance.autoTest = meta.getBoolean("cysdk_auto_test", false);
        if (newSession) {
            instance.sessionId = UUID.randomUUID().toString();
        }
    }

    public PageBean getPageBean() { return pageBean; }
    public String getSessionId() { return sessionId; }
    public int getUploadStrategy() { return uploadStrategy; }
    public int getUploadBatchSize() { return uploadBatchSize; }
    public boolean isAutoTest() { return autoTest; }
    public void setLastTime(long lastTime) { this.lastTime = lastTime; }
    public void setStarted(boolean started) { this.started = started; }
    public void setWebViewFailed(boolean webViewFailed) { this.webViewFailed = webViewFailed; }
}
