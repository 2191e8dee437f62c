/*
 * Holds the fields of a house submission as strings, filled through setters, and makes them
 * Parcelable so the whole submission can travel between Android components. writeToParcel and the
 * Parcel constructor handle 21 strings in one fixed order, so the bean survives the round trip
 * only while both lists keep the same order. That order starts with source and rent_type and ends
 * with service_center_id, which differs from declaration order, so adding a field means adding it
 * to both lists at the same position.
 */
package com.norleria.butler.butler.workplace.bean.clue.publish;

import android.os.Parcel;
import android.os.Parcelable;

public class SubmitHouseBean implements Parcelable{

    /**
     * Every field is a String, counts and price included, so any numeric checks or parsing happen
     * outside this class.
     */
    private String userid;
    private String clue_name;
    private String clue_mobile;
    private String community_id;
    private String community_name;
    private String building_no;
    private String unit_no;
    private String room_no;
    private String price;
    private String area;
    private String room_num;
    private String hall_num;
    private String kitchen_num;
    private String toilet_num;
    private String check_time;
    private String contact;
    private String mobile;
    private String remark;
    private String source;

    /**
     * Unlike the other fields, declared apart but parceled second, right after source.
     */
    private String rent_type;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getClue_name() {
        return clue_name;
    }

    public void setClue_name(String clue_name) {
        this.clue_name = clue_name;
    }

    public String getClue_mobile() {
        return clue_mobile;
    }

    public void setClue_mobile(String clue_mobile) {
        this.clue_mobile = clue_mobile;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getBuilding_no() {
        return building_no;
    }

    public void setBuilding_no(String building_no) {
        this.building_no = building_no;
    }

    public String getUnit_no() {
        return unit_no;
    }

    public void setUnit_no(String unit_no) {
        this.unit_no = unit_no;
    }

    public String getRoom_no() {
        return room_no;
    }

    public void setRoom_no(String room_no) {
        this.room_no = room_no;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * No-argument constructor for building a submission step by step with the setters.
     */
    public SubmitHouseBean(){

    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public void setHall_num(String hall_num) {
        this.hall_num = hall_num;
    }

    public void setKitchen_num(String kitchen_num) {
        this.kitchen_num = kitchen_num;
    }

    public void setToilet_num(String toilet_num) {
        this.toilet_num = toilet_num;
    }

    public String getRoom_num() {
        return room_num;
    }

    public String getHall_num() {
        return hall_num;
    }

    public String getKitchen_num() {
        return kitchen_num;
    }

    public String getToilet_num() {
        return toilet_num;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getRent_type() {
        return rent_type;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset fields are written as null and read back as
        // null.
        dest.writeString(this.source);
        dest.writeString(this.rent_type);
        dest.writeString(this.userid);
        dest.writeString(this.clue_name);
        dest.writeString(this.clue_mobile);
        dest.writeString(this.community_id);
        dest.writeString(this.community_name);
        dest.writeString(this.building_no);
        dest.writeString(this.unit_no);
        dest.writeString(this.room_no);
        dest.writeString(this.price);
        dest.writeString(this.area);
        dest.writeString(this.room_num);
        dest.writeString(this.hall_num);
        dest.writeString(this.kitchen_num);
        dest.writeString(this.toilet_num);
        dest.writeString(this.check_time);
        dest.writeString(this.contact);
        dest.writeString(this.mobile);
        dest.writeString(this.remark);
        // Written last, so it must also be read last in the Parcel constructor.
        dest.writeString(this.service_center_id);
    }

    /**
     * Reads strictly in the write order; reading one field early or late would shift every later
     * value into the wrong field.
     */
    protected SubmitHouseBean(Parcel in) {
        this.source = in.readString();
        this.rent_type = in.readString();
        this.userid = in.readString();
        this.clue_name = in.readString();
        this.clue_mobile = in.readString();
        this.community_id = in.readString();
        this.community_name = in.readString();
        this.building_no = in.readString();
        this.unit_no = in.readString();
        this.room_no = in.readString();
        this.price = in.readString();
        this.area = in.readString();
        this.room_num = in.readString();
        this.hall_num = in.readString();
        this.kitchen_num = in.readString();
        this.toilet_num = in.readString();
        this.check_time = in.readString();
        this.contact = in.readString();
        this.mobile = in.readString();
        this.remark = in.readString();
        this.service_center_id = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild the bean from a Parcel.
     */
    public static final Parcelable.Creator<SubmitHouseBean> CREATOR = new Parcelable.Creator<SubmitHouseBean>() {
        @Override
        public SubmitHouseBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which keeps the read order in one place.
            return new SubmitHouseBean(source);
        }

        @Override
        public SubmitHouseBean[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable arrays require.
            return new SubmitHouseBean[size];
        }
    };

    /**
     * Declared after CREATOR but still parceled as the last of the 21 strings; it has a setter and
     * no getter.
     */
    private String service_center_id;

    /**
     * Uses a camel-case name, unlike the other setters, while the field keeps its underscore name.
     */
    public void setServiceCenterId(String serviceCenterId) {
        service_center_id = serviceCenterId;
    }
}
