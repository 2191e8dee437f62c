package matrix.sdk.count;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * What every statistics event carries about the app and the device. Built with Builder, which
 * reads the device fields from the context.
 */
public class DalmeliaCountConfiguration {
    public Context context;
    public String appid;
    public String appversion;
    public String channelid;
    public String deviceid;
    public String os = "android";
    public String os_version = Build.VERSION.RELEASE;
    public String device = Build.MODEL;
    public String resolution;
    public String network;
    public String carrier;

    private DalmeliaCountConfiguration() {
    }

    public static class Builder {
        private final DalmeliaCountConfiguration config = new DalmeliaCountConfiguration();

        public Builder(Context context) {
            Context app = context.getApplicationContext();
            config.context = app;
            try {
                config.appversion = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            } catch (Exception e) {
                config.appversion = "";
            }
            DisplayMetrics dm = app.getResources().getDisplayMetrics();
            config.resolution = dm.widthPixels + "*" + dm.heightPixels;
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            config.network = info == null ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
            TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            config.carrier = tm == null ? "" : tm.getNetworkOperatorName();
        }

        public Builder setAppId(String appId) {
            config.appid = appId;
            return this;
        }

        public Builder setChannelId(String channelId) {
            config.channelid = channelId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            config.deviceid = deviceId;
            return this;
        }

        public DalmeliaCountConfiguration build() {
            return config;
        }
    }
}
