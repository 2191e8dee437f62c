// Stand-in for the Baidu map SDK (com.baidu.mapapi) SDKInitializer, which no registry serves: the SDK's start-up;
// the stand-in map renders no tiles, so there is nothing to load.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static volatile boolean initialized;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
