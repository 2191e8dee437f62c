package com.norleria.butler.butler.workplace.client.service.bean;

//邻里服务-录入快递信息实体类

public class PostExpressInfoBean extends ExpressSelectAddressBean {

    //**   业主信息(机器之间交互字段)
    public String uid;
    /**   代收点id   */
    public String mid;
    /**   快递单号   */
    public String express_sn;
    /**   快递公司名称   */
    public String express_name;
    /**    快递业务员手机号(机器之间交互字段) */
    public String courier_phone;
    //**是否发送短信 1发送 0 不发送(机器之间交互字段) */
    public int send_msg;
    /***   幂等参数(机器之间交互字段)*/
    public String secret;
    /*关于商家的备注信息 USER_INFO*/
    public String user_name;
    /**
     * Through ExpressSelectAddressBean, one object carries both the chosen room address and the
     * package data.
     */
    public String remark;
    /*录入包裹收件人名称字段 USER_INFO*/
    public String receiver;
    /**
     * receiver and receiver_phone describe the package recipient entered by hand, separate from
     * uid.
     */
    public String receiver_phone;
}
