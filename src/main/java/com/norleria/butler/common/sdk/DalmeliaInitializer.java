/*
 * Gathers device, app-version and channel details from the running application and uses them to
 * initialize the matrix SDK singleton. initSdk drives the flow: it builds a DeviceInfo from the
 * device model and id, reads the version name from package info and the channel from manifest
 * meta-data, then hands all of them to initSDK. Every method reads context through
 * ButlerApplication.getInstance(), so that application object must exist before any call.
 */
package com.norleria.butler.common.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.norleria.butler.ButlerApplication;

import matrix.sdk.ServerType;
import matrix.sdk.DalmeliaInstance;
import matrix.sdk.message.WChatException;
import matrix.sdk.util.DeviceInfo;

/**
 * Builds and initializes the shared DalmeliaInstance from device, package and channel info.
 */
public class DalmeliaInitializer {

    private static DalmeliaInitializer instance;

    private static DalmeliaInstance sdk;

    /**
     * Lazily creates one shared object, which carries no state because all the work is done by
     * static methods.
     */
    public static synchronized DalmeliaInitializer getInstance() {

        if (instance == null) {

            instance = new DalmeliaInitializer();
            return instance;
        } else {

            return instance;
        }
    }

    public static DalmeliaInstance initSdk() {

        sdk = DalmeliaInstance.getInstance();

        DeviceInfo info = createDeviceInfo();
        try {
            // A WChatException is only printed, so the instance is returned whether or not initSDK
            // succeeded; a null version name from getVersionName is passed through as is.
            sdk.initSDK(ButlerApplication.getInstance(), info, getVersionName(), ServerType.dalmeliaPlatform, "CN", getChannel(), "YOUR_DALMELIA_APP_KEY", "6");
        } catch (WChatException e) {

            e.printStackTrace();
        }

        return sdk;
    }

    public static DeviceInfo createDeviceInfo() {

        DeviceInfo info = new DeviceInfo();

        // The client version sent is fixed at 7.7, independent of the package's version name.
        info.clientVersionMajor = 7;
        info.clientVersionMinor = 7;
        info.deviceType = Build.MODEL;
        info.udid = getDeviceId();

        return info;
    }

    public static String getDeviceId() {

        String deviceId;
        TelephonyManager telephonyManager = (TelephonyManager) ButlerApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);

        // A null or empty id from the telephony service falls back to a fixed label.
        if (telephonyManager.getDeviceId() == null || "".equals(telephonyManager.getDeviceId()))
            deviceId = "unknown android device";
        else
            deviceId = telephonyManager.getDeviceId();
        return deviceId;
    }

    public static String getVersionName() {
        try {
            PackageInfo packInfo = ButlerApplication.getInstance().getPackageManager().getPackageInfo(ButlerApplication.getInstance().getPackageName(), 0);
            String versionName = packInfo.versionName;

            return versionName;
        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }
    }

    public static String getChannel() {

        // "000000" is kept when the CHANNEL entry is absent, and also when the application has no
        // meta-data at all, since the resulting NullPointerException is caught and logged below.
        String channelName = "000000";

        try {

            PackageManager packageManager = ButlerApplication.getInstance().getPackageManager();

            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ButlerApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);

            Object channelNameObject = applicationInfo.metaData.get("CHANNEL");

            if (null != channelNameObject) {

                channelName = channelNameObject.toString();
            }
        } catch (Exception e) {

            Log.e("exception", e.toString());
        }

        return channelName;
    }

}
