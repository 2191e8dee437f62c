package com.norleria.butler.butler.mine.userinfo.ui.cityselect.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One city of the city list. sortLetter is filled from the name's pinyin before the list is
 * sorted; the picked city goes back to the caller as a Parcelable.
 */
public class CityInfoBean implements Parcelable {

    public long id;
    public String name;
    public String sortLetter;

    public CityInfoBean() {
    }

    protected CityInfoBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        sortLetter = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(sortLetter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {
        @Override
        public CityInfoBean createFromParcel(Parcel in) {
            return new CityInfoBean(in);
        }

        @Override
        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };
}
