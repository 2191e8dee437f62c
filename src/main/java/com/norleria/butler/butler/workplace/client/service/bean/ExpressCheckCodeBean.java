/*
 * Response model for looking up a parcel by its pickup code: result gives phone, address, carrier,
 * order number, receiver, single_id, source and time_limit, all as strings.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

//通过取件码取出快递信息
public class ExpressCheckCodeBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {

        public String phone;
        public String address;
        public String express;
        public String order_no;
        public String receiver;
        public String single_id;
        public String source;

        public String time_limit;
    }
}
