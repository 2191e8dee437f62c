/*
 * Builds one shared Gson and OkHttpClient in init, then hands out Retrofit services bound to
 * several base URLs that all reuse that client, and runs asynchronous calls through request. Every
 * outgoing call passes through HeaderInterceptor, then CacheInterceptor, then LogInterceptor, in
 * the order they are added. request registers each Call in requestCallbacks under a tag and a
 * request code. When a response or failure arrives, the callback fires only if that exact Call is
 * still registered, and the entry is then removed. removeCall and cancelRequests cancel and drop
 * entries, so late results are ignored. init must run before any service is obtained.
 */
package com.norleria.butler.common.http.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norleria.butler.R;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.callback.LogInterceptor;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.utils.DeviceUtils;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.NetworkUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 这个类是专门用来进行网络请求的。
 */
public class HttpManager {

    private static final String TAG = "c";

    private static HttpManager instance;
    private ButlerApi apiService;
    private ButlerWorkplaceApi workPlaceApi;

    private Gson gson;
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;

    /**
     * Outer key is the caller's tag and inner key the request code. Each value is the Call
     * currently registered for that pair. Both levels are ConcurrentHashMaps, so entries can be
     * added, read and removed from different threads.
     */
    private Map<String, Map<Integer, Call>> requestCallbacks = new ConcurrentHashMap<>();

    /**
     * Lazily creates the single instance; init still has to be called on it before any service is
     * used.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        // Lenient parsing accepts JSON that strict Gson rejects, and dates are read with this
        // pattern, including a numeric zone offset.
        gson = new GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();

        //缓存
        Cache cache = new Cache(new File(ImageFileUtils.getCacheSubDir("cache"), "http_cache"),
                10 * 1024 * 1024);

        // The disk cache holds up to 10 * 1024 * 1024 = 10,485,760 bytes, and all three timeouts
        // are 600 seconds, which is ten minutes. Interceptors run in insertion order, so headers
        // are set before the cache logic runs and the logger sees the final request.
        okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(600, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(new LogInterceptor(TAG, true))
                .writeTimeout(600, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .build();

        // Retrofit requires the base URL to end with a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.housekeeperUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        apiService = retrofit.create(ButlerApi.class);
    }

    public ButlerApi getApiService() {
        return apiService;
    }

    /**
     * Returns the same instance as getApiService; it is null until init has run.
     */
    public ButlerApi getButlerApi() {
        return apiService;
    }

    /**
     * The workplace service, built once and kept.
     */
    public synchronized ButlerWorkplaceApi getWorkPlaceApi() {
        // Synchronized, so concurrent first calls build the service only once; later calls reuse
        // it.
        if (workPlaceApi == null) {
            workPlaceApi = createWorkplaceService();
        }
        return workPlaceApi;
    }

    /**
     * Unlike getWorkPlaceApi, each create method here builds a new Retrofit and service on every
     * call. They all share gson and okHttpClient from init, and so also its interceptors and
     * cache.
     */
    public AppUpdateApi createCustomService(String baseUrl) {
        Retrofit customRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        return customRetrofit.create(AppUpdateApi.class);
    }

    public ProductService createProductService() {
        Retrofit customRetrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.goodsUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        return customRetrofit.create(ProductService.class);
    }

    public PropertyApi createOrderService() {
        Retrofit customRetrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        return customRetrofit.create(PropertyApi.class);
    }

    public HouseSpaceApi createButlerService() {
        Retrofit customRetrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.saasUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        return customRetrofit.create(HouseSpaceApi.class);
    }

    public RecommendService createRecommendService() {
        Retrofit customRetrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.appUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        return customRetrofit.create(RecommendService.class);
    }

    public ButlerWorkplaceApi createWorkplaceService() {
        Retrofit customRetrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.papiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        return customRetrofit.create(ButlerWorkplaceApi.class);
    }

    public UploadService createUploadService() {
        Retrofit customRetrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.imageCdnUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        return customRetrofit.create(UploadService.class);
    }

