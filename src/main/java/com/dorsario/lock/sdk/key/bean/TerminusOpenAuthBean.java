/*
 * Bundles an open-door authorization into two parts: a DeviceInfo for the device and an AuthInfo
 * holding time windows and usage counters. Each part is decoded by Gson from its JSON key and is
 * Parcelable on its own. The outer object nests the two with writeParcelable and readParcelable,
 * while AuthInfo nests its AuthTime list with writeTypedList and createTypedArrayList. Every class
 * pairs a Parcel constructor with writeToParcel in one field order.
 */
package com.dorsario.lock.sdk.key.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 开门授权信息
 */
public class TerminusOpenAuthBean implements Parcelable {
    @SerializedName("DeviceInfo")
    public DeviceInfo deviceInfo;
    @SerializedName("AuthInfo")
    public AuthInfo authInfo;

    public TerminusOpenAuthBean() {
    }

    /**
     * readParcelable needs a class loader that can find the nested class. A null written by
     * writeParcelable comes back as null, so either part may be absent.
     */
    protected TerminusOpenAuthBean(Parcel in) {
        deviceInfo = in.readParcelable(DeviceInfo.class.getClassLoader());
        authInfo = in.readParcelable(AuthInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the contents so the reader can pick the
        // right CREATOR. deviceInfo must stay first to match the constructor.
        dest.writeParcelable(deviceInfo, flags);
        dest.writeParcelable(authInfo, flags);
    }

    public static final Creator<TerminusOpenAuthBean> CREATOR = new Creator<TerminusOpenAuthBean>() {
        @Override
        public TerminusOpenAuthBean createFromParcel(Parcel in) {
            return new TerminusOpenAuthBean(in);
        }

        @Override
        public TerminusOpenAuthBean[] newArray(int size) {
            return new TerminusOpenAuthBean[size];
        }
    };

    /**
     * Device details from the "DeviceInfo" JSON object: six strings, then two ints, parcelled in
     * declaration order.
     */
    public static class DeviceInfo implements Parcelable {
        @SerializedName("DeviceId")
        public String deviceId;
        @SerializedName("Name")
        public String deviceName;
        @SerializedName("Mac")
        public String deviceMac;
        @SerializedName("Secret")
        public String deviceSecret;
        @SerializedName("Location")
        public String deviceLocation;
        @SerializedName("Cipher")
        public String deviceCipher;
        @SerializedName("Type")
        public int deviceType;
        @SerializedName("FunctionBits")
        public int deviceFunctionBits;

        public DeviceInfo() {
        }

        protected DeviceInfo(Parcel in) {
            deviceId = in.readString();
            deviceName = in.readString();
            deviceMac = in.readString();
            deviceSecret = in.readString();
            deviceLocation = in.readString();
            deviceCipher = in.readString();
            deviceType = in.readInt();
            deviceFunctionBits = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deviceId);
            dest.writeString(deviceName);
            dest.writeString(deviceMac);
            dest.writeString(deviceSecret);
            dest.writeString(deviceLocation);
            dest.writeString(deviceCipher);
            dest.writeInt(deviceType);
            dest.writeInt(deviceFunctionBits);
        }

        public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
            @Override
            public DeviceInfo createFromParcel(Parcel in) {
                return new DeviceInfo(in);
            }

            @Override
            public DeviceInfo[] newArray(int size) {
                return new DeviceInfo[size];
            }
        };
    }

    /**
     * Limits of one authorization, from the "AuthInfo" JSON object.
     */
    public static class AuthInfo implements Parcelable {
        @SerializedName("AuthId")
        public String authId;
        /**
         * Mapped from the "Time" key. The similar "Times" key maps to the int below, which is a
         * separate value.
         */
        @SerializedName("Time")
        public List<AuthTime> authTimes;
        @SerializedName("Times")
        public int times;
        @SerializedName("UseTimes")
        public int useTimes;
        @SerializedName("NumberLimit")
        public int numberLimit;
        @SerializedName("TimeLimit")
        public int timeLimit;
        /**
         * An int here, parcelled with writeInt and readInt rather than as a byte.
         */
        @SerializedName("IsSecond")
        public int isSecond;
        /**
         * Parcelled as one byte: 1 or 0 on write, and nonzero means true on read.
         */
        @SerializedName("Invalid")
        public boolean invalid;

        public AuthInfo() {
        }

        protected AuthInfo(Parcel in) {
            authId = in.readString();
            // createTypedArrayList builds an ArrayList whatever List type was written, and returns
            // null when writeTypedList was given null.
            authTimes = in.createTypedArrayList(AuthTime.CREATOR);
            times = in.readInt();
            useTimes = in.readInt();
            numberLimit = in.readInt();
            timeLimit = in.readInt();
            isSecond = in.readInt();
            invalid = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes authId, the list, four ints and the flag byte in the order the Parcel
            // constructor reads them.
            dest.writeString(authId);
            dest.writeTypedList(authTimes);
            dest.writeInt(times);
            dest.writeInt(useTimes);
            dest.writeInt(numberLimit);
            dest.writeInt(timeLimit);
            dest.writeInt(isSecond);
            dest.writeByte((byte) (invalid ? 1 : 0));
        }

        public static final Creator<AuthInfo> CREATOR = new Creator<AuthInfo>() {
            @Override
            public AuthInfo createFromParcel(Parcel in) {
                return new AuthInfo(in);
            }

            @Override
            public AuthInfo[] newArray(int size) {
                return new AuthInfo[size];
            }
        };
    }

    /**
     * One time window from the "Time" array: start, then end. Both are longs and keep that order
     * in the Parcel.
     */
    public static class AuthTime implements Parcelable {
        @SerializedName("StartTime")
        public long startTime;
        @SerializedName("EndTime")
        public long endTime;

        public AuthTime() {
        }

        /**
         * Reads startTime before endTime, matching writeToParcel; swapping one side would swap the
         * window's bounds.
         */
        protected AuthTime(Parcel in) {
            startTime = in.readLong();
            endTime = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(startTime);
            dest.writeLong(endTime);
        }

        /**
         * Used by AuthInfo to rebuild authTimes.
         */
        public static final Creator<AuthTime> CREATOR = new Creator<AuthTime>() {
            @Override
            public AuthTime createFromParcel(Parcel in) {
                return new AuthTime(in);
            }

            @Override
            public AuthTime[] newArray(int size) {
                return new AuthTime[size];
            }
        };
    }
}
