/*
 * Response model for one express order's detail: result holds the address, receiver and phone, the
 * carrier, order identifiers, appointment time and source. goods_detail lists the goods with name,
 * quantity as text and image, and delivery_list holds the tracking entries.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

/**
 * Description: 管家服务-快递订单详情数据；
 */

public class ExpressDetailBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {
        public String address;
        public List<GoodsDetailBean> goods_detail;
        public String express;
        public String express_sn;
        public String id;
        public String receiver;
        public String appoint_time;
        public String source;
        public String phone;
        public List<DeliveryListBean> delivery_list;
        public String single_id;

        public static class GoodsDetailBean {

            public String goodsName;
            public String num;
            public String goods_big_img;
        }

        /**
         * Each tracking entry carries its own id, info text, status and time, and repeats the
         * order's single_id.
         */
        public static class DeliveryListBean {
            public String id;
            public String info;
            public String status;
            public String single_id;
            public String time;
        }
    }
}