    /**
     * Runs api asynchronously and reports the result to callback. A null tag registers nothing, so
     * isCurrentCall is false on completion and no callback runs.
     */
    public <T extends BaseHttpBean> void request(final String tag, final int requestCode, Call<T> api,
                                                 final HttpCallback<T> callback) {

        // Without a network, onError gets code 610 with its mapped message and nothing is sent.
        if (!NetworkUtils.verifyNetworkWithHint(true)) {
            if (callback != null) {
                callback.onError(requestCode, 610,
                        HttpErrorMessages.getErrorMessage(610));
            }
            return;
        }

        // A Retrofit Call can be executed only once, so a Call that has already run is cloned into
        // a fresh one with the same request.
        if (api.isExecuted()) {
            api = api.clone();
        }
        final Request request = api.request();
        // Registering replaces any Call already stored for this tag and code without cancelling
        // it. Example: two requests in a row with tag "list" and code 3; only the second one's
        // response reaches a callback, because the first fails isCurrentCall.
        addCall(tag, requestCode, api);
        api.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> processApi, retrofit2.Response<T> response) {
                // This reference check drops results of calls that were replaced or removed. That
                // includes calls cancelled by removeCall, whose onFailure still arrives.
                if (!isCurrentCall(tag, requestCode, processApi)) {
                    return;
                }
                // Only 2xx responses take the success path; a null callback or a missing entry
                // falls through to the else branch, which then also does nothing.
                if (response.isSuccessful() && callback != null && !isRequestCancelled(tag, requestCode)) {
                    BaseHttpBean BaseHttpBean = response.body();
                    // A 2xx response with no body, such as 204, is reported as an error with the
                    // HTTP code and the result_data_null text.
                    if (BaseHttpBean == null) {
                        callback.onError(requestCode, response.code(), ResourceHelper.getString(R.string.result_data_null));
                        return;
                    }
                    // These fields are filled from the HTTP response, not the JSON; serverTip gets
                    // the status reason phrase.
                    BaseHttpBean.requestCode = requestCode;
                    BaseHttpBean.serverTip = response.message();
                    BaseHttpBean.responseCode = response.code();
                    callback.onSuccess((T) BaseHttpBean);
                } else {
                    if (callback != null && !isRequestCancelled(tag, requestCode)) {
                        // The message comes from the HTTP status code, and the error body is read
                        // only after the callback has run.
                        callback.onError(requestCode, response.code(), HttpErrorMessages.getErrorMessage(response.code()));
                        try {
                            logRequest(request, response.errorBody().string());
                        } catch (Exception e) {
                            //Nothing
                        }
                    }
                }
                // Frees the slot for the next request with this code. The cancel this triggers on
                // the finished Call has no effect.
                removeCall(tag, requestCode);
            }

