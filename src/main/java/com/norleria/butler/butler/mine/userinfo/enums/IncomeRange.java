/*
 * Pairs a text income band with an int code for each constant; codes run 1 to 7 in declaration
 * order. The labels show the band bounds, and SEVEN's label begins with a space. Going from a code
 * back to a constant requires searching values().
 */
package com.norleria.butler.butler.mine.userinfo.enums;

public enum IncomeRange {
    ONE("20000以下",1), TWO("20000-50000",2), THREE("50001-80000",3),
    FOUR("80001-120000",4), FIVE("120001-200000",5), SIX("200001-300000",6),SEVEN(" 300000以上",7);
    private String label;
    private int value;
    private IncomeRange(String label,int value){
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
