/*
 * Loads pages of products for the recommend tab, either through the default list call or by
 * category and tag filters, and supplies the sort option labels. Both loaders use one request tag
 * and the same handling. When a callback is set, apistatus 1 passes the whole RecommendProBean on,
 * and any other status becomes onError with an empty message. Transport errors are forwarded
 * unchanged. getSortOptions builds its list from the static ClientRecommendActivity.isActive flag,
 * so its result depends on that flag at call time.
 */
package com.norleria.butler.butler.workplace.recommend.data;

import com.norleria.butler.butler.workplace.recommend.bean.RecommendProBean;
import com.norleria.butler.butler.workplace.recommend.view.ClientRecommendActivity;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

import java.util.ArrayList;

public class RecommendProductRequest extends BaseApiHelper {
    public RecommendProductRequest() {

    }

    /**
     * Sends the mid from BaseApiHelper along with the city, sort rule, key and paging values.
     */
    public void getProductList(String cityID, String shopId,String sortRule,String key,int page,int size, final HttpCallback<RecommendProBean> callback) {
        String tag = "TAG://RecommendTabProductModel";
        HttpManager.getInstance().request(tag, 0,
                HttpManager.getInstance().createProductService().getProductList(
                        cityID,
                        getMid(),
                        sortRule,
                        key,
                        page,
                        size
                        )
                , new HttpCallback<RecommendProBean>() {
                    @Override
                    public void onSuccess(RecommendProBean data) {
                        // With no callback set, the outcome is dropped without being reported.
                        if (callback != null) {
                            if (data.apistatus == 1 ) {
                                callback.onSuccess(data);
                            } else {
                                callback.onError(data.requestCode, data.responseCode, "");
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String errorMsg) {
                        if (callback != null) {
                            callback.onError(requestCode, responseCode, errorMsg);
                        }
                    }
                });
    }

    /**
     * Unlike getProductList, this call sends no mid; it filters by cateId and goodTag instead.
     */
    public void getProductListByFilter(String cityID, String cateId, String sortRule, String key,String goodTag,int page,int size,
                                       final HttpCallback<RecommendProBean> callback) {
        String tag = "TAG://RecommendTabProductModel";
        HttpManager.getInstance().request(tag, 0,
                HttpManager.getInstance().createProductService()
                        .getProductListByFilter(cityID, cateId, sortRule, key,goodTag,page,size)
                , new HttpCallback<RecommendProBean>() {
                    @Override
                    public void onSuccess(RecommendProBean data) {
                        if (callback != null) {
                            if (data.apistatus == 1  ) {
                                callback.onSuccess(data);
                            } else {
                                callback.onError(data.requestCode, data.responseCode, "");
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String errorMsg) {
                        if (callback != null) {
                            callback.onError(requestCode, responseCode, errorMsg);
                        }
                    }
                });
    }


    public ArrayList<String> getSortOptions() {
        ArrayList<String> sortOptions = new ArrayList<>();
        // When the activity is active, the list gets one extra leading entry, so the three bonus
        // and price labels sit at indexes 3 to 5 instead of 2 to 4. Any caller that maps an index
        // to a sort rule must allow for this shift.
        if (!ClientRecommendActivity.isActive) {
            sortOptions.add("");
            sortOptions.add("");
            sortOptions.add("奖金从高到低");
            sortOptions.add("商品价格从高到低");
            sortOptions.add("商品价格从低到高");
        } else {
            sortOptions.add("");
            sortOptions.add("");
            sortOptions.add("");
            sortOptions.add("奖金从高到低");
            sortOptions.add("商品价格从高到低");
            sortOptions.add("商品价格从低到高");
        }

        return sortOptions;
    }


}
