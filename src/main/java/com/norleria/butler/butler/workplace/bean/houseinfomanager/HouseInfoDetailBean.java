/*
 * Full detail of one house as a BaseHttpBean subclass. result holds location, layout, price,
 * status, contact and audit fields, plus nested pictures, tags and equipment entries. Many coded
 * values come in pairs of a raw field and a _text field; both are plain strings, and nothing here
 * keeps them consistent. Similar data uses different types: times are ints in some fields and
 * strings in others, and ids are ints or strings, so callers convert each field by its own type.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

/**
 * Description: 房源详情页的数据封装
 */
public class HouseInfoDetailBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {
        /**
         * house_id is an int here but a String in HouseInfoItemBean, so passing it between the two
         * needs conversion.
         */
        public int house_id;


        public String house_no;
        public String house_detail_h5;
        public int service_center_id;
        public int company_id;
        public int city_id;
        public int district_id;
        public String district_name;
        public int community_id;
        public String community_name;
        public String building_no;
        public String unit_no;
        public String house_purpose;
        public String house_purpose_text;
        public String house_struct;
        public String house_struct_text;
        public String family_num;
        public String floor;
        public String floor_num;
        public String floor_total;
        /**
         * area, lat and lon are doubles, while floor, floor_num and floor_total above are strings,
         * so only the doubles can be used in arithmetic directly.
         */
        public double area;
        /**
         * The four room counts are ints and stay 0 when never set, which cannot be told apart from
         * a real zero.
         */
        public int room_num;
        public int hall_num;
        public int kitchen_num;
        public int toilet_num;
        public double lat;
        public double lon;
        public String toward;
        public String decoration;
        public String house_status_id;
        public String house_status_text;
        public int rent_type;
        public String lease;



        /**
         * 丰乐计划
         * 0==否
         * 1==是
         */
        public int is_survey;



        /**
         * 置顶状态字段 1==置顶 0==未置顶 默认值0
         */
        public int top;

        /**
         * 房源性质 (小产权 商品房)
         */
        public String trade_property_text;

        public String property;

        /**
         * 0=<1)
         * 1=<3
         * 2=<5
         * 3=>=5
         */
        public String house_years;
        /**
         * house_years above is a String even though its codes are digits, so compare it with text
         * such as "2", not the int 2. house_years_text is a separate display string.
         */
        public String house_years_text;


        /**
         * 用户输入的房源主副标题
         */
        public String title;


        public String pic_main;


        public String property_owner;
        public String property_owner_text;


        public String remark;

        /**
         * 低价策略
         * 0==非低价策略
         * 1==低价策略
         */
        public int is_norm;

        /**
         * 判断房源是否被作废
         * 0==有效
         * 1==无效
         */
        public int valid_status;

        /**
         * 无效的原因(删除的原因 关闭的原因
         */
        public String invalid_remark;

        /**
         * 房源删除的 类型
         */
        public int invalid_tag_id;


        /**
         * 配置信息 装修程度
         */
        public int decoration_id;

        /**
         * toward_id is an int, while property_id, rent_fee_id and room_type_id are strings, so an
         * id comparison must match each field's type.
         */
        public int toward_id;

        public String property_id;

        public String lease_text;

        public String rent_fee_id;

        public int house_type_id;

        /**
         * 数据来源
         */
        public int house_way;

        public String broker;
        public String clue_name;
        public String clue_mobile;
        public String customer_name;
        public String customer_mobile;
        public String contact_person;
        public String contact_person_tel;

        /**
         * 放盘时间戳
         */

        public String show_time;


        public String rent_pay_way_text;
        /**
         * price_unit is an int code while price is a String, so the amount must be parsed before
         * any calculation.
         */
        public int price_unit;
        public String price;

        public String room_no;
        public String room_type_id;



        /**
         * 入住时间
         */
        public String checkin_time_dict;
        public String checkin_time_text;

        public String show_time_text;
        /**
         * HOUSE_TRADE_PROPERTY 产权
         */
        public String property_type_id;
        public String property_type;

        /**
         * 户龄翻译文字
         */
        public int complete_year;
        /**
         * 户龄上限
         */
        public int complete_year_end;

        /**
         * 车位信息翻译文字
         */
        public String has_parking_space_text;

        /**
         * equipment_dict 家具家电
         * 1,2 拼接在一起的id
         */
        public String equipment_dict;

        /**
         * 金额 定金字段
         */
        public String down_payment;
        /**
         * deposit_fee, like down_payment above, is a String amount, and the _text fields beside it
         * are separate display strings.
         */
        public String deposit_fee;
        public String deposit_fee_text;
        public String deposit_way_text;

        public int is_delete;
        /**
         * delete_time is typed Object, so its runtime type must be checked before use. is_delete
         * is the int flag beside it.
         */
        public Object delete_time;


        /**
         * 图片列表
         * 1=== 室内图
         * 2===周边配套
         * 3===户型图
         * 4===楼层图
         * 5===房照图
         */
        public List<List<PicBean>> pic;


        /**
         * 标签列表
         */

        public List<TagsBean> tags;


        /**
         * 配套设备列表
         */
        public List<EquipmentTextBean> equipment_text;

        /**
         * create_time, update_time, shelf_time, order_time and check_time are ints, while
         * release_time and show_time are strings.
         */
        public int create_time;
        public int update_time;

        public int shelf_time;
        public String shelf_off_remark;
        public String release_time;
        public int order_time;
        public int check_time;

        public String house_type;
        public String build_type_text;
        public String build_type;
        public String build_type_id;

        public String deposit_way_dict;

        public String has_parking_space;

        public String elevator_equip;
        public String elevator_num;
        public String heat_method;
        public String heat_method_text;

        public int house_collection_id;
        public String record_no;
        public int source_clue;

        /**
         * wy_company_id, wy_company_name and wy_company_type are independent fields, and nothing
         * here ties the name to the id.
         */
        public int wy_company_id;
        public String wy_company_name;
        public int wy_company_type;

        public int check_id;
        public String check_name;
        public String creator_name;
        public int creator_id;
        public int shelf_status;


        /**
         * One picture entry. is_main, sort and position_id travel with each picture, so grouping
         * and ordering can be read from the entries themselves.
         */
        public static class PicBean {

            public int house_id;
            public int pic_id;
            public String url;
            public int sort;
            public int create_time;
            public int status;
            public int update_time;
            public int is_main;
            public int position_id;
            public String position_num;
            public String position_name;
        }

        public static class TagsBean {
            /**
             * label_id : 1
             * label_name : 月付
             */

            public int label_id;
            public String label_name;
        }

        public static class EquipmentTextBean {
            /**
             * value : 1
             * name : 电水壶
             * icon : https://bj.bootstrapcdn.com/images/500089-multi-0.5.png
             */

            public String value;
            public String name;
            public String icon;
        }
    }


}
