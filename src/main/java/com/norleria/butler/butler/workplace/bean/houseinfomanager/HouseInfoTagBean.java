/*
 * A house label with an id, a name, an alias, a selection flag and an int house_way.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

/**
 * Describe:新建标签用数据bean
 */
public class HouseInfoTagBean {
    public int house_label_id;
    public   String house_label_name;
    public boolean isSelect;
    public String alias;
    public int house_way;
}
