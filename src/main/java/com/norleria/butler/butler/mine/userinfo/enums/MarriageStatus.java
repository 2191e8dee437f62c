/*
 * Pairs a Chinese display label with an int code for each constant; codes run 1 to 4 in
 * declaration order. Going from a code back to a constant requires searching values().
 */
package com.norleria.butler.butler.mine.userinfo.enums;

public enum MarriageStatus {
    WEIHUN("未婚",1),YIHUN("已婚",2),LIYI("离异",3),SANGOU("丧偶",4);
    private String label;
    private int value;
    private MarriageStatus(String label,int value){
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
