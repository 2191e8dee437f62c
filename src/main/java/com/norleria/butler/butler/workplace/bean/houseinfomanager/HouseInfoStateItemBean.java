/*
 * One state tab with its display name, an int type and an item count.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

public class HouseInfoStateItemBean {
    /**
     * count : 1
     * name : 待维护
     * type : 0
     */

    public int count;
    public String name;
    public int type;
}
