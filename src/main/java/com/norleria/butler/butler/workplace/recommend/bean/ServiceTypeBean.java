/*
 * Response listing service types, each with an int serviceId and a serviceName. Unlike the other
 * result beans here, ResultBean does not extend BaseHttpResultBean.
 */
package com.norleria.butler.butler.workplace.recommend.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class ServiceTypeBean extends BaseHttpBean{



    public ResultBean result;

    public static class ResultBean{


        public List<ListServiceBean> listService;

        public static class ListServiceBean{
            public int serviceId;
            public String serviceName;
        }
    }
}
