/*
 * Pairs a long id with a tags string.
 */
package com.norleria.butler.butler.mine.userinfo.bean;

public class TagsRequestBean {

    public long id;
    public String tags;

}
