/*
 * Shows the recommendation page, with a product list and a service list as pages of a ViewPager
 * under a sort button and a tag-search button. Which pages exist comes from the argument flags, or
 * from a server config call that rebuilds the pages when a goods parameter is passed or a
 * recommend-click event arrives. A presenter receives the sort and filter actions, and its data
 * callback is pointed at whichever page is showing. currentTitle and pendingTitle keep a separate
 * sort label for each tab, and isProductTab decides which one is read or written. An EventBus
 * subscription also shows a short tip with the number of users that can still be recommended
 * today.
 */
package com.norleria.butler.butler.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.butler.login.login.bean.ServiceCenterConfigBean;
import com.norleria.butler.butler.login.login.model.LoginModelImpl;
import com.norleria.butler.butler.workplace.recommend.adapter.FragmentPagerListAdapter;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.callback.RecommendItemClickCallback;
import com.norleria.butler.butler.workplace.recommend.callback.RecommendTextCallback;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendPageContract;
import com.norleria.butler.butler.workplace.recommend.presenter.ClientRecommendPresenter;
import com.norleria.butler.butler.workplace.recommend.view.ClientRecommendActivity;
import com.norleria.butler.butler.workplace.recommend.view.SearchTagsActivity;
import com.norleria.butler.butler.workplace.recommend.view.fragment.RecommendBaseFragment;
import com.norleria.butler.butler.workplace.recommend.view.fragment.ServiceRecommendFragment;
import com.norleria.butler.butler.workplace.recommend.widget.PopupWindowForFilterGood;
import com.norleria.butler.common.event.IntegerEvent;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.PreferenceStore;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends BaseFragment implements RecommendPageContract.ClientRecommendContractView {

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.title_bar_left_btn)
    ImageView titleBarLeftBtn;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.recommend_view_pager)
    ViewPager recommendViewPager;
    @BindView(R.id.title_segment_tab)
    SegmentTabLayout titleSegmentProductTab;
    @BindView(R.id.layout_titlebar)
    RelativeLayout layoutTitlebar;
    @BindView(R.id.title_segment_service_tab)
    SegmentTabLayout titleSegmentServiceTab;
    @BindView(R.id.tv_left_user_can_recommend)
    TextView tvLeftUserCanRecommend;//显示今天还可推荐的用户数
    @BindView(R.id.iv_title_bar_left_back)
    ImageView ivTitleBarLeftBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_recommed_empty_not_open)
    RelativeLayout rlRecommendEmptyNotOpen;

    /**
     * Pages in display order. The same list is passed to the pager adapter, so clearing it and
     * then calling initFragments rebuilds the pager contents.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Both pages are held as RecommendTextCallback so the presenter can be pointed at either one.
     * They are cast to Fragment only when added to the list.
     */
    private RecommendTextCallback productFragment, serviceFragment;

    private FragmentPagerListAdapter pagerAdapter;

    private RecommendGoodParamBean goodParam;
    /**
     * True while the product page is selected. showSortName, applySortTitle, onItemsLoaded and
     * leftBtnOnclick all branch on it.
     */
    private boolean isProductTab = true;

    private String[] tabTitles;
    private SegmentTabLayout currentTabLayout;

    private RecommendPageContract.ClientRecommendContractPresenter presenter;
    private String currentTitle, pendingTitle;
    private boolean isProductShow;
    private boolean isServiceShow;

    /**
     * The bundle keys here must match those read in readArguments. A null param makes
     * onLazyLoadData build the pages at once from the two flags, without asking the server.
     */
    public static RecommendFragment newInstance(RecommendGoodParamBean param, boolean isProductShow, boolean isServiceShow) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("param://recommend_param", param);
        bundle.putBoolean("param://is_product_show", isProductShow);
        bundle.putBoolean("param://is_service_show", isServiceShow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_tab;
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        // The register here is paired with the unregister in onDestroy.
        ButterKnife.bind(getActivity());
        EventBus.getDefault().register(this);
        readArguments();
        // With no goods parameter, the pages are built straight from the argument flags. Otherwise
        // building waits for loadServiceConfig, which can change the flags first.
        if (goodParam == null) {
            initFragments();
        }
        initPresenter();
        // On this path the fragment list is still empty, so the presenter created just above gets
        // no data callback until initFragments runs.
        if (goodParam != null) {
            loadServiceConfig();
        }
    }

    /**
     * 读取参数
     */
    private void readArguments() {
        // A missing key leaves the field at its default: null for goodParam and false for the two
        // flags. With both flags false, setupTabs shows the not-open empty view.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("param://recommend_param")) {
                goodParam = bundle.getParcelable("param://recommend_param");
            }
            if (bundle.containsKey("param://is_product_show")) {
                isProductShow = bundle.getBoolean("param://is_product_show");
            }
            if (bundle.containsKey("param://is_service_show")) {
                isServiceShow = bundle.getBoolean("param://is_service_show");
            }
        }
    }

    /**
     * 创建碎片
     */
    protected void initFragments() {
        //商品列表
        productFragment = RecommendBaseFragment.newInstance(153, goodParam);
        // Both pages are always created, but each is added only if its flag is set. When both are
        // shown, the product page comes first, at position 0.
        serviceFragment = ServiceRecommendFragment.newInstance(goodParam);
        if (isProductShow) {
            fragments.add((Fragment) productFragment);
        }
        if (isServiceShow) {
            fragments.add((Fragment) serviceFragment);
        }
        // The starting tab matches the first page, so sort titles written before any page change
        // go into the right slot.
        isProductTab = isProductShow;
        setupViewPager();
        setupTabs();
        // initPresenter replaces the presenter, points it at the first page and resets both sort
        // titles to the default.
        initPresenter();
    }

    protected void initPresenter() {
        presenter = new ClientRecommendPresenter(this);
        // If neither page is shown the list is empty, and the presenter is left without a data
        // callback.
        if (fragments != null && fragments.size() > 0) {
            presenter.setDataCallback((RecommendTextCallback) fragments.get(0));
        }
        refreshSortTitle();
    }

    /**
     * 更新排序的title
     */
    public void refreshSortTitle() {
        // The default sort depends on the static ClientRecommendActivity.isActive flag. Both slots
        // are set so that both tabs start on the same default, whichever tab is selected.
        if (ClientRecommendActivity.isActive) {
            currentTitle = "智能排序";
            pendingTitle = "智能排序";
            presenter.selectItem("智能排序", true);
            showSortName("智能排序");
        } else {
            currentTitle = "销量优先";
            pendingTitle = "销量优先";
            presenter.selectItem("销量优先", true);
            showSortName("销量优先");
        }
    }

    /**
     * currentTitle holds the product tab's sort and pendingTitle the service tab's. showSortName
     * writes into whichever one matches isProductTab, so calling this after a tab switch restores
     * that tab's own choice.
     */
    private void applySortTitle() {
        if (isProductTab) {
            presenter.selectItem(currentTitle, true);
            showSortName(currentTitle);
        } else {
            presenter.selectItem(pendingTitle, true);
            showSortName(pendingTitle);
        }
    }

    /**
     * Only forwards to the presenter. The drop-down is built in onItemsLoaded.
     */
    @OnClick(R.id.title_bar_right_txt)
    public void onSelectBtnClick() {
        /**
         * 弹出筛选商品状态的popu*/
        presenter.loadData();
    }

    @OnClick(R.id.title_bar_left_btn)
    public void leftBtnOnclick() {
        //跳转到选择标签页面
        //区分商品还是服务
        String type = isProductTab ? "product_tag" : "service_tag";
        SearchTagsActivity.start(getActivity(), type, goodParam);
    }

    @OnClick(R.id.iv_title_bar_left_back)
    public void back() {
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 回调到界面刷新数据*/
    @Override
    public void showSortArrow(int count) {
        ViewUtils.setDrawableAt(mContext, titleBarRightTxt, 3, count);
    }

    /**
     * 筛选框界面
     */
    @Override
    public void onItemsLoaded(int selectedIndex, ArrayList<String> items) {
        // selectedIndex is the highlighted row among items. Choosing a row passes isProductTab, so
        // the presenter can tell which tab the sort applies to.
        PopupWindowForFilterGood popupWindows = new PopupWindowForFilterGood(getContext(), selectedIndex, items);
        popupWindows.setItemClickListener(new RecommendItemClickCallback<String>() {
            @Override
            public void onItemClick(View view, String result) {
                presenter.chooseSort(isProductTab, result);
            }
        });

        popupWindows.showAsDropDown(layoutTitlebar);

        // Dismissing the popup, whether or not a row was picked, calls selectItem with a null
        // title.
        popupWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                presenter.selectItem(null, true);
            }
        });
    }

    @Override
    public void showSortName(String name) {
        // The name must be non-null and at least two characters long, or substring throws. For
        // example, "销量优先" shows "销量", and any label starting with "商品价格" shows "价格".
        if (name.startsWith("商品价格")) {
            titleBarRightTxt.setText("价格");
        } else {
            titleBarRightTxt.setText(name.substring(0, 2));
        }

        // The label is saved in the current tab's slot, so applySortTitle can restore it after a
        // page change.
        if (isProductTab) {
            currentTitle = name;
        } else {
            pendingTitle = name;
        }
    }

    /**
     * 设置tab页面
     */
    private void setupTabs() {
        // Two pages get a segmented tab bar and hide the plain title. One page or none gets a
        // plain title instead. currentTabLayout is assigned only in the two-page branch.
        if (isProductShow && isServiceShow) {
            titleName.setVisibility(View.GONE);
            tabTitles = new String[]{"商品推荐", "服务推荐"};
            // The client-page style uses the service segment layout, a white title bar,
            // highlighted text, a visible back arrow and the client search icon. Otherwise the
            // product segment layout is used.
            if (ClientRecommendActivity.isActive) {
                titleSegmentServiceTab.setVisibility(View.VISIBLE);
                titleSegmentProductTab.setVisibility(View.GONE);
                currentTabLayout = titleSegmentServiceTab;
                layoutTitlebar.setBackgroundColor(ResourceHelper.getColor(R.color.white));
                titleBarRightTxt.setTextColor(ResourceHelper.getColor(R.color.color_highlight));
                ivTitleBarLeftBack.setVisibility(View.VISIBLE);
                titleBarLeftBtn.setImageResource(R.drawable.search_icon_client);
            } else {
                currentTabLayout = titleSegmentProductTab;
                titleSegmentServiceTab.setVisibility(View.GONE);
                titleSegmentProductTab.setVisibility(View.VISIBLE);
            }
            currentTabLayout.setTabData(tabTitles);
            currentTabLayout.setCurrentTab(0);
            // Selecting a tab moves the pager, and PageChangeListener moves the tab back. Together
            // they keep the two in sync in both directions.
            currentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    recommendViewPager.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        } else {
            if (isProductShow && !isServiceShow) {
                titleName.setText("商品推荐");
            } else if (!isProductShow && isServiceShow) {
                titleName.setText("服务推荐");
            } else {
                titleName.setText("推荐");
            }
            // With neither page shown, the search and sort buttons are hidden and the not-open
            // empty view is shown in their place.
            titleBarLeftBtn.setVisibility(isProductShow || isServiceShow ? View.VISIBLE : View.GONE);
            titleBarRightTxt.setVisibility(isProductShow || isServiceShow ? View.VISIBLE : View.GONE);
            rlRecommendEmptyNotOpen.setVisibility(isProductShow || isServiceShow ? View.GONE : View.VISIBLE);
            if (ClientRecommendActivity.isActive) {
                layoutTitlebar.setBackgroundColor(ResourceHelper.getColor(R.color.white));
                titleName.setTextColor(ResourceHelper.getColor(R.color.color_highlight));
                titleBarRightTxt.setTextColor(ResourceHelper.getColor(R.color.color_highlight));
                ivTitleBarLeftBack.setVisibility(View.VISIBLE);
                titleBarLeftBtn.setImageResource(R.drawable.search_icon_client);
            }
            titleName.setVisibility(View.VISIBLE);
            titleSegmentProductTab.setVisibility(View.GONE);
            titleSegmentServiceTab.setVisibility(View.GONE);
        }
    }

    /**
     * 设置viewPager
     */
    private void setupViewPager() {
        // removeAllViews clears the old page views before a rebuild. An existing adapter is reused
        // by handing it the refreshed list.
        recommendViewPager.removeAllViews();
        if (pagerAdapter == null)
            pagerAdapter = new FragmentPagerListAdapter(getActivity().getSupportFragmentManager(), fragments);
        else
            pagerAdapter.setFragments(fragments);

        recommendViewPager.setAdapter(pagerAdapter);
        // Removing the listener before adding it keeps rebuilds from stacking duplicate listeners
        // on the same pager.
        recommendViewPager.removeOnPageChangeListener(pageListener);
        recommendViewPager.addOnPageChangeListener(pageListener);
        recommendViewPager.setCurrentItem(0);
    }

    private PageChangeListener pageListener = new PageChangeListener();

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // isProductTab is updated first because applySortTitle, and the showSortName call
            // inside it, read it to pick the title slot. The presenter is then pointed at the page
            // now shown.
            isProductTab = position == 0;
            applySortTitle();
            presenter.setDataCallback(position == 0 ? productFragment : serviceFragment);
            currentTabLayout.setCurrentTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLeftCountCanRecommendUserCount(IntegerEvent event) {
        ViewUtils.setViewsVisible(tvLeftUserCanRecommend);
        // A non-zero count highlights the span from just after "今天还有" through the "个" of "个用户". A
        // count of zero shows a fixed highlighted message instead.
        if (event.value != 0) {
            String mTips = StringUtils.formatResString(R.string.format_left_selectable_count, ParseUtils.intToString(event.value));
            Spannable colorText = StringUtils.createColoredSpan(mTips,
                    mTips.indexOf("今天还有") + 4,
                    mTips.indexOf("个用户") + 1,
                    R.color.color_highlight);
            StringUtils.setSpannableTexts(colorText, tvLeftUserCanRecommend);
        } else {
            StringUtils.setTexts("今天已没有客户可推荐", tvLeftUserCanRecommend);
            tvLeftUserCanRecommend.setTextColor(ResourceHelper.getColor(R.color.color_highlight));
        }
        // The tip hides itself 3000 ms later on the shared handler. The Runnable is not cancelled,
        // so each event schedules its own hide.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.hideViews(tvLeftUserCanRecommend);
            }
        }, 3000);
    }

    @Override
    protected void setStatusBarStyle() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.logJsonOrText("TAG", "onResume");
    }

    /**
     * Receives every String posted on the bus, but only this exact event re-reads the server
     * config and rebuilds the pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(String event) {
        if ("EVENT_RECOMMEND_CLICK".equals(event)) {
            loadServiceConfig();
        }
    }

    /**
     * Fetches the server switches and rebuilds the pages. On error the flags stay as they were,
     * and pages not yet built are built from them.
     */
    private void loadServiceConfig() {
        new LoginModelImpl().getServiceCenterConfig(new DataCallback<ServiceCenterConfigBean>() {
            @Override
            public void onSuccess(ServiceCenterConfigBean data) {
                applyServiceConfig(data);
                // initFragments sets isProductTab from isProductShow again, so this only matters
                // in between. Old fragments are removed from the adapter before the list is
                // cleared, so they don't stay attached to the fragment manager.
                if (!isProductShow) {
                    isProductTab = false;
                }
                if (pagerAdapter != null) {
                    pagerAdapter.removeAllFragments();
                }
                fragments.clear();
                initFragments();
            }

            @Override
            public void onError(int resultCode, String errorMsg) {
                // A null adapter means the pages were never built. The current flags are used so
                // the screen isn't left empty. An existing pager is left as it was.
                if (pagerAdapter == null) {
                    initFragments();
                }
            }
        });
    }

    /**
     * Only a non-null result with a non-empty data list changes or saves anything. The entry with
     * id 3 sets the service flag. The child with id 34 under entry 9 sets the product flag.
     * Entries that aren't found leave their flags unchanged, and both flags are then saved to
     * preferences.
     */
    private void applyServiceConfig(ServiceCenterConfigBean data) {
        if (data.result != null) {
            if (data.result.data != null && data.result.data.size() > 0) {
                for (ServiceCenterConfigBean.ConfigResultBean.ConfigDataBean dataBean : data.result.data) {
                    if (dataBean.id == 3) {
                        isServiceShow = dataBean.isOpen == 1;
                    }
                    if (dataBean.id == 9) {
                        for (ServiceCenterConfigBean.ConfigResultBean.ConfigChildDataBean child : dataBean.child) {
                            if (child.id == 34) {
                                isProductShow = child.isOpen == 1;
                            }
                        }
                    }
                }
                PreferenceStore.getDefault().putBoolean("SPKEY_IS_OPEN_GOOD_RECOMMEND_SERVICE", isProductShow);
                PreferenceStore.getDefault().putBoolean("SPKEY_IS_OPEN_SERVICE_RECOMMEND_SERVICE", isServiceShow);
            }
        }
    }
}
