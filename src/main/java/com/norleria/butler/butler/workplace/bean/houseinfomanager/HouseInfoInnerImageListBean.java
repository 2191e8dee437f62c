/*
 * Groups a house's id and name with its list of indoor picture entries.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import java.util.List;

public class HouseInfoInnerImageListBean {
    public int houseId;
    public String name;
    public List<HouseInfoInnerImageBean> pics;
}
