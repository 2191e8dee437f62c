/*
 * Holds a single group name string.
 */
package com.norleria.butler.butler.msg.bean;

public class GroupName {

    public String  groupName;
}
