/*
 * Holds the parsed body of an HTTP response: a result object carrying a list of entries, each
 * pairing an agency id and name with a user's id, name and phone.
 */
package com.norleria.butler.butler.mine.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class ConnectHouseServiceListBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean {

        public List<DataBean> data;
    }

    public static class DataBean {

        public String agencyId;
        public String agencyName;
        public int userId;
        public String userName;
        public String userPhone;
    }
}
