/*
 * Pairs a Chinese display label for a duration band with an int code; codes run 1 to 5 in
 * declaration order. Going from a code back to a constant requires searching values().
 */
package com.norleria.butler.butler.mine.userinfo.enums;

public enum ResidenceDuration {
    ONE("1年内",1),TWO("1-2年",2),THREE("2-3年",3),FOUR("3-4年",4),FIVE("4年以上",5);
    private String label;
    private int value;
    private ResidenceDuration(String label,int value){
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
