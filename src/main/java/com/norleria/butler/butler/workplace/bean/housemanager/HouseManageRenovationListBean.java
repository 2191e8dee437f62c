/*
 * Maps a paged renovation list. ResultBean carries page, total and pageSize, plus a data list
 * whose rows give a status code, its display name, a size and the chiefs.
 */
package com.norleria.butler.butler.workplace.bean.housemanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.ArrayList;

public class HouseManageRenovationListBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean {

        public int page;
        public int total;
        public int pageSize;
        public ArrayList<DataBean> data;

        public static class DataBean {

            public String status;  //状态code
            public String status_name;//状态中文
            public int size;
            /**
             * id is a String here while the detail bean's id is a long, so it must be parsed when
             * it is passed to the detail.
             */
            public String id; //注意这里是string
            public ArrayList<ChiefsBean> chiefs;
        }
    }
}
