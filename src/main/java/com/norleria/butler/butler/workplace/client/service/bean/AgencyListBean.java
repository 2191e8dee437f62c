/*
 * Response model for the agency list: result carries a page value held as text, a count, and the
 * agencies, each with a name, mid, address, serial number and number of held express items.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

/**
 * Description: 快递代收点列表数据实体类
 */

public class AgencyListBean extends BaseHttpBean {



    public AgencyListResultBean result;

    public static class AgencyListResultBean extends BaseHttpResultBean{

        public String page;
        public int count;
        public List<AgencyBean> list;
    }

    public static class AgencyBean {

        public String name;
        /**
         * FilterOptions.buildAgencyOptions uses mid as the option value and compares it with the
         * selected agency id.
         */
        public String mid;
        public String address;
        public String serial_number;
        public int express_count;
    }

}
