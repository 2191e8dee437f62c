/*
 * Models a paged reply whose result holds page, pageSize, total and a list of IncomeFlowItemBean
 * records.
 */
package com.norleria.butler.butler.mine.wallet.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class IncomeFlowBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean {
        public int page;
        public int pageSize;
        public int total;
        public List<IncomeFlowItemBean> data;
    }
}
