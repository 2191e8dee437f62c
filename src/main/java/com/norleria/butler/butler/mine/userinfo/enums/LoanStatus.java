/*
 * Two constants with codes 1 and 2, so the code is not a 0/1 flag. Only the code can be read from
 * outside, through getValue.
 */
package com.norleria.butler.butler.mine.userinfo.enums;

/**
 * Description : 贷款情况
 */

public enum LoanStatus {
    NOTLOAN("否",1),LOAN("是",2);
    private String label;
    private int value;
    private LoanStatus(String label,int value){
        this.label = label;
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
