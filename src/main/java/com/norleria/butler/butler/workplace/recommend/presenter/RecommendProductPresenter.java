/*
 * Loads pages of products for a recommendation list and binds them to a RecommendProAdapter that
 * the view displays. loadGoods, searchGoods and sortBy reset offset and drop the adapter before
 * refreshing, so the next reply builds a fresh adapter. loadMore, which the adapter's load-more
 * listener calls, keeps the current offset and appends rows instead. loadData picks a per-client
 * request when ClientRecommendActivity.isActive is set and the general request otherwise, and
 * ProductListCallback advances offset by the number of rows received. Item clicks fill the shared
 * goodParam and open the user chooser, the recommend dialog or the detail screen.
 */
package com.norleria.butler.butler.workplace.recommend.presenter;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.recommend.adapter.RecommendProAdapter;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendProBean;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendGoodListContract;
import com.norleria.butler.butler.workplace.recommend.data.RecommendProductRequest;
import com.norleria.butler.butler.workplace.recommend.view.ChooseUserToRecommendActivity;
import com.norleria.butler.butler.workplace.recommend.view.ClientRecommendActivity;
import com.norleria.butler.butler.workplace.recommend.view.RecommendGoodDetailActivity;
import com.norleria.butler.butler.workplace.recommend.view.RecommendProductDialogActivity;
import com.norleria.butler.butler.workplace.recommend.view.fragment.RecommendBaseFragment;
import com.norleria.butler.common.http.request.HttpCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RecommendProductPresenter implements RecommendGoodListContract.RecommendListPresenterContract {
    private static final String TAG = "d";
    private SwipeRefreshLayout refreshLayout;
    private RecommendProductRequest model;
    private ArrayList<RecommendProBean.ResultBean.ListBean> products;
    private Context context;
    private RecommendGoodListContract.RecommendListViewContract view;
    private RecommendProAdapter adapter;
    private RecommendGoodParamBean goodParam;
    /**
     * A row offset, not a page number, advanced by the rows each reply holds. For example, after
     * two full pages of 20 it is 40.
     */
    private int offset = 0;
    private int pageSize = 20;
    private String keyword = "";
    /**
     * A sort code mapped through toSortField. It starts at "2" (sold_num), or at "1" (degree) when
     * the constructor finds ClientRecommendActivity.isActive set.
     */
    private String sortType = "2";

    public RecommendProductPresenter(Context context, RecommendGoodListContract.RecommendListViewContract view) {
        this.view = view;
        this.context = context;
        this.model = new RecommendProductRequest();
        // isActive is read here only to choose the default sort; loadData checks it again on every
        // request.
        if (ClientRecommendActivity.isActive)
            sortType = "1";
    }

    @Override
    public void bindRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onPresenterStart() {

    }

    @Override
    public void onPresenterStop() {
        model.cancelRequest("TAG://RecommendTabProductModel");
    }

    public void refresh() {
        // The spinner is switched off again in either callback once a reply arrives.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(true);
        loadData();
    }

    @Override
    public void loadGoods() {
        // Clearing adapter makes bindAdapter build a new adapter and hand it to the view, instead
        // of appending to the rows already shown.
        offset = 0;
        adapter = null;
        refresh();
    }

    public void loadMore() {
        // Keeps keyword, sortType and offset, so the request continues right after the rows
        // already shown.
        loadData();
    }

    @Override
    public void searchGoods(String word) {
        keyword = word;
        offset = 0;
        adapter = null;
        refresh();
    }

    @Override
    public void sortBy(String sortType) {
        this.sortType = sortType;
        adapter = null;
        offset = 0;
        refresh();
    }

    @Override
    public void setGoodParam(RecommendGoodParamBean paramBean) {
        this.goodParam = paramBean;
    }

    /**
     * type to field
     */
    private String toSortField(String type) {
        // Unknown codes pass through unchanged. For example, "4" becomes reward_price, while
        // "price" stays "price".
        switch (type) {
            case "1":
                return "degree";
            case "2":
                return "sold_num";
            case "3":
                return "created_at";
            case "4":
                return "reward_price";
            case "5":
                return "p_price";
            case "6":
                return "p_price0";
            default:
                return type;
        }
    }

    private void loadData() {
        // Client mode also sends ClientRecommendActivity.currentUserId. Both branches send the
        // butler user id and the mid as a string.
        if (ClientRecommendActivity.isActive) {
            model.getProductListByFilter(ClientRecommendActivity.currentUserId, AccountManager.getInstance().getButlerUserId()
                    , "" + AccountManager.getInstance().getMid()
                    , keyword, toSortField(sortType), offset, pageSize, new ProductListCallback(offset));
        } else {
            model.getProductList(AccountManager.getInstance().getButlerUserId(), "" + AccountManager.getInstance().getMid()
                    , keyword, toSortField(sortType), offset, pageSize, new ProductListCallback(offset));
        }

    }

    /**
     * page holds the request's row offset rather than a page number, and only a request made at
     * offset 0 shows the empty state.
     */
    class ProductListCallback implements HttpCallback<RecommendProBean> {
        int page;

        public ProductListCallback(int page) {
            this.page = page;
        }

        @Override
        public void onSuccess(RecommendProBean responseData) {

            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // An empty reply to a later request leaves the shown rows and the adapter's load-more
            // state untouched.
            if (responseData == null || responseData.result == null || responseData.result.list == null || responseData.result.list.size() <= 0) {
                if (page == 0){
                    view.showEmptyState();
                }
            } else {
                view.showContentState();
                // The page is treated as the last when the server total equals the offset after
                // this page, or when fewer rows than pageSize arrived. For example, 13 rows with
                // pageSize 20 ends paging.
                if (responseData.result.total == offset + responseData.result.list.size() || responseData.result.list.size() < pageSize) {
                    showProducts(responseData.result.list, true);
                } else {
                    showProducts(responseData.result.list, false);
                }
                // Advanced after the rows are shown. For example, pages of 20 and then 13 give an
                // offset of 33.
                offset = offset + responseData.result.list.size();
            }

        }


        @Override
        public void onError(int responseCode, int httpCode, String errorMsg) {
            if (refreshLayout != null && refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);
            // httpCode 610 switches to the retry state without a message. -1 also suppresses the
            // message but falls back to the error state.
            if (httpCode == 610) {
                view.showRetryState();
            } else {
                if (httpCode != -1)
                    view.showMsg(errorMsg);
                view.showErrorState();
            }
        }
    }

    public void showProducts(ArrayList<RecommendProBean.ResultBean.ListBean> list, boolean isLastPage) {
        if (list == null) return;
        // Holds only the latest page, not every row the adapter shows.
        this.products = list;
        bindAdapter(products, R.layout.recommend_rc_horizontal_item, isLastPage);
    }

    public void bindAdapter(ArrayList<RecommendProBean.ResultBean.ListBean> products, int layout, boolean isLastPage) {
        // The first page after a reset builds the adapter. It then either ends loading with a "no
        // more" footer or wires load-more to loadMore, and in both cases gives the adapter to the
        // view.
        if (adapter == null) {

            adapter = new RecommendProAdapter(layout);
            adapter.isFirstOnly(false);
            adapter.setProducts(products);
            if (isLastPage) {
                adapter.loadMoreEnd(true);
                // Inflating the footer casts view to RecommendBaseFragment, so the view passed to
                // the constructor must be that fragment type.
                View footerView = LayoutInflater.from(((RecommendBaseFragment) view).getActivity()).inflate(R.layout.activity_no_more_product, null);
                adapter.setFooterView(footerView);
            } else {
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMore();
                    }
                });
            }
            view.setGoodAdapter(adapter);
        } else {
            // Later pages append to the existing rows. loadMoreComplete lets the adapter ask for
            // another page when the user scrolls to the end.
            adapter.addData(products);
            if (isLastPage) {
                adapter.loadMoreEnd(true);
                View footerView = LayoutInflater.from(((RecommendBaseFragment) view).getActivity()).inflate(R.layout.activity_no_more_product, null);
                adapter.setFooterView(footerView);
            } else {
                adapter.loadMoreComplete();
            }
        }
        // Set again on every bind. positions index adapter.getData(), which holds all rows
        // appended so far.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                goodParam = fillParamFromItem(position, adapter.getData());
                switch (view.getId()) {
                    case R.id.recommend_pro_percent_ll:
                        // In client mode, taps on the percent area do nothing.
                        if (ClientRecommendActivity.isActive) return;
                        ChooseUserToRecommendActivity.start(context, goodParam, 0);
                        break;
                    case R.id.recommend_pro_recommend_btn:
                        // fillParamFromItem never sets mBaseOnType, so this test depends on the
                        // bean given to setGoodParam or on how the bean was constructed.
                        if (goodParam != null && goodParam.mBaseOnType == 1 && ClientRecommendActivity.isActive) {
                            RecommendProductDialogActivity.start(context, goodParam);
                        } else {
                            ChooseUserToRecommendActivity.start(context, goodParam, -1);
                        }
                        break;
                    default:
                        RecommendGoodDetailActivity.start(context, goodParam);
                        break;
                }
            }
        });
    }

    /**
     * Reuses one RecommendGoodParamBean across clicks, so a bean passed earlier through
     * setGoodParam is overwritten here.
     */
    private RecommendGoodParamBean fillParamFromItem(int position, List<RecommendProBean.ResultBean.ListBean> arr) {
        // position must index a row in arr; otherwise get throws.
        RecommendProBean.ResultBean.ListBean itemBean = arr.get(position);
        if (goodParam == null)
            goodParam = new RecommendGoodParamBean(itemBean.goods_id, 0, 0);
        else {
            goodParam.mGoodId = itemBean.goods_id;
            goodParam.mRecommendType = 0;
        }
        // Adds the two string amounts exactly as decimals, so "1.50" plus "2.25" gives "3.75". A
        // non-numeric string makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal total = (new BigDecimal(itemBean.goodsRewardBonus)).add(new BigDecimal(itemBean.goodsBonus));
        goodParam.mGoodBonus = total + "";
        goodParam.mGoodLogo = itemBean.h5_image;
        goodParam.mGoodName = itemBean.goods_name;
        goodParam.mPercent = itemBean.bought;
        goodParam.mGoodPrice = itemBean.p_price;
        goodParam.goodActivityType = itemBean.goodsActType;
        return goodParam;
    }
}
