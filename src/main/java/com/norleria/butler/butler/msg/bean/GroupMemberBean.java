/*
 * Holds a reply's apistatus code and a single int result.
 */
package com.norleria.butler.butler.msg.bean;

public class GroupMemberBean {

    /**
     * apistatus : 200
     * result : 0
     */

    public int apistatus;
    public int result;
}
