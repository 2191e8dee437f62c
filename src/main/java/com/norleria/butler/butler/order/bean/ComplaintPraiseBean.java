package com.norleria.butler.butler.order.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

/**
 * 投诉/表扬列表
 */
public class ComplaintPraiseBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {
        public int startTotal;
        public int beginTotal;
        public List<ComplaintPraiseDetailBean.ResultBean> dataList;
    }
}
