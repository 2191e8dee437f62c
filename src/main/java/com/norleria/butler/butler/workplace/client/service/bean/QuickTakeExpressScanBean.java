package com.norleria.butler.butler.workplace.client.service.bean;

/**
 * single_id, position_number and mid are required; norleria_uid and user_name apply only to
 * supermarket stores.
 */
public class QuickTakeExpressScanBean {

    /**
     * 快递单号  (必传)
     */

    public String single_id;


    /**
     * 货位号   (必传)
     */

    public String position_number;

    /**
     * uid(取件人的uid,超市门店有，左上角那个UID)
     */

    public String norleria_uid;

    /**
     *  名称 (超市门店有)
     */

    public String user_name;

    /**
     * mid(管家Id)  (必传)
     */

    public String mid;
}
