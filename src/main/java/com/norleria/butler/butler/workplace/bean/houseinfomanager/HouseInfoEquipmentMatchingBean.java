/*
 * Serializable list row for one facility, with a name, a value, an id and a selected flag.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import java.io.Serializable;

/**
 * Describe:配套设计列表用数据bean
 */
public class HouseInfoEquipmentMatchingBean implements Serializable {

    //设施名称
    public String name;
    //设施value值
    public String value;
    public int id;

    //是否选中
    public boolean select;

    public HouseInfoEquipmentMatchingBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Sets only the name; value stays null, id stays 0 and select stays false until assigned.
     */
    public HouseInfoEquipmentMatchingBean(String name) {
        this.name =name;
    }

    public HouseInfoEquipmentMatchingBean() {
    }
}
