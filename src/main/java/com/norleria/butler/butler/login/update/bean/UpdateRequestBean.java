/*
 * Carries an update-check request as public fields: fixed app and platform tags, the version code
 * and name, and device identifiers with a location. The nested objects are created up front, so
 * callers can fill them in directly.
 */
package com.norleria.butler.butler.login.update.bean;

import com.norleria.butler.common.http.bean.IKeepInterface;

public class UpdateRequestBean implements IKeepInterface {
    public class Version {
        public int code;
        public String name;
    }

    public class Device {
        public class Idlocation {
            public String latitude;
            public String longitude;
        }

        public String idfa;
        public String imei;
        public Idlocation idlocation = new Idlocation();
    }

    public String app = "burter";
    public String platform = "android";
    public Version version = new Version();
    public Device device = new Device();
}
