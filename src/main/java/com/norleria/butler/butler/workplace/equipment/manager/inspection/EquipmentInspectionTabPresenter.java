/*
 * Drives the equipment inspection tab screen and its service-center/community filter. On start it
 * registers with EventBus and fetches the service-center list. When that list arrives it picks a
 * default selection based on the account, keeps the list for the picker, and builds one page
 * fragment per tab title. Selecting a tab or a filter item, or receiving the completion event,
 * refreshes the page at currentTab, and that page reads serviceCenterId and communityId back
 * through the getters. Anything that indexes fragments needs setupTabs to have run first, because
 * the list stays empty until the service-center request succeeds.
 */
package com.norleria.butler.butler.workplace.equipment.manager.inspection;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.common.dialog.FilterItemBuilder;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.CommunityPickerContract;
import com.norleria.butler.butler.workplace.equipment.manager.remote.InspectionStatusApi;
import com.norleria.butler.butler.workplace.equipment.manager.view.fragment.EquipmentInspectionPageFragment;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipmentInspectionTabPresenter implements CommunityPickerContract.Presenter {
    private CommunityPickerContract.View2 view;
    /**
     * Request code passed to getServiceCenterList; onPresenterStop cancels by tag alone.
     */
    private int requestCode = 0x99;
    /**
     * Current filter choice; it is null until the list loads or the user picks, and openPicker
     * treats null as no selection.
     */
    private ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedCommunity;
    /**
     * Service centers as loaded, with an extra all-centers entry at index 0 for special accounts
     * with several merchant entries; this is the source of the picker's items.
     */
    private List<ServiceCenterListBean.SCLDataBean> serviceCenterList;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Context context;

    /**
     * Filter ids the pages read through getCommunityId and getServiceCenterId; both start empty,
     * and choosing a service-center item resets communityId to empty.
     */
    public String communityId = "";
    public String serviceCenterId = "";
    /**
     * Index into fragments of the visible tab; every refresh path uses it.
     */
    private int currentTab = 0;

    private CommunityPickerContract.Model model;
    private ServiceCenterModel commonModel;

    public EquipmentInspectionTabPresenter(CommunityPickerContract.View2 view) {
     super();
        this.view = view;
        // The view must itself be a Context, otherwise this cast throws ClassCastException.
        context=(Context)view;
        model = new InspectionStatusApi();
        commonModel = new ServiceCenterModelImpl();
    }

    @Override
    public void onPresenterStart() {
        // Paired with the unregister in onPresenterStop; without it onRefresh would keep receiving
        // events after stop.
        EventBus.getDefault().register(this);
        loadServiceCenters();
    }

    @Override
    public void onPresenterStop() {
        commonModel.cancelRequest("TAG://getServiceCenterListByUid");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String[] getTabTitles(int waitingCount) {
        return model.getTabTitles(waitingCount);
    }

    @Override
    public void selectIndex(int position) {
        // Stored before refreshing so that later filter changes and completion events refresh this
        // same page; position must lie within fragments.
        currentTab = position;
        ((EquipmentInspectionPageFragment) fragments.get(currentTab)).onRefresh();
    }


    @Override
    public void selectItem(ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedCommunityOrServiceCenter) {
        selectedCommunity = selectedCommunityOrServiceCenter;
        view.showSelectedName(selectedCommunityOrServiceCenter.name);

        // itemType 0 marks a service center: its id becomes serviceCenterId and the community
        // filter is cleared. Any other type is a community whose parentId supplies the service
        // center, e.g. a community item with id C1 and parentId S1 yields serviceCenterId S1 and
        // communityId C1.
        if (selectedCommunityOrServiceCenter.itemType == 0) {
            serviceCenterId = selectedCommunityOrServiceCenter.id;
            communityId = "";
        } else {
            serviceCenterId = selectedCommunityOrServiceCenter.parentId;
            communityId = selectedCommunityOrServiceCenter.id;
        }

        ((EquipmentInspectionPageFragment) fragments.get(currentTab)).onRefresh();

    }

    @Override
    public String getCommunityId() {
        return communityId;
    }

    @Override
    public String getServiceCenterId() {
        return serviceCenterId;
    }

    @Override
    public void openPicker() {
        // The picker opens 50 ms later on the shared handler, so the selection and list are read
        // when the Runnable runs, not when openPicker is called.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The key joins type and id, e.g. itemType 0 and id S1 give "0S1"; it is empty
                // when nothing is selected.
                String currentItemId = (selectedCommunity == null ? "" : (selectedCommunity.itemType + selectedCommunity.id));
                view.showPicker(currentItemId, FilterItemBuilder.buildFilterItems(currentItemId, serviceCenterList));
            }
        }, 50);
    }


    /**
     * 服务中心列表
     */
    private void loadServiceCenters() {
        // Only a non-empty list moves on to onServiceCentersLoaded; an empty or missing list
        // leaves the tabs unbuilt, and an error only shows a toast.
        commonModel.getServiceCenterList(requestCode, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean data) {
                if (data.result != null && data.result.data != null && data.result.data.size() > 0) {
                    onServiceCentersLoaded(data.result.data);
                }
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.showShortText(error);
            }
        });
    }


    private void onServiceCentersLoaded(List<ServiceCenterListBean.SCLDataBean> data) {
        //如果不是特殊管辖
        if (!AccountManager.getInstance().isSpecialUser()) {//一个账号对一个管辖
            selectedCommunity = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
            selectedCommunity.itemType = 0;

            if (data == null && data.size() <= 0) {
            } else {
                serviceCenterId = data.get(0).mid;
                selectedCommunity.id = data.get(0).mid;
                view.showSelectedName(data.get(0).departmentName);
            }

        } else {
            if (AccountManager.getInstance().getButlerUserInfo().userMerchantVoList != null
                    && AccountManager.getInstance().getButlerUserInfo().userMerchantVoList.size() == 1) {//一个账号对应一个服务中心code
                selectedCommunity = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
                selectedCommunity.itemType = 0;

                if (data == null && data.size() <= 0) {
                } else {
                    selectedCommunity.id = data.get(0).mid;
                    view.showSelectedName(data.get(0).departmentName);
                    serviceCenterId = data.get(0).mid;
                }

            } else {//一个账号对应多个服务中心code,特殊情况特殊处理，先默认添加全部服务中心
                // Synthetic entry with an empty mid and no groups, inserted into the loaded list
                // itself, so every real center shifts up by one index.
                ServiceCenterListBean.SCLDataBean scldataBean = new ServiceCenterListBean.SCLDataBean();
                scldataBean.departmentName = "\u5168\u90e8\u7ba1\u8f96\u670d\u52a1\u4e2d\u5fc3";
                scldataBean.mid = "";
                scldataBean.groups = null;
                data.add(0, scldataBean);
            }
        }

        // Stored after any insertion so the picker also sees the extra entry.
        this.serviceCenterList = data;

        setupTabs();
    }

    private void setupTabs() {
        String[] tabs = model.getTabTitles(0);
        fragments.clear();
        // Fragment arguments start at 5, so three titles create pages 5, 6 and 7; clearing first
        // stops a repeated load from doubling the list.
        for (int i = 5; i < tabs.length + 5; i++) {
            fragments.add(EquipmentInspectionPageFragment.newInstance(i));
        }
        view.setTabs(fragments, tabs);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String resultMsg) {
        // Runs on the main thread because of ThreadMode.MAIN; only this exact string triggers a
        // refresh, and other String events on the bus are ignored.
        if ("EVENT_EQUIPMENT_INSPECTION_COMPLETE".equals(resultMsg)) {
            if (fragments != null) {
                ((EquipmentInspectionPageFragment) fragments.get(currentTab)).onRefresh();
            }
        }
    }
}
