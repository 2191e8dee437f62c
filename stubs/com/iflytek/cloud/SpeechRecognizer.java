// Stand-in for iFlytek MSC (com.iflytek.cloud) SpeechRecognizer, a speech service that no registry serves: a
// recognizer that hears nothing. startListening begins a session; stopListening ends it with the SDK's
// "no speech" error (10118); cancel ends it silently.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    public static final int ERROR_NO_SPEECH = 10118;

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            initListener.onInit(0);
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        handler.post(() -> {
            if (this.listener == listener) {
                listener.onBeginOfSpeech();
            }
        });
        return 0;
    }

    public void stopListening() {
        final RecognizerListener current = listener;
        listener = null;
        if (current != null) {
            handler.post(() -> {
                current.onEndOfSpeech();
                current.onError(new SpeechError(ERROR_NO_SPEECH, "您好像没有说话哦"));
            });
        }
    }

    public void cancel() {
        listener = null;
    }

    public boolean isListening() {
        return listener != null;
    }
}
