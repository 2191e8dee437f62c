/*
 * Request body for a self-service pickup with parcel id, sign-off code, operator and ids; channel
 * is 3, the hardware source, unless a caller sets it.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

public class PostSelfPickUpBean {

    public String mid ;

    /**
     * 操作人员
     */
    public String uname;

    /**
     * 来源(1=APP, 2=微信, 3=硬件 )
     */
    public int channel = 3;

    /**
    * 快递单号
    */

    public String single_id;
    /**
    * 签收码
    */
    public String code;

    public String uid;
    
    
    
}
