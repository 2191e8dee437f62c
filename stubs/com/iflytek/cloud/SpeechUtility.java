// Stand-in for iFlytek MSC (com.iflytek.cloud) SpeechUtility, a vendor download that no registry serves: the SDK's
// start-up with the app id; this stand-in has no speech service to log in to.
package com.iflytek.cloud;

import android.content.Context;

public final class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
