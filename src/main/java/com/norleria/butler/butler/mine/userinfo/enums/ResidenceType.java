/*
 * Pairs a Chinese display label with an int code for each constant; codes run 1 to 4 in
 * declaration order. Going from a code back to a constant requires searching values().
 */
package com.norleria.butler.butler.mine.userinfo.enums;

public enum ResidenceType {
    HEZU("合住",1), DUZHU("独住",2), KONGZHI("空置",3), DAZHUAN("大专",4);
    private String label;
    private int value;
    private ResidenceType(String label,int value){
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
