/*
 * Holds a result block: a success flag, Chinese and default error texts, the request and an error
 * code. It can be parcelled and printed as JSON-like text.
 */
package com.norleria.butler.common.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseHttpResultBean implements Parcelable, IKeepInterface {
    public boolean isSuccess;
    public String error_zh_CN;
    public String error;
    public String request;
    public int error_code;

    public BaseHttpResultBean() {
    }

    protected BaseHttpResultBean(Parcel in) {
        // isSuccess travels as a byte: writeToParcel stores 1 or 0, and any nonzero byte reads
        // back as true.
        this.isSuccess = in.readByte() != 0;
        this.error_zh_CN = in.readString();
        this.error = in.readString();
        this.request = in.readString();
        this.error_code = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
        dest.writeString(this.error_zh_CN);
        dest.writeString(this.error);
        dest.writeString(this.request);
        dest.writeInt(this.error_code);
    }

    @Override
    public String toString() {
        // The strings are quoted but not escaped, so a null error prints as "error":"null", and a
        // quote inside a value breaks the JSON form.
        return "{" +
                "\"isSuccess\":" + isSuccess +
                ",\"error_zh_CN\":\"" + error_zh_CN + '\"' +
                ",\"error\":\"" + error + '\"' +
                ",\"request\":\"" + request + '\"' +
                ",\"error_code\":" + error_code +
                '}';
    }
}
