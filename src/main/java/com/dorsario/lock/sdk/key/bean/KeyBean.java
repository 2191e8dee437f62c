/*
 * Holds one key record: identifiers, encrypted content, MAC address, validity times, usage limits,
 * group and bit fields, plus a nested NfcState. Equality and hashing depend on keyId alone, so two
 * beans with the same keyId count as the same key in hash-based sets and maps, whatever their
 * other fields hold. EMPTY is a shared instance with keyIndex -1. clear() returns a bean to that
 * index and resets its identity and part of its NFC state. The Parcel constructor and
 * writeToParcel keep one field order, and keyIndex, isEnabled and nfcState are not parcelled.
 */
package com.dorsario.lock.sdk.key.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 钥匙model
 */
@SuppressWarnings("WeakerAccess")
public class KeyBean implements Parcelable {

    /**
     * A shared static instance built by createEmpty with keyIndex -1; every other field keeps its
     * declared default.
     */
    public static final KeyBean EMPTY = createEmpty();

    /**钥匙id*/
    public String keyId;
    /**词典或钥匙的名称*/
    public String keyName;

    /**
     * Set to -1 in EMPTY and after clear(). It is not parcelled, so a bean rebuilt from a Parcel
     * has 0 here.
     */
    public int keyIndex;
    /**词典或钥匙的加密内容*/
    public String cipher;
    /**词典或钥匙的mac地址*/
    public String mac;
    /**是否是本地钥匙*/
    public boolean isLocal = false;
    /**词典或钥匙的状态*/
    public int state = -1;
    /**词典或钥匙的授权类型*/
    public int authType = -1;
    /**是否是 Terminus 钥匙*/
    public boolean isTerminusKey = false;
    /**词典或钥匙是否离线。true、离线锁；false、联网锁*/
    public boolean isOffline = false;
    /**词典或钥匙的优先级*/
    public int priority = -1;
    /**词典或钥匙的pwd*/
    public String password;
    /**词典或钥匙所属锁的deviceId*/
    public String deviceId;
    /**词典或钥匙的已存位置code*/
    public String location;
    /**词典或钥匙的在列表中的排序*/
    public int sort;
    /**是否失效*/
    public boolean isInvalid = false;
    public boolean isSecond = false;
    /**词典或钥匙的开启时间戳，-1 为未设置**/
    public long startTime = -1;
    /**词典或钥匙的结束时间戳，-1 为未设置**/
    public long endTime = -1;
    public long expireTime;
    /**已使用的次数*/
    public int useTimes;
    /**次数限制*/
    public int numberLimit;
    /**时间限制*/
    public int timeLimit;
    /**词典或钥匙的创建时间*/
    public long createTime = -1;
    /**是否需要签到*/
    public boolean isNeedCheckIn = false;

    // 钥匙组 id
    public int groupId;
    // 钥匙组名称
    public String groupName;

    public String userAccount;
    /**
     * Starts true and is not parcelled, so a Parcel round trip always yields true.
     */
    public boolean isEnabled = true;
    // 词典或钥匙的功能位
    public int functionBits;
    // 词典或钥匙的特性位
    public int featureBits;

    // nfc 相关状态
    public NfcState nfcState = new NfcState();
    public boolean isShareable = false;

    // constructors

    public KeyBean() {
    }

    /**
     * Used only by createEmpty to set keyIndex; the field initializers still run first.
     */
    private KeyBean(int index) {
        this.keyIndex = index;
    }

    /**
     * Mirrors writeToParcel field for field. Any change in one method must be made at the same
     * position in the other, or every later value is read from the wrong bytes.
     */
    protected KeyBean(Parcel in) {
        keyId = in.readString();
        keyName = in.readString();
        cipher = in.readString();
        mac = in.readString();
        // Booleans are one byte each: 1 or 0 on write, and any nonzero byte is true on read.
        isLocal = in.readByte() != 0;
        state = in.readInt();
        authType = in.readInt();
        isTerminusKey = in.readByte() != 0;
        isOffline = in.readByte() != 0;
        priority = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        password = in.readString();
        deviceId = in.readString();
        location = in.readString();
        sort = in.readInt();
        groupId = in.readInt();
        groupName = in.readString();
        createTime = in.readLong();
        isNeedCheckIn = in.readByte() != 0;
        expireTime = in.readLong();
        useTimes = in.readInt();
        numberLimit = in.readInt();
        timeLimit = in.readInt();
        isSecond = in.readByte() != 0;
        isInvalid = in.readByte() != 0;
        isShareable = in.readByte() != 0;
        functionBits = in.readInt();
        userAccount = in.readString();
        featureBits = in.readInt();
    }

