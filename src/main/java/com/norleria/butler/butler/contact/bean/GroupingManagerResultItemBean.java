/*
 * One entry of the grouping list, with the same fields as GroupVosBean but without selected.
 */
package com.norleria.butler.butler.contact.bean;

public class GroupingManagerResultItemBean {
    public long createAt;
    public boolean delete;
    public int id;
    public String name;
    public int num;
    public String uids;
    public long updateAt;
    public int userId;
}
