/*
 * Response listing reasons as name and id pairs; unlike ExpressSelfPickUpReasonBean, the id here
 * is a String.
 */
package com.norleria.butler.butler.workplace.tab.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

/**
 * @des 签收时选择原因
 */
public class SignReasonBean extends BaseHttpBean {

    public List<ResultBean> result;

    public static class ResultBean {

        public String name;
        public String id;
    }
}
