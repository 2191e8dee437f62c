/*
 * Flat record of string fields for a place: ids, name, address, city, phone, image, opening times
 * and several status and time pairs. Every value is a String, including ids and times. Rule
 * entries are held two ways, as a single ruleInfo2 object and as a ruleInfo list.
 */
package com.norleria.butler.butler.contact.bean;

import java.io.Serializable;
import java.util.List;

public class TestBean {

    public String id;
    public String men_id;
    public String mid;
    public String name;
    public String address;
    public String city;
    public String tel;
    public String img;
    public String desc;
    public String open_status;
    public String open_time;
    public RuleInfo ruleInfo2;
    public String edit_time;
    public String speed_status;
    public String speed;

    public String img_url;
    public String serial_number;
    public String open_start;
    public String open_end;
    public String province;
    public String create_time;
    public String speed_time;
    public String fresh_time;
    public String xiuxi;
    public String post_collect;
    public String fresh_status;
    public String fresh;
    public String manager_finance;
    public String manager_house;
    public String manager_life;
    public List<RuleInfo> ruleInfo;
    public String district;

    /**
     * Each rule entry stores its id, start time, end time and price as strings. It is a non-static
     * inner class, so every instance is tied to an enclosing TestBean.
     */
    public class RuleInfo implements Serializable {

        /**
         * id : 1413
         * start_time : 7:00
         * end_time : 真的假
         * price : 哦哦
         */

        public String id;
        public String start_time;
        public String end_time;
        public String price;

    }
}
