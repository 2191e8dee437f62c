/*
 * Plain data holder for a decoration clue, with public string fields for city and community ids
 * and names, a remark, a mobile number, a user name, a service center id and an operating user.
 */
package com.norleria.butler.butler.workplace.bean.clue;

public class DecorationClueDataInfo {


    public String city_id;

    public String community_id;

    public String remark;

    public String mobile;

    public String username;

    public String city_name;

    public String community_name;

    public String service_center_id;

    public String opration_user;
}
