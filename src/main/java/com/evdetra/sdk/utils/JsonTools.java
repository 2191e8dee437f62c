package com.evdetra.sdk.utils;

import org.json.JSONObject;

import java.util.Map;

public class JsonTools {
    public static JSONObject mapToJson(Map<String, String> map) {
        return new JSONObject(map);
    }
}
