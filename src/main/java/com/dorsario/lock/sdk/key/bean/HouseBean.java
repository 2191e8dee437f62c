/*
 * Holds one house entry as Gson decodes it from the JSON keys named in @SerializedName, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order and types, because a Parcel stores values without
 * names; CREATOR calls that constructor. Its keys list of LockAuth and its keyBeans list of
 * KeyBean are flattened by those classes' own Parcelable code.
 */
package com.dorsario.lock.sdk.key.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HouseBean implements Parcelable {
    /**小区 大厦 里的名称*/
    @SerializedName("Name")
    public String houseName;
    /**id*/
    @SerializedName("Id")
    public String houseId;
    /**小区 大厦 id*/
    @SerializedName("BuildingId")
    public String buildingId;
    /**小区 大厦 名称*/
    @SerializedName("BuildingName")
    public String buildingName;
    @SerializedName("FloorId")
    public String floorId;
    @SerializedName("FloorName")
    public String floorName;
    /**是否是邀请的房屋*/
    @SerializedName("IsInviting")
    public boolean isInviting = false;
    /**是否是管理员*/
    @SerializedName("IsAdmin")
    public boolean isAdmin = false;
    /**房屋中钥匙数*/
    @SerializedName("KeyCount")
    public int keyCount = 0;
    /**
     * Stays null unless the JSON supplies "Keys". writeTypedList writes a null list as length -1,
     * and createTypedArrayList reads that back as null, so null survives a Parcel round trip.
     */
    @SerializedName("Keys")
    public ArrayList<LockAuth> keys = null;

    @SerializedName("Address")
    public String address;
    @SerializedName("HouseAuthType")
    public String houseAuthType;
    @SerializedName("CheckInTime")
    public long checkInTime; // timestamp
    @SerializedName("CheckOutTime")
    public long checkOutTime; // timestamp
    @SerializedName("ApplyInviteDayLimit")
    public int applyInviteDayLimit;

    public String location;

    public ArrayList<KeyBean> keyBeans = null;

    public HouseBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes, which is not the declaration order: houseId
     * comes before houseName, and keyBeans and location are interleaved with the other fields. A
     * new field must go at the same position in both methods, or every later read is shifted.
     */
    protected HouseBean(Parcel in) {
        houseId = in.readString();
        houseName = in.readString();
        buildingId = in.readString();
        buildingName = in.readString();
        floorId = in.readString();
        floorName = in.readString();
        // Booleans travel as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        isInviting = in.readByte() != 0;
        isAdmin = in.readByte() != 0;
        keyCount = in.readInt();
        keys = in.createTypedArrayList(LockAuth.CREATOR);
        keyBeans = in.createTypedArrayList(KeyBean.CREATOR);
        address = in.readString();
        location = in.readString();
        houseAuthType = in.readString();
        checkInTime = in.readLong();
        checkOutTime = in.readLong();
        applyInviteDayLimit = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(houseId);
        dest.writeString(houseName);
        dest.writeString(buildingId);
        dest.writeString(buildingName);
        dest.writeString(floorId);
        dest.writeString(floorName);
        dest.writeByte(isInviting ? (byte)1 : 0);
        dest.writeByte(isAdmin ? (byte)1 : 0);
        dest.writeInt(keyCount);
        dest.writeTypedList(keys);
        dest.writeTypedList(keyBeans);
        dest.writeString(address);
        dest.writeString(location);
        dest.writeString(houseAuthType);
        dest.writeLong(checkInTime);
        dest.writeLong(checkOutTime);
        dest.writeInt(applyInviteDayLimit);
    }

    public static final Creator<HouseBean> CREATOR = new Creator<HouseBean>() {
        @Override
        public HouseBean createFromParcel(Parcel in) {
            return new HouseBean(in);
        }

        @Override
        public HouseBean[] newArray(int size) {
            return new HouseBean[size];
        }
    };

}
