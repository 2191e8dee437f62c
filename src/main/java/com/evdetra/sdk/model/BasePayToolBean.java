package com.evdetra.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 收银台列表的一项：type为pay_balance_param(余额BigDecimal)、pay_card_param(Card)或pay_tool_param(Tool)
 */
public class BasePayToolBean implements Parcelable {
    private String type;
    private Object data;
    private boolean enable;

    public BasePayToolBean(String type, Object data, boolean enable) {
        this.type = type;
        this.data = data;
        this.enable = enable;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(enable ? 1 : 0);
        dest.writeString(data == null ? null : data.getClass().getName());
        dest.writeString(new Gson().toJson(data));
    }

    public static final Creator<BasePayToolBean> CREATOR = new Creator<BasePayToolBean>() {
        @Override
        public BasePayToolBean createFromParcel(Parcel in) {
            String type = in.readString();
            boolean enable = in.readInt() == 1;
            String dataClass = in.readString();
            String json = in.readString();
            try {
                Object data = dataClass == null ? null : new Gson().fromJson(json, Class.forName(dataClass));
                return new BasePayToolBean(type, data, enable);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public BasePayToolBean[] newArray(int size) {
            return new BasePayToolBean[size];
        }
    };
}
