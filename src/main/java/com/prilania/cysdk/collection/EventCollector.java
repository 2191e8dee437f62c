/*
 * Starts event collection. init() builds the single collector, which sets up SDK config, app
 * context and activity tracking, queues the startup reporting tasks and registers lifecycle
 * callbacks on the Application. postEvent then checks that collection is running and a screen is
 * current, works out the page name and hands an EventMessage to the activity tracker's handler.
 * The class also holds the user id, an optional CrashHandler, a history list and a weak reference
 * to a web-view helper for other parts of the SDK.
 */
package com.prilania.cysdk.collection;

import android.app.Application;
import android.content.Context;
import android.os.HandlerThread;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.prilania.cysdk.utils.SdkSettings;
import com.prilania.cysdk.beans.ViewTag;
import com.prilania.cysdk.common.Constants;
import com.prilania.cysdk.service.ServiceManager;
import com.prilania.cysdk.report.EventReporter;
import com.prilania.cysdk.task.EventMessage;
import com.prilania.cysdk.task.HistoryLogTask;
import com.prilania.cysdk.task.StartupReportTask;
import com.prilania.cysdk.utils.Log2;
import com.prilania.cysdk.util.NetworkChecker;
import com.prilania.cysdk.util.StringUtils;
import com.prilania.cysdk.util.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件收集单例。
 */
public class EventCollector {
    private static EventCollector instance;
    /**
     * True only when init() built the instance; postEvent reads it through isInitialized().
     */
    private static boolean instanceCreated = false;

    private static final Object lock = new Object();
    private static String uid;
    public WeakReference<VdsJsHelper> webViewRef;
    private Context context;
    private ActivityTracker activityCallbacks;
    private CrashHandler exceptionHandler;
    private ArrayList<String> historyEntries = new ArrayList();

    private EventCollector() {
    }

    private EventCollector(Context ctx, String appKey) {
        // The application context is kept and later cast to Application for callback registration,
        // so it must be an Application.
        this.context = ctx.getApplicationContext();

        SdkConfig.init(context);
        AppContext.init(context, appKey); //设置必要参数
        ActivityTracker.init(context, true);

        initReporting(); //判断数据是否需要上报

        SdkConfig.lastPage = "";
        SdkConfig.getInstance().setLastTime(-1L);
        SdkConfig.getInstance().setStarted(false);
        ServiceManager.getInstance().init(context);

        activityCallbacks = ActivityTracker.getInstance();
        ((Application) context).registerActivityLifecycleCallbacks(activityCallbacks);
        new HandlerThread("MessageProcessor", 1).start();
        SdkConfig.load(context, true);
    }

    private void initReporting() {
        // The log flush and history upload are queued only when reporting is enabled and a network
        // is available; the startup report task is queued either way.
        if (SdkSettings.isReportEnabled() && NetworkChecker.isNetworkAvailable(context)) {
            EventReporter.execute(new LogFlushTask());
            Log2.d("", "========================启动时，上报历史日志");
            EventReporter.execute(new HistoryLogTask(true));
        }
        EventReporter.execute(new StartupReportTask());
    }

    /**
     * 初始化对象,获取上下文
     *
     * @param appKey 项目Key
     * @param ctx    上下文
     */
    public static void init(Context ctx, String appKey) {
        // isInitialized() turns true when an init builds the instance and stays true on later calls.
        SdkSettings.init(ctx);
        synchronized (lock) {
            if (instance == null) {
                instanceCreated = true;
                instance = new EventCollector(ctx, appKey);
            }
        }
    }

    /**
     * 取得Instance
     *
     * @return Instance
     */
    public static EventCollector getInstance() {
        // If this is called before init(), it creates a bare collector with no context or tracker
        // and leaves isInitialized() false. A later init() then finds the instance already set and
        // does not build the full one.
        synchronized (lock) {
            if (instance == null) {
                instanceCreated = false;
                instance = new EventCollector();
            }
            return instance;
        }
    }

    public static void setUid(String uid) {
        Log2.d("", "=======================uid=" + uid);
        EventCollector.uid = uid;
    }

    public static String getUid() {
        // Returns a single space, never null or empty, when no uid has been set.
        return (StringUtils.isEmpty(uid) ? " " : uid);
    }

    public static void tagView(View view) {
        // Marks the view by storing a ViewTag of type 1 under a fixed tag key.
        ViewTag tag = new ViewTag();
        tag.type = 1;
        view.setTag(84159238, tag);
    }

    /**
     * 发送一条自定义事件
     *
     * @param eventId         String
     * @param eventProperties 自定义属性
     */
    public void postEvent(String eventId, String eventProperties) {
        // Drops the event without any notice unless init() built the collector and an activity is
        // in front.
        if (!isInitialized() || activityCallbacks == null || activityCallbacks.getCurrentActivity() == null) {
            return;
        }
        String pageName = activityCallbacks.getCurrentActivity().getClass().getName();
        if (StringUtils.isEmpty(eventId)) {
            return;
        }

        // Properties that don't parse as a JSON object are replaced by an empty string, so the
        // event is still sent without them.
        if (!StringUtils.isEmpty(eventProperties)) {
            try {
                new JSONObject(eventProperties);
            } catch (JSONException ex) {
                eventProperties = "";
            }
        }

        String webUrl = "";
        // For the web activity, the page name comes from the current web URL, or is a single space
        // when no URL is known.
        if (Constants.webActivity != null
                && activityCallbacks.getCurrentActivity().hashCode() == Constants.webActivity.hashCode()) {
            if (!StringUtils.isEmpty(Constants.webUrl)) {
                pageName = UrlUtils.toPageName(StringUtils.formatUrl(Constants.webUrl));
                webUrl = Constants.webUrl;
            } else {
                pageName = " ";
            }
        }
        // The rest of the work runs on the tracker's handler, so postEvent returns without waiting
        // for it.
        activityCallbacks.getHandler().post(new EventMessage(eventId, eventProperties, pageName, webUrl, activityCallbacks));
    }

    public static boolean isInitialized() {
        return instanceCreated;
    }

    public void setExceptionHandler(CrashHandler crashHandler) {
        this.exceptionHandler = crashHandler;
    }

    public CrashHandler getExceptionHandler() {
        return this.exceptionHandler;
    }

    public Context getContext() {
        return context;
    }

    public static boolean isSdkEnabled(Context ctx) {
        return SdkConfig.isEnabled(ctx);
    }

    public ArrayList<String> getHistoryEntries() {
        return historyEntries;
    }

    public WeakReference<VdsJsHelper> getWebViewRef() {
        return webViewRef;
    }
}
