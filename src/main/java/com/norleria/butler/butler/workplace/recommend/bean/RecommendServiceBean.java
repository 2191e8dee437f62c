/*
 * Response for a page of service recommendations, read by RecommendServiceListRequest. Status
 * comes from BaseHttpBean, and result holds the paging numbers and the service rows.
 */
package com.norleria.butler.butler.workplace.recommend.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.ArrayList;

public class RecommendServiceBean extends BaseHttpBean {


    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean{
        //总页数
        public int total;
        //当前页
        public int page;

        public int size;

        public ArrayList<ServiceCommendListBean> serviceCommendList ;

        /**
         * One service row. Apart from housekeeperId, serviceCenterId and sold, every field is a
         * String, including price, bonus and degree, so any numeric use needs parsing.
         */
        public static class ServiceCommendListBean{
            public String serviceId;
            public String goodsId;
            public String goodsName;
            public int housekeeperId;
            public int serviceCenterId;
            public String cityName;
            public String imageId;
            public String bonus;
            public String reward;
            //等级
            public String degree;
            // 商品副标题
            public String goodsSubtitle;
            public String price;
            //推荐人人数
            public String userCount;
            public String bought;
            public String categoryId;
            public String detailImage;
            public int sold;

            public String firstShOffSet;
            public String shOffSet;
        }
    }
}
