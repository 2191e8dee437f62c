/*
 * Loads one recommended good's detail and decides where the recommend action leads.
 * onPresenterStart, also reached through loadDetail, requests the detail for the view's good id
 * and switches the view between content, error and retry states. A successful result is kept in
 * goodResult. openGoodPage later reads goodResult to fill the recommend dialog's parameters, so it
 * depends on a detail having loaded first. onPresenterStop cancels the pending request by tag and
 * drops the model.
 */
package com.norleria.butler.butler.workplace.recommend.presenter;

import android.content.Context;

import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodDetailBean.GoodResultBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendGoodDetailContract;
import com.norleria.butler.butler.workplace.recommend.data.RecommendGoodDetailRequest;
import com.norleria.butler.butler.workplace.recommend.view.ChooseUserToRecommendActivity;
import com.norleria.butler.butler.workplace.recommend.view.RecommendGoodDetailActivity;
import com.norleria.butler.butler.workplace.recommend.view.RecommendProductDialogActivity;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;

/**
 * @ used RecommendGoodDetailActivity -> 推荐商品详情页
 */
public class RecommendGoodDetailPresenter implements RecommendGoodDetailContract.GoodDetailPresenter {

    private RecommendGoodDetailContract.GoodDetailView view;
    private RecommendGoodDetailContract.RecommendGoodDetailContractModel model;
    private RecommendGoodDetailActivity activity;

    private GoodResultBean goodResult;


    public RecommendGoodDetailPresenter(RecommendGoodDetailContract.GoodDetailView view) {
        this.view = view;
        // The view must be a RecommendGoodDetailActivity, or this cast throws ClassCastException.
        this.activity = (RecommendGoodDetailActivity) view;
        this.model = new RecommendGoodDetailRequest();
    }

    @Override
    public void loadDetail() {
        onPresenterStart();
    }

    @Override
    public void onPresenterStart() {
        view.showNoNetworkState();
        model.requestGoodDetail(view.getGoodId(), new DataCallback<GoodResultBean>() {
            @Override
            public void onSuccess(GoodResultBean result) {
                view.hideLoading();
                if (result != null) {
                    // Kept for openGoodPage, which copies its fields into the recommend
                    // parameters.
                    goodResult = result;
                    view.showContentState();
                    view.showBottomBar(true);
                    view.showGoodDetail(result);
                    view.showDetailPage(result.base.p_h5);
                    view.showBonus(result.base.goodsBonus, result.base.goodsRewardBonus);
                } else {
                    view.showBottomBar(false);
                    view.showErrorState();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Every failure hides the bottom bar. Code 610 leads to the retry state with no
                // message, -1 to the error state with no message, and any other code to the
                // message plus the error state.
                view.hideLoading();
                view.showBottomBar(false);
                // 610: no network
                if (errorCode == 610) {
                    view.showRetryState();
                } else {
                    // -1: request cancelled
                    if (errorCode != -1) {
                        view.showMsg(msg);
                    }
                    view.showErrorState();
                }
            }
        });
    }

    @Override
    public void onPresenterStop() {
        if (model != null) {
            model.cancelRequest("TAG:/getRecommendGoodDetailData");
            // Once the model is nulled, onPresenterStart must not run again on this presenter.
            model = null;
        }
    }

    @Override
    public void openGoodPage(Context context, RecommendGoodParamBean isTalkOrUser) {
        // With mBaseOnType 1, at least one target user is required, else a toast is shown and
        // nothing opens; the dialog then opens at once. Any other value opens
        // ChooseUserToRecommendActivity with -1.
        if (isTalkOrUser.mBaseOnType == 1) {
            if (isTalkOrUser.mToUsers == null || isTalkOrUser.mToUsers.size() == 0) {
                ToastUtils.showText("请选择推荐人...");
                return;
            }
            RecommendProductDialogActivity.start(context, fillRecommendParams(isTalkOrUser, goodResult));
        } else {
            ChooseUserToRecommendActivity.start(context, isTalkOrUser,-1);
        }
    }

    // 填充商品参数
    private RecommendGoodParamBean fillRecommendParams(RecommendGoodParamBean old, GoodResultBean detailBean) {
        // Fills the caller's bean in place and returns it. Needs goodResult loaded and a non-empty
        // h5_image, whose first entry becomes the logo. The degree, defaulting to "0", is written
        // onto the first target user only.
        old.mGoodBonus = (detailBean.base.goodsBonus);
        old.mGoodId = (detailBean.base.goods_id);
        old.mGoodLogo = (detailBean.base.h5_image.get(0));
        old.mGoodName = (detailBean.base.goods_name);
        old.mPercent = (detailBean.base.bought);
        old.mGoodPrice = (detailBean.base.p_price);
        old.mToUsers.get(0).degree=StringUtils.orDefault(detailBean.degree,"0");
        return old;
    }
}
