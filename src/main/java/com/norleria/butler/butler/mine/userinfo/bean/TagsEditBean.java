/*
 * Holds a status int and a result with a single isSuccess flag.
 */
package com.norleria.butler.butler.mine.userinfo.bean;

public class TagsEditBean {

    public int apistatus;
    public ResultBean result;

    public static class ResultBean {

        public boolean isSuccess;
    }
}
