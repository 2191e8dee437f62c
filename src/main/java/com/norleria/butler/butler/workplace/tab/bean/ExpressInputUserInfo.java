/*
 * Response whose result reuses the fields of ExpressSelectAddressBean and adds creation time, user
 * name, user phone and address, all as strings.
 */
package com.norleria.butler.butler.workplace.tab.bean;

import com.norleria.butler.butler.workplace.client.service.bean.ExpressSelectAddressBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;

public class ExpressInputUserInfo extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean extends ExpressSelectAddressBean {

        public String created_at;
        public String user_name;
        public String user_phone;
        public String address;
    }
}
