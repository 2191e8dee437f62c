/*
 * Response for one service's detail, read by RecommendServiceDetailRequest. result holds the
 * service goods and the merchants list. Its error_zh_CN field, inherited from BaseHttpResultBean,
 * is what the request reports when apistatus is not 1. MerchantsBean and ServiceGoodsBean
 * implement Serializable, so either can be put into an Intent or a Bundle directly.
 */
package com.norleria.butler.butler.workplace.recommend.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.io.Serializable;
import java.util.List;

public class RecommendServiceDetailBean extends BaseHttpBean{


    public ServiceResultBean result;


    public static class ServiceResultBean extends BaseHttpResultBean{
        //服务的详情
        public ServiceGoodsBean serviceGoods;
        //商家信息
        public List<MerchantsBean> merchants;
    }

    public static class MerchantsBean implements Serializable{

        public int merchantId;
        public String merchantName;
        public String merchantImage;
        public String merchantUrl;
        public String merchantDesc;
    }

    /**
     * Every field except serviceCenterId is a String, including flags such as attention and counts
     * such as sold.
     */
    public static class ServiceGoodsBean implements Serializable{

        public String serviceId;
        public String goodsId;
        public String goodsName;
        public int serviceCenterId;
        public String cityName;
        public String imageId;
        public String bonus;
        public String reward;
        // 商品副标题--->用于显示活动
        public String goodsSubtitle;
        // 商品的归属服务
        public String belongService;
        //h5的url
        public String h5url;
        //服务展示ID
        public String categoryId;
        //是否被推荐
        public String attention;
        public String degree;
        public String sold;
        // 商品的详细描述
        public String goodsDesc;
        //展示图片
        public String detailImage;
        //参考价
        public String price;
        //立即购买参考价
        public String pay;
        //首次推荐的额外奖励
        public String firstShOffSet;
        //成功成交的额外奖励
        public String shOffSet;
    }

}
