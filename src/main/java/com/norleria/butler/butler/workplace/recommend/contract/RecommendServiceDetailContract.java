package com.norleria.butler.butler.workplace.recommend.contract;

import android.content.Context;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendServiceDetailBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface RecommendServiceDetailContract {
    /**
     * The view supplies three ids (service, city, store) that the model request needs.
     */
    interface RecommendContractView extends PresenterView<RecommendContractPresenter> {
        /**
         * 展示服务详情
         *
         * @param serviceBean 服务结果数据
         */
        void showServiceDetail(RecommendServiceDetailBean.ServiceResultBean serviceBean);

        /**
         * 展示提成
         *
         * @param reward 奖励
         * @param bonus  提成
         */
        void showBonus(String reward, String bonus);

        /**
         * 设置底部栏是否显示
         *
         * @param visible 是否显示
         */
        void showBottomBar(boolean visible);


        /**
         * 获取服务编号
         *
         * @return 服务编号
         */
        String getServiceId();

        /**
         * 获取当前城市编号
         *
         * @return 城市编号
         */
        String getCityId();

        /**
         * 获取当前服务商ID
         *
         * @return 服务商编号
         */
        String getStoreId();
    }

    /**
     * loadServiceDetail takes no arguments; the ids are exposed by the view's getters.
     */
    interface RecommendContractPresenter extends PresenterLifecycle {
        /**
         * 加载服务详情
         */
        void loadServiceDetail();

        /**
         * 跳转服务详情
         *
         * @param context       上下文
         * @param detailParams 详情参数
         */
        void openServicePage(Context context, RecommendGoodParamBean detailParams);
    }

    /**
     * The argument order is city, service, store, which differs from the view's getter order. All
     * three are Strings, so swapped arguments still compile.
     */
    interface ServiceDetailModelContract extends MessageCallback {
        /**
         * 请求服务详情
         *
         * @param cityCode 城市编码
         * @param serviceId 服务编号
         * @param storeId 商店编码
         * @param callback 回调
         */
        void requestServiceDetail(String cityCode, String serviceId, String storeId, DataCallback<RecommendServiceDetailBean.ServiceResultBean> callback);
    }
}
