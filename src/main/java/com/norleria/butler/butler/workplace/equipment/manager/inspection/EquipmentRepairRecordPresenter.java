/*
 * Shows one equipment item's repair records page by page. refresh shows loading and requests page
 * 1, loadMore requests the next page, and onPresenterStart just calls refresh; stopping cancels
 * the request by tag. Both success and error hide loading. Missing data or an error shows the
 * empty state, and an error also shows its message.
 */
package com.norleria.butler.butler.workplace.equipment.manager.inspection;

import com.norleria.butler.base.mvp.PageState;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentRepairRecordHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentRepairRecordContract;
import com.norleria.butler.butler.workplace.equipment.manager.remote.EquipmentRepairRecordApi;
import com.norleria.butler.common.http.request.DataCallback;

public class EquipmentRepairRecordPresenter extends PageState implements EquipmentRepairRecordContract.Presenter {
    private EquipmentRepairRecordContract.Model model;
    private EquipmentRepairRecordContract.View2 view;

    public EquipmentRepairRecordPresenter(EquipmentRepairRecordContract.View2 view) {
        this.view = view;
        this.model = new EquipmentRepairRecordApi();
    }

    @Override
    public void onPresenterStart() {
        this.refresh();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request, e.g. page 1 becomes 2 and loadRecords asks for
        // page 2.
        setCurrentPage(getCurrentPage() + 1);
        loadRecords();
    }

    @Override
    public void refresh() {
        view.showLoading();
        setCurrentPage(1);
        loadRecords();
    }


    @Override
    public void onPresenterStop() {
        model.cancelRequest("TAG://getEquipmentRepairRecordInfo");
    }

    public void loadRecords() {
        // Each page goes to showRepairRecords on its own; this presenter keeps no list across
        // pages.
        model.fetchRepairRecords(view.getRepairEquipmentId(), getCurrentPage(), new DataCallback<EquipmentRepairRecordHttpBean.ERRHResultBean>() {
            @Override
            public void onSuccess(EquipmentRepairRecordHttpBean.ERRHResultBean data) {
                view.hideLoading();

                if (data != null && data.data != null) {
                    view.showRepairRecords(data.data);
                } else {
                    view.showEmptyState();
                }
            }

            @Override
            public void onError(int code, String error) {
                view.hideLoading();
                view.showEmptyState();
                view.showMsg(error);
            }
        });
    }

}
