// Stand-in for the analytics SDK com.analytics.agent.AnalyticsAgent, which no registry serves: keeps the user id,
// name and user data the app reports, for the session, with no server behind it.
package com.analytics.agent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnalyticsAgent {
    private static final Map<String, String> USER_DATA = Collections.synchronizedMap(new HashMap<String, String>());
    private static volatile String userId;
    private static volatile String userName;

    private AnalyticsAgent() {
    }

    public static void putUserData(String key, String value) {
        USER_DATA.put(key, value);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setUserName(String name) {
        userName = name;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getUserName() {
        return userName;
    }

    public static Map<String, String> getUserData() {
        return new HashMap<>(USER_DATA);
    }
}
