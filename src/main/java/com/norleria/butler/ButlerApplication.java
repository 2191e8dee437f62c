/*
 * Sets up state for the whole process before any screen opens. The static block registers default
 * SmartRefreshLayout header and footer factories when the class loads. onCreate then publishes the
 * singleton, creates a main-thread handler and hands a CacheTask to HandlerHolder. After that,
 * initAtStartup initialises the image loader, HTTP stack, crash reporters, screen receiver,
 * StrictMode, background listener, event collector and map SDK, and initDatabase opens the
 * greenDAO session. BaseActivity reads and writes the static isInForeground and lastStopTime
 * fields to track when the app goes to the background and comes back.
 */
package com.norleria.butler;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import com.baidu.mapapi.SDKInitializer;
import com.prilania.cysdk.collection.EventCollector;
import com.prilania.cysdk.collection.SdkConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norleria.butler.common.http.callback.HttpClientConfig;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.point.ClearCacheBroadcastReceiver;
import com.norleria.butler.greendao.DaoMaster;
import com.norleria.butler.greendao.DaoSession;
import com.norleria.selectpictrue.loader.ImageLoader;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 时惠管家Application
 */
public class ButlerApplication extends MultiDexApplication {
    private static final String TAG = "ButlerApplication";

    /**
     * Set in onCreate, so getInstance() returns null before the application is created.
     */
    private static ButlerApplication instance;   //单例模式
    /**
     * Bound to the main looper in onCreate, so a Runnable posted from any thread runs on the UI
     * thread.
     */
    public Handler mainHandler;
    public int dbVersion = 7;

    /**
     * Starts false, so the first activity to resume after launch is treated as the app entering
     * the foreground.
     */
    public static boolean isInForeground; //标记是否处于前台
    /**
     * Starts at 0 rather than -1; BaseActivity sets it to -1 once the return to the foreground has
     * been handled.
     */
    public static long lastStopTime; //记录上次停留在前台的时间(退到后台的时间)

    static {
        // Runs once at class load, before onCreate, so every SmartRefreshLayout built afterwards
        // has these creators available as its defaults.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
    }

    /**
     * Only guards the read; nothing is created lazily, so the value is whatever onCreate assigned.
     */
    public static synchronized ButlerApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before initAtStartup, which reaches cacheTask through getInstance().
        instance = this;
        mainHandler = new Handler(getMainLooper());
        // An AsyncTask instance can be executed only once, so this single task is started in
        // initAtStartup and is also reachable through HandlerHolder.
        cacheTask = new CacheTask();
        HandlerHolder.getInstance().cacheTask = cacheTask;
        // initDatabase runs after initAtStartup, so getDaoSession() still returns null for
        // anything that runs during startup initialisation.
        initAtStartup();
        initDatabase();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Releases the image loader's in-memory cache when the system reports low memory.
        ImageLoader.clearMemoryCache();
    }

    /**
     * 启动Application时的操作
     */
    private void initAtStartup() {

        ImageLoader.init(this);
        // The HTTP client is configured before HttpManager.init() is called further down.
        HttpClientConfig.initHttpClient();
        getActivity();
        initThirdPartySdks();
        //广播监听屏幕锁屏开屏
        registerScreenReceiver();
        HttpManager.getInstance().init();
        initStrictMode();
        // Starts DalmeliaManager listening off the main thread.
        getInstance().cacheTask.execute();

        dismiss();
        initEventCollector();
        toggle();
        initMap();
    }

    private void initMap() {

        // 百度地图初始化
        SDKInitializer.initialize(this);

    }

    private void initEventCollector() {
        try {
            // Initialises the collector only when it is not already enabled, so a second call does
            // nothing.
            if (!EventCollector.isSdkEnabled(getApplicationContext())) {
                SdkConfig.fuzzyMatch = false;
                SdkConfig.debug = false;
                EventCollector.init(getApplicationContext(), "YOUR_CYSDK_APP_ID");
                EventCollector.getInstance().setExceptionHandler((thread, throwable) -> {
                    logUncaughtException(thread, throwable);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs only the thread name and the localized message, not the stack trace.
     */
    private static void logUncaughtException(Thread thread, Throwable throwable) {
        Logger2.debugWithTag(TAG, "uncaughtException() called with: thread = [" + thread.getName() + "]" +
                ", throwable = [" + throwable.getLocalizedMessage() + "]");
    }

    private void toggle() {
    }

    private void dismiss() {
    }

    private void getActivity() {
    }

    /**
     * 初始化第三方SDK
     */
    private void initThirdPartySdks() {
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());
        //闪退日志收集平台
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * StrictMode的初始化
     */
    private void initStrictMode() {
        // On API 24 and above, replaces the VM policy with one that has no detections turned on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
    }

    /**
     * 注册广播
     */
    private void registerScreenReceiver(){
        // Screen on/off broadcasts are delivered only to receivers registered at runtime. Because
        // this one is registered on the application, it stays registered for the life of the
        // process.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        //注册广播接受者
        registerReceiver(new ClearCacheBroadcastReceiver(),intentFilter);
    }

    /**
     * Returns the single session created in initDatabase, or null if it is called before that.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    //ORM 相关
    private DaoMaster.OpenHelper greenDaoHelper;
    private SQLiteDatabase database;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    public CacheTask cacheTask;

    /**
     * As a static nested class, the task holds no reference to the application. doInBackground
     * starts listening on a worker thread and returns null, because no result is used.
     */
    public static class CacheTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            DalmeliaManager.getInstance().startListening();
            return null;
        }
    }

    /**
     * 初始化数据库
     */
    private void initDatabase(){
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        greenDaoHelper = new DaoMaster.OpenHelper(this, "notes-db", null) {};
        // Opens, and if needed creates or upgrades, the database synchronously on the main thread.
        // A schema version change keeps the tables and their rows.
        database = greenDaoHelper.getWritableDatabase();
        // The master wraps the one writable connection opened just above.
        daoMaster = new DaoMaster(database);
        // A single session over this one connection is shared by everyone who calls
        // getDaoSession().
        daoSession = daoMaster.newSession();
    }
}
