/*
 * Describes a group for display: its name, an avatar index and whether it is a butler entry.
 */
package com.norleria.butler.butler.contact.bean;

public class GroupInfoBean {

    public String name;

    public int avert; //群组头像索引

    public int isButler; //1:管家或服务号 0：人员
}
