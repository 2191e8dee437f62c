package com.evdetra.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 发送绑卡验证码的参数，验证码页面重发时再用
 */
public class ParamsSendBindCode implements Parcelable {
    private String cardNum;
    private String certName;
    private String certNumber;
    private String mobile;
    private String brandId;
    private String bankCode;
    private String categoryCode;
    private String toolCode;

    public ParamsSendBindCode(String cardNum, String certName, String certNumber, String mobile,
                              String brandId, String bankCode, String categoryCode, String toolCode) {
        this.cardNum = cardNum;
        this.certName = certName;
        this.certNumber = certNumber;
        this.mobile = mobile;
        this.brandId = brandId;
        this.bankCode = bankCode;
        this.categoryCode = categoryCode;
        this.toolCode = toolCode;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCertName() {
        return certName;
    }

    public String getCertNumber() {
        return certNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCategoryCode() {
        return categoryCode;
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

    public static final Creator<ParamsSendBindCode> CREATOR = new Creator<ParamsSendBindCode>() {
        @Override
        public ParamsSendBindCode createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ParamsSendBindCode.class);
        }

        @Override
        public ParamsSendBindCode[] newArray(int size) {
            return new ParamsSendBindCode[size];
        }
    };
}
