/*
 * Response whose result holds a list of entries, each with a position name, a sort and an int
 * position_id. DataBean is declared beside ResultBean rather than inside it.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

/**
 * Description: 室内图类型字典
 */
public class HouseInfoInnerPicsTypeDictHttpBean extends BaseHttpBean{

    public ResultBean result;

    public static class DataBean {
        public String position_name;
        public int sort;
        public int position_id;
    }

    public static  class ResultBean  {
        public List<DataBean> data;
    }
}