            @Override
            public void onFailure(Call<T> processApi, Throwable t) {
                if (!isCurrentCall(tag, requestCode, processApi)) {
                    return;
                }
                if (callback != null && !isRequestCancelled(tag, requestCode)) {
                    // -1 marks that no HTTP response was received; the text is derived from the
                    // throwable.
                    callback.onError(requestCode, -1, HttpErrorMessages.getThrowableMessage(t));
                }
                removeCall(tag, requestCode);
                logRequest(request, t.getMessage());
            }
        });
    }

    /**
     * Returns true when the tag is null or no Call is registered for this tag and code.
     */
    private <T extends BaseHttpBean> boolean isRequestCancelled(String tag, int requestCode) {
        if (tag == null || requestCallbacks.get(tag) == null || requestCallbacks.get(tag).get(requestCode) == null) {
            return true;
        }
        return false;

    }

    /**
     * Compares by reference, so a clone or a newer Call for the same pair does not match.
     */
    private boolean isCurrentCall(String tag, int requestCode, Call call) {
        Map<Integer, Call> calls = tag == null ? null : requestCallbacks.get(tag);
        return calls != null && calls.get(requestCode) == call;
    }

    private void addCall(String tag, Integer requestCode, Call call) {
        if (tag == null) {
            return;
        }
        if (requestCallbacks.get(tag) == null) {
            Map<Integer, Call> callHashMap = new ConcurrentHashMap<>();
            callHashMap.put(requestCode, call);
            requestCallbacks.put(tag, callHashMap);
        } else {
            requestCallbacks.get(tag).put(requestCode, call);
        }
    }

    /**
     * 取消某一个请求实例
     */
    public boolean removeCall(String tag, Integer requestCode) {
        // Returns true only when a single code was handled and the tag still has other calls.
        // Example: tag "home" with codes 1 and 2; removeCall("home", 1) cancels 1 and returns
        // true, then removeCall("home", 2) empties the map, drops the tag and returns false.
        if (tag == null) {
            return false;
        }
        Map<Integer, Call> requestCodeMap = requestCallbacks.get(tag);
        if (requestCodeMap == null) {
            return false;
        }
        // A null or 0 code means every call under the tag, so a request registered with code 0
        // cannot be removed on its own.
        if (requestCode == null || requestCode == 0) {
            for (int key : requestCodeMap.keySet()) {
                Call api = requestCodeMap.get(key);
                if (api == null) {
                    continue;
                }
                api.cancel();
            }
            requestCallbacks.remove(tag);
            return false;
        } else {
            if (requestCodeMap.containsKey(requestCode)) {
                Call api = requestCodeMap.get(requestCode);
                if (api != null) {
                    api.cancel();
                }
                requestCodeMap.remove(requestCode);
            }
            // An empty inner map is dropped, so a tag with no calls never lingers in
            // requestCallbacks.
            if (requestCodeMap.size() == 0) {
                requestCallbacks.remove(tag);
                return false;
            }
        }
        return true;
    }

    /**
     * 取消某一tag对应的所有请求
     */
    public void cancelRequests(String tag) {
        // Passing null selects the branch that cancels every call under the tag.
        removeCall(tag, null);
    }


    /**
     * header() replaces any value a service method already set under these names.
     */
    private class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request;

            try {
                request = chain.request().newBuilder()
                        .header("Authorization", DalmeliaManager.getInstance().getSdk().getMtoken())
                        .header("X-WVersion", DalmeliaManager.getInstance().getSdk().getXWVersionInfo())
                        .header("X-Client-ID", "YOUR_X_CLIENT_ID")
                        .header("X-HK-APPID", "6")
                        .header("X-HK-DeviceId", DeviceUtils.getDeviceId())
                        .header("X-HK-Platform", "Android")
                        .header("X-HK-Version", HandlerHolder.getAppVersion())
                        .header("X-Matrix-UID", "1000")
                        .build();
            } catch (Exception e) {
                // If reading any header value throws, the request goes on without these headers
                // instead of failing.
                request = chain.request().newBuilder()
                        .build();
                e.printStackTrace();
            }
            return chain.proceed(request);
        }
    }

    private class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // 有网络时 设置缓存超时时间0个小时 ,意思就是不读取缓存数据,只对get有用,post没有缓冲
            // 无网络时，设置超时为1天  只对get有用,post没有缓冲
            int maxStale = 60 * 60 * 24;
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            // Offline, FORCE_CACHE lets OkHttp answer only from the disk cache; with no stored
            // entry, OkHttp returns a 504 response without touching the network.
            if (!NetworkUtils.verifyNetwork()) {
                requestBuilder.cacheControl(CacheControl.FORCE_CACHE);
            }
            Response response = chain.proceed(requestBuilder.build());
            if (NetworkUtils.verifyNetwork()) {
                // The request's own Cache-Control is copied onto the response, so the cache stores
                // it under that rule. When the request set none, max-age=0 makes the stored copy
                // stale at once, so online GETs still reach the server.
                String cacheControl = request.cacheControl().toString();
                if (!StringUtils.isEmpty(cacheControl)) {
                    Logger2.logJsonOrText(TAG, "intercept: @Header：cacheControl=" + cacheControl);
                } else {
                    cacheControl = "public, max-age=0";
                }
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", cacheControl)
                        .build();
            } else {
                // maxStale is 60 * 60 * 24 = 86,400 seconds, so an offline response is marked
                // usable for up to one day past expiry.
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        }
    }

    // 不做任何处理
    private void logRequest(Request request, String errMsg) {
    }
}
