package com.norleria.butler.butler.workplace.client.service.bean;

/**
 * Description: 选择物业楼盘地址参数实体类
 */

public class ExpressSelectAddressBean {

    public String community_name;
    public String community_id;
    public String building_id;
    public String building_name;
    public String unit_name;
    public String room_name;

    /**
     * room_id is the only numeric id (a long, as room ids exceed the int range); the other ids
     * are strings.
     */
    public long room_id;



}
