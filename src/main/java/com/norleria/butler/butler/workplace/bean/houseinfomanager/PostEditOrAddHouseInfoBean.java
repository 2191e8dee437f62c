/*
 * Holds the fields of a house add or edit form and lets the form pass between Android components
 * as a Parcelable. Callers build it with the public no-arg constructor and set the public fields
 * directly, since there are no getters, setters or checks. writeToParcel flattens every declared
 * field into a Parcel in one fixed sequence. The protected Parcel constructor, reached through
 * CREATOR, reads the fields back in that same sequence. Most quantities, such as price, area and
 * the room, hall, kitchen and toilet counts, are kept as Strings. The flags, house_id, house_way,
 * source, rent_type and complete_year are ints.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * As a Parcelable, it can travel inside an Intent or Bundle. The receiver gets a new object
 * rebuilt from the Parcel, not the sender's instance, so later edits on one side do not reach the
 * other.
 */
public class PostEditOrAddHouseInfoBean implements Parcelable{
    /**
     * Parcelled as a single byte, 1 for true and 0 for false, because Parcel has no plain boolean
     * write here.
     */
    public boolean isEditHouseInfo;
    public int is_publish;
    public int source;    //房源来源
    public int rent_type; //出租或出售
    public int house_id; //求租求购和租售房源的 id
    public String house_no;
    public String rent_fee_id;  //租售价格表 ID
    public String house_years;  //房屋年限
    public String floor_total;  //楼栋总层数
    public String floor_num;
    public String house_type_id;//户型id
    public String community_id; //小区id
    public String community_name; //小区名称
    public String building_no;//楼栋号
    public String unit_no;//单元号
    public String room_no;//户号

    //租售更新字段 start
    public int complete_year; //楼栋完工年份
    public String house_status_id; //房屋状态
    //租售更新字段 end
    public String userid;  //用户id
    public String room_type_id;  //房型id

    //求租求购
    public String check_time;   //入住时间
    public int house_way;   //求租求购方式
    public String clue_name;   //姓名
    public String clue_mobile; //电话
    public String price; //价格
    public String area; //面积
    public String toilet_num; //卫
    public String hall_num;  //厅
    public String kitchen_num;   //厨
    public String room_num;

    public String title;
    public String top;
    public String remark;
    public String tags;
    public String toward_id; //朝向 id
    public String decoration_id; //装修 id
    public String house_pic; //图片 id

    //租售发布
    public String property_type_id;
    public String property_owner;  //物业归属
    public String deposit_way_dict;
    public String checkin_time_dict;
    public String deposit_fee;
    public String equipment_dict;
    public String lease;
    public String property_id;
    public String record_no;// 产证号


    public String contact; //联系人姓名
    public String mobile; //联系电话
    public String pic_main; //主图 id

    public String heat_method;//供暖方式
    public String apartment_type_name;

    //楼栋概况
    public String build_type_id; //建筑形式id
    public String elevator_equip; //电梯配备
    public String elevator_num;  //每层电梯户数
    public String family_num;  //每层住户
    public String has_parking_space; //地下停车情况
    public String house_struct; //房屋结构
    public String house_purpose; //房屋用途

    public String pic; //图片id

