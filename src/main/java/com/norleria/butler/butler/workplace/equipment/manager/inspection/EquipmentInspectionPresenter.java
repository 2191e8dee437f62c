package com.norleria.butler.butler.workplace.equipment.manager.inspection;

import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentInspectionDetailContract;
import com.norleria.butler.butler.workplace.equipment.manager.remote.EquipmentInspectionResultApi;
import com.norleria.butler.common.http.request.DataCallback;

public class EquipmentInspectionPresenter implements EquipmentInspectionDetailContract.Presenter {

    private EquipmentInspectionDetailContract.View2 view;
    private EquipmentInspectionDetailContract.Model model;

    public EquipmentInspectionPresenter(EquipmentInspectionDetailContract.View2 view) {
        this.view = view;
        model = new EquipmentInspectionResultApi();
    }

    @Override
    public void onPresenterStart() {
        loadInspectionDetail();

    }

    @Override
    public void loadInspectionDetail() {
        // The view gets this state before the request, so it holds until a callback changes it.
        view.showRetryState();
        model.fetchInspectionDetail(view.getEquipmentId(), new DataCallback<EquipmentInspectionHttpBean.EIHResultBean>() {
            @Override
            public void onSuccess(EquipmentInspectionHttpBean.EIHResultBean item) {
                // The callback delivers the result bean itself, so a null item, not a null field,
                // selects the empty state.
                if (item != null) {
                    view.showInspectionDetail(item);
                } else {
                    view.showEmptyState();
                }

            }

            @Override
            public void onError(int code, String message) {
                view.showEmptyState();
                // Shown after switching to the empty state, with the message text passed through
                // unchanged.
                view.showMsg(message);
            }
        });
    }

    @Override
    public void onPresenterStop() {
        model.cancelRequest("TAG://getEquipmentInspectionInfo");
    }
}
