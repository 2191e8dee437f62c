/*
 * Builds the record of one lock operation that is reported to the server. Gson serializes it under
 * the server's field names, and Android passes it between components as a Parcelable. The job
 * constructor takes the lock identity from either the remote key or the local key database, and
 * adds Bluetooth, channel, user and location details. complete() is then called with the result
 * code to stamp the finish time and the duration. startTime is held only in memory, so complete()
 * belongs on the instance built from the job, not on an unparceled copy.
 */
package com.dorsario.lock.library.domain;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.dorsario.lock.library.LibraryConfig;
import com.dorsario.lock.library.LockCommand;
import com.dorsario.lock.library.LockJob;
import com.dorsario.lock.library.UserInfo;
import com.dorsario.lock.library.database.KeyDatabase;
import com.dorsario.lock.library.key.LocalKey;
import com.dorsario.lock.library.key.RemoteKey;
import com.dorsario.lock.library.remote.RemoteLockCommand;
import com.dorsario.lock.library.scan.BleScanner;
import com.dorsario.lock.library.util.Utils;

import java.util.TimeZone;

public class KeyLogBean implements Parcelable{

    @SerializedName("LockCode") public String lockCode;
    @SerializedName("LockType") public int lockType;
    @SerializedName("Result") public int result;
    @SerializedName("IsAdmin") public int isAdmin = 0;
    @SerializedName("IsRemote") public int isRemote = 0;
    @SerializedName("SpendTime") public long spendTime;
    /**
     * The raw offset in milliseconds is cut to whole minutes, then turned into seconds, without
     * daylight saving. For example, UTC+8 gives 28800000/60000 = 480, and 480*60 = 28800.
     */
    @SerializedName("TimeZone") public long timeZone = TimeZone.getDefault().getRawOffset() / (60 * 1000) * 60;

    @SerializedName("BlueToothProtocol") public String bluetoothProtocol = "SPP";
    @SerializedName("BlueToothChip") public String bluetoothChip = "3.0";

    @SerializedName("ChannelId") public  String channelId;
    @SerializedName("Protocol") public String protocol = "bluetooth";

    //操作时间(秒)
    @SerializedName("CreateTime") public long createTime;

    @SerializedName("OperationType") public String operationType;

    @SerializedName("IsOneButton") public int isOneButton = 0;

    @SerializedName("Longitude") public String longitude;
    @SerializedName("Latitude") public String latitude;
    @SerializedName("LockMAC") public String lockMac;

    @SerializedName("MobileNo") public String mobileNo;
    @SerializedName("UserId") public String userId;

    @SerializedName("BlueToothIntensity") public int bluetoothIntensity; // 蓝牙信号强度

    /**
     * The command's start time in milliseconds. Because it is transient, Gson skips it, and
     * writeToParcel does not write it either, so it stays 0 after the no-argument and Parcel
     * constructors.
     */
    public transient long startTime = 0l;

    public KeyLogBean() {

    }

