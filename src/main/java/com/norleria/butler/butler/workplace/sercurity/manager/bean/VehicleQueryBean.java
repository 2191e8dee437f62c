/*
 * Wraps one page of the vehicle search in result: total match count, page number and that page's
 * records, as requestVehicles delivers it.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class VehicleQueryBean extends BaseHttpBean {
    public VehicleQueryResultBean result;

    public static class VehicleQueryResultBean extends BaseHttpResultBean {
        public int totalCount;
        public int page;
        public List<VehicleDetailBean> dataList;
    }
}
