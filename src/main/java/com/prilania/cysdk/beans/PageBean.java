package com.prilania.cysdk.beans;

/**
 * The web page shown last: its name and URL.
 */
public class PageBean {
    public String pageName = "";
    public String pageUrl = "";
}