    /**
     * Every lookup here uses the colon-separated MAC as the command returns it. The colons are
     * removed only at the very end.
     */
    public KeyLogBean(Context context, LockJob job) {
        LockCommand commendResultSender = job.getCommand();
        lockMac = commendResultSender.getLockMacAddress();
        if (commendResultSender instanceof RemoteLockCommand) {
            isRemote = 1;
            RemoteKey key = (RemoteKey) job.getKey();
            lockCode = key.getLockCode();
            try {
                // parseInt also throws NumberFormatException on null, so a missing or non-numeric
                // type from the command falls back to the remote key's type.
                lockType = Integer.parseInt(((RemoteLockCommand) commendResultSender).getLockType());
            } catch (NumberFormatException e) {
                lockType = key.getLockType();
                e.printStackTrace();
            }
            isAdmin = 0;
        } else {
            isRemote = 0;
            // When no key is stored for this MAC, lockCode stays null and lockType and isAdmin
            // stay 0. A warning is logged only when debug logging is on.
            LocalKey localKey = KeyDatabase.getInstance(context).queryKey(lockMac);
            if (localKey != null) {
                lockCode = localKey.getLockCode();
                lockType = localKey.getLockType();
                isAdmin = localKey.isAdmin() ? 1 : 0;
            } else if (LibraryConfig.DEBUG_LOG()) {
                Log.w("LockLogReportAdapter", "query local key database fail mac is: " + lockMac);
            }
        }

        operationType = toOperationType(commendResultSender);

        startTime = commendResultSender.getStartTime();

        // Both chip and protocol follow one check: "4.0"/"BLE" when true, "3.0"/"SPP" otherwise.
        boolean isBlueTooth4 = Utils.isBluetooth4(context, lockMac);
        bluetoothChip = isBlueTooth4 ? "4.0" : "3.0";
        bluetoothProtocol = isBlueTooth4 ? "BLE" : "SPP";

        ApplicationInfo info = null;
        try {
            info = context.getPackageManager().getApplicationInfo (context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup failed, the metadata is absent or the value is empty, the channel
        // falls back to "tsl_official".
        String productKey = info != null && info.metaData != null
                ? info.metaData.getString("TERMINUS_PRODCUTKEY") : null;
        if (TextUtils.isEmpty(productKey)) productKey = "tsl_official";
        channelId = productKey;
        mobileNo = UserInfo.getMobileNo(context);
        userId = UserInfo.getUserId(context);
        latitude = UserInfo.getLatitude(context);
        longitude = UserInfo.getLongitude(context);

        bluetoothIntensity = BleScanner.getInstance(context).getRssi(lockMac);

        // This runs last because queryKey, isBluetooth4 and getRssi above all receive the colon
        // form. A MAC like "AA:BB:CC" is reported as "AABBCC".
        lockMac = lockMac.replace(":", "");
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both methods.
     */
    protected KeyLogBean(Parcel in) {
        lockCode = in.readString();
        lockType = in.readInt();
        result = in.readInt();
        isAdmin = in.readInt();
        isRemote = in.readInt();
        spendTime = in.readLong();
        timeZone = in.readLong();
        bluetoothProtocol = in.readString();
        bluetoothChip = in.readString();
        channelId = in.readString();
        protocol = in.readString();
        createTime = in.readLong();
        operationType = in.readString();
        isOneButton = in.readInt();
        longitude = in.readString();
        latitude = in.readString();
        lockMac = in.readString();
        mobileNo = in.readString();
        userId = in.readString();
        bluetoothIntensity = in.readInt();
    }

    /**
     * Duration is measured in milliseconds before createTime is reduced to seconds. For example,
     * startTime 1000 and now 3500 give spendTime 2500 and createTime 3. With startTime 0,
     * spendTime equals the current epoch millis. The method returns this so it can be chained.
     */
    public KeyLogBean complete(int code) {
        this.createTime = System.currentTimeMillis();
        spendTime = createTime - startTime;
        createTime /= 1000L;

        result =normalizeCode(code);
        return this;
    }

    // Maps the lock command code to the operation type reported to the server
    private String toOperationType(LockCommand job) {
        // Command codes are matched ignoring case, and several codes can share one type. For
        // example, "08" and "09" both map to "10", and "01" and "22" both map to "11".
        String operType = job.getCommandCode();

        if ("08".equalsIgnoreCase(operType) || "09".equalsIgnoreCase(operType))
            return "10";
        else if ("05".equalsIgnoreCase(operType)) return "0";
        else if ("01".equalsIgnoreCase(operType) || "22".equalsIgnoreCase(operType)) return "11";
        else if ("03".equalsIgnoreCase(operType)) return "21";
        else if ("17".equalsIgnoreCase(operType)) return "20";
        else if ("89".equalsIgnoreCase(operType)) return "90";

        // An unlisted code passes through unchanged. A null code also falls through, because
        // equalsIgnoreCase is called on the constants.
        return operType;
    }

    public static final Parcelable.Creator<KeyLogBean> CREATOR = new Parcelable.Creator<KeyLogBean>() {
        @Override
        public KeyLogBean createFromParcel(Parcel source) {
            return new KeyLogBean(source);
        }

        @Override
        public KeyLogBean[] newArray(int size) {
            return new KeyLogBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(lockCode);
        parcel.writeInt(lockType);
        parcel.writeInt(result);
        parcel.writeInt(isAdmin);
        parcel.writeInt(isRemote);
        parcel.writeLong(spendTime);
        parcel.writeLong(timeZone);
        parcel.writeString(bluetoothProtocol);
        parcel.writeString(bluetoothChip);
        parcel.writeString(channelId);
        parcel.writeString(protocol);
        parcel.writeLong(createTime);
        parcel.writeString(operationType);
        parcel.writeInt(isOneButton);
        parcel.writeString(longitude);
        parcel.writeString(latitude);
        parcel.writeString(lockMac);
        parcel.writeString(mobileNo);
        parcel.writeString(userId);
        parcel.writeInt(bluetoothIntensity);
    }

    private int normalizeCode(int code) {
        switch (code) {
            case 3009:
                code = 3009;
                break;
            case 4009:
                code = 4009;
                break;
            case 4005:
                code = 4005;
                break;
            case 4004:
                code = 4004;
                break;
            case 4003:
                code = 4003;
                break;
            case 4002:
                code = 4002;
                break;
            case 4001:
                code = 4001;
                break;
        }
        return code;
    }
}
