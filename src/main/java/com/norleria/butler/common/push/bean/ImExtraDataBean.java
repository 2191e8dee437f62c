/*
 * Plain model for instant-message extra data: text, a type and a URL.
 */
package com.norleria.butler.common.push.bean;

public class ImExtraDataBean {

    public String txt;
    public int type;
    public String url;

}
