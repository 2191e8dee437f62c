/*
 * Workplace configuration response. headList is a flat list of entries, while bodyList groups
 * entries under a bigClass id and name. Both use PermissionListBean, the item type that
 * WorkPlaceSubAdapter renders.
 */
package com.norleria.butler.butler.workplace.tab.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class WorkPlaceConfigBean extends BaseHttpBean {

    public WorkPlaceResultBean result;

    public static class WorkPlaceResultBean extends BaseHttpResultBean {

        public List<WorkPlaceDataBean> bodyList;
        public List<PermissionListBean> headList;
    }

    public static class WorkPlaceDataBean {
        public int bigClass;
        public String bigClassName;
        public List<PermissionListBean> permissionList;
    }

    /**
     * In WorkPlaceSubAdapter, rescName is the label, num drives the badge, rescImgUrl gives the
     * icon and rescId picks the launch target.
     */
    public static class PermissionListBean {
        public int bigSort;
        public int bigClass;
        public int isShow;
        public String bigClassName;
        // 权限名称
        public String rescName;
        public int rescId;
        // 角色ID
        public String roleId;
        // 角色名
        public String roleName;
        // 权限描述
        public String desc;
        public String rescImgUrl;
        public String rescUrl;
        public int num;
    }

}
