/*
 * Sends one remote-open request for a lock identified by a KeyBean's MAC address and reports the
 * server's answer to a ResultCallback on the main looper. The blocking HTTP call runs on
 * TaskExecutor, and its JSON reply is parsed with Gson into an ApiResponse<String>. Success yields
 * the response message; failure yields the server's code and message, and any exception becomes
 * code -1.
 */
package com.dorsario.lock.sdk.key;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.dorsario.lock.library.domain.ApiResponse;
import com.dorsario.lock.library.util.GsonProvider;
import com.dorsario.lock.sdk.executor.TaskExecutor;
import com.dorsario.lock.sdk.http.ApiRequest;
import com.dorsario.lock.sdk.key.bean.KeyBean;
import com.dorsario.lock.sdk.prefs.PrefsStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 远程开门
 */

public class RemoteOpenRequest {
    /**
     * Bound to the main looper so the callback always runs on the UI thread, not on the executor
     * thread that made the request.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 远程开锁
     * @param keyBean
     * @param openToken
     * @param callback
     */
    public static void openRemote(final Context context, final KeyBean keyBean, final int openToken, final ResultCallback<String> callback) {
        // Unlike OpenAuthRequests.sendRemoteControl, this calls a separate endpoint with the
        // ApiRequest flag false and also sends the AppKey. Its token parameter is named in lower
        // case.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiRequest request = new ApiRequest("/Lock/RemoteOpen", false);
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("AppKey", PrefsStore.getAppKey(context));
                    // Colons are stripped from the MAC, so "AA:BB:CC:DD:EE:FF" is sent as
                    // "AABBCCDDEEFF". A null mac throws inside the try and is reported as -1.
                    params.put("MacAddress", keyBean.mac.replace(":", ""));
                    params.put("AccessToken", PrefsStore.getAccessToken(context));
                    // The open token is sent as its decimal string, for example 7 becomes "7".
                    params.put("opentoken", "" + openToken);
                    String response = request.request(context, params);
                    final ApiResponse<String> resp = GsonProvider.getGson().fromJson(response, new TypeToken<ApiResponse<String>>() {
                    }.getType());
                    if (resp.isSuccess()) {
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(resp.message);
                                }
                            });
                        }
                    } else {
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailed(resp.code, resp.message);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Exceptions, including network and parse errors, are printed and reported to
                    // the caller as onFailed(-1, "Error !").
                    e.printStackTrace();
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed(-1, "Error !");
                            }
                        });
                    }
                }
            }
        }, callback);
    }
}
