/*
 * Shows recommended services as swipeable pages, one per service type, under a sliding tab strip.
 * onCreateView reads the parcelable parameter from the arguments and starts one request for the
 * service list. A successful, non-empty reply gets a leading "全部" entry with serviceId 0, is
 * stored in PreferenceStore, and becomes one RecommendBaseFragment page plus one tab title per
 * entry. Any other reply, or an error, hides the content layout and shows the empty layout. Text
 * passed to onResult goes to every page, and once pages are bound they are removed from the child
 * fragment manager when the view is destroyed.
 */
package com.norleria.butler.butler.workplace.recommend.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.recommend.adapter.FragmentPagerListAdapter;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.bean.ServiceTypeBean;
import com.norleria.butler.butler.workplace.recommend.callback.RecommendTextCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.PreferenceStore;
import com.norleria.butler.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecommendFragment extends BaseFragment implements RecommendTextCallback {

    @BindView(R.id.service_tab_layout)
    SlidingTabLayout serviceTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_recommed_empty)
    RelativeLayout rlRecommendEmpty;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    private RecommendGoodParamBean recommendParam;
    private List<ServiceTypeBean.ResultBean.ListServiceBean> serviceList;

    /**
     * 保存ViewPager的Fragment
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * ViewPager的Adapter
     */
    private FragmentPagerListAdapter pagerAdapter;
    /**
     * TabLayout上显示的标题
     */
    private String tabTitles[] = new String[]{"全部", "家庭保洁", "家电清洗", "家电维修", "手机维修", "推拿按摩",
            "家庭维修"};

    public static ServiceRecommendFragment newInstance(RecommendGoodParamBean param) {
        ServiceRecommendFragment fragment = new ServiceRecommendFragment();
        Bundle args = new Bundle();
        args.putParcelable("param://recommend_param", param);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView();
        initData();
        // Runs before loadServiceList so recommendParam is already set when buildPages hands it to
        // each page.
        readParamFromArguments();
        loadServiceList();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * With no arguments recommendParam keeps its current value, which is null on a fresh instance.
     */
    private void readParamFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null)
            recommendParam = bundle.getParcelable("param://recommend_param");
    }

    protected void initView() {

    }

    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_recommend;
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {

    }

    /**
     * Forwards the text to each page in list order; the cast holds only because buildPages fills
     * fragments with RecommendBaseFragment instances alone. Before the list loads, fragments is
     * empty and nothing happens.
     */
    @Override
    public void onResult(String text) {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < fragments.size(); i++) {
            RecommendBaseFragment fragment = (RecommendBaseFragment) fragments.get(i);
            fragment.onResult(text);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void loadServiceList() {
        Logger2.debugWithTag(TAG, "onFailure() called with: llRecommend = [" + llRecommend + "], rlRecommendEmpty = [" + rlRecommendEmpty);
        HttpManager.getInstance().request("TAG://getservicelist", 0, HttpManager
                .getInstance().createRecommendService().getServiceList("1", "" + AccountManager
                        .getInstance().getMid()), new HttpCallback<ServiceTypeBean>() {

            @Override
            public void onSuccess(ServiceTypeBean data) {
                // Needs a non-null reply, apistatus 1 and at least one service; an empty list
                // counts as no data and shows the empty layout.
                if (data != null && data.apistatus == 1 && data.result.listService != null && data
                        .result.listService.size() > 0) {
                    serviceList = addAllOption(data.result.listService);
                    // Stored after "全部" was inserted, so anything reading "service_type" sees that
                    // entry first.
                    PreferenceStore.getDefault().put("service_type", serviceList);

                    // Titles and pages come from the same loop in buildPages, so the tab count
                    // always equals the page count when setupTabs binds them.
                    ArrayList<String> titles = buildPages(serviceList);
                    setupTabs(titles);
                } else {
                    llRecommend.setVisibility(View.GONE);
                    rlRecommendEmpty.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onError(int errorType, int responseCode, String message) {
                Logger2.debugWithTag(TAG, "onFailure() called with: llRecommend = [" + llRecommend + "]," +
                        " rlRecommendEmpty = [" + rlRecommendEmpty + "], message = [" + message + "]");
                // Unlike onSuccess, each view is null-checked before its visibility changes, so a
                // null view field is skipped.
                ToastUtils.showText(message);
                if (llRecommend != null)
                    llRecommend.setVisibility(View.GONE);
                if (rlRecommendEmpty != null)
                    rlRecommendEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Inserts the "全部" entry at index 0 of the given list itself and returns that same list, so
     * the list must accept add; three services in give four out, with "全部" and serviceId 0 first.
     */
    public List<ServiceTypeBean.ResultBean.ListServiceBean> addAllOption(List<ServiceTypeBean
            .ResultBean.ListServiceBean> data) {
        ServiceTypeBean.ResultBean.ListServiceBean serviceBean = new ServiceTypeBean.ResultBean
                .ListServiceBean();
        serviceBean.serviceId = 0;
        serviceBean.serviceName = "全部";
        data.add(0, serviceBean);
        return data;
    }

    /**
     * Builds one page per entry and returns the titles in the same order. Each page's source type
     * is its position, so the "全部" page gets 0. Pages replace the contents of fragments.
     */
    public ArrayList<String> buildPages(List<ServiceTypeBean.ResultBean.ListServiceBean> data) {
        ArrayList<String> tabItems = new ArrayList<>();
        fragments.clear();
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < data.size(); i++) {
            // Every page gets the same 152 and recommendParam; only serviceId differs, taken from
            // the entry at the same index.
            RecommendBaseFragment fragment = RecommendBaseFragment.newInstance(152,
                    data.get(i).serviceId, recommendParam);
            fragment.setSourceType(i);
            fragments.add(fragment);

            tabItems.add(data.get(i).serviceName);
        }
        return tabItems;
    }


    /**
     * Only two or three titles change the tab width, to the screen width divided by the count and
     * passed through pxToDp; a 1080 px screen with three titles gives 360 px before conversion.
     * Other counts leave the width as it was.
     */
    public void setupTabs(ArrayList<String> data) {
        // 少于4个的时候让 tab 排列好看
        if (data.size() == 2)
            serviceTabLayout.setTabWidth(DisplayUtils.pxToDp(DisplayUtils.getScreenWidth() / 2));
        else if (data.size() == 3)
            serviceTabLayout.setTabWidth(DisplayUtils.pxToDp(DisplayUtils.getScreenWidth() / 3));

        tabTitles = new String[data.size()];
        data.toArray(tabTitles);
        bindPagerAndTabs();
    }

    /**
     * One adapter is kept across reloads and handed the fragments list again; the pager is then
     * set to page 0, the "全部" page, before the tabs attach with the titles.
     */
    private void bindPagerAndTabs() {
        if (pagerAdapter == null)
            pagerAdapter = new FragmentPagerListAdapter(getChildFragmentManager(), fragments);
        else
            pagerAdapter.setFragments(fragments);
        //noinspection ConstantConditions
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        serviceTabLayout.setViewPager(viewPager, tabTitles);
    }

    @Override
    public void onDestroyView() {
        Logger2.debugWithTag(TAG, "onDestroyView() called");

        // Runs only once pages were bound; all children go in one transaction, committed allowing
        // state loss so it also goes through after state was saved, and executed at once so they
        // are gone before super.onDestroyView.
        if (pagerAdapter != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();

            for (Fragment fragment : fragments) {
                trans.remove(fragment);
            }
            trans.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Logger2.debugWithTag(TAG, "onDestroy() called");
        HttpManager.getInstance().cancelRequests("TAG://getservicelist");

        super.onDestroy();
    }
}
