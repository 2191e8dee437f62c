package com.prilania.cysdk.ads.listeners;

/**
 * Receives one string result. The loader forwards it as a report message.
 */
public interface StringCallback {
    void onCallback(String result);
}
