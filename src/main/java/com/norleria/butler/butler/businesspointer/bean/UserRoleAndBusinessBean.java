/*
 * Response model for the user role and business query. The outer bean carries the request status
 * fields from BaseHttpBean, and result carries the user id, a list of per-service open flags and a
 * role record with its own flags. BusinessPointerModelImpl checks apistatus on the outer bean and
 * passes only result on to its caller.
 */
package com.norleria.butler.butler.businesspointer.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class UserRoleAndBusinessBean extends BaseHttpBean {

    public URABResultBean result;

    /**
     * Also inherits error_zh_CN, which BusinessPointerModelImpl reads as the error text when
     * apistatus is not 1.
     */
    public static class URABResultBean extends BaseHttpResultBean {
        public int uid;//用户id
        public List<ServiceTypeListBean> serviceTypeList;//开通指定业务
        public RoleTypeBean roleType;//用户状态
    }

    public static class ServiceTypeListBean {
        public int mid;
        public int isOpenWuYe;//是否开通物业
        public int isOpenFangWu;//是否开通房屋
    }

    public static class RoleTypeBean {
        public int uid;//用户id
        public int isOpenWuYe;//是否开通物业
        public int isOpenFangWu;//是否开通房屋
        public int isOpenXinRen;//是否开通新人
    }
}
