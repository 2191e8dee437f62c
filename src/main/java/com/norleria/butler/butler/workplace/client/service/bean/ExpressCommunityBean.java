/*
 * Response model whose result is directly a list of community collection points, each with a
 * numeric id and community plus a name and address.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

/**
 * Description: 管家服务-本社区代收点数据；
 */

public class ExpressCommunityBean extends BaseHttpBean{

    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public int community;
        public String com_name;
        public String com_address;
    }
}
