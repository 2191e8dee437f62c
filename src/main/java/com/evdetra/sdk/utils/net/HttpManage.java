/*
 * Builds the Retrofit client for the payment service and runs its calls, turning each reply into
 * success or error callbacks. A caller first gets an IApiService from one of the getApiService
 * variants. Each variant rebuilds the shared retrofit field with a fresh OkHttp client and picks a
 * converter factory; the client's interceptor adds partner, sign and fixed SDK headers. The caller
 * then passes the resulting Call to getObject, initSdk or getObjectForJson, which enqueue it
 * asynchronously. Keys and member id are read from EvdeTraManager's builder.
 */
package com.evdetra.sdk.utils.net;

import android.os.Build;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.dialog.DialogProgressUtils;
import com.evdetra.sdk.utils.LogUtil;
import com.evdetra.sdk.utils.SendBroadcastUtil;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.net.datajson.JsonConverterFactory;
import com.evdetra.sdk.utils.net.datajson.StringConverterFactory;
import com.evdetra.sdk.utils.security.SecurityUtil;
import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 网络请求管理类
 */

final class HttpManage {

    /**
     * Lazily created singleton; getInstance is the only place that assigns it.
     */
    private static HttpManage instance;
    /**
     * Holds the Retrofit built by the latest setHeader call. Every getApiService variant reads it
     * right after rebuilding it, so the returned service carries only that call's headers and
     * converter.
     */
    private Retrofit retrofit;

    /**
     * The class lock makes concurrent first calls create a single instance.
     */
    protected static HttpManage getInstance() {
        synchronized (HttpManage.class) {
            if (instance == null) {
                instance = new HttpManage();
            }
        }
        return instance;
    }

    private HttpManage() {
    }

    /**
     * For callers that already have a signature: hashValue goes into the sign header unchanged and
     * alg fills the partner header. Body is null, so the interceptor skips the md5 step.
     */
    protected IApiService getApiService(String hashValue, String alg) {
        setHeader(null, hashValue, alg);
        return retrofit.create(IApiService.class);
    }

    protected IApiService getApiService(Map<String, String> params) {
        // The map is serialized here only to compute the signature, and Retrofit serializes the
        // @Body separately. The same map should therefore be passed to the endpoint, so the sign
        // covers the content that is sent.
        setHeader(new Gson().toJson(params), null, EvdeTraManager.getInstance().getBuilder().getMemberId());
        return retrofit.create(IApiService.class);
    }

    /**
     * Same as the String map variant, but for endpoints whose body map holds non-string values,
     * such as getAccountDetail and reSendBindCode.
     */
    protected IApiService getApiServiceParmsObject(Map<String, Object> params) {
        setHeader(new Gson().toJson(params), null, EvdeTraManager.getInstance().getBuilder().getMemberId());
        return retrofit.create(IApiService.class);
    }

    //对应注解为JsonConverterFactory
    protected IApiService getApiServiceForJson(Map<String, String> params) {
        // Only the converter factory differs from getApiService(Map); the signature is still md5
        // of the map's Gson JSON plus the signature key.
        setHeader(new Gson().toJson(params), null, EvdeTraManager.getInstance().getBuilder().getMemberId(), JsonConverterFactory.create());
        return retrofit.create(IApiService.class);
    }

    //注解为StringConverterFactory
    protected IApiService getApiServiceForString(Map<String, String> params) {
        setHeader(new Gson().toJson(params), null, EvdeTraManager.getInstance().getBuilder().getMemberId(), StringConverterFactory.create());
        return retrofit.create(IApiService.class);
    }

    private void setHeader(final String body, final String sign, final String memberId) {
        // Gson is the default converter for typed model replies.
        setHeader(body, sign, memberId, GsonConverterFactory.create());
    }

