/*
 * Shows a two-column grid of recommended goods or services inside a swipe-refresh layout and a
 * multi-state container, and leaves all loading to a presenter chosen from the arguments.
 * newInstance packs the mode, an optional service id and a parcelable parameter bean into the
 * arguments. onCreateView then builds the presenter, sets up the grid, wires the listeners and
 * starts the first load, in that order. The presenter reports back through the view contract,
 * handing over an adapter through setGoodAdapter and switching between the error, empty, retry and
 * content states. setSearchKeyword and setSourceType shape the first load and the service
 * presenter only when called before onCreateView, while onResult sorts at once once a presenter
 * exists.
 */
package com.norleria.butler.butler.workplace.recommend.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.callback.RecommendTextCallback;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendGoodListContract;
import com.norleria.butler.butler.workplace.recommend.presenter.RecommendProductPresenter;
import com.norleria.butler.butler.workplace.recommend.presenter.ServiceListPresenter;
import com.norleria.butler.butler.workplace.recommend.widget.GridRecyclerView;
import com.norleria.butler.butler.workplace.recommend.widget.GridSpacingItemDecoration;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

/**
 *  推荐页面商品、服务列表Fragment
 *   ->依靠传入的参数，分别请求服务数据和商品数据
 */

public class RecommendBaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecommendGoodListContract.RecommendListViewContract, RecommendTextCallback {


    /**
     * Set only by initPresenter, and only when arguments exist; initRecyclerView, loadData,
     * onRefresh and onDestroy call it without a null check, so the fragment must be created with
     * arguments, as both newInstance methods do.
     */
    private RecommendGoodListContract.RecommendListPresenterContract presenter;
    /**
     * Built in initRecyclerView but attached only in setGoodAdapter.
     */
    private GridSpacingItemDecoration itemDecoration;
    @BindView(R.id.recycleView)
    GridRecyclerView mRecyclerView;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateFrameLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read both when choosing the first load and when the empty state is shown; null means the
     * list is not a search result.
     */
    private String searchKeyword;
    private String sortType;
    private RecommendGoodParamBean paramBean;
    /**
     * Read only when the service presenter is built in initPresenter, so setSourceType must run
     * before onCreateView to have any effect; it stays 0 otherwise.
     */
    private int sourceType;

