/*
 * Carries a community's name, address and numeric id between Android components as a Parcelable,
 * and CREATOR rebuilds instances through the Parcel constructor.
 */
package com.norleria.butler.butler.mine.userinfo.ui.searchcommunity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityBean implements Parcelable
{

    public String name;

    public String address;

    public long id;

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(name);
        parcel.writeString(address);
        parcel.writeLong(id);
    }

    public CommunityBean()
    {

    }

    protected CommunityBean(Parcel parcel)
    {
        // Reads in exactly the order writeToParcel wrote (name, address, id); swapping the two
        // strings would silently put the address into name.
        name = parcel.readString();
        address = parcel.readString();
        id = parcel.readLong();
    }

    public static final Parcelable.Creator<CommunityBean> CREATOR = new Parcelable.Creator<CommunityBean>()
    {
        public CommunityBean createFromParcel(Parcel source)
        {
            return new CommunityBean(source);
        }

        public CommunityBean[] newArray(int size)
        {
            return new CommunityBean[size];
        }
    };

}
