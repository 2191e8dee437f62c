/*
 * Area options: an errors string plus a list of results, each with a name, an id and an area text.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

/**
 * Description: 用于显示面积的数据封装
 */
public class HouseAreaBean extends BaseHttpBean {

    public String errors;

    public List<ResultBean> result;

    public static class ResultBean {
        /**
         * spaceStatus is typed Object, so its runtime type must be checked before use.
         */
        public Object spaceStatus;
        public String name;
        public int id;

        /**
         * 面积区间翻译文字
         */
        public String spaceArea;


    }
}
