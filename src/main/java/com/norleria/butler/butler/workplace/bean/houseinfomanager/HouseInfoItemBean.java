/*
 * One house row that can cross Android component boundaries as a Parcel. writeToParcel writes all
 * twenty fields, and the Parcel constructor reads them back in the same order. CREATOR links the
 * framework to that constructor. Nineteen fields are strings, and shelf_status is the only int.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseInfoItemBean implements Parcelable{
    public String house_id;
    public String house_no;
    public String house_title;
    public String service_center_id;
    public String community_id;
    public String community_name;
    public String building_no;
    public String unit_no;
    public String room_no;
    public int shelf_status;
    public String clue_name;
    public String clue_mobile;
    public String price;
    public String toward_id;
    public String decoration_id;
    public String house_type_id;
    public String pic_main;
    /**
     * 置顶 0无 1置顶
     */
    public String top;
    public String area;
    public String update_time;

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format. Adding, removing or moving a field means changing
        // the Parcel constructor the same way, or every later field is read into the wrong slot.
        dest.writeString(this.house_id);
        dest.writeString(this.house_no);
        dest.writeString(this.house_title);
        dest.writeString(this.service_center_id);
        dest.writeString(this.community_id);
        dest.writeString(this.community_name);
        dest.writeString(this.building_no);
        dest.writeString(this.unit_no);
        dest.writeString(this.room_no);
        // shelf_status is written as an int between strings, so the reader must call readInt at
        // exactly this tenth position.
        dest.writeInt(this.shelf_status);
        dest.writeString(this.clue_name);
        dest.writeString(this.clue_mobile);
        dest.writeString(this.price);
        dest.writeString(this.toward_id);
        dest.writeString(this.decoration_id);
        dest.writeString(this.house_type_id);
        dest.writeString(this.pic_main);
        dest.writeString(this.top);
        dest.writeString(this.area);
        dest.writeString(this.update_time);
    }

    public HouseInfoItemBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, and strings written as null come
     * back as null.
     */
    protected HouseInfoItemBean(Parcel in) {
        this.house_id = in.readString();
        this.house_no = in.readString();
        this.house_title = in.readString();
        this.service_center_id = in.readString();
        this.community_id = in.readString();
        this.community_name = in.readString();
        this.building_no = in.readString();
        this.unit_no = in.readString();
        this.room_no = in.readString();
        this.shelf_status = in.readInt();
        this.clue_name = in.readString();
        this.clue_mobile = in.readString();
        this.price = in.readString();
        this.toward_id = in.readString();
        this.decoration_id = in.readString();
        this.house_type_id = in.readString();
        this.pic_main = in.readString();
        this.top = in.readString();
        this.area = in.readString();
        this.update_time = in.readString();
    }

    /**
     * Required by the Parcelable contract. newArray only allocates an array of the given size,
     * with every slot null.
     */
    public static final Parcelable.Creator<HouseInfoItemBean> CREATOR = new Parcelable.Creator<HouseInfoItemBean>() {
        @Override
        public HouseInfoItemBean createFromParcel(Parcel source) {
            return new HouseInfoItemBean(source);
        }

        @Override
        public HouseInfoItemBean[] newArray(int size) {
            return new HouseInfoItemBean[size];
        }
    };
}
