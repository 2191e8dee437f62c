/*
 * Holds a status int and a result whose data list holds the id and name of each tag.
 */
package com.norleria.butler.butler.mine.userinfo.bean;

import java.util.List;

public class TagsBean {

    public int apistatus;
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean {

            public int id;
            public String name;
        }
    }
}
