package com.norleria.butler.common.http;

public class ApiUrls {

    public static String testPushUrl = "http://test2.push.service.example";
    public static String pushUrl = "http://push.service.example";
    public static String pushSubscribePath = "/push/ios/subscribe/create";

    /**
     * Built on apiUrl(), with a trailing slash so relative paths can be appended.
     */
    public static String housekeeperUrl(){
        return apiUrl() + "/housekeeper/";
    }

    public static String imageUrl(boolean isCdn) {
        return imageCdnUrl();
    }

    /**
     * 管家接口
     */
    public static String apiUrl() {
        return "https://api.service.example";
    }

    public static String appUrl(){return "https://app.service.example";}

    /**
     * Returns the same host as imageBackupUrl().
     */
    public static String imageCdnUrl() {
        return "http://img.service.example";
    }

    public static String imageBackupUrl() {
        return "http://img.service.example";
    }

    /**
     * saas请求
     */
    public static String saasUrl(){
        return "http://saas.platform.example";
    }

    /**
     * 电商请求
     */
    public static String goodsUrl(){
        // Ends with a slash, as does papiUrl().
        return "https://goods.service.example/api/goods/";
    }

    public static String papiUrl(){
        return "https://papi.service.example/";
    }
}
