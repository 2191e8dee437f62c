/*
 * Static wrappers for the open-authorization web API. Each method builds a string parameter map,
 * runs a blocking ApiRequest on TaskExecutor, parses the JSON reply into an ApiResponse with Gson,
 * and posts the outcome to the callback through the shared main-looper handler. Every request
 * carries the AccessToken read from PrefsStore when the task runs, not when the method is called.
 * On failure the server's code and message are passed through unchanged; a null callback just
 * drops the outcome, though getUserAuth still refreshes the KeyDatabase cache.
 */
package com.dorsario.lock.sdk.key;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.dorsario.lock.library.domain.ApiResponse;
import com.dorsario.lock.library.util.GsonProvider;
import com.dorsario.lock.sdk.TslConstants;
import com.dorsario.lock.sdk.executor.TaskExecutor;
import com.dorsario.lock.sdk.database.KeyDatabase;
import com.dorsario.lock.sdk.http.ApiRequest;
import com.dorsario.lock.sdk.key.bean.TerminusOpenAuthBean;
import com.dorsario.lock.sdk.key.bean.TslOneTimeAuthorizeResponse;
import com.dorsario.lock.sdk.prefs.PrefsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 开锁授权相关网络请求
 */

public class OpenAuthRequests {
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever executor thread
     * finished the request.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 获取用户的开锁权限
     */
    public static void getUserAuth(final Context context, final ResultCallback<ArrayList<TerminusOpenAuthBean>> callback) {
        // Fetches the user's authorizations, replaces the local cache with them and delivers the
        // same list to the callback.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiRequest request = new ApiRequest("/OpenApi/Authorization/GetUserAuth", true);
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("AccessToken", PrefsStore.getAccessToken(context));
                    String response = request.request(context, params);
                    // The anonymous TypeToken subclass keeps the full generic type at runtime, so
                    // Gson builds TerminusOpenAuthBean objects inside the list instead of generic
                    // maps.
                    final ApiResponse<ArrayList<TerminusOpenAuthBean>> succResp = GsonProvider.getGson().fromJson(response, new TypeToken<ApiResponse<ArrayList<TerminusOpenAuthBean>>>() {
                    }.getType());
                    if (succResp.isSuccess()) {
                        // The cache is cleared before saving so the stored auths match exactly the
                        // list the server returned, and entries missing from the response are
                        // dropped. This only happens on success, so a failed response leaves the
                        // old cache untouched. If saving throws after the clear, the cache stays
                        // empty and the caller receives onFailed(-1, "Error !").
                        KeyDatabase.getInstance(context).clearOpenAuths();
                        KeyDatabase.getInstance(context).saveOpenAuths(succResp.data);
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The success value is the parsed data list itself; the
                                    // response is held in a final local so this posted Runnable
                                    // can capture it.
                                    callback.onSuccess(succResp.data);
                                }
                            });
                        }
                    } else {
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A parsed but unsuccessful reply forwards the server's own
                                    // code and message, which keeps it distinct from the -1 used
                                    // for exceptions.
                                    callback.onFailed(succResp.code, succResp.message);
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

    /**
     * 发送遥控指令
     *
     * @param context
     * @param authBean
     * @param cmd
     * @param data
     * @param callback
     */
    public static void sendRemoteControl(final Context context, final TerminusOpenAuthBean authBean, final TslConstants.RemoteControlCmd cmd, final String data, final int openToken, final ResultCallback<Integer> callback) {
        // Sends a control command for the device in authBean, identified by its AuthId and Mac.
        // The enum maps to the Cmd field, and only passthrough and other commands carry Data.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiRequest request = new ApiRequest("/OpenApi/Control/Remote", true);
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("AuthId", authBean.authInfo.authId);
                    // For example, CMD_PASSTHROUGH with data "abc" yields Cmd=0 and Data=abc,
                    // while CMD_OPEN_REMOTE yields Cmd=1 and ignores data.
                    switch (cmd) {
                        case CMD_OPEN_REMOTE:
                            params.put("Cmd", "1");
                            break;
                        case CMD_PASSTHROUGH:
                            params.put("Cmd", "0");
                            params.put("Data", data);
                            break;
                        case CMD_OTHER:
                            params.put("Cmd", "2");
                            params.put("Data", data);
                            break;
                    }
                    params.put("Mac", authBean.deviceInfo.mac);
                    params.put("AccessToken", PrefsStore.getAccessToken(context));
                    // The open token is sent as its decimal string, so 42 becomes "42".
                    params.put("OpenToken", "" + openToken);
                    String response = request.request(context, params);
                    final ApiResponse<String> succResp = GsonProvider.getGson().fromJson(response, new TypeToken<ApiResponse<String>>() {
                    }.getType());
                    if (succResp.isSuccess()) {
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The Integer delivered on success is the response code, not a
                                    // data field, so a caller cannot tell successful replies apart
                                    // by payload.
                                    callback.onSuccess(succResp.code);
                                }
                            });
                        }
                    } else {
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailed(succResp.code, succResp.message);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // As in the other requests in this class, an exception here is reported to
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

    /**
     * 获取一次性密码
     *
     * @param context
     * @param authBean
     * @param callback
     */
    public static void getOncePassword(final Context context, final TerminusOpenAuthBean authBean, final ResultCallback<TslOneTimeAuthorizeResponse> callback) {
        // Requests a one-time password for a device identified by DeviceId and Mac; unlike the
        // other calls here, no AuthId is sent.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiRequest request = new ApiRequest("/OpenApi/Authorization/OncePassword", true);
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("DeviceId", authBean.deviceInfo.deviceId);
                    params.put("Mac", authBean.deviceInfo.mac);
                    params.put("AccessToken", PrefsStore.getAccessToken(context));
                    String response = request.request(context, params);
                    final ApiResponse<TslOneTimeAuthorizeResponse> succResp = GsonProvider.getGson().fromJson(response, new TypeToken<ApiResponse<TslOneTimeAuthorizeResponse>>() {
                    }.getType());
                    if (succResp.isSuccess()) {
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Delivers the parsed TslOneTimeAuthorizeResponse; it comes
                                    // straight from the response's data field.
                                    callback.onSuccess(succResp.data);
                                }
                            });
                        }
                    } else {
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailed(succResp.code, succResp.message);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are printed and reported to the caller as onFailed(-1, "Error !").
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

    /**
     * 二次授权
     *
     * @param context
     * @param authBean
     * @param mobile
     * @param startTime
     * @param endTime
     * @param callback
     */
    public static void requestSecondAuth(final Context context, final TerminusOpenAuthBean authBean, final String mobile, final long startTime, final long endTime, final ResultCallback<String> callback) {
        // Grants access under authBean's authorization to another mobile number for a time window.
        // Both bounds are sent as decimal strings of the given longs, so their unit is whatever
        // the server expects.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiRequest request = new ApiRequest("/OpenApi/Authorization/SecondAuth", true);
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("AuthId", authBean.authInfo.authId);
                    params.put("Mobile", mobile);
                    params.put("StartTime", "" + startTime);
                    params.put("EndTime", "" + endTime);
                    params.put("AccessToken", PrefsStore.getAccessToken(context));
                    String response = request.request(context, params);
                    final ApiResponse<String> succResp = GsonProvider.getGson().fromJson(response, new TypeToken<ApiResponse<String>>() {
                    }.getType());
                    if (succResp.isSuccess()) {
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // On success the callback receives the response message text
                                    // rather than any data payload.
                                    callback.onSuccess(succResp.message);
                                }
                            });
                        }
                    } else {
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailed(succResp.code, succResp.message);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are printed and reported to the caller as onFailed(-1, "Error !").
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

    /**
     * 重置二次授权
     *
     * @param context
     * @param authBean
     * @param mobile
     * @param callback
     */
    public static void resetSecondAuth(final Context context, final TerminusOpenAuthBean authBean, final String mobile, final ResultCallback<String> callback) {
        // Uses the same SecondAuth endpoint as requestSecondAuth. The only differences are that it
        // sends EndTime "0" and omits StartTime, so these parameters are what set the two calls
        // apart.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiRequest request = new ApiRequest("/OpenApi/Authorization/SecondAuth", true);
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("AuthId", authBean.authInfo.authId);
                    params.put("Mobile", mobile);
                    params.put("EndTime", "0");
                    params.put("AccessToken", PrefsStore.getAccessToken(context));
                    String response = request.request(context, params);
                    final ApiResponse<String> succResp = GsonProvider.getGson().fromJson(response, new TypeToken<ApiResponse<String>>() {
                    }.getType());
                    if (succResp.isSuccess()) {
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // As with requestSecondAuth, success delivers the server's
                                    // message text.
                                    callback.onSuccess(succResp.message);
                                }
                            });
                        }
                    } else {
                        if (callback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailed(succResp.code, succResp.message);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are printed and reported to the caller as onFailed(-1, "Error !").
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
