/*
 * Holds the status fields shared by response beans: API status, request and response codes, a
 * server tip and a message. Parcel support lets it pass between Android components.
 */
package com.norleria.butler.common.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseHttpBean implements Parcelable, IKeepInterface {
    public int apistatus;
    public int requestCode;
    public int responseCode;
    public String serverTip;
    public String msg;

    public BaseHttpBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a new field must go in
     * the same position in both.
     */
    protected BaseHttpBean(Parcel in) {
        this.apistatus = in.readInt();
        this.requestCode = in.readInt();
        this.responseCode = in.readInt();
        this.serverTip = in.readString();
        this.msg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.apistatus);
        dest.writeInt(this.requestCode);
        dest.writeInt(this.responseCode);
        dest.writeString(this.serverTip);
        dest.writeString(this.msg);
    }

}
