/*
 * Models a recommendation card message: messageType names the kind of message and content holds
 * the good or service shown. The basis and type constants use the same 0 and 1 values as
 * RecommendGoodParamBean.
 */
package com.norleria.butler.butler.workplace.recommend.bean;

public class RecommendMsgBean {


    public static final int RECOMMEND_BASE_ON_GOOD = 0;
    //基于客户的商品引荐
    public static final int RECOMMEND_BASE_ON_CLIENT = 1;

    //商品的推荐
    public static final int RECOMMEND_TYEP_GOOD = 0;
    //服务的推荐
    public static final int RECOMMEND_TYEP_SERVICE = 1;

    /**
     * Tag text for a recommend card message.
     */
    public static final String TYPE_RECOMMENDT_CARD = "[type:recommendCard]";

    public String messageType;


    public ContentBean content;
    public static class ContentBean{
        //商品或服务推荐的serviceId
        public String serviceId;
        //服务推荐的分类ID
        public String serviceCategoryId;
        public String goodBonus;
        //推荐语
        public String goodRecommendedDesc;
        //商品图片信息
        public String goodImage;
        public String goodName;
        //参考价格
        public String goodPrice;
        public String goodId;
        public int recommendType;
        //活动类型
        public int goodActivityType;


    }
}
