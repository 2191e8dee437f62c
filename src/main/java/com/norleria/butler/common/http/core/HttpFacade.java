/*
 * Deprecated pass-through to HttpClient. The map-parameter overloads issue GETs and the JSON
 * overloads issue POSTs. The callback is taken raw, so its type is not checked against the result
 * class.
 */
package com.norleria.butler.common.http.core;

import android.net.Uri;

import com.norleria.butler.common.utils.Logger2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Deprecated
public class HttpFacade {

    public static <T, R> void request(String url, Map<String, String> params, Class<R> clazz,
                                      HttpCallback callback) {
        HttpClient.get(url, params, clazz, callback);
    }

    /**
     * A HashMap argument binds here as the more specific overload, and the behaviour matches the
     * Map version.
     */
    public static <T, R> void request(String url, HashMap<String, String> params, Class<R> clazz,
                                      HttpCallback callback) {
        HttpClient.get(url, params, clazz, callback);
    }

    public static <T, R> void request(String url, JSONObject param, Class<R> clazz,
                                      HttpCallback callback) {
        HttpClient.post(url, param, clazz, callback);
    }

    public static <T, R> void request(String url, Map<String, String> headers, Map<String, String> params, JSONObject param, Class<R> clazz,
                                      HttpCallback callback) {
        HttpClient.post(url, headers, params, param, clazz, callback);
    }

    @Deprecated
    public static String joinParams(Map<String,Object> params){
        String param = "";
        if( params != null ) {
            for( Map.Entry<String, Object> entry: params.entrySet() ) {
                param += Uri.encode(entry.getKey()) + "=" + Uri.encode(String.valueOf(entry.getValue())) + "&";
            }
            if(param.length() >= 1) {
                param = param.substring(0, param.length() - 1);
            }
        }
        Logger2.infoWithTag("Params", param);
        return param;
    }
}
