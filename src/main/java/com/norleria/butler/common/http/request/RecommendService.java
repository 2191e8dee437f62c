package com.norleria.butler.common.http.request;

import com.norleria.butler.butler.workplace.client.service.bean.ExpressCompanyBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendServiceBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendServiceDetailBean;
import com.norleria.butler.butler.workplace.recommend.bean.ServiceImageWordBean;
import com.norleria.butler.butler.workplace.recommend.bean.ServiceTypeBean;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * @Description: 应用推荐等相关接口
 */
public interface RecommendService {
    /**
     * 获取应用推荐列表
     */
    @GET("v2/openpf/home/servicecommend/list")
    Call<RecommendServiceBean> getRecommendServiceList(@QueryMap Map<String, String> params);

    /**
     * 获取应用推荐详情页面
     */
    @GET("v2/openpf/home/servicecommend/detail")
    Call<RecommendServiceDetailBean> getRecommendServiceDetail(@Query(value = "goodsId") String goodsId, @Query(value = "serviceId") String serviceId, @Query(value = "serviceCenterId") String goodsType,
                                                      @Query(value = "housekeeperId") String housekeeperId, @Query(value = "showType") String showType);

    /**
     * 搜索用联想词
     * 接口功能：根据条件搜索商品联想词
     */
    @GET("v2/openpf/home/servicecommend/findkeyword")
    Call<ServiceImageWordBean> getServiceImageWords(@Query(value = "serviceCenterId") String serviceName, @Query(value = "keyword") String keyword);

    /**
     * 获取所有快递公司
     */
    @GET("v2/postoffice/shequyouju/getAllExpressInfo")
    Call<ExpressCompanyBean> getAllExpressInfo();

    /**
     * 根据分类获取对应服务列表（包含二级分类的商品）
     */
    @GET("v2/openpf/home/servicecommend/service/listbytype")
    Call<ServiceTypeBean> getServiceList(@Query(value = "serviceType") String serviceType, @Query(value = "serviceCenterId") String serviceCenterId);

}
