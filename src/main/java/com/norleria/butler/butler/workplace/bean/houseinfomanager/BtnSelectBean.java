/*
 * Holds one selectable button's state: a resource id, whether it is selected, and an attached
 * string parameter.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

public class BtnSelectBean {

    public int resId;
    public boolean selected; //按钮是否被选中
    public String param;

    public BtnSelectBean(int resId, boolean selected, String param) {
        this.resId = resId;
        this.selected = selected;
        this.param = param;
    }
}
