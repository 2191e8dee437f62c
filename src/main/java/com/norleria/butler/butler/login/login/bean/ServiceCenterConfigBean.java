/*
 * Carries a service-center configuration tree and lets it travel between Android components inside
 * a Parcel. Writing goes top down: the outer bean writes its base fields, then result, and result
 * writes its base fields, then the data list. Each data entry writes id, isOpen, name and its
 * child list, and each child writes id, isOpen and name. Every Parcel constructor reads back in
 * exactly that order. A Parcel holds no field names, so only a matching order puts each value in
 * the right field.
 */
package com.norleria.butler.butler.login.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

/**
 * 获取服务中心配置
 */

public class ServiceCenterConfigBean extends BaseHttpBean implements Parcelable {

    /**
     * Written with writeParcelable, so its class name travels with it, and a null result comes
     * back as null.
     */
    public ConfigResultBean result;

    public static class ConfigResultBean extends BaseHttpResultBean implements Parcelable {

        public List<ConfigDataBean> data;

        public static class ConfigDataBean implements Parcelable {
            public int id;
            public String name;
            public int isOpen; // 开启状态
            public List<ConfigChildDataBean> child;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order is id, isOpen, name, not the declaration order. The Parcel
                // constructor must use this same order; reordering only one side misreads every
                // value after the change.
                dest.writeInt(this.id);
                dest.writeInt(this.isOpen);
                dest.writeString(this.name);
                // A null child list is written as a marker and read back as null, not as an empty
                // list.
                dest.writeTypedList(this.child);
            }

            public ConfigDataBean() {
            }

            /**
             * Mirror of writeToParcel, reached through CREATOR when a parcel is unpacked.
             */
            protected ConfigDataBean(Parcel in) {
                this.id = in.readInt();
                this.isOpen = in.readInt();
                this.name = in.readString();
                this.child = in.createTypedArrayList(ConfigChildDataBean.CREATOR);
            }

            /**
             * Android looks up this static CREATOR field to rebuild entries. createTypedArrayList
             * in ConfigResultBean also uses it for each element of data.
             */
            public static final Parcelable.Creator<ConfigDataBean> CREATOR = new Parcelable.Creator<ConfigDataBean>() {
                @Override
                public ConfigDataBean createFromParcel(Parcel source) {
                    return new ConfigDataBean(source);
                }

                @Override
                public ConfigDataBean[] newArray(int size) {
                    return new ConfigDataBean[size];
                }
            };
        }

        public static class ConfigChildDataBean implements Parcelable {
            public int id;
            public String name;
            public int isOpen; // 开启状态

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeInt(this.isOpen);
                dest.writeString(this.name);
            }

            public ConfigChildDataBean() {
            }

            /**
             * Reads id, isOpen and name in the order writeToParcel wrote them.
             */
            protected ConfigChildDataBean(Parcel in) {
                this.id = in.readInt();
                this.isOpen = in.readInt();
                this.name = in.readString();
            }

            public static final Parcelable.Creator<ConfigChildDataBean> CREATOR = new Parcelable.Creator<ConfigChildDataBean>() {
                @Override
                public ConfigChildDataBean createFromParcel(Parcel source) {
                    return new ConfigChildDataBean(source);
                }

                @Override
                public ConfigChildDataBean[] newArray(int size) {
                    return new ConfigChildDataBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Base fields go first so that super(in) in the Parcel constructor consumes them
            // before the data list is read.
            super.writeToParcel(dest, flags);
            dest.writeTypedList(this.data);
        }

        public ConfigResultBean() {
        }

        protected ConfigResultBean(Parcel in) {
            super(in);
            this.data = in.createTypedArrayList(ConfigDataBean.CREATOR);
        }

        public static final Parcelable.Creator<ConfigResultBean> CREATOR = new Parcelable.Creator<ConfigResultBean>() {
            @Override
            public ConfigResultBean createFromParcel(Parcel source) {
                return new ConfigResultBean(source);
            }

            @Override
            public ConfigResultBean[] newArray(int size) {
                return new ConfigResultBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The same flags are passed down, so the nested result is written in the same write
        // context.
        dest.writeParcelable(this.result, flags);
    }

    public ServiceCenterConfigBean() {
    }

    protected ServiceCenterConfigBean(Parcel in) {
        super(in);
        // The class loader of ConfigResultBean is given so the parcel can resolve the class name
        // written by writeParcelable; without a suitable loader, unmarshalling can fail to find
        // the class.
        this.result = in.readParcelable(ConfigResultBean.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild the whole tree from a Parcel.
     */
    public static final Parcelable.Creator<ServiceCenterConfigBean> CREATOR = new Parcelable.Creator<ServiceCenterConfigBean>() {
        @Override
        public ServiceCenterConfigBean createFromParcel(Parcel source) {
            return new ServiceCenterConfigBean(source);
        }

        @Override
        public ServiceCenterConfigBean[] newArray(int size) {
            return new ServiceCenterConfigBean[size];
        }
    };
}
