/*
 * Coordinates the clue manager screen. On start it requests the user's service centers and builds
 * three ClueManagerPageFragment pages (house, customer, decoration); when the centers arrive it
 * chooses a default selection and refreshes the visible page. The current mid and community id are
 * held here and exposed through getMid and getCommunityId. Each selection change updates them
 * before calling onRefresh on the current page. The community popup is built from the cached
 * service-center list, with the current selection encoded as item type plus id.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.adapter.TabPagerAdapter;
import com.norleria.butler.butler.workplace.common.dialog.FilterItemBuilder;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.ClueManagerContract;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.fragment.ClueManagerPageFragment;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.HandlerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源线索首页父级管理器
 */

public class ClueManagerPresenter implements ClueManagerContract.ClueManagerPresenter {

    private List<ServiceCenterListBean.SCLDataBean> communityList;

    private ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedCommunity;//筛选条件，当前选中的社区

    private ClueManagerContract.ClueManagerView view;

    private Context context;

    private ServiceCenterModel model;

    /**
     * Fixed type value sent with getServiceCenterList.
     */
    private int serviceCenterType = 153;

    /**
     * Pages in tab order: index 0 is house (3), 1 is customer (1), 2 is decoration (2).
     * currentPage indexes into this list.
     */
    private ArrayList<Fragment> pageFragments = new ArrayList<>();

    public String currentMid = "";//当前选中服务中心的mid，默认选中第一个位置的mid

    public String currentCommunityId = "";//当前选中的社区，选中服务中心时为空

    private int currentPage = 0;//ViewPager当前页面

    public ClueManagerPresenter(ClueManagerContract.ClueManagerView view) {
        this.view = view;
        this.model = new ServiceCenterModelImpl();
        // The view must itself be a Context, and setupPages later casts it to FragmentActivity.
        context = (Context) view;
    }

    @Override
    public void onPresenterStart() {
        loadServiceCenters();
    }

    @Override
    public void onPresenterStop() {
        // Cancels only the service-center request; the list requests use tags that
        // ClueListPresenter cancels.
        model.cancelRequest("TAG://getServiceCenterListByUid");
    }

    /**
     * Switching tabs always refreshes the newly shown page, so its list reloads with the current
     * mid and community.
     */
    @Override
    public void selectPage(int position) {
        //记录当前页面
        this.currentPage = position;
        ((ClueManagerPageFragment) pageFragments.get(currentPage)).onRefresh();
    }

    @Override
    public void onCommunitySelected(ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedItem) {
        this.selectedCommunity = selectedItem;
        view.showServiceCenterName(selectedItem.name);

        // Item type 0 is a service center: its id becomes the mid and the community is cleared.
        // Any other type is a community whose parentId is the mid; for example, community c1 under
        // center m1 gives mid m1 and community c1.
        if (selectedItem.itemType == 0) {
            currentMid = selectedItem.id;
            currentCommunityId = "";
        } else {
            currentMid = selectedItem.parentId;
            currentCommunityId = selectedItem.id;
        }

        ((ClueManagerPageFragment) pageFragments.get(currentPage)).onRefresh();
    }

    @Override
    public String getCommunityId() {
        return currentCommunityId;
    }

    @Override
    public String getMid() {
        return currentMid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 300 from a launched screen reloads the visible page; other result codes are
        // ignored.
        if (resultCode == 300 && pageFragments != null) {
            refreshCurrentPage();
        }
    }

    @Override
    public void updateCommunityList() {
        // Builds the popup 50 ms later on the shared handler, so it reads communityList and
        // selectedCommunity as they are at that moment.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The key joins itemType and id; for example, type 0 with id m1 gives "0m1". With
                // nothing selected the key is empty. The key is passed both to the view and to
                // FilterItemBuilder.
                String selectedType = selectedCommunity == null ? "" : selectedCommunity.itemType + selectedCommunity.id;
                view.showServiceCenterPopup(selectedType, FilterItemBuilder.buildFilterItems(selectedType, ClueManagerPresenter.this.communityList));
            }

        }, 50);
    }

    /**
     * 请求所有服务中心数据，详细数据，展开显示
     */
    private void loadServiceCenters() {
        model.getServiceCenterList(serviceCenterType, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean result) {
                // Only a non-empty data list is processed. A missing or empty list shows a notice
                // and leaves communityList unset.
                if (result.result != null && result.result.data != null && result.result.data.size() > 0) {
                    handleServiceCenters(result.result.data);
                } else {
                    view.showMsg("暂无社区数据");
                }
            }

            @Override
            public void onError(int code, String msg) {
                view.showMsg("");
            }
        });

        // setupPages runs right after the request is issued, not inside its callback.
        setupPages();
    }

    /**
     * 后台返回用户所有的社区列表，默认选中第一个社区
     */
    private void handleServiceCenters(List<ServiceCenterListBean.SCLDataBean> data) {
        // Ordinary users, and special users with exactly one merchant, get the first service
        // center preselected. Other special users get an extra entry, named by the department_name
        // string with an empty mid, inserted at index 0 with no preselection, so currentMid is
        // left as it was.
        if (!AccountManager.getInstance().isSpecialUser()) {
            selectDefaultCommunity(data);
        } else if (AccountManager.getInstance().getButlerUserInfo().userMerchantVoList != null
                && AccountManager.getInstance().getButlerUserInfo().userMerchantVoList.size() == 1) {
            selectDefaultCommunity(data);
        } else {
            ServiceCenterListBean.SCLDataBean bean = new ServiceCenterListBean.SCLDataBean();
            bean.departmentName = context.getString(R.string.department_name);
            bean.mid = "";
            bean.groups = null;
            data.add(0, bean);
        }
        // Caches the list, including any inserted entry, for building the popup later, then
        // reloads the visible page with the chosen mid.
        this.communityList = data;
        refreshCurrentPage();
    }

    private void selectDefaultCommunity(List<ServiceCenterListBean.SCLDataBean> data) {
        // The default selection is a service center (type 0) taken from the first entry, whose mid
        // also becomes currentMid and whose name is shown.
        selectedCommunity = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
        selectedCommunity.itemType = 0;//表示服务中心
        if (data != null || data.size() > 0) {
            selectedCommunity.id = data.get(0).mid;
            view.showServiceCenterName(data.get(0).departmentName);
            //记录当前选中的服务中心
            currentMid = data.get(0).mid;
        }
    }

    private void setupPages() {
        // Titles follow the same order as the pages added below, so tab i labels pageFragments
        // entry i.
        String[] tabTitles = {context.getString(R.string.clue_manager_list_housing), context.getString(R.string.clue_manager_list_customer_source), context.getString(R.string.clue_manager_list_decoration)};
        //初始化加载页面：3 房源，1 客源，2 装修
        addPage(3);
        addPage(1);
        addPage(2);

        view.setPagerAdapter(new TabPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), pageFragments, tabTitles));
        view.showTabs(tabTitles);
    }

    private void addPage(int clueType) {
        // Appends one page fragment for the given clue type; the order of calls sets the tab
        // order.
        pageFragments.add(ClueManagerPageFragment.newInstance(clueType));
    }

    private void refreshCurrentPage() {
        ((ClueManagerPageFragment) pageFragments.get(currentPage)).onRefresh();
    }
}
