/*
 * Plain request parameter holder: a user id, a role type and a list of per-service entries, each
 * carrying a service_id with isOpenWuYe and isOpenFangWu flags.
 */
package com.norleria.butler.butler.businesspointer.bean;

import java.util.List;

public class BusinessPointerParamBean {
    public int userId;
    public int roleType;
    public List<InfoBean> info;

    public static class InfoBean {
        public int service_id;
        public int isOpenWuYe;
        public int isOpenFangWu;
    }
}
