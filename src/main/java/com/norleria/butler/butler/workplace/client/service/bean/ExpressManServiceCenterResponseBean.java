/*
 * Response model for picking a service center when getting a sign-off code: result.data lists
 * centers, each with an id, name, location and a count.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

/**
 * Description: 获取签收码服务中心选择list类
 */

public class ExpressManServiceCenterResponseBean extends BaseHttpBean {

    public ExpressManServiceCenterResultBean result;

    public static class ExpressManServiceCenterResultBean extends BaseHttpResultBean {
        public List<EMSCDataBean> data;
    }

    public static class EMSCDataBean {
        public String serviceCenterId;
        public String serviceCenterName;
        public String serviceCenterLocation;
        /**
         * count arrives as a string, so any arithmetic or comparison on it needs parsing first.
         */
        public String count;
    }


}
