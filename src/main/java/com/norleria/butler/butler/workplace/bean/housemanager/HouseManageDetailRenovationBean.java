/*
 * Holds the detail of one renovation record under a single result field: owner, address, contact
 * phone, status, the acting user and time, and the assigned chiefs.
 */
package com.norleria.butler.butler.workplace.bean.housemanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.ArrayList;
import java.util.List;

public class HouseManageDetailRenovationBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {

        public String address;  //地址
        public String mobile;  //联系电话
        public String remark;  //备注
        public String status_name; //状态名称
        public String status; //状态操作
        public int oprationuser; //操作人
        public String house_keeper_name; //管家名称
        public long lastmodifytime; //最后修改时间
        public long oprationtime; //操作时间
        public long id;
        public String username;  //业主姓名
        public ArrayList<ChiefsBean> chiefs;
        /**
         * records is an untyped list, so its elements must be cast before use.
         */
        public List<?> records;

    }
}
