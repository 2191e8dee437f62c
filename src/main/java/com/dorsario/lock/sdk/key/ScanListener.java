/*
 * Receives DeviceScanner's outcome: the matching device, or a timeout notice.
 */
package com.dorsario.lock.sdk.key;

import com.dorsario.lock.library.scan.ScanDevice;

/**
 * 普通扫描回调
 */

public interface ScanListener {
    void onDeviceFound(ScanDevice device);

    void onScanTimeout();
}
