/*
 * Pairs a Chinese display label with an int code for each constant; codes run 1 to 4 in
 * declaration order. Going from a code back to a constant requires searching values().
 */
package com.norleria.butler.butler.mine.userinfo.enums;

/**
 * Description : 房屋居住权
 */

public enum HouseOwnership {
    YEZHU("业主",1),YEZHUJIAREN("业主家人",2),ZANZHU("暂住",3),ZUKE("租客",4);

    private String label;
    private int value;
    private HouseOwnership(String label,int value){
        this.label = label;
        this.value = value;
    }
    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
