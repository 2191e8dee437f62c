/*
 * Models the wallet reply and lets it pass between Android components as a Parcelable. The JSON
 * result object maps to walletInfo, which holds ten balances and two status ints. Each class
 * writes its superclass state first and then its own fields, and its Parcel constructor reads them
 * back in that same order. writeToParcel and the Parcel constructor must therefore be changed
 * together.
 */
package com.norleria.butler.butler.mine.wallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class WalletBean extends BaseHttpBean {

    @SerializedName("result")
    public WalletResultBean walletInfo;


    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseHttpBean state goes first so that super(in) in the Parcel constructor reads it
        // first.
        super.writeToParcel(dest, flags);
        // walletInfo is written as a nested Parcelable. writeParcelable writes a null marker when
        // walletInfo is null, and readParcelable then gives null.
        dest.writeParcelable(this.walletInfo, flags);
    }

    public WalletBean() {
    }

    protected WalletBean(Parcel in) {
        super(in);
        // The class loader of WalletResultBean lets readParcelable find that class's CREATOR.
        this.walletInfo = in.readParcelable(WalletResultBean.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds a WalletBean from a parcel.
     */
    public static final Parcelable.Creator<WalletBean> CREATOR = new Parcelable.Creator<WalletBean>() {
        @Override
        public WalletBean createFromParcel(Parcel source) {
            return new WalletBean(source);
        }

        @Override
        public WalletBean[] newArray(int size) {
            return new WalletBean[size];
        }
    };

    /**
     * Balances are doubles. isCertificated and isGuarantee are ints, which WalletNavigator
     * compares with 1 and 0.
     */
    public static class WalletResultBean extends BaseHttpResultBean {

        public double balanceAccountAcquirer;
        public double balanceAccountBasic;
        public double balanceAccountCommission;
        public double balanceAccountFreight;
        public double balanceAccountReward;
        public double balanceAccountService;
        public double balanceAccountAudit;
        public double balanceAccountSum;
        public double balanceAccountTotal;
        public double balanceAccountTaskReward;
        public int isCertificated;
        public int isGuarantee;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Ten doubles follow the superclass data in field order, then the two ints. Each write
            // has a matching read at the same position in the Parcel constructor.
            dest.writeDouble(this.balanceAccountAcquirer);
            dest.writeDouble(this.balanceAccountBasic);
            dest.writeDouble(this.balanceAccountCommission);
            dest.writeDouble(this.balanceAccountFreight);
            dest.writeDouble(this.balanceAccountReward);
            dest.writeDouble(this.balanceAccountService);
            dest.writeDouble(this.balanceAccountAudit);
            dest.writeDouble(this.balanceAccountSum);
            dest.writeDouble(this.balanceAccountTotal);
            dest.writeDouble(this.balanceAccountTaskReward);
            dest.writeInt(this.isCertificated);
            dest.writeInt(this.isGuarantee);
        }

        public WalletResultBean() {
        }

        protected WalletResultBean(Parcel in) {
            super(in);
            // The reads must mirror writeToParcel exactly. A parcel holds values by position only,
            // so swapping the Acquirer and Basic reads would silently exchange those two balances.
            this.balanceAccountAcquirer = in.readDouble();
            this.balanceAccountBasic = in.readDouble();
            this.balanceAccountCommission = in.readDouble();
            this.balanceAccountFreight = in.readDouble();
            this.balanceAccountReward = in.readDouble();
            this.balanceAccountService = in.readDouble();
            this.balanceAccountAudit = in.readDouble();
            this.balanceAccountSum = in.readDouble();
            this.balanceAccountTotal = in.readDouble();
            this.balanceAccountTaskReward = in.readDouble();
            this.isCertificated = in.readInt();
            this.isGuarantee = in.readInt();
        }

        /**
         * readParcelable in the Parcel constructor of WalletBean needs this to rebuild walletInfo.
         */
        public static final Parcelable.Creator<WalletResultBean> CREATOR = new Parcelable.Creator<WalletResultBean>() {
            @Override
            public WalletResultBean createFromParcel(Parcel source) {
                return new WalletResultBean(source);
            }

            @Override
            public WalletResultBean[] newArray(int size) {
                return new WalletResultBean[size];
            }
        };
    }
}
