/*
 * Builds query strings: appendQuery joins URL-encoded params onto a URL, choosing '?' or '&' by
 * whether the URL already contains a '?'.
 */
package com.norleria.butler.common.http.core;

import android.net.Uri;
import android.util.Log;

import java.util.Map;

public class HttpHelper {

    public static String appendQuery(String oldUrl, Map<String, String> params){
        if(oldUrl == null){
            return null;            
        }
        if(params == null || params.size() == 0){
            return  oldUrl;
        }
        // For example, "/list" with {p=2} becomes "/list?p=2", while "/list?a=1" becomes
        // "/list?a=1&p=2".
        oldUrl += (oldUrl.lastIndexOf('?') == -1) ? "?" : "&";

        return oldUrl + joinParams(params);
    }

    public static String joinParams(Map<String, String> params){
        String param = "";
        if( params != null ) {
            for( Map.Entry<String, String> entry: params.entrySet() ) {
                // Keys and values are URL-encoded, and a null value is written as the text
                // "null". Order follows the map's iteration.
                param += Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue()) + "&";
            }
            // Drops the trailing '&'; an empty map leaves an empty string, which is returned as
            // is.
            if(param.length() >= 1) {
                param = param.substring(0, param.length() - 1);
            }
        }
        Log.e("HttpHelper", "param = " + param);
        return param;
    }
}
