/*
 * Group record delivered with the combined contact response. It holds the id, name, member count,
 * a uids string, creation and update times, and the owning user id. selected is kept beside the
 * record, and the debug string built below leaves it out.
 */
package com.norleria.butler.butler.contact.bean;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "GroupVosTb")
public class GroupVosBean {
    public long createAt;
    public boolean delete;
    public int id;
    public String name;
    public int num;
    public String uids;
    public long updateAt;
    public int userId;
    public boolean selected;

    @Override
    public String toString() {
        return "GroupVosBean{" +
                "createAt=" + createAt +
                ", delete=" + delete +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", num=" + num +
                ", uids='" + uids + '\'' +
                ", updateAt=" + updateAt +
                ", userId=" + userId +
                '}';
    }
}
