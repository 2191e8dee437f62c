/*
 * Tracks the chosen sort on the consumer recommendation list and keeps the view's sort arrow and
 * sort name in step with it. loadData fetches the sort options from RecommendProductRequest and
 * restores the current key's position. selectItem turns a sort name into a sortType code and an
 * arrow icon, and chooseSort applies a user's pick and hands the code to the
 * RecommendTextCallback. sortKey and sortType are the state shared between these calls, and
 * chooseSort needs setDataCallback to have run first.
 */
package com.norleria.butler.butler.workplace.recommend.presenter;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.recommend.callback.RecommendTextCallback;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendPageContract;
import com.norleria.butler.butler.workplace.recommend.data.RecommendProductRequest;
import com.norleria.butler.butler.workplace.recommend.view.ClientRecommendActivity;

import java.util.ArrayList;

/**
 * @ ClientRecommendActivity -> 消费者推荐列表
 */
public class ClientRecommendPresenter implements RecommendPageContract.ClientRecommendContractPresenter {

    private RecommendPageContract.ClientRecommendContractView clientView;
    private RecommendProductRequest clientModel;
    //排序的參數和視圖選中結果
    private String sortKey = "0";
    private String sortType = "2";
    //排序佇列選中
    private ArrayList<String> preList;
    private RecommendTextCallback callback;

    public ClientRecommendPresenter(RecommendPageContract.ClientRecommendContractView clientView) {
        this.clientView = clientView;
        this.clientModel = new RecommendProductRequest();
    }

    @Override
    public void setDataCallback(RecommendTextCallback callback) {
        // A null callback is ignored and the previous one is kept. chooseSort needs a callback
        // to have been set.
        if (callback == null) return;
        this.callback = callback;
    }

    @Override
    public void onPresenterStart() {

    }

    @Override
    public void onPresenterStop() {

    }


    @Override
    public void selectItem(String itemKey, boolean isExpend) {
        // A null key keeps the current sortKey; a name not matched below changes neither sortType
        // nor the arrow.
        sortKey = itemKey == null ? sortKey : itemKey;
        // Each name maps to a code from "1" to "6". The first four show a single arrow pointing
        // down while expanded and up otherwise. The two price orders always show a double arrow,
        // down for high-to-low and up for low-to-high. Red or white icons follow
        // ClientRecommendActivity.isActive.
        switch (sortKey) {
            case "智能排序":
                sortType = "1";
                if (isExpend) {
                    clientView.showSortArrow(ClientRecommendActivity.isActive ? R.drawable.down_single_red_arrow : R.drawable.down_single_write_arrow);
                } else {
                    clientView.showSortArrow(ClientRecommendActivity.isActive ? R.drawable.up_single_red_arrow : R.drawable.up_single_write_arrow);
                }
                break;
            case "销量优先":
                sortType = "2";
                if (isExpend) {
                    clientView.showSortArrow(ClientRecommendActivity.isActive ? R.drawable.down_single_red_arrow : R.drawable.down_single_write_arrow);
                } else {
                    clientView.showSortArrow(ClientRecommendActivity.isActive ? R.drawable.up_single_red_arrow : R.drawable.up_single_write_arrow);
                }
                break;
            case "新品优先":
                sortType = "3";
                if (isExpend) {
                    clientView.showSortArrow(ClientRecommendActivity.isActive ? R.drawable.down_single_red_arrow : R.drawable.down_single_write_arrow);
                } else {
                    clientView.showSortArrow(ClientRecommendActivity.isActive ? R.drawable.up_single_red_arrow : R.drawable.up_single_write_arrow);
                }
                break;
            case "奖金从高到低":
                sortType = "4";
                if (isExpend) {
                    clientView.showSortArrow(ClientRecommendActivity.isActive ? R.drawable.down_single_red_arrow : R.drawable.down_single_write_arrow);
                } else {
                    clientView.showSortArrow(ClientRecommendActivity.isActive ? R.drawable.up_single_red_arrow : R.drawable.up_single_write_arrow);
                }
                break;
            case "商品价格从高到低":
                sortType = "5";
                clientView.showSortArrow(ClientRecommendActivity.isActive ? R.drawable.down_red_arrow : R.drawable.down_write_arrow);
                break;
            case "商品价格从低到高":
                sortType = "6";
                clientView.showSortArrow(ClientRecommendActivity.isActive ? R.drawable.up_red_arrow : R.drawable.up_write_arrow);
                break;
            default:
                break;
        }
    }

    @Override
    public void chooseSort(boolean isProductTab, String sortName) {
        sortKey = sortName;
        // Passing true selects the expanded arrow, so picking "新品优先" sets sortType to "3", shows
        // the single down arrow and reports "3" through the callback.
        selectItem(sortKey, true);
        // Throws if setDataCallback was never given a non-null callback.
        callback.onResult(sortType);
        clientView.showSortName(sortName);
    }

    @Override
    public void loadData() {
        preList = clientModel.getSortOptions();
        int index = 0;
        if (sortKey != null) {
            // indexOf yields -1 when the key is not among the options, as with the initial "0"
            // unless the list holds it.
            index = preList.indexOf(sortKey);
            // false gives the collapsed, upward arrow for the restored sort.
            selectItem(sortKey, false);
        }
        clientView.onItemsLoaded(index, preList);
    }
}
