package com.evdetra.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdetra.sdk.base.BaseModel;
import com.google.gson.Gson;

/**
 * 线下转账任务：收款账户信息
 */
public class OfflinePayResult extends BaseModel implements Parcelable {
    private String interactId;
    private String payeeName;
    private String payeeAccount;
    private String payeeBank;

    public String getInteractId() {
        return interactId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public String getPayeeBank() {
        return payeeBank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<OfflinePayResult> CREATOR = new Creator<OfflinePayResult>() {
        @Override
        public OfflinePayResult createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), OfflinePayResult.class);
        }

        @Override
        public OfflinePayResult[] newArray(int size) {
            return new OfflinePayResult[size];
        }
    };
}
