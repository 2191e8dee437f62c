package com.norleria.butler.common.http;

/**
 * Each base address is read from a system property ("butler.url.api", "butler.url.app", "butler.url.img",
 * "butler.url.saas", "butler.url.goods", "butler.url.papi", "butler.url.upgrade", "butler.url.upgradeApp",
 * "butler.url.push"), with the live address as its default, so a run can point the app at another server.
 */
public class ApiUrls {

    public static String testPushUrl = "http://test2.push.service.example";
    public static String pushUrl = "http://push.service.example";
    public static String pushSubscribePath = "/push/ios/subscribe/create";

    /**
     * 推送订阅 host: the setting, else pushUrl.
     */
    public static String pushUrl() {
        return setting("push", pushUrl);
    }

    private static String setting(String name, String defaultUrl) {
        return System.getProperty("butler.url." + name, defaultUrl);
    }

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
        return setting("api", "https://api.service.example");
    }

    public static String appUrl(){return setting("app", "https://app.service.example");}

    /**
     * Returns the same host as imageBackupUrl().
     */
    public static String imageCdnUrl() {
        return setting("img", "http://img.service.example");
    }

    public static String imageBackupUrl() {
        return setting("img", "http://img.service.example");
    }

    /**
     * saas请求
     */
    public static String saasUrl(){
        return setting("saas", "http://saas.platform.example");
    }

    /**
     * 电商请求
     */
    public static String goodsUrl(){
        // Ends with a slash, as does papiUrl().
        return setting("goods", "https://goods.service.example/api/goods/");
    }

    public static String papiUrl(){
        return setting("papi", "https://papi.service.example/");
    }

    /**
     * 版本检测 (update check from the main screen)
     */
    public static String upgradeUrl(){
        return setting("upgrade", "http://upgrade.example/api/connect/");
    }

    /**
     * 版本检测 (update check from the login screen)
     */
    public static String upgradeAppUrl(){
        return setting("upgradeApp", "https://upgrade.app.example/api/connect/");
    }
}
