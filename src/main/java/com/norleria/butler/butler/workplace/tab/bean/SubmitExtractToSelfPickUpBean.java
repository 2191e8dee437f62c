package com.norleria.butler.butler.workplace.tab.bean;

/**
 * @des 提交签收快递
 */
public class SubmitExtractToSelfPickUpBean {


    /**
     * Every field is a string, ids included; convert numbers before setting.
     */
    public String uid;
    public String single_id; // 单号ID
    public String reason;     //取件原因
    public String user_name;  //取件人
}
