/*
 * Holds a recommendation's title, wording, logo, price and user id as Strings.
 */
package com.norleria.butler.butler.msg.bean;

public class ChatExtendRecommendMsgBean {

    public String title;
    public String recommendWord;
    public String logo;
    public String price;
    public String userId;
}
