/*
 * Pairs a Chinese display label with an int code for each constant; codes run 1 to 8 in
 * declaration order. No lookup from a code back to a constant exists here, so callers must search
 * values().
 */
package com.norleria.butler.butler.mine.userinfo.enums;

/**
 * Description : 学历
 */

public enum EducationLevel {
    CHUZHONG("初中",1),GAOZHONG("高中",2),ZHONGZHUAN("中专",3),DAZHUAN("大专",4),
    BENKE("本科",5),SHUOSHI("硕士",6),BOSHI("博士",7),QITA("其他",8) ;
    private String label;
    private int value;
    private EducationLevel(String label,int value){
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
