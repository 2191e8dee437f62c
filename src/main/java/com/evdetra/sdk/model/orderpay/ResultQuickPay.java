/*
 * Quick-pay order result that extends ResultPayOrder with a mobile number, an interaction ID and
 * extra parameters, and can travel through a Parcel. The extra parameters cross the Parcel as a
 * Gson JSON string, and the mobile getter masks digits.
 */
package com.evdetra.sdk.model.orderpay;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdetra.sdk.model.QuickPayAddParms;
import com.google.gson.Gson;

public class ResultQuickPay extends ResultPayOrder implements Parcelable {

    private String mobile;
    private int interactId;
    private QuickPayAddParms additionalParams;

    public QuickPayAddParms getAdditionalParams() {
        return additionalParams;
    }

    public void setAdditionalParams(QuickPayAddParms additionalParams) {
        this.additionalParams = additionalParams;
    }

    public String getMobile() {
        // A null value or one of four characters or fewer is returned unmasked.
        if (mobile != null && mobile.length() > 4) {
            // Replaces each run of seven digits with seven asterisks and keeps any one preceding
            // whitespace; for example, 13812345678 becomes *******5678, and five or six digits
            // stay unchanged.
            return mobile.replaceAll("(\\s?)(\\d{7})","$1*******");
        }
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getInteractId() {
        return interactId;
    }

    public void setInteractId(int interactId) {
        this.interactId = interactId;
    }

    public ResultQuickPay() {
    }


    /**
     * Read order must match writeToParcel: responseCode, responseMsg, paymentId, mobile,
     * interactId, then additionalParams as JSON. Change both together.
     */
    protected ResultQuickPay(Parcel in) {
        responseCode = in.readString();
        responseMsg = in.readString();
        paymentId = in.readInt();
        mobile = in.readString();
        interactId = in.readInt();
        // Gson writes a null field as "null" and reads it back as null, so a missing
        // additionalParams survives the round trip.
        additionalParams = new Gson().fromJson(in.readString(), QuickPayAddParms.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseCode);
        dest.writeString(responseMsg);
        dest.writeInt(paymentId);
        dest.writeString(mobile);
        dest.writeInt(interactId);
        dest.writeString(new Gson().toJson(additionalParams));
    }

    /**
     * Android uses this creator to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<ResultQuickPay> CREATOR = new Creator<ResultQuickPay>() {
        @Override
        public ResultQuickPay createFromParcel(Parcel in) {
            return new ResultQuickPay(in);
        }

        @Override
        public ResultQuickPay[] newArray(int size) {
            return new ResultQuickPay[size];
        }
    };
}
