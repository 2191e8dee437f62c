/*
 * Describes one compound or building: name, coordinates, location text, type and its HouseBean
 * list, decoded by Gson and parcelled as a Parcelable. The houses list is parcelled through
 * HouseBean.CREATOR, which in turn rebuilds each house's LockAuth and KeyBean lists, so one
 * VillageBean carries the whole tree through a Parcel.
 */
package com.dorsario.lock.sdk.key.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VillageBean implements Parcelable {
    /**类型 小区 or 大厦 id*/
    @SerializedName("Id")
    public String villageId;
    /**类型 小区 or 大厦 名称*/
    @SerializedName("Name")
    public String villageName;

    /**
     * latitude and longitude stay at -1 when the JSON gives no coordinates.
     */
    @SerializedName("Latitude")
    public float latitude = -1;
    @SerializedName("Longitude")
    public float longitude = -1;
    @SerializedName("ProvinceName")
    public String provinceName;
    @SerializedName("CityName")
    public String cityName;
    @SerializedName("Address")
    public String address;
    @SerializedName("ContactNumber")
    public String contactNumber;

    /**类型，默认是 -1*/
    @SerializedName("Type")
    public int type = -1;

    /**
     * Starts as an empty list rather than null. After a Parcel read it is null if a null list was
     * written.
     */
    @SerializedName("Houses")
    public ArrayList<HouseBean> houses = new ArrayList<>();

    /**
     * 上级 id，默认是 "0"
     */
    public String parentId = "0";

    @SerializedName("IsNeedCheckIn")
    public boolean isNeedCheckIn;

    public VillageBean() {
    }

    /**
     * Reads in writeToParcel order. parentId comes last, after isNeedCheckIn, even though it is
     * declared before it.
     */
    protected VillageBean(Parcel in) {
        villageId = in.readString();
        villageName = in.readString();
        latitude = in.readFloat();
        longitude = in.readFloat();
        provinceName = in.readString();
        cityName = in.readString();
        address = in.readString();
        contactNumber = in.readString();
        type = in.readInt();
        houses = in.createTypedArrayList(HouseBean.CREATOR);
        isNeedCheckIn = in.readByte() != 0;
        parentId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(villageId);
        dest.writeString(villageName);
        // Floats are written raw, so -1 round-trips exactly.
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(address);
        dest.writeString(contactNumber);
        dest.writeInt(type);
        dest.writeTypedList(houses);
        dest.writeByte((byte) (isNeedCheckIn ? 1 : 0));
        dest.writeString(parentId);
    }

    public static final Creator<VillageBean> CREATOR = new Creator<VillageBean>() {
        @Override
        public VillageBean createFromParcel(Parcel in) {
            return new VillageBean(in);
        }

        @Override
        public VillageBean[] newArray(int size) {
            return new VillageBean[size];
        }
    };

}
