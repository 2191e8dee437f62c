/*
 * Holds an indoor picture's id, name and area; reset sets all three to empty strings rather than
 * null, and toString prints them.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

public class HouseInfoInnerImageBean {

    public String picId;
    public String name;
    public String area;

    public void reset(){
        picId = "";
        name = "";
        area = "";
    }

    @Override
    public String toString() {
        return "HouseInfoInnerImageBean{" +
                "picId='" + picId + '\'' +
                ", name='" + name + '\'' +
                ", area='" + area + '\'' +
                '}';
    }
}
