package com.dorsatec.sdk.security.deviceid;

import java.util.HashMap;
import java.util.Map;

/**
 * Unordered key/value store. Null keys and values are accepted, and putting an existing key
 * replaces its value.
 */
public class ParamStore {
    private Map<String, Object> params = new HashMap<String, Object>();
    
    public void put(String key, Object value) {
        params.put(key, value);
    }
    
    public Object get(String key) {
        return params.get(key);
    }
    
    /**
     * Prints one "key:value" line per entry in HashMap order, not insertion order. Null values
     * print as "null".
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            sb.append(key + ":");
            sb.append(value);
            sb.append("\n");
        }
        return sb.toString();
    }
}
