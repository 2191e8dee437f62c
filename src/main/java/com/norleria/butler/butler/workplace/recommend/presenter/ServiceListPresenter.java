/*
 * Loads pages of recommendable services of one type and category and binds them to a
 * RecommendServiceAdapter. Paging uses a page number that starts at 1. loadGoods, searchGoods and
 * sortBy reset page to 1 and drop the adapter before refreshing, while loadMore, wired to the
 * adapter, requests the current page and appends the rows. loadData picks client mode from
 * ClientRecommendActivity.isActive, and the callback advances page only when more rows are
 * expected. Item clicks fill the shared goodParam and open the user chooser, the recommend dialog
 * or the service detail screen.
 */
package com.norleria.butler.butler.workplace.recommend.presenter;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.recommend.adapter.RecommendServiceAdapter;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendServiceBean;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendGoodListContract;
import com.norleria.butler.butler.workplace.recommend.data.RecommendServiceListRequest;
import com.norleria.butler.butler.workplace.recommend.view.ChooseUserToRecommendActivity;
import com.norleria.butler.butler.workplace.recommend.view.ClientRecommendActivity;
import com.norleria.butler.butler.workplace.recommend.view.RecommendProductDialogActivity;
import com.norleria.butler.butler.workplace.recommend.view.RecommendServiceDetailActivity;
import com.norleria.butler.butler.workplace.recommend.view.fragment.RecommendBaseFragment;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ServiceListPresenter implements RecommendGoodListContract.RecommendListPresenterContract {
    private SwipeRefreshLayout refreshLayout;
    private RecommendServiceListRequest model;
    private Context context;

    private RecommendGoodListContract.RecommendListViewContract view;
    private RecommendServiceAdapter adapter;
    private RecommendGoodParamBean goodParam;
    /**
     * The page to request next, starting at 1. Only a reply that is not the last page increments
     * it.
     */
    private int page = 1;
    private int pageSize = 20;
    private int serviceType = 0;
    private int categoryId = 0;
    private String keyword = "";
    private String sortType = "2";

    public ServiceListPresenter(Context context, RecommendGoodListContract.RecommendListViewContract view, int type, int category) {
        this.view = view;
        this.model = new RecommendServiceListRequest();
        this.serviceType = type;
        this.categoryId = category;
        this.context = context;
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
        // Requests are cancelled using the category id as a string, for example "3" for category
        // 3.
        model.cancelRequest("" + categoryId);
    }

    public void refresh() {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(true);
        loadData();
    }


    @Override
    public void loadGoods() {
        page = 1;
        adapter = null;
        refresh();
    }

    public void loadMore() {
        loadData();
    }

    @Override
    public void setGoodParam(RecommendGoodParamBean paramBean) {
        this.goodParam = paramBean;
    }


    @Override
    public void searchGoods(String word) {
        keyword = word;
        adapter = null;
        page = 1;
        refresh();
    }

    @Override
    public void sortBy(String sortType) {
        this.sortType = sortType;
        adapter = null;
        page = 1;
        refresh();
    }

    private void loadData() {
        String subType = null;
        String mrole = null;
        // Client mode sends currentUserId as subType with mrole "2". Otherwise subType stays null
        // and mrole is "1".
        if (ClientRecommendActivity.isActive) {
            subType = ClientRecommendActivity.currentUserId;
            mrole = "2";
        } else {
            mrole = "1";
        }
        // sortType is sent as the raw code, with no mapping to a field name.
        model.getServiceList("" + serviceType, subType, mrole, sortType, keyword, page, pageSize, categoryId, new HttpCallback<RecommendServiceBean>() {
            @Override
            public void onSuccess(RecommendServiceBean responseData) {
                if (refreshLayout != null && refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
                // An empty but present list does not count as empty here: it passes on as a last
                // page. The empty state is shown for a missing list on any page, not only the
                // first.
                if (responseData == null || responseData.result == null || responseData.result.serviceCommendList == null) {
                    view.showEmptyState();
                } else {
                    // For example, total 40 with page 2 and 20 rows ends paging, and 13 rows on
                    // page 1 also end it.
                    if (responseData.result.total == page * pageSize || responseData.result.serviceCommendList.size() < pageSize) {
                        showServices(responseData.result.serviceCommendList, true);
                    } else {
                        showServices(responseData.result.serviceCommendList, false);
                        // Incremented only after a full page that is not the last, so loadMore
                        // asks for the following page.
                        page++;
                    }
                }
            }

            @Override
            public void onError(int responseCode, int httpCode, String errorMsg) {
                if (refreshLayout != null && refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
                // Every error shows errorMsg as a toast without checking the code. An adapter that
                // is already built also has its pending load-more marked as failed.
                ToastUtils.showText(errorMsg);
                if (adapter != null)
                    adapter.loadMoreFail();
                view.showErrorState();
            }
        });
    }

    public void showServices(ArrayList<RecommendServiceBean.ResultBean.ServiceCommendListBean> list, boolean isLastPage) {
        if (list == null) return;
        bindAdapter(list, R.layout.recommend_rc_horizontal_item, isLastPage);
    }

    /**
     * Item clicks are wired once, when the adapter is created, and resolve positions against all
     * rows the adapter holds.
     */
    public void bindAdapter(ArrayList<RecommendServiceBean.ResultBean.ServiceCommendListBean> products, int layout, boolean isLastPage) {
        if (adapter == null) {
            adapter = new RecommendServiceAdapter(layout);
            adapter.isFirstOnly(false);
            adapter.setServices(products);
            if (isLastPage) {
                adapter.loadMoreEnd(true);
                // Inflating the footer casts view to RecommendBaseFragment, so the view passed to
                // the constructor must be that fragment type.
                View footerView = LayoutInflater.from(((RecommendBaseFragment) view).getActivity()).inflate(R.layout.activity_no_more_product, null);
                adapter.setFooterView(footerView);
            } else {
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() { loadMore();}
                });
            }
            view.setGoodAdapter(adapter);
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
                            // fillParamFromItem never sets mBaseOnType, so this test depends on
                            // the bean given to setGoodParam or on how the bean was constructed.
                            if (goodParam != null && goodParam.mBaseOnType == 1 && ClientRecommendActivity.isActive) {
                                RecommendProductDialogActivity.start(context, goodParam);
                            } else {
                                ChooseUserToRecommendActivity.start(context, goodParam, -1);
                            }
                            break;
                        default:
                            RecommendServiceDetailActivity.start(context, goodParam);
                            break;
                    }
                }
            });
        } else {
            // Later pages append. loadMoreComplete lets the adapter request the page that page now
            // points to.
            adapter.addData(products);
            if (isLastPage) {
                adapter.loadMoreEnd(true);
                View footerView = LayoutInflater.from(((RecommendBaseFragment) view).getActivity()).inflate(R.layout.activity_no_more_product, null);
                adapter.setFooterView(footerView);
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    private RecommendGoodParamBean fillParamFromItem(int position, List<RecommendServiceBean.ResultBean.ServiceCommendListBean> arr) {
        RecommendServiceBean.ResultBean.ServiceCommendListBean itemBean = arr.get(position);
        // mRecommendType is 1 here, where the product list uses 0.
        if (goodParam == null)
            goodParam = new RecommendGoodParamBean(itemBean.goodsId, 0, 1);
        else {
            goodParam.mGoodId = itemBean.goodsId;
            goodParam.mRecommendType = 1;
        }
        // Adds bonus and reward exactly as decimals, so "2" plus "0.5" gives "2.5". A non-numeric
        // string makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal total = (new BigDecimal(itemBean.bonus)).add(new BigDecimal(itemBean.reward));
        goodParam.mGoodBonus = total + "";
        goodParam.mGoodLogo = itemBean.imageId;
        goodParam.mGoodName = itemBean.goodsName;
        goodParam.mPercent = itemBean.bought;
        goodParam.mGoodPrice = itemBean.price;
        goodParam.mServiceId = itemBean.serviceId;
        goodParam.mServiceCategoryId = itemBean.categoryId;
        return goodParam;
    }
}
