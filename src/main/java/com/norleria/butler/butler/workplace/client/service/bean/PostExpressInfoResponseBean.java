/*
 * Response model after submitting parcel details: result echoes express_sn and phone, gives the
 * assigned position_number, and uses code 1, 2 or 3 for a duplicate entry, a reached limit or a
 * repeated pickup code.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

/**
 * Description:快递信息实体类
 */

public class PostExpressInfoResponseBean extends BaseHttpBean {

    public PostExpressInfoResultBean  result;

    public static class PostExpressInfoResultBean extends BaseHttpResultBean{

        /**
         * 1表示为重复录入,2表示录入达到限制,3表示取件码重复
         */

        public int code;

        /**
         * 快递号
         */
        public String express_sn;

        /**
         * 手机号
         */
        public String phone;

        /**
         * 货位号
         */
        public String position_number;
    }


}
