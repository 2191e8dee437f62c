package com.norleria.butler.butler.workplace.common.qr.scan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norleria.butler.common.http.bean.BaseHttpBean;

/**
 * 驿站二维码信息
 */
public class QrPostInfoBean extends BaseHttpBean {

    public QrPostInfoResultBean result;

    public static class QrPostInfoResultBean implements Parcelable {
        public String mid;
        public String name;

        public QrPostInfoResultBean() {
        }

        protected QrPostInfoResultBean(Parcel in) {
            mid = in.readString();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mid);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<QrPostInfoResultBean> CREATOR = new Creator<QrPostInfoResultBean>() {
            @Override
            public QrPostInfoResultBean createFromParcel(Parcel in) {
                return new QrPostInfoResultBean(in);
            }

            @Override
            public QrPostInfoResultBean[] newArray(int size) {
                return new QrPostInfoResultBean[size];
            }
        };
    }
}
