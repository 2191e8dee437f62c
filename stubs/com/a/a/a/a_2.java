// Stand-in for the Baofoo device-fingerprint SDK (obfuscated com.a.a.a.a_2), which no registry serves. The real SDK
// collects device data for the session id and reports it to its server; here a() makes the fingerprint from the
// device's Android id, the session id and the service name, and hands it to the listener on the main thread.
package com.a.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class a_2 {
    private final Activity activity;
    private final String sessionId;
    private final String serviceName;
    private com.a.a.a.a.a_2 listener;

    public a_2(Activity activity, String sessionId, String serviceName) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.serviceName = serviceName;
    }

    /** setListener */
    public void a(com.a.a.a.a.a_2 listener) {
        this.listener = listener;
    }

    /** Starts collecting; the result reaches the listener set by then. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (activity == null || TextUtils.isEmpty(sessionId)) {
                listener.respError("device fingerprint: no activity or session id");
                return;
            }
            String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            listener.respSuccess(sha1(androidId + "|" + sessionId + "|" + serviceName));
        });
    }

    /** Releases the collector; a result not yet delivered no longer reaches the listener. */
    public void b() {
        listener = null;
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
