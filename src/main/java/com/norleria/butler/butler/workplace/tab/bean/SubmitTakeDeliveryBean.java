/*
 * Request body with only the user uid and the parcel single_id.
 */
package com.norleria.butler.butler.workplace.tab.bean;

/**
 * @des 提交取件快递
 */
public class SubmitTakeDeliveryBean {
    public String uid;
    public String single_id;
}
