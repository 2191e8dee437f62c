/*
 * Response with a flat list of entries carrying the same resource fields as the workplace
 * configuration entries, except that rescUrl is typed Object here rather than String.
 */
package com.norleria.butler.butler.workplace.tab.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class WorkPlaceTopBean extends BaseHttpBean {


    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean {

        public List<DataBean> data;

        public static class DataBean {

            public String rescName;
            public Object rescUrl;
            public String desc;
            public String rescImgUrl;
            public int num;
            public int rescId;
        }
    }
}
