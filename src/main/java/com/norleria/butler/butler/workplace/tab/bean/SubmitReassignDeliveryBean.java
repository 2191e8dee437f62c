package com.norleria.butler.butler.workplace.tab.bean;

/**
 * @des 提交改派快递
 */
public class SubmitReassignDeliveryBean {

    /**
     * All four fields are strings, including both ids.
     */
    public String uid;
    public String single_id; // 单号ID
    public String appoint_time; // 指定配送时间
    public String operator_uid; // 要改派的管家的ID
}
