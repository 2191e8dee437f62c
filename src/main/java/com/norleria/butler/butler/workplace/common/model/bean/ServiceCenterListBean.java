package com.norleria.butler.butler.workplace.common.model.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

/**
 * 服务中心及其管辖社区列表
 */
public class ServiceCenterListBean extends BaseHttpBean {

    public SCLResultBean result;

    public static class SCLResultBean extends BaseHttpResultBean {
        public List<SCLDataBean> data;
    }

    /** 服务中心 */
    public static class SCLDataBean {
        public String mid;
        public String departmentName;
        public List<SCLGroupsBean> groups;
    }

    /** 社区 */
    public static class SCLGroupsBean {
        public String gid;
        public String groupName;
        public String groupAddress;
    }
}
