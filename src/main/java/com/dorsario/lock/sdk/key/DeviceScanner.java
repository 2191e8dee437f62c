/*
 * Finds one BLE device by its address. It starts a BleScanner scan, then polls the scanner's
 * device list until that address appears or a timeout passes, and tells a ScanListener which
 * happened first. One shared instance holds the current listener and filter address, so each
 * startScan call replaces them. A Handler drives two messages: what 0 polls, first after 50 ms and
 * then every 500 ms on a miss, and what 1 ends the scan at the timeout. Each outcome removes the
 * other's pending message.
 */
package com.dorsario.lock.sdk.key;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dorsario.lock.library.scan.BleScanner;
import com.dorsario.lock.library.scan.ScanDevice;
import com.dorsario.lock.sdk.check.AuthException;

import java.util.Collection;
import java.util.List;

/**
 * 扫描并查找指定地址的设备
 */

public class DeviceScanner {
    private static DeviceScanner instance;

    private final Context appContext;
    private BleScanner bleScanner;
    private ScanListener listener;
    private String filterAddress;

    private DeviceScanner(Context context) {
        this.appContext = context.getApplicationContext();
        this.bleScanner = BleScanner.getInstance(context);
    }

    /**
     * Lazily creates the shared scanner; only the first caller's context is used, and later ones
     * are ignored.
     */
    public static DeviceScanner getInstance(Context hostContext) {
        if (instance == null) {
            synchronized (DeviceScanner.class) {
                if (instance == null)
                    instance = new DeviceScanner(hostContext);
            }
        }
        return instance;
    }

    /**
     * The timeout is in milliseconds; an empty or null address throws before any state changes.
     */
    public void startScan(long timeout, String address, ScanListener callback) throws AuthException {
        if (TextUtils.isEmpty(address))
            throw new AuthException("The filter device's address is empty");
        this.listener = callback;
        this.filterAddress = address;

        // Drops any poll or timeout left from an earlier scan so it cannot fire against the new
        // address.
        handler.removeMessages(0);
        handler.removeMessages(1);
        bleScanner.startScan();
        handler.sendEmptyMessageDelayed(0, 50);
        handler.sendEmptyMessageDelayed(1, timeout);
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:// 查找设备
                    final List<ScanDevice> list = bleScanner.getDevices();
                    findDevice(list);
                    break;
                case 1:// 扫描超时
                    handler.removeMessages(0);
                    listener.onScanTimeout();
                    if (bleScanner.isScanning()) {
                        bleScanner.stopScan();
                    }
                    break;
            }
        }
    };

    /**
     * Searches on a new thread and stops at the first exact, case-sensitive address match, so
     * onDeviceFound runs on that thread rather than the handler's.
     */
    private void findDevice(final Collection<ScanDevice> devices) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ScanDevice result = null;
                for (ScanDevice temp : devices) {
                    if (filterAddress.equals(temp.getAddress())) {
                        result = temp;
                        break;
                    }
                }
                if (result != null) {// 找到设备
                    if (listener != null)
                        listener.onDeviceFound(result);
                    handler.removeMessages(1);
                    if (bleScanner.isScanning()) {// 如果在扫描的时候找到设备
                        bleScanner.stopScan();
                    }
                } else {// 未找到设备，等待0.5秒再查询
                    handler.sendEmptyMessageDelayed(0, 500);
                }
            }
        }).start();
    }
}
