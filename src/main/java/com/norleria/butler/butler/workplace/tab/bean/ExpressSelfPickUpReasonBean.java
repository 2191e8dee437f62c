/*
 * Response listing self-pickup reasons, each an integer id paired with a display name.
 */
package com.norleria.butler.butler.workplace.tab.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class ExpressSelfPickUpReasonBean extends BaseHttpBean {

    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public String name;
    }
}
