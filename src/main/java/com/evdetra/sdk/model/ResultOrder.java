package com.evdetra.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdetra.sdk.base.BaseModel;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.List;

/**
 * 收银台订单：金额、付款人余额、可用支付工具与已绑银行卡
 */
public class ResultOrder extends BaseModel implements Parcelable {
    private int orderId = -1;
    private BigDecimal orderAmount;
    private BigDecimal payerBalance;
    private List<Tool> tools;
    private List<Card> cards;
    private String protocolTitle;

    public int getOrderId() {
        return orderId;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public BigDecimal getPayerBalance() {
        return payerBalance;
    }

    public List<Tool> getTools() {
        return tools;
    }

    public List<Card> getCards() {
        return cards;
    }

    public String getProtocolTitle() {
        return protocolTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ResultOrder> CREATOR = new Creator<ResultOrder>() {
        @Override
        public ResultOrder createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ResultOrder.class);
        }

        @Override
        public ResultOrder[] newArray(int size) {
            return new ResultOrder[size];
        }
    };
}
