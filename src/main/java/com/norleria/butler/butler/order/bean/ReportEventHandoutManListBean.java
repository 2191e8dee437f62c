/*
 * Holds people to assign, grouped by userType, with each group listing its users. Both levels
 * override equals, so list lookups match on the id alone.
 */
package com.norleria.butler.butler.order.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class ReportEventHandoutManListBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean {


            public int userType;
            public String userTypeName;
            public List<UserAllotListBean> userAllotList;

            public static class UserAllotListBean {

                public String userId;
                public String userName;

                @Override
                public boolean equals(Object o) {
                    // userId 相同即视为同一个 user
                    UserAllotListBean other = (UserAllotListBean) o;
                    // Two users are equal when their userId strings match, whatever userName
                    // holds.
                    return userId.equals(other.userId);
                }
            }

            @Override
            public boolean equals(Object o) {
                // userType 相同即视为同一分组
                DataBean other = (DataBean) o;
                // Groups compare by userType only, so two groups with type 2 but different member
                // lists count as one.
                return userType == other.userType;
            }
        }
    }
}
