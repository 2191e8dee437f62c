package com.prilania.cysdk.callback;

/**
 * Run once after the next native page has been logged.
 */
public interface PageCallback {
    void onCallback();
}
