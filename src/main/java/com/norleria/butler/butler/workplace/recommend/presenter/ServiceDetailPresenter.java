/*
 * Fetches the detail of one service for the view and routes the recommend action.
 * loadServiceDetail and onPresenterStart both request the detail using the service, store and city
 * ids that the view supplies. The reply switches between the loading, content, empty, retry and
 * error states, toggles the bottom bar, and is kept in detail. openServicePage later uses that
 * stored detail to fill the param bean before opening the recommend dialog, or opens the user
 * chooser instead. onPresenterStop cancels the request and clears the model.
 */
package com.norleria.butler.butler.workplace.recommend.presenter;

import android.content.Context;

import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendServiceDetailBean;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendServiceDetailContract;
import com.norleria.butler.butler.workplace.recommend.data.RecommendServiceDetailRequest;
import com.norleria.butler.butler.workplace.recommend.view.ChooseUserToRecommendActivity;
import com.norleria.butler.butler.workplace.recommend.view.RecommendProductDialogActivity;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;

public class ServiceDetailPresenter implements RecommendServiceDetailContract.RecommendContractPresenter {
    private RecommendServiceDetailContract.RecommendContractView view;
    private RecommendServiceDetailContract.ServiceDetailModelContract model;
    private  RecommendServiceDetailBean.ServiceResultBean detail;
    public ServiceDetailPresenter(RecommendServiceDetailContract.RecommendContractView view) {
        this.view = view;
        this.model = new RecommendServiceDetailRequest();
    }


    @Override
    public void loadServiceDetail() {
        onPresenterStart();
    }

    @Override
    public void onPresenterStart() {
        view.showLoading();
        // The model is read here, so this must not run after onPresenterStop has set it to null.
        model.requestServiceDetail(view.getServiceId(), view.getStoreId(), view.getCityId(), new DataCallback<RecommendServiceDetailBean.ServiceResultBean>() {
            @Override
            public void onSuccess(RecommendServiceDetailBean.ServiceResultBean responseData) {
                view.hideLoading();
                if (responseData != null) {
                    // Stored before the serviceGoods check, so openServicePage can still find a
                    // detail that has no serviceGoods and will return early.
                    detail = responseData;
                    view.showContentState();
                    view.showBottomBar(true);
                    // A response without serviceGoods hides the bottom bar and shows the empty
                    // state.
                    if (responseData.serviceGoods != null) {
                        view.showBonus(responseData.serviceGoods.reward, responseData.serviceGoods.bonus);
                        view.showServiceDetail(responseData);
                    } else {
                        view.showBottomBar(false);
                        view.showEmptyState();
                    }
                } else {
                    // A null body still shows the content state, but with the bottom bar hidden.
                    view.showBottomBar(false);
                    view.showContentState();
                }
            }

            @Override
            public void onError(int httpCode, String errorMsg) {
                view.hideLoading();
                view.showBottomBar(false);
                // 610 shows the retry state with no message. -1 shows no message and falls back to
                // the error state. Other codes show errorMsg.
                if (httpCode == 610) {
                    view.showRetryState();
                } else {
                    if (httpCode != -1)
                        view.showMsg(errorMsg);
                    view.showErrorState();
                }
            }
        });
    }

    @Override
    public void onPresenterStop() {
        if (model!=null){
            model.cancelRequest("TAG:/getRecommendServiceDetailData");
            // After this the presenter cannot request again, because model is cleared.
            model = null;
        }
    }

    @Override
    public void openServicePage(Context context, RecommendGoodParamBean paramBean) {
        // Type 1 needs at least one chosen user and a loaded detail that has serviceGoods. Without
        // users it shows a toast; without the detail it returns silently. Other types go to the
        // chooser with the bean unchanged.
        if (paramBean.mBaseOnType == 1) {
            if (paramBean.mToUsers == null || paramBean.mToUsers.size() == 0) {
                ToastUtils.showText("请选择推荐人...");
                return;
            }
            if (detail == null || detail.serviceGoods == null) {
                return;
            }
            RecommendProductDialogActivity.start(context,fillParamFromService(paramBean,detail.serviceGoods));
        } else {
            ChooseUserToRecommendActivity.start(context, paramBean, -1);
        }
    }

    /**
     * Writes into the given bean and returns it. degree passes through StringUtils.orDefault with
     * "0" and is also copied onto the first chosen user, which relies on openServicePage having
     * checked that mToUsers is not empty.
     */
    private RecommendGoodParamBean fillParamFromService(RecommendGoodParamBean param,RecommendServiceDetailBean.ServiceGoodsBean bean){
        param.mGoodBonus = bean.bonus;
        param.mGoodId = bean.goodsId;
        param.mGoodLogo = bean.detailImage;
        param.mGoodName = bean.goodsName;
        param.mPercent = StringUtils.orDefault(bean.degree,"0");
        param.mGoodPrice = bean.price;
        param.mServiceId = bean.serviceId;
        param.mServiceCategoryId = bean.categoryId;
        param.mToUsers.get(0).degree = StringUtils.orDefault(bean.degree,"0");

        return param;

    }
}
