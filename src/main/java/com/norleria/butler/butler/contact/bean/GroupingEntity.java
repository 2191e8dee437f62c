/*
 * Pairs a group's name with a count.
 */
package com.norleria.butler.butler.contact.bean;

public class GroupingEntity {

    public String groupName;
    public int groupNum;

}