    /**
     * Leaves every int at 0, the boolean false and every String null until the caller fills them.
     * A form that sets only a few fields still parcels all the others as these defaults.
     */
    public PostEditOrAddHouseInfoBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only special content
        // this value reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isEditHouseInfo ? (byte) 1 : (byte) 0);
        // From here on, the write order is a contract with the Parcel constructor: each read must
        // take the same type at the same position. Adding, removing or moving one field means
        // changing both lists in the same way, or later values land in the wrong fields.
        dest.writeInt(this.is_publish);
        dest.writeInt(this.house_id);
        dest.writeString(this.house_no);
        // Ints and Strings are interleaved, for example house_way between house_no and source, so
        // the reader must call readInt at exactly this slot.
        dest.writeInt(this.house_way);
        dest.writeInt(this.source);
        dest.writeString(this.userid);
        dest.writeString(this.clue_name);
        dest.writeString(this.clue_mobile);
        dest.writeString(this.community_id);
        dest.writeString(this.community_name);
        dest.writeString(this.building_no);
        dest.writeString(this.unit_no);
        dest.writeString(this.room_no);
        dest.writeString(this.house_pic);
        dest.writeString(this.title);
        dest.writeInt(this.rent_type); //出租还是出售
        dest.writeString(this.room_num);
        dest.writeString(this.hall_num);
        dest.writeString(this.kitchen_num);
        dest.writeString(this.toilet_num);
        dest.writeString(this.area);
        dest.writeString(this.room_type_id);
        dest.writeString(this.check_time);
        dest.writeString(this.contact);
        dest.writeString(this.price);
        dest.writeString(this.mobile);
        dest.writeString(this.remark);
        dest.writeString(this.tags);
        dest.writeString(this.toward_id);
        dest.writeString(this.decoration_id);
        dest.writeString(this.house_type_id);
        dest.writeString(this.pic_main);
        dest.writeString(this.top);
        dest.writeString(this.floor_total);
        dest.writeString(this.floor_num);
        dest.writeString(this.apartment_type_name);
        dest.writeString(this.pic);
        dest.writeString(this.elevator_equip);
        dest.writeString(this.house_struct);
        dest.writeString(this.house_purpose);
        dest.writeString(this.house_years);
        dest.writeString(this.property_type_id);
        dest.writeString(this.property_owner);
        dest.writeString(this.heat_method);
        dest.writeString(this.equipment_dict);
        dest.writeString(this.deposit_way_dict);
        dest.writeString(this.checkin_time_dict);
        dest.writeString(this.deposit_fee);
        dest.writeString(this.build_type_id);
        dest.writeString(this.property_id);
        dest.writeString(this.elevator_num);
        dest.writeString(this.family_num);
        dest.writeString(this.has_parking_space);
        dest.writeString(this.lease);
        dest.writeString(this.record_no);
        dest.writeString(this.rent_fee_id);
        dest.writeString(this.house_status_id);
        // complete_year is written last and read last. Appending a new field after it in both
        // methods keeps every earlier position unchanged.
        dest.writeInt(this.complete_year);
    }

    /**
     * Used only through CREATOR. It assumes the Parcel was filled by this class's writeToParcel
     * and is positioned at the start of that data.
     */
    protected PostEditOrAddHouseInfoBean(Parcel in) {
        // Any nonzero byte counts as true, so the 1 written for true reads back as true and 0
        // reads back as false.
        this.isEditHouseInfo = in.readByte() != 0;
        this.is_publish = in.readInt();
        this.house_id = in.readInt();
        // readString returns null wherever writeString wrote null, so text fields left unset stay
        // null after the round trip.
        this.house_no = in.readString();
        this.house_way = in.readInt();
        this.source = in.readInt();
        this.userid = in.readString();
        this.clue_name = in.readString();
        this.clue_mobile = in.readString();
        this.community_id = in.readString();
        this.community_name = in.readString();
        this.building_no = in.readString();
        this.unit_no = in.readString();
        this.room_no = in.readString();
        this.house_pic = in.readString();
        this.title = in.readString();
        this.rent_type = in.readInt();
        this.room_num = in.readString();
        this.hall_num = in.readString();
        this.kitchen_num = in.readString();
        this.toilet_num = in.readString();
        this.area = in.readString();
        this.room_type_id = in.readString();
        this.check_time = in.readString();
        this.contact = in.readString();
        this.price = in.readString();
        this.mobile = in.readString();
        this.remark = in.readString();
        this.tags = in.readString();
        this.toward_id = in.readString();
        this.decoration_id = in.readString();
        this.house_type_id = in.readString();
        this.pic_main = in.readString();
        this.top = in.readString();
        this.floor_total = in.readString();
        this.floor_num = in.readString();
        this.apartment_type_name = in.readString();
        this.pic = in.readString();
        this.elevator_equip = in.readString();
        this.house_struct = in.readString();
        this.house_purpose = in.readString();
        this.house_years = in.readString();
        this.property_type_id = in.readString();
        this.property_owner = in.readString();
        this.heat_method = in.readString();
        this.equipment_dict = in.readString();
        this.deposit_way_dict = in.readString();
        this.checkin_time_dict = in.readString();
        this.deposit_fee = in.readString();
        this.build_type_id = in.readString();
        this.property_id = in.readString();
        this.elevator_num = in.readString();
        this.family_num = in.readString();
        this.has_parking_space = in.readString();
        this.lease = in.readString();
        this.record_no = in.readString();
        this.rent_fee_id = in.readString();
        this.house_status_id = in.readString();
        this.complete_year = in.readInt();
    }

    /**
     * The Parcelable framework looks up this static CREATOR field by name to rebuild objects.
     * createFromParcel only delegates to the protected constructor.
     */
    public static final Creator<PostEditOrAddHouseInfoBean> CREATOR = new Creator<PostEditOrAddHouseInfoBean>() {
        @Override
        public PostEditOrAddHouseInfoBean createFromParcel(Parcel source) {
            return new PostEditOrAddHouseInfoBean(source);
        }

        @Override
        public PostEditOrAddHouseInfoBean[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, used when a whole array
            // of these beans is unparcelled.
            return new PostEditOrAddHouseInfoBean[size];
        }
    };
}