    private void setHeader(final String body, final String sign, final String memberId, Converter.Factory factory) {
        // Missing configuration is only logged and building continues. A null signature key is
        // concatenated as the text "null" into the md5 input.
        if (EvdeTraManager.getInstance().getBuilder().getPartnerToken() == null)
            LogUtil.e("EvdeTraSDK", "_partner:null");
        if (EvdeTraManager.getInstance().getBuilder().getSignatureKey() == null)
            LogUtil.e("EvdeTraSDK", "_secretKey:null");
        // If both are null, the interceptor hashes the string "null" followed by the key.
        if (body == null && sign == null)
            LogUtil.e("EvdeTraSDK", "body&sign:null");
        if (EvdeTraManager.getInstance().getBuilder().getCipherKey() == null)
            LogUtil.e("EvdeTraSDK", "_deSecretKey:null");

        //签名: 未传入时为 md5(body + 签名密钥) 的hex，填写到请求头部
        Interceptor mInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The signature is computed inside intercept from the body string captured when
                // the client was built, not from the outgoing request bytes. Example: body
                // {"a":"1"} with key K is hashed as the text {"a":"1"}K.
                String newSign = sign;
                if (sign == null) {
                    newSign = SecurityUtil.getInstance().md5Hex(body + EvdeTraManager.getInstance().getBuilder().getSignatureKey());
                }

                // addHeader appends rather than replaces, so headers already on the request are
                // kept alongside these. Version and sdk-version are fixed strings, while the OS
                // release and device model come from android.os.Build.
                return chain.proceed(chain.request()
                        .newBuilder()
                        .addHeader("partner", memberId)
                        .addHeader("sign", newSign)
                        .addHeader("version", "v1.1")
                        .addHeader("androidOsVersion", Build.VERSION.RELEASE)
                        .addHeader("deviceModel", Build.MODEL)
                        .addHeader("sdk-type", "android")
                        .addHeader("sdk-version", "v1.3")
                        .build());
            }
        };

        // A new client is built on each getApiService call, with 30 second connect and read
        // timeouts, so nothing is shared with earlier clients.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(mInterceptor)
                .build();

        // Retrofit rejects a base URL that does not end with a slash; the relative path
        // acquirer/interact in IApiService resolves against it.
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpUrl.getBaseUrl())
                .addConverterFactory(factory)
                .client(okHttpClient)
                .build();
    }

    /**
     * Both flags apply to this call only. showToast controls only the server-message toast; the
     * null-body and network-failure toasts always show.
     */
    protected <T extends BaseModel> void getObject(Call<T> observable, Boolean isShowDialog, boolean showToast,
                                                   final ResultCallImpl<T> resultCall) {
        // onStart runs on the calling thread before the request is queued. The other callbacks run
        // where Retrofit delivers them, which on Android is the main thread by default.
        resultCall.onStart();
        startDialog(isShowDialog);
        observable.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, retrofit2.Response<T> response) {
                T tBaseModel = response.body();
                // Retrofit returns a null body for non-2xx HTTP replies, so those are reported
                // here as code 4444.
                if (tBaseModel == null) {
                    resultCall.onError(new BaseModel("4444", "数据获取失败!"));
                    ToastUtil.show("网络较慢，获取数据失败");
                    resultCall.onCompleted();
                    endDialog(isShowDialog);
                    return;
                }
                // On this path the dialog closes before any callback; on the null-body and failure
                // paths it closes after them.
                endDialog(isShowDialog);
                //000、111、cash44 视为正常返回
                if ("000".equals(tBaseModel.responseCode)
                        || "111".equals(tBaseModel.responseCode)
                        || "cash44".equals(tBaseModel.responseCode)) {
                    resultCall.onNext(tBaseModel);
                    resultCall.onCompleted();
                } else {
                    if (tBaseModel.responseMsg != null) {
                        LogUtil.e("EvdeTraSDK", tBaseModel.responseMsg);
                    }
                    if (StringUtils.isNotNullString(tBaseModel.responseMsg)) {
                        if (showToast) ToastUtil.show(tBaseModel.responseMsg);
                    }
                    // Example: responseCode gateway01 with message X gives onError(gateway01, X)
                    // followed by the sign-error broadcast. A null code is reported as 4444.
                    resultCall.onError(new BaseModel(tBaseModel.responseCode != null ? tBaseModel.responseCode : "4444", tBaseModel.responseMsg));
                    //网关返回数据的错误
                    if (tBaseModel.responseCode != null && tBaseModel.responseCode.startsWith("gateway")) {
                        SendBroadcastUtil.sendSignError(tBaseModel.responseMsg);
                    }
                    resultCall.onCompleted();
                }


            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (t.getMessage() != null)
                    LogUtil.e("EvdeTraSDK", t.getMessage());
                ToastUtil.showRetrofitErr(t);
                // The error code is the throwable's hash code as text, so it changes from failure
                // to failure and never matches a server code.
                resultCall.onError(new BaseModel("" + t.hashCode(), t.getMessage()));
                resultCall.onCompleted();
                endDialog(isShowDialog);
            }
        });

    }

    //初始化sdk
    protected <T extends BaseModel> void initSdk(Call<T> observable, Boolean isShowDialog, boolean showToast,
                                                 final ResultCallImpl<T> resultCall) {
        resultCall.onStart();
        startDialog(isShowDialog);
        observable.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, retrofit2.Response<T> response) {
                T tBaseModel = response.body();
                if (tBaseModel == null) {
                    resultCall.onError(new BaseModel("4444", "数据获取失败!"));
                    ToastUtil.show("网络较慢，获取数据失败");
                    resultCall.onCompleted();
                    endDialog(isShowDialog);
                    return;
                }
                endDialog(isShowDialog);
                // Unlike getObject, only codes starting with gateway count as errors here. Any
                // other code, including null, goes to onNext, so the caller has to check
                // responseCode itself.
                if (tBaseModel.responseCode != null && tBaseModel.responseCode.startsWith("gateway")) {
                    LogUtil.e("EvdeTraSDK", tBaseModel.responseMsg);
                    if (StringUtils.isNotNullString(tBaseModel.responseMsg)) {
                        if (showToast) ToastUtil.show(tBaseModel.responseMsg);
                    }
                    resultCall.onError(new BaseModel(tBaseModel.responseCode, tBaseModel.responseMsg));

                    //网关返回数据的错误
                    if (tBaseModel.responseCode.startsWith("gateway")) {
                        SendBroadcastUtil.sendSignError(tBaseModel.responseMsg);
                    }

                } else {
                    resultCall.onNext(tBaseModel);
                }
                // onCompleted follows both the error and the success branch.
                resultCall.onCompleted();

            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                LogUtil.e("EvdeTraSDK", t.getMessage());
                ToastUtil.showRetrofitErr(t);
                resultCall.onError(new BaseModel("" + t.hashCode(), t.getMessage()));
                resultCall.onCompleted();
                endDialog(isShowDialog);
            }
        });

    }

    /**
     * Shorthand that shows both the progress dialog and server-message toasts.
     */
    protected <T extends BaseModel> void getObject(Call<T> observable, final ResultCallImpl<T> resultCall) {
        getObject(observable, true, true, resultCall);
    }


    /**
     * No dialog, onStart or onCompleted here. The raw body string goes to onNext, and a transport
     * failure also goes to onNext as the exception message, so the string can be either. A non-2xx
     * reply delivers null. queryMerge's Call<String> is the kind of call this accepts.
     */
    protected void getObjectForJson(Call<String> observable, final ResultCallImpl<String> resultCall) {
        observable.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                resultCall.onNext(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                resultCall.onNext(t.getMessage());
            }
        });
    }


    //主要功能:显示dialog
    private void startDialog(Boolean isShow) {
        // Reads EvdeTraManager.currentActivity at the moment of the call; endDialog reads it again
        // on its own.
        if (isShow)
            DialogProgressUtils.getInstance(EvdeTraManager.currentActivity).showDialog();
    }

    //主要功能:关闭dialog
    private void endDialog(Boolean isShow) {
        if (isShow)
            DialogProgressUtils.getInstance(EvdeTraManager.currentActivity).dismiss();
    }

}
