package com.norleria.butler.common.http.request;

import com.norleria.butler.butler.workplace.recommend.bean.ProductImageWordBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodDetailBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendProBean;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @Description: 商品的http接口定义
 */
public interface ProductService {


    /**
     * 接口功能：根据id/关键字/分类id等条件，查询商品列表
     */
    @GET("gj_goods_list")
    Call<RecommendProBean> getProductList(@Query(value = "housekeeper_id") String serviceCenterId, @Query(value = "service_id") String serviceId,
                                        @Query(value = "goods_name") String keyword, @Query(value = "order_by") String orderBy, @Query(value = "offset") Integer page,
                                        @Query(value = "limit") Integer per);


    /**
     * 接口功能：根据id/关键字/分类id等条件，查询商品列表
     */
    @GET("gj_goods_list_by_uid")
    Call<RecommendProBean> getProductListByFilter(@Query(value = "uid") String uid, @Query(value = "housekeeper_id") String serviceCenterId, @Query(value = "service_id") String serviceId,
                                             @Query(value = "goods_name") String keyword, @Query(value = "order_by") String orderBy, @Query(value = "offset") Integer page,
                                             @Query(value = "limit") Integer per);

    /**
     * 接口功能：根据商品id，查询商品详情
     */
    @GET("gj_goods_detail")
    Call<RecommendGoodDetailBean> getRecommendGoodDetail(@Query(value = "service_id") String serviceId, @Query(value = "goods_id") String goodsId, @Query(value = "uid") String uid);

    /**
     * 接口功能：查询商品搜索联想词
     */
    @GET("gj_goods_search_tips")
    Call<ProductImageWordBean> getProductImageWords(@Query(value = "service_id") String serviceId, @Query(value = "goods_name") String goodsName,
                                               @Query(value = "offset") Integer per, @Query(value = "limit") Integer page);
}
