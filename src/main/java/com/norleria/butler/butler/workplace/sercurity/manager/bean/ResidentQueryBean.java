/*
 * Wraps one page of the resident search in result: the total match count, the page number and that
 * page's records, as requestResidents delivers it.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class ResidentQueryBean extends BaseHttpBean {
    public ResidentQueryResultBean result;

    public static class ResidentQueryResultBean extends BaseHttpResultBean {
        public int totalCount;
        public int page;
        public List<ResidentDetailBean> dataList;
    }
}
