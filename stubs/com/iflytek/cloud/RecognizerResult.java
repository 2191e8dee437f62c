// Stand-in for iFlytek MSC (com.iflytek.cloud) RecognizerResult, which no registry serves: one piece of recognized
// text, as the SDK's JSON.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
