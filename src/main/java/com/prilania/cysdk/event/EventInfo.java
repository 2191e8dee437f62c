package com.prilania.cysdk.event;

/**
 * eventInfo 对象
 */
public class EventInfo {
    /**
     * 动作类型
     */
    public String action;

    /**
     * Plain holder with public fields, all null until the caller sets them.
     */
    public String category;

    public String extra;

    public String label;

    public String name;

    /** A web element's page host and URL, node type and height. */
    public String host;

    public String url;

    public String nodeType;

    public String heightValue;

}
