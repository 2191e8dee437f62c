/*
 * Holds the service center response: result.data has one entry per center, named by merchantName
 * and identified by merchantNo and mid, and each center's hkUsers list supplies the rows of its
 * nested customer list.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class ManagersServiceCenterAndCustomerBean extends BaseHttpBean {

    public ManagersServiceCenterAndCustomerResultBean result;

    public static class ManagersServiceCenterAndCustomerResultBean extends BaseHttpResultBean {
        public List<ManagersServiceCenterAndCustomerDataBean> data;

        public static class ManagersServiceCenterAndCustomerDataBean {
            public String merchantName;
            public String merchantNo;
            public int mid;
            public List<HkUsersBean> hkUsers;

            public static class HkUsersBean {
                public String norleriaUid;
                public String fullName;
                /**
                 * userId and fullName are passed to the customer detail screen when a row is
                 * tapped.
                 */
                public String userId;
            }
        }
    }
}
