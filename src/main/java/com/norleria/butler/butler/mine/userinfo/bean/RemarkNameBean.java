/*
 * Pairs a remark name with a long id.
 */
package com.norleria.butler.butler.mine.userinfo.bean;

public class RemarkNameBean {
    public String remarkName;
    public long id;
}
