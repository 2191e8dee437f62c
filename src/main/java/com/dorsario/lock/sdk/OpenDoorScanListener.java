/*
 * Bridges a Bluetooth scan to door opening for a KeyBean. When the scan reports the device, the
 * listener asks TerminusSDK to open the door. When the scan times out, the listener fails the
 * callback with 110003. keyBean and sdk are used without null checks.
 */
package com.dorsario.lock.sdk;

import com.dorsario.lock.library.scan.ScanDevice;
import com.dorsario.lock.sdk.check.AuthException;
import com.dorsario.lock.sdk.key.bean.KeyBean;
import com.dorsario.lock.sdk.key.ScanListener;

class OpenDoorScanListener implements ScanListener {
    OpenDoorCallBack callback;
    int requestId;
    KeyBean keyBean;
    TerminusSDK sdk;

    @Override
    public void onDeviceFound(ScanDevice device) {
        try {
            // A negative featureBits starts a local Bluetooth open first. The remote open below
            // runs in every case, so both opens can report to the same callback.
            if (keyBean.featureBits < 0) {
                sdk.openLocalLock(keyBean, callback);
            }
            sdk.openRemoteDoor(keyBean, requestId, callback);
        } catch (AuthException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(-1);
            }
        }
    }

    @Override
    public void onScanTimeout() {
        if (callback != null) {
            callback.onFail(110003);
        }
    }
}
