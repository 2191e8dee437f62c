/*
 * Response holding a list of people, each with a display fullName and an integer id.
 */
package com.norleria.butler.butler.workplace.tab.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class DeliverymanBean extends BaseHttpBean {

    public List<ResultBean> result;

    public static class ResultBean {

        public String fullName;
        public int id;
    }
}
