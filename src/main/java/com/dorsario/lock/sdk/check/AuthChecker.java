/*
 * Decides whether the SDK's app key and individual services are authorized, using an authorization
 * result cached as JSON in PrefsStore and refreshed from the server in the background. requestAuth
 * sends the stored key to one of two endpoints chosen by productMode and, on a successful reply,
 * overwrites the cached JSON. isAuthorized and hasService only read that cache, so a refresh they
 * start affects later calls, not the current one. Refreshes are started by setProductMode, by a
 * negative answer from either check, and by each connectivity broadcast that finds the network
 * connected.
 */
package com.dorsario.lock.sdk.check;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.dorsario.lock.library.domain.ApiResponse;
import com.dorsario.lock.library.util.GsonProvider;
import com.dorsario.lock.library.util.NetworkUtils;
import com.dorsario.lock.sdk.check.bean.CheckAuthBean;
import com.dorsario.lock.sdk.net.ApiRequest;
import com.dorsario.lock.sdk.prefs.PrefsStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton that holds the application context and a connectivity receiver registered
 * once at construction.
 */
public class AuthChecker {

    private static AuthChecker instance;
    private final Context context;
    private NetworkReceiver2 receiver;
    /**
     * Time in milliseconds of the last refresh started by isNfcAuthorized; it starts at zero, so
     * the first failing NFC check always sends a request.
     */
    private long lastCheckTime;
    /**
     * Chooses endpoint and parameter name in requestAuth; false until setProductMode is called.
     */
    private boolean productMode;

    /**
     * Double-checked creation: only the first caller's context is used, and later context
     * arguments are ignored once the instance exists.
     */
    public static AuthChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (AuthChecker.class) {
                if (instance == null) {
                    instance = new AuthChecker(context);
                }
            }
        }
        return instance;
    }

    public void setProductMode(boolean productMode) {
        // The mode is stored before the request starts, so the background thread reads the new
        // value.
        this.productMode = productMode;
        requestAuth();
    }

    private void requestAuth() {
        // Each call runs the network request on a new thread and returns nothing to the caller;
        // only the cache changes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Product mode uses the product-key endpoint and sends the stored key as
                    // ProductKey; otherwise the key goes out as AppKey to the auth endpoint.
                    ApiRequest request = new ApiRequest(productMode ? "/OpenApi/Authorization/CheckProductKey" : "/Auth/CheckAuth", productMode);
                    Map<String, String> params = new HashMap<>();
                    if(productMode) {
                        params.put("ProductKey", PrefsStore.getAppKey(context));
                    }else {
                        params.put("AppKey", PrefsStore.getAppKey(context));
                    }
                    String resp = request.execute(context, params);
                    ApiResponse<CheckAuthBean> response = GsonProvider.getGson().fromJson(resp, new TypeToken<ApiResponse<CheckAuthBean>>(){}.getType());
                    // Only a successful reply replaces the cache; the data is re-serialized to
                    // JSON, which isAuthorized and hasService parse back.
                    if (response.isSuccess()) {
                        PrefsStore.setCheckJson(context, GsonProvider.getGson().toJson(response.data));
                    } else {
                        // A rejected key leaves the previously cached result in place.
                        Log.e("SdkCheckManager", "/************************************************/\n"
                                + "/*************************\"AppKey is not available\"*****************/\n"
                                + "/************************************************/\n");
                    }
                } catch (Exception e) {
                    // Network or parse failures are only printed, and the cache is left unchanged.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 是否开通了SDK服务
     */
    public boolean isAuthorized() {
        // Reads only the cache: a missing or empty JSON, a null bean or a null AppKey section all
        // count as not authorized.
        String checkJson = PrefsStore.getCheckJson(context);
        boolean isAvailable = false;
        if (!TextUtils.isEmpty(checkJson)) {
          CheckAuthBean authBean = GsonProvider.getGson().fromJson(checkJson, new TypeToken<CheckAuthBean>(){}.getType());
            if (authBean != null) {
                if (authBean.appKey != null) {
                    isAvailable = authBean.appKey.available;
                }
            }
        }
        // Every negative answer starts a refresh with no throttling, but false is still returned
        // now.
        if (!isAvailable) {
            requestAuth();
        }
        return isAvailable;
    }

    public boolean isNfcAuthorized() {
        //判断是否具有NFC开锁权限
      boolean hasService = hasService("NFC_OPEN");
        // Throttled: a refresh is sent only when NFC_OPEN is missing and more than 5000 ms have
        // passed since the last one sent here, so a failing check 3000 ms after that request
        // returns false without a new request.
        if(!hasService && System.currentTimeMillis()-lastCheckTime>5000) {
            //若NFC功能不可用，则发送请求
            requestAuth();
            lastCheckTime = System.currentTimeMillis();
        }
        return hasService;
    }

    /**
     * 是否拥有该服务
     */
    private boolean hasService(String serviceKey) {
        String checkJson = PrefsStore.getCheckJson(context);
        boolean hasService = false;
        if (!TextUtils.isEmpty(checkJson)) {
          CheckAuthBean authBean = GsonProvider.getGson().fromJson(checkJson, new TypeToken<CheckAuthBean>(){}.getType());
            if (authBean != null) {
                if (authBean.services != null) {
                    for(int i=0; i< authBean.services.size(); ++i) {
                        CheckAuthBean.ServicesBean service = authBean.services.get(i);
                        // EndTime is multiplied by 1000 to compare with milliseconds, so EndTime
                        // 100 stays valid up to and including 100000 ms. The loop has no break, so
                        // with duplicate entries any one unexpired match is enough.
                        if(TextUtils.equals(serviceKey, service.serviceKey) && System.currentTimeMillis()<=service.endTime*1000) {
                            hasService = true;
                        }
                    }
                }
            }
        }

        return hasService;
    }


    private AuthChecker(Context context) {
        // The application context is kept so the singleton does not hold on to an Activity that
        // was passed in.
        this.context =  context.getApplicationContext();
        registerNetworkReceiver();
    }

    /**
     * 网络连接后主动请求
     */
    private void registerNetworkReceiver() {
        String netWorkAction = ConnectivityManager.CONNECTIVITY_ACTION;
        IntentFilter netWorkFilter = new IntentFilter(netWorkAction);
        receiver = new NetworkReceiver2();
        // Registered on the application context for the life of the single instance.
        context.registerReceiver(receiver, netWorkFilter);
    }

    class NetworkReceiver2 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //若网络连接上,则尝试请求签权
            if(NetworkUtils.isConnected(context)) {
                requestAuth();
            }
        }
    }
}
