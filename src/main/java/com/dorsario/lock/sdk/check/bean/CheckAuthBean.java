/*
 * Holds the authorization result returned by the server. Gson fills it from JSON through the
 * SerializedName keys, and AuthChecker stores it back as JSON and reads the app-key availability
 * and per-service expiry from it. It and its two nested types also implement Parcelable so the
 * result can travel through a Parcel. Each writeToParcel must write fields in exactly the order
 * its Parcel constructor reads them, or values land in the wrong fields.
 */
package com.dorsario.lock.sdk.check.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckAuthBean implements Parcelable {

    @SerializedName("AppKey")
    public AppKeyBean appKey;
  /**
   * Each entry grants one service key until its EndTime; AuthChecker.hasService scans this list.
   */
  @SerializedName("Services") public List<ServicesBean> services;

    /**
     * No-argument constructor used by Gson and for plain creation; the Parcel constructors are
     * protected.
     */
    public CheckAuthBean() {
    }

    public static class AppKeyBean implements Parcelable {

        /**
         * Read by AuthChecker.isAuthorized as the overall app-key result.
         */
        @SerializedName("IsAvailable")
        public boolean available;
        @SerializedName("Days")
        public int days;
        @SerializedName("CurrentTime")
        public long currentTime;

        public AppKeyBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean is stored as one byte, 1 or 0; the reader treats any nonzero byte as
            // true.
            dest.writeByte(this.available ? (byte) 1 : (byte) 0);
            dest.writeInt(this.days);
            dest.writeLong(this.currentTime);
        }

        protected AppKeyBean(Parcel in) {
            this.available = in.readByte() != 0;
            this.days = in.readInt();
            this.currentTime = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<AppKeyBean> CREATOR = new Parcelable.Creator<AppKeyBean>() {
            @Override
            public AppKeyBean createFromParcel(Parcel source) {
                return new AppKeyBean(source);
            }

            @Override
            public AppKeyBean[] newArray(int size) {
                return new AppKeyBean[size];
            }
        };
    }

    public static class ServicesBean implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is currentTime, endTime, name, serviceKey, days, matching the reads
            // in the Parcel constructor below.
            dest.writeLong(this.currentTime);
            dest.writeLong(this.endTime);
            dest.writeString(this.name);
            dest.writeString(this.serviceKey);
            dest.writeInt(this.days);
        }

        public ServicesBean() {
        }

        protected ServicesBean(Parcel in) {
            this.currentTime = in.readLong();
            this.endTime = in.readLong();
            this.name = in.readString();
            this.serviceKey = in.readString();
            this.days = in.readInt();
        }

        public static final Creator<ServicesBean> CREATOR = new Creator<ServicesBean>() {
            @Override
            public ServicesBean createFromParcel(Parcel source) {
                return new ServicesBean(source);
            }

            @Override
            public ServicesBean[] newArray(int size) {
                return new ServicesBean[size];
            }
        };

        @SerializedName("CurrentTime") public long currentTime;
        /**
         * AuthChecker multiplies this by 1000 before comparing with the clock, so it is treated as
         * seconds.
         */
        @SerializedName("EndTime") public long endTime;
        @SerializedName("Name") public String name;
        @SerializedName("ServiceKey") public String serviceKey;
        @SerializedName("Days") public int days;

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appKey, flags);
        // writeList stores each element with its class, so reading back needs the ServicesBean
        // class loader.
        dest.writeList(this.services);
    }

    protected CheckAuthBean(Parcel in) {
        // The AppKeyBean class loader resolves the written class; a null appKey written by
        // writeParcelable reads back as null.
        this.appKey = in.readParcelable(AppKeyBean.class.getClassLoader());
        // The list is created before reading, so a bean rebuilt from a Parcel never has a null
        // services list.
        this.services = new ArrayList<ServicesBean>();
        in.readList(this.services, ServicesBean.class.getClassLoader());
    }

    public static final Creator<CheckAuthBean> CREATOR = new Creator<CheckAuthBean>() {
        @Override
        public CheckAuthBean createFromParcel(Parcel source) {
            return new CheckAuthBean(source);
        }

        @Override
        public CheckAuthBean[] newArray(int size) {
            return new CheckAuthBean[size];
        }
    };
}
