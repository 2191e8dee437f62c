/*
 * Sends signed API requests through OkHttpUtils. The public get and post overloads all lead into
 * execute. It checks connectivity, builds authentication and signature headers, then chooses a
 * GET, a JSON POST or a form POST. The response goes to a JsonCallback built from the target class
 * and the caller's callback. Header values are read from the SDK singleton on every call rather
 * than cached.
 */
package com.norleria.butler.common.http.core;

import com.norleria.butler.common.http.callback.JsonCallback;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.NetworkUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.MediaType;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import matrix.sdk.message.WChatException;
import matrix.sdk.util.SignEncrypter;

import org.json.JSONObject;

public class HttpClient {

    private static final String TAG = "g";

    public static <R> void get(String url, Map<String, String> params, Class<R> clazz, final HttpCallback<R> callback) {
        getWithTag(url, params, clazz, null, callback);
    }

    /**
     * The tag is attached to the built request. The params go both into the URL and into the
     * X-Sign signature.
     */
    public static <R> void getWithTag(String url, Map<String, String> requestParams, Class<R> clazz, Object tag, final HttpCallback<R> callback) {
        execute(18, url, null, requestParams, null, clazz, null, tag, callback);
    }

    public static <R> void post(String url, JSONObject jsonObject, Class<R> clazz, final HttpCallback<R> callback) {
        post(url, null, jsonObject, clazz, callback);
    }

    public static <R> void post(String url, Map<String, String> headers, JSONObject jsonObject, Class<R> clazz, final HttpCallback<R> callback) {
        post(url, headers, null, jsonObject, clazz, callback);
    }

    /**
     * Params are appended to the URL as a query string. A non-null JSON object becomes the request
     * body, and a null one turns this into an empty form post. A headers map passed in is filled
     * in place with the auth headers.
     */
    public static <R> void post(String url, Map<String, String> headers, Map<String, String> params, JSONObject jsonObject, Class<R> clazz, final HttpCallback<R> callback) {
        execute(17, url, headers, params, jsonObject, clazz, null, null, callback);
    }

    private static <K> void execute(int method, String url, Map<String, String> headers, Map<String, String> params, JSONObject jsonObject, Class<K> clazz, File file, Object tagObject, final HttpCallback<K> callback) {
        //判断是否有网络
        if (!NetworkUtils.verifyNetwork()) {
            // Without network the request is dropped after a toast, and the callback gets the
            // failure, as BaseNetLoader reports it, so its loading indicator stops.
            ToastUtils.showText(ResourceHelper.getString(com.norleria.butler.R.string.network_error));
            if (callback != null)
                callback.onFailure(new HttpError(404, ResourceHelper.getString(com.norleria.butler.R.string.network_error)));
            return;
        }
        // Signing uses the params as given, before the POST branch copies them into the URL.
        headers = buildHeaders(headers, params);
        Logger2.infoWithTag(TAG,url);
        switch (method){
            case 17: // POST
                // POST never sends params as a form body; for example, url "/a" with {id=7}
                // becomes "/a?id=7".
                if( params != null && params.size()>0 ) {
                    url = appendParams(url, params);
                }
                if((file != null && file.length() > 0) || jsonObject != null){
                    if((file != null && file.length() > 0) || jsonObject == null){
                        if(file.length() > 0 && jsonObject == null){
                            OkHttpUtils.postFile().url(url).file(file).tag(tagObject).build()
                                    .execute(new JsonCallback(clazz, callback));
                        }
                        break;
                    }
                    // Reached when jsonObject is non-null and no non-empty file was given.
                    OkHttpUtils.postString().url(url).content(jsonObject.toString())
                            .mediaType( MediaType.parse("application/json; charset=utf-8")).headers(headers).tag(tagObject).build()
                            .execute(new JsonCallback(clazz, callback));
                    break;
                }
                // Reached with neither a JSON object nor a non-empty file, so the only data sent
                // is the query string and the headers.
                PostFormBuilder formBuilder = OkHttpUtils.post().url(url);
                // Only the form post, the JSON post and the GET branch attach the headers built above.
                formBuilder.headers( headers );
                formBuilder.tag(tagObject);
                formBuilder.build().execute(new JsonCallback(clazz, callback));
                break;
            case 18: // GET
                GetBuilder getBuilder = OkHttpUtils.get().url(url);
                // Unlike POST, the params are handed to the builder, which adds them to the GET
                // URL.
                if( params != null ){
                    getBuilder.params(params);
                }
                if(headers != null ){
                    getBuilder.headers(headers);
                }
                getBuilder.tag(tagObject);
                getBuilder.build().execute(new JsonCallback(clazz, callback));
                break;
            // Any other method code sends nothing and never calls the callback.
            default:
                break;
        }
    }

    /**
     * Copies params into a new map with null values replaced by empty strings, so the signature
     * input holds no nulls. It then adds the Authorization, version and client-id headers, a
     * signature from SignEncrypter.sha1Sign over those params, and the timestamp.
     */
    private static Map<String,String> buildHeaders(Map<String, String> headers, Map<String, String> params) {
        if(headers == null){
            headers = new HashMap<>();            
        }
        if(params == null){
            params = new HashMap<>();
        }
        Map<String, String> signParams = new HashMap<>();
        if(params.size()>0)
        {
            for( String key : params.keySet() )
            {
                signParams.put(key, params.get(key) == null ? "" : params.get(key) );
            }
        }

        try {
            headers.put("Authorization", DalmeliaManager.getInstance().getSdk().getMtoken());
            headers.put("X-WVersion", DalmeliaManager.getInstance().getSdk().getXWVersionInfo());
            headers.put("X-Client-ID", "1-6-YOUR_APP_ID-android" );
            // Seconds since the epoch; one reading feeds both the signature and X-Timestamp, so
            // the two always match.
            long timeStamp = System.currentTimeMillis()/1000;
            headers.put("X-Sign", SignEncrypter.sha1Sign(signParams,timeStamp));
            headers.put("X-Timestamp", String.valueOf(timeStamp) );
        } catch (WChatException | UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return  headers;
    }

    private static String appendParams(String url, Map<String, String> params) {
        if( params == null ) {
            params = new HashMap<>();
        }
        url =  HttpHelper.appendQuery(url, params);
        Logger2.debugWithTag( "HttpUtils", url );
        return url;
    }
}