    /**
     * Stores no service id, so if the mode selects the service presenter, initPresenter reads the
     * id as 0.
     */
    public static RecommendBaseFragment newInstance(int mode,
                                                    RecommendGoodParamBean paramBean) {

        RecommendBaseFragment fragment = new RecommendBaseFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        if (paramBean != null) {
            args.putParcelable("param://recommend_param", paramBean);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the bean even when it is null; initPresenter then reads back null and skips
     * setGoodParam.
     */
    public static RecommendBaseFragment newInstance(int mode,
                                                    int serviceId,RecommendGoodParamBean paramBean) {
        RecommendBaseFragment fragment = new RecommendBaseFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putInt("serviceId", serviceId);
        args.putParcelable("param://recommend_param", paramBean);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The steps below use the bound views, so they run after the base class has built the
        // view; initPresenter comes first because initRecyclerView and loadData call the
        // presenter.
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        initPresenter();
        initRecyclerView();
        setListeners();
        loadData();
        return ret;
    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Reloading from the error state takes the same path as pull-to-refresh.
        multipleStateFrameLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                onRefresh();
            }
        });

    }

    public void initPresenter() {
        // Keeps a presenter from an earlier view creation, so a recreated view neither rebuilds it
        // nor rereads the arguments.
        if (presenter != null) return;

        if (getArguments() != null) {
            // Mode 153 selects the product presenter; any other value, including a missing mode
            // that getInt returns as 0, selects the service presenter.
            if (153 == getArguments().getInt("mode")) {

                presenter = new RecommendProductPresenter(getContext(), this);
            } else {

                int serViceId = getArguments().getInt("serviceId");
                presenter = new ServiceListPresenter(getContext(), this, serViceId, sourceType);
            }

            paramBean = getArguments().getParcelable("param://recommend_param");

            if (paramBean != null) {
                presenter.setGoodParam(paramBean);
            }
        }
    }

    protected void initRecyclerView() {
        // Hands the swipe layout to the presenter before any load starts.
        presenter.bindRefreshLayout(swipeRefreshLayout);
        // The decoration and the layout manager both use 2 columns, so a change to the column
        // count must touch both.
        itemDecoration = new GridSpacingItemDecoration(2, DisplayUtils.dpToPx(10.0F),
                true);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Priority is a non-empty keyword first, then a sort type, then the default list.
     */
    protected void loadData() {
        //如果有搜索关键字，不加载推荐列表
        if (searchKeyword != null && !"".equals(searchKeyword)) presenter.searchGoods(searchKeyword);
            //没有搜索关键字，按排序方式或获取推荐列表
        else if (sortType != null) {
            // Reached when the keyword is null or empty; a sort type chosen through onResult
            // before the view existed is applied here.
            presenter.sortBy(sortType);
        } else {
            presenter.loadGoods();
        }
    }


    @Override
    public void onDestroy() {
        // Stops the presenter before the base class tears the fragment down.
        presenter.onPresenterStop();
        super.onDestroy();
    }

    /**
     * Pull-to-refresh and reload always call loadGoods, whatever keyword or sort type is set.
     */
    @Override
    public void onRefresh() {
        presenter.loadGoods();
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorState() {
        // The null check covers calls that arrive after unbind has cleared the views.
        if (multipleStateFrameLayout != null) {
            multipleStateFrameLayout.showError();
        }
    }


    @Override
    public void showEmptyState() {
        if (multipleStateFrameLayout != null) {
            // Any non-null keyword, even an empty one, gets the custom search-empty view instead
            // of the plain empty view.
            if (searchKeyword != null) {
                // The keyword is formatted into the resource string, and the span colours
                // characters from index 6 for the keyword's length; for the keyword "tea", indices
                // 6 to 9 take color_text_red, so the keyword has to start at index 6 of the
                // formatted text for the colour to land on it.
                String tipString = String.format(getResources().getString(R.string.recommend_search_empty), searchKeyword);
                TextView textView = (TextView) (multipleStateFrameLayout.getCustomView().findViewById(R.id.tv_search_empty_tv));
                Spannable ss = new SpannableString(tipString);
                ForegroundColorSpan customForegoundColorSpan =
                        new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_text_red));
                ss.setSpan(customForegoundColorSpan, 6, 6 + searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // append adds to whatever text the view already holds rather than replacing it.
                textView.append(ss);
                multipleStateFrameLayout.showCustom();
            } else {
                multipleStateFrameLayout.showEmpty();
            }
        }
    }

    @Override
    public void showContentState() {
        if (multipleStateFrameLayout != null) {
            multipleStateFrameLayout.showContent();
        }
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetryState() {
        if (multipleStateFrameLayout != null) {
            multipleStateFrameLayout.showNetError();
        }

    }

    @Override
    public void showNoNetworkState() {
    }

    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
    }

    @Override
    public void setGoodAdapter(BaseQuickAdapter adapter) {

        // Skipped once unbind has cleared the views, so a late adapter is dropped.
        if (mRecyclerView != null) {
            // Removing before adding keeps one copy of the spacing when the presenter sets an
            // adapter more than once.
            mRecyclerView.removeItemDecoration(itemDecoration);
            mRecyclerView.addItemDecoration(itemDecoration);
            mRecyclerView.setAdapter(adapter);
            showContentState();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_child;
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {

    }

    //-----------------filter callback begin----------------------//

    @Override
    public void onResult(String sortType) {
        // The sort type is kept so that a later loadData sorts by it. Sorting starts now only
        // if the presenter exists.
        this.sortType = sortType;
        if (presenter != null) {
            presenter.sortBy(sortType);
        }
    }

    public void setSourceType(int type) {
        this.sourceType = type;
    }
}
