package com.evdetra.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 已绑定的银行卡
 */
public class Card implements Parcelable {
    private int id = -1;
    private String bankCode;
    private String bankName;
    private String cardNum;
    /** 单笔限额，单位万元 */
    private String onceLimit;
    private boolean enable = true;
    /** cash80：需重新绑卡 */
    private String status;
    private String toolCode;

    public int getId() {
        return id;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getOnceLimit() {
        return onceLimit;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getStatus() {
        return status;
    }

    public String getToolCode() {
        return toolCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Card.class);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
