/*
 * Plain data holder for a client clue, with public fields for the customer's name and phone, city
 * and community ids, a remark, a minimum and maximum price kept as strings, integer type, house
 * type and source codes, a service center id and the admin's id and name.
 */
package com.norleria.butler.butler.workplace.bean.clue;

public class ClientClueDataInfo {

    public String customer_name;
    public String customer_phone;
    public String city_id;
    public String community_id;
    public String remark;
    public int type;
    public String price_min;
    public String price_max;
    public int house_type;
    public int source;
    public String service_center_id;
    public String admin_id;
    public String admin_name;
}
