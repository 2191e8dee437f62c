/*
 * Response model whose result wraps a list of HouseInfoTagBean entries in a field named data.
 */
package com.norleria.butler.butler.workplace.bean.clue.publish;

import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoTagBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class HouseInfoTagsBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {
        public List<HouseInfoTagBean> data;
    }
}
