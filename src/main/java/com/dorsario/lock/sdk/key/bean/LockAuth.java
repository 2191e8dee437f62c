/*
 * One authorization record, decoded by Gson from the JSON keys in @SerializedName and parcelled in
 * declaration order; HouseBean keeps a list of these under "Keys". Flags come in two forms:
 * booleans, which go through a Parcel as one byte, and ints such as isShow and isLimitOpen, which
 * go whole. The read and write methods must treat each field the same way.
 */
package com.dorsario.lock.sdk.key.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LockAuth implements Parcelable {
    /**授权id*/
    @Expose
    @SerializedName("Id")
    public String authId;
    /**授权内容*/
    @Expose
    @SerializedName("Cipher")
    public String cipher;
    /**授权来源 手机号*/
    @Expose
    @SerializedName("UserFromMobile")
    public String userFromMobile;
    /**授权来源 昵称*/
    @Expose
    @SerializedName("UserNameFrom")
    public String userNameFrom;
    /**授权来源 电话区号*/
    @Expose
    @SerializedName("CountryCode")
    public String countryCode;
    /**授权给谁*/
    @Expose
    @SerializedName("UserTo")
    public String userTo;
    /**授权给谁 昵称*/
    @Expose
    @SerializedName("UserNameTo")
    public String userNameTo;
    /**钥匙别名*/
    @Expose
    @SerializedName("Alias")
    public String alias;
    /**钥匙类型*/
    @Expose
    @SerializedName("Type")
    public int type;
    /**授权类型*/
    @Expose
    @SerializedName("AuthType")
    public int authType;
    /**授权状态*/
    @Expose
    @SerializedName("State")
    public int state;
    /**授权开始时间戳**/
    @Expose
    @SerializedName("StartTime")
    public long startTime;
    /**授权结束时间戳*/
    @Expose
    @SerializedName("EndTime")
    public long endTime;
    /**是否可分享*/
    @Expose
    @SerializedName("IsShareable")
    public boolean isShareable = false;
    /**锁编号*/
    @Expose
    @SerializedName("LockCode")
    public String lockCode;
    /**授权创建时间*/
    @Expose
    @SerializedName("CreateTime")
    public long createTime;
    /**授权的排序值*/
    @Expose
    @SerializedName("Sort")
    public int sort;
    /**授权是否显示在列表中*/
    @Expose
    @SerializedName("IsShow")
    public int isShow;
    /**授权是否需要签到*/
    @Expose
    @SerializedName("IsNeedCheckIn")
    public boolean isNeedCheckIn;
    /**门锁的钥匙组 id*/
    @SerializedName("GroupId")
    public int groupId;
    /**门锁的钥匙组 name*/
    @SerializedName("GroupName")
    public String groupName;
    /**设备包含的功能位图*/
    @SerializedName("FeatureBits")
    public int featureBits;
    /**门锁的功能位图*/
    @SerializedName("FunctionBits")
    public int functionBits;
    /**是否限制开门*/
    @SerializedName("IsLimitOpen")
    public int isLimitOpen;

    /**
     * Gson calls a no-arg constructor when one exists, so declared defaults such as isShareable =
     * false hold for fields missing from the JSON.
     */
    public LockAuth () {

    }

    /**
     * Reads each field in the order writeToParcel writes it. Inserting a field in only one method
     * shifts every value read after it.
     */
    protected LockAuth(Parcel in) {
        authId = in.readString();
        cipher = in.readString();
        userFromMobile = in.readString();
        userNameFrom = in.readString();
        countryCode = in.readString();
        userTo = in.readString();
        userNameTo = in.readString();
        alias = in.readString();
        type = in.readInt();
        authType = in.readInt();
        state = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        // Any nonzero byte is true; writeToParcel writes 1 or 0.
        isShareable = in.readByte() != 0;
        lockCode = in.readString();
        createTime = in.readLong();
        sort = in.readInt();
        // isShow is an int on both sides, not a byte, so values other than 0 and 1 survive the
        // round trip.
        isShow = in.readInt();
        isNeedCheckIn = in.readByte() != 0;
        groupId = in.readInt();
        groupName = in.readString();
        featureBits = in.readInt();
        functionBits = in.readInt();
        isLimitOpen = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authId);
        dest.writeString(cipher);
        dest.writeString(userFromMobile);
        dest.writeString(userNameFrom);
        dest.writeString(countryCode);
        dest.writeString(userTo);
        dest.writeString(userNameTo);
        dest.writeString(alias);
        dest.writeInt(type);
        dest.writeInt(authType);
        dest.writeInt(state);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeByte((byte)(isShareable ? 1 : 0));
        dest.writeString(lockCode);
        dest.writeLong(createTime);
        dest.writeInt(sort);
        dest.writeInt(isShow);
        dest.writeByte((byte) (isNeedCheckIn ? 1 : 0));
        dest.writeInt(groupId);
        dest.writeString(groupName);
        dest.writeInt(featureBits);
        dest.writeInt(functionBits);
        // isLimitOpen is last on both sides, so a new field appended after it must also be read
        // after it.
        dest.writeInt(isLimitOpen);
    }

    /**
     * Also used by HouseBean, through createTypedArrayList, to rebuild its keys list.
     */
    public static final Creator<LockAuth> CREATOR = new Creator<LockAuth>() {
        @Override
        public LockAuth createFromParcel(Parcel in) {
            return new LockAuth(in);
        }

        @Override
        public LockAuth[] newArray(int size) {
            return new LockAuth[size];
        }
    };

}
