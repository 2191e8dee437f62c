/*
 * Holds a single-use authorization with a password, location code, MAC address and expiry time.
 * Gson fills it from the JSON keys in @SerializedName, and it is parcelled as four fields in
 * declaration order.
 */
package com.dorsario.lock.sdk.key.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 单次授权数据。
 */
public class TslOneTimeAuthorizeResponse implements Parcelable {

    @SerializedName("Password")
    public String password;
    @SerializedName("Location")
    public String location;
    @SerializedName("Mac")
    public String mac;
    @SerializedName("ExpiredTime")
    public long expiredTime;

    /**
     * The only declared constructor, so instances come from CREATOR, from Gson (which can allocate
     * objects without a no-arg constructor), or from subclasses and package code.
     */
    protected TslOneTimeAuthorizeResponse(Parcel in) {
        password = in.readString();
        location = in.readString();
        mac = in.readString();
        expiredTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(password);
        dest.writeString(location);
        dest.writeString(mac);
        dest.writeLong(expiredTime);
    }

    public static final Creator<TslOneTimeAuthorizeResponse> CREATOR = new Creator<TslOneTimeAuthorizeResponse>() {
        @Override
        public TslOneTimeAuthorizeResponse createFromParcel(Parcel in) {
            return new TslOneTimeAuthorizeResponse(in);
        }

        @Override
        public TslOneTimeAuthorizeResponse[] newArray(int size) {
            return new TslOneTimeAuthorizeResponse[size];
        }
    };
}