    /**
     * Compares only keyId, and two null keyIds count as equal. Because it uses getClass() rather
     * than instanceof, a subclass instance never equals a plain KeyBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KeyBean keyBean = (KeyBean)o;

        return keyId != null ? keyId.equals(keyBean.keyId) : keyBean.keyId == null;

    }

    /**
     * Matches equals: returns the hash of keyId, or 0 when keyId is null.
     */
    @Override
    public int hashCode() {
        return keyId != null ? keyId.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Includes only cipher, mac, isTerminusKey and keyName, each with a leading space, for example
     * " cipher = c1 mac = m1 isTerminusKey = false name = k1".
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(" cipher").append(" = ").append(cipher);
        builder.append(" mac").append(" = ").append(mac);
        builder.append(" isTerminusKey").append(" = ").append(isTerminusKey);
        builder.append(" name").append(" = ").append(keyName);
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyId);
        dest.writeString(keyName);
        dest.writeString(cipher);
        dest.writeString(mac);
        dest.writeByte(isLocal ? (byte) 1 : (byte) 0);
        dest.writeInt(state);
        dest.writeInt(authType);
        dest.writeByte(isTerminusKey ? (byte) 1 : (byte) 0);
        dest.writeByte(isOffline ? (byte) 1 : (byte) 0);
        dest.writeInt(priority);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(password);
        dest.writeString(deviceId);
        dest.writeString(location);
        dest.writeInt(sort);
        dest.writeInt(groupId);
        dest.writeString(groupName);
        dest.writeLong(createTime);
        dest.writeByte(isNeedCheckIn ? (byte) 1 : (byte) 0);
        dest.writeLong(expireTime);
        dest.writeInt(useTimes);
        dest.writeInt(numberLimit);
        dest.writeInt(timeLimit);
        dest.writeByte(isSecond ? (byte) 1 : (byte) 0);
        dest.writeByte(isInvalid ? (byte) 1 : (byte) 0);
        dest.writeByte(isShareable ? (byte) 1 : (byte) 0);
        dest.writeInt(functionBits);
        dest.writeString(userAccount);
        dest.writeInt(featureBits);
    }

    public static final Creator<KeyBean> CREATOR = new Creator<KeyBean>() {
        @Override
        public KeyBean createFromParcel(Parcel in) {
            return new KeyBean(in);
        }

        @Override
        public KeyBean[] newArray(int size) {
            return new KeyBean[size];
        }
    };

    private static KeyBean createEmpty() {
        return new KeyBean(-1);
    }

    /**
     * Resets keyId, mac and keyIndex (to -1, as in EMPTY), plus the NFC password, the read and
     * write times and the active flag. Every other field is left as it is, including tagId,
     * tagSecret and tagCipher in nfcState.
     */
    public void clear() {
        this.keyId = null;
        this.keyIndex = -1;
        this.mac = null;
        // nfcState must not be null here, or this line throws NullPointerException. It is non-null
        // unless some code replaces the public field.
        this.nfcState.tagPassword = null;
        this.nfcState.lastWriteTime = 0;
        this.nfcState.lastReadTime = 0;
        this.nfcState.isTagActive = false;
    }

    /**
     * NFC tag details for a key. Its Parcel order starts with nfcType and tagId rather than
     * following the declaration order, so both Parcel methods below must be changed together.
     */
    public static class NfcState implements Parcelable {
        public boolean isTagActive;
        public int nfcType;
        public String tagMac;
        public String tagCipher;
        public String tagPassword;
        public String tagId;
        public String tagSecret;
        public long lastReadTime;
        public long lastWriteTime;

        protected NfcState(Parcel in) {
            nfcType = in.readInt();
            tagId = in.readString();
            tagSecret = in.readString();
            tagCipher = in.readString();
            tagMac = in.readString();
            tagPassword = in.readString();
            isTagActive = in.readByte() != 0;
            lastReadTime = in.readLong();
            lastWriteTime = in.readLong();
        }

        public NfcState() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(nfcType);
            dest.writeString(tagId);
            dest.writeString(tagSecret);
            dest.writeString(tagCipher);
            dest.writeString(tagMac);
            dest.writeString(tagPassword);
            dest.writeByte((byte)(isTagActive ? 1 : 0));
            dest.writeLong(lastReadTime);
            dest.writeLong(lastWriteTime);
        }

        public static final Creator<NfcState> CREATOR = new Creator<NfcState>() {
            @Override
            public NfcState createFromParcel(Parcel in) {
                return new NfcState(in);
            }

            @Override
            public NfcState[] newArray(int size) {
                return new NfcState[size];
            }
        };
    }


}
