package com.prilania.cysdk.util;

public class UrlUtils {

    /** A page name for a URL: host and path without the scheme, e.g. "h5.example/a/b.html". */
    public static String toPageName(String url) {
        if (url == null) {
            return " ";
        }
        int scheme = url.indexOf("://");
        return scheme >= 0 ? url.substring(scheme + 3) : url;
    }
}
