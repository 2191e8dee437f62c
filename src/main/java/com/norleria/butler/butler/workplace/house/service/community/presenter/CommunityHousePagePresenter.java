/*
 * Drives a two-tab screen of community houses, rentals first and sales second, and tracks which
 * service center or community those tabs list. On start it requests service centers with request
 * type 153 and, without waiting for the answer, builds the two page fragments and gives them to
 * the view through a TabPagerAdapter. When the list arrives it picks a default selection, builds
 * the comma-separated group id string returned by getCommunityIds, and refreshes the current tab's
 * fragment. A pick in the filter popup, a tab switch or an activity result with code 300 also
 * refresh that fragment.
 */
package com.norleria.butler.butler.workplace.house.service.community.presenter;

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
import com.norleria.butler.butler.workplace.house.service.community.contract.CommunityPickContract;
import com.norleria.butler.butler.workplace.house.service.community.view.fragment.CommunityHousePageFragment;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityHousePagePresenter implements CommunityPickContract.CommunityPickPresenter {
    /**
     * Service centers from the last successful load, from which the picker's filter items are
     * built; null until the first non-empty answer.
     */
    private List<ServiceCenterListBean.SCLDataBean> serviceCenters;
    private int listRequestType = 153;
    private Context context;
    private CommunityPickContract.CommunityPickView view;
    /**
     * Positions match tab positions: 0 is the rental fragment and 1 the sale fragment, in the
     * order setupTabs adds them.
     */
    private ArrayList<Fragment> pageFragments = new ArrayList<>();
    public String selectedMid = "";
    public String selectedCommunityId = "";
    /**
     * Comma-separated group ids returned by getCommunityIds; e.g. groups 11 and 12 give "11,12".
     * Picking a single community replaces the value with that community's id.
     */
    public String selectedGroupIds = "";
    private ServiceCenterModel serviceCenterModel;
    /**
     * Tab index whose fragment refreshCurrentPage refreshes.
     */
    private int currentTab = 0;
    /**
     * Current filter pick; its itemType and id joined together form the id the picker highlights.
     */
    private ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selection;

    public CommunityHousePagePresenter(CommunityPickContract.CommunityPickView view) {
        this.view = view;
        // The view must be a Context; setupTabs further casts it to FragmentActivity.
        this.context = (Context) view;
        serviceCenterModel = new ServiceCenterModelImpl();
    }

    @Override
    public void onPresenterStart() {
        loadServiceCenters();
    }

    @Override
    public void onPresenterStop() {
        // Only the service-center request is cancelled here; page fragments manage their own
        // requests.
        serviceCenterModel.cancelRequest("TAG://getServiceCenterListByUid");
    }

    @Override
    public void loadCommunities() {
        // The picker is built 50 ms later on the shared handler, so it reads serviceCenters and
        // selection as they are at that moment; before the list has loaded, serviceCenters is
        // still null.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // e.g. itemType 1 and id "8" give the highlight id "18"; with no selection it is
                // empty.
                String selectedId = selection == null ? "" : selection.itemType + selection.id;
                view.showCommunityList(selectedId,
                        FilterItemBuilder.buildFilterItems(selectedId, CommunityHousePagePresenter.this.serviceCenters));
            }
        }, 50);
    }

    @Override
    public void onCommunityChosen(ServiceCenterAndCommunityListPW.ServiceCenterFilterItem data) {
        selection = data;
        view.setTitle(data.name);
        selectedMid = data.parentId;
        selectedCommunityId = data.id;
        // A single community id replaces any list of group ids built when the centers loaded.
        selectedGroupIds = selectedCommunityId;
        refreshCurrentPage();
    }

    @Override
    public void selectCommunity(int position) {
        currentTab = position;
        refreshCurrentPage();
    }

    @Override
    public String getCommunityIds() {
        return selectedGroupIds;
    }

    @Override
    public String getServiceCenterId() {
        return selectedMid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes on result code 300 whatever the requestCode.
        if (resultCode == 300 && pageFragments != null) {
            refreshCurrentPage();
        }
    }

    private void loadServiceCenters() {
        serviceCenterModel.getServiceCenterList(listRequestType, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean data) {
                // Only a non-empty list is handled; a missing or empty list shows a message and
                // leaves serviceCenters and the selection as they were.
                if (data.result != null && data.result.data != null && data.result.data.size() > 0) {
                    handleServiceCenters(data.result.data);
                } else {
                    view.showMsg("暂无社区数据");
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                view.showMsg("");
            }
        });

        // The tabs are set up as soon as the request is sent, so the fragments exist before
        // handleServiceCenters calls refreshCurrentPage.
        setupTabs();
    }

    private void handleServiceCenters(List<ServiceCenterListBean.SCLDataBean> data) {
        // Ordinary users, and special users tied to exactly one merchant, default to the first
        // center. Other special users get a whole-department entry at the top and the ids of every
        // group in every center.
        if (!AccountManager.getInstance().isSpecialUser()) {
            selectFirstServiceCenter(data);
        } else {
            if (AccountManager.getInstance().getButlerUserInfo().userMerchantVoList != null
                    && AccountManager.getInstance().getButlerUserInfo().userMerchantVoList.size() == 1) {
                selectFirstServiceCenter(data);
            } else {
                // Prepend an entry for the whole department and collect the ids of all groups
                ServiceCenterListBean.SCLDataBean departmentBean = new ServiceCenterListBean.SCLDataBean();
                // The department entry has an empty mid and no groups, so it adds no ids to the
                // list below.
                departmentBean.departmentName = context.getString(R.string.department_name);
                departmentBean.mid = "";
                departmentBean.groups = null;
                data.add(0, departmentBean);

                if (data != null) {
                    for (ServiceCenterListBean.SCLDataBean item : data) {
                        if (item.groups != null) {
                            for (ServiceCenterListBean.SCLGroupsBean g : item.groups) {
                                // Builds a string like "11,12,21," from all centers and then cuts
                                // the final comma. Text is appended to whatever selectedGroupIds
                                // already holds.
                                selectedGroupIds = selectedGroupIds + g.gid + ",";
                            }
                        }
                    }
                    if (StringUtils.isNotEmpty(selectedGroupIds)) {
                        selectedGroupIds = selectedGroupIds.substring(0, selectedGroupIds.length() - 1);
                    }
                }
            }
        }

        // Stored after the department entry is inserted, so the picker lists it first.
        serviceCenters = data;
        refreshCurrentPage();
    }

    private void selectFirstServiceCenter(List<ServiceCenterListBean.SCLDataBean> data) {
        // itemType 1 with the first center's mid as id marks that center as the highlighted pick.
        selection = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
        selection.itemType = 1;
        if (data != null || data.size() > 0) {
            selectedMid = data.get(0).mid;
            selection.id = data.get(0).mid;
            view.setTitle(data.get(0).departmentName);
            if (data.get(0).groups != null && data.get(0).groups.size() > 0) {
                for (ServiceCenterListBean.SCLGroupsBean g : data.get(0).groups) {
                    // Joins the first center's group ids and then drops the trailing comma; e.g.
                    // gids 5 and 6 give "5,6".
                    selectedGroupIds = selectedGroupIds + g.gid + ",";
                }
            }
            if (StringUtils.isNotEmpty(selectedGroupIds)) {
                selectedGroupIds = selectedGroupIds.substring(0, selectedGroupIds.length() - 1);
            }
        }
    }

    private void setupTabs() {
        // Title order must match the fragment order added below: rental first, then sale.
        String[] tabTitles = new String[]{context.getString(R.string.community_listing_hire), context.getString(R.string.community_listing_sell)};
        addPageFragment(1);
        addPageFragment(2);

        view.setPagerAdapter(new TabPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), pageFragments, tabTitles));
        view.showTabs(tabTitles);
    }

    private void addPageFragment(int type) {
        pageFragments.add(CommunityHousePageFragment.newInstance(type));
    }

    /**
     * Casts the fragment at currentTab and asks it to refresh; currentTab must be 0 or 1, the two
     * fragments setupTabs adds.
     */
    private void refreshCurrentPage() {
        ((CommunityHousePageFragment) pageFragments.get(currentTab)).onRefresh();
    }
}
