package com.dalmelia.push.data;

import java.io.Serializable;
import java.util.Map;

/**
 * A push notice as the app receives it; put into the broadcast as the "payload" extra.
 */
public class PayLoadMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    public String alert;
    public String sound;
    public int badge;
    public String appId;
    public Map<String, String> customDictionary;
}
