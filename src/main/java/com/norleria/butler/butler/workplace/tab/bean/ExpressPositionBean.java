/*
 * Response listing positions; each entry has a name, an id and a type, all held as strings,
 * including the id.
 */
package com.norleria.butler.butler.workplace.tab.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

/**
 * @des 补录时所在位置列表
 */
public class ExpressPositionBean extends BaseHttpBean {

    public List<ResultBean> result;

    public static class ResultBean {

        public String position_name;
        public String position_id;
        public String position_type;
    }
}
