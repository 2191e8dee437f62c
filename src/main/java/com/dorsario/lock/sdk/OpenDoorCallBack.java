package com.dorsario.lock.sdk;

/**
 * 开门回调
 */

public interface OpenDoorCallBack {

    /**
     * Implementations may receive onFail with codes from the lock, the server, the scan timeout or
     * the time-window check, passed on unchanged, and -1 when the SDK check fails once a scanned
     * device is found.
     */
    void onSuccess();

    /**
     * @param code 错误码
     */
    void onFail(int code);
}
