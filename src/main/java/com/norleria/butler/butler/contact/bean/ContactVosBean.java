/*
 * Contact row that is stored by ORMLite in ContactVosTb, sorted through its nickname, and passed
 * between Android components as a Parcelable. Every annotated field is a table column, but only
 * part of them go through the parcel. writeToParcel and the Parcel constructor must stay in the
 * same field order, because a parcel holds no names, only a sequence of values.
 */
package com.norleria.butler.butler.contact.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.norleria.butler.common.utils.indexbar.IndexBar.IndexItem.SortableItem;

@DatabaseTable(tableName = "ContactVosTb")
public class ContactVosBean extends SortableItem implements Parcelable {
    /**
     * Equals the nickName column name below, so queries can name that column through this
     * constant.
     */
    public static final String NICK_NAME = "nickName";

    /**
     * rfmTag and churnTag are columns of this table but are not written to or read from the parcel
     * below.
     */
    @DatabaseField(columnName = "sortLetters")
    public String sortLetters;
    @DatabaseField(columnName = "isCheck")
    public boolean isCheck;
    @DatabaseField(columnName = "selected")
    public boolean selected;
    @DatabaseField(columnName = "birthdate")
    public long birthdate;
    @DatabaseField(columnName = "butlerType")
    public int butlerType;
    @DatabaseField(columnName = "cityName")
    public String cityName;
    @DatabaseField(columnName = "departmentName")
    public String departmentName;
    @DatabaseField(columnName = "id")
    public int id;
    @DatabaseField(columnName = "img")
    public int img;
    @DatabaseField(columnName = "marriageStatus")
    public int marriageStatus;
    @DatabaseField(columnName = "mobile")
    public String mobile;
    @DatabaseField(columnName = "name")
    public String name;
    @DatabaseField(columnName = "nickName")
    public String nickName;
    @DatabaseField(columnName = "regTime")
    public long regTime;
    @DatabaseField(columnName = "remarkName")
    public String remarkName;
    @DatabaseField(columnName = "sex")
    public int sex;
    /**
     * This column is the table id, so rows are keyed by norleriaUid, not by the plain id field.
     */
    @DatabaseField(columnName = "norleriaUid", id = true)
    public int norleriaUid;
    @DatabaseField(columnName = "star")
    public String star;
    @DatabaseField(columnName = "userMobile")
    public String userMobile;
    @DatabaseField(columnName = "userName")
    public String userName;
    @DatabaseField(columnName = "userType")
    public int userType;
    @DatabaseField(columnName = "rfmTag")
    public String rfmTag;
    @DatabaseField(columnName = "churnTag")
    public int churnTag;



    /**
     * Gives nickName to the SortableItem base as the string it works from.
     */
    @Override
    public String getTarget() {
        return nickName;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor field by field.
     * Each boolean takes one byte, 1 for true and 0 for false, so selected = true is written as 1
     * and read back as 1 != 0, which gives true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sortLetters);
        dest.writeLong(this.birthdate);
        dest.writeInt(this.butlerType);
        dest.writeString(this.cityName);
        dest.writeString(this.departmentName);
        dest.writeInt(this.id);
        dest.writeInt(this.img);
        dest.writeInt(this.marriageStatus);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.nickName);
        dest.writeLong(this.regTime);
        dest.writeString(this.remarkName);
        dest.writeInt(this.sex);
        dest.writeInt(this.norleriaUid);
        dest.writeString(this.star);
        dest.writeString(this.userMobile);
        dest.writeString(this.userName);
        dest.writeInt(this.userType);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * ORMLite needs a no-argument constructor to build objects from rows.
     */
    public ContactVosBean() {
    }

    /**
     * Reads values in exactly the sequence writeToParcel wrote them. Moving one line shifts every
     * later field, for example a string read where a long was written.
     */
    protected ContactVosBean(Parcel in) {
        this.sortLetters = in.readString();
        this.birthdate = in.readLong();
        this.butlerType = in.readInt();
        this.cityName = in.readString();
        this.departmentName = in.readString();
        this.id = in.readInt();
        this.img = in.readInt();
        this.marriageStatus = in.readInt();
        this.mobile = in.readString();
        this.name = in.readString();
        this.nickName = in.readString();
        this.regTime = in.readLong();
        this.remarkName = in.readString();
        this.sex = in.readInt();
        this.norleriaUid = in.readInt();
        this.star = in.readString();
        this.userMobile = in.readString();
        this.userName = in.readString();
        this.userType = in.readInt();
        this.selected = in.readByte() != 0;
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild objects from a parcel. newArray only
     * allocates an array of null slots of the requested size.
     */
    public static final Parcelable.Creator<ContactVosBean> CREATOR = new Parcelable.Creator<ContactVosBean>() {
        @Override
        public ContactVosBean createFromParcel(Parcel source) {
            return new ContactVosBean(source);
        }

        @Override
        public ContactVosBean[] newArray(int size) {
            return new ContactVosBean[size];
        }
    };
}
