/*
 * Holds a response whose result carries a list of service centers, each with only a name. The
 * inner classes are non-static, so each instance is tied to an enclosing instance.
 */
package com.norleria.butler.butler.mine.userinfo.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

/**
 * Description : 服务中心列表bean
 */

public class ServiceCenterListBean extends BaseHttpBean {


    public ServiceCenterResultBean result;

    public class ServiceCenterBean {
        public String name;
    }

    public class ServiceCenterResultBean extends BaseHttpResultBean {
        public List<ServiceCenterBean> serviceCenterList;
    }
}
