package com.prilania.cysdk.collection;

/**
 * The script a web page is given instead of the bridge script file; none unless set.
 */
public class JsConfig {
    private static final JsConfig instance = new JsConfig();
    private String js = "";

    public static JsConfig getInstance() {
        return instance;
    }

    public String getJs() {
        return js;
    }
}
