/*
 * Loads the basic information of one equipment item and passes it to the view. onPresenterStart
 * runs loadEquipmentDetail, which asks the model for the detail of view.getEquipmentId(). On
 * success it hands over the base and parameter parts of the result, or the empty state when no
 * result came back. On error it shows the empty state and the message. onPresenterStop cancels the
 * request by its tag.
 */
package com.norleria.butler.butler.workplace.equipment.manager.inspection;

import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentBasicInfoHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentDetailContract;
import com.norleria.butler.butler.workplace.equipment.manager.remote.EquipmentBasicInfoApi;
import com.norleria.butler.common.http.request.DataCallback;

public class EquipmentBasicInfoPresenter implements EquipmentDetailContract.Presenter {
    private EquipmentDetailContract.Model model;
    private EquipmentDetailContract.View2 view;

    public EquipmentBasicInfoPresenter(EquipmentDetailContract.View2 view) {
        this.view = view;
        model = new EquipmentBasicInfoApi();
    }

    @Override
    public void onPresenterStart() {
        loadEquipmentDetail();
    }

    @Override
    public void loadEquipmentDetail() {
        // Set before the request, so the view stays in this state until one of the callbacks
        // replaces it.
        view.showRetryState();
        model.requestEquipmentDetail(view.getEquipmentId(), new DataCallback<EquipmentBasicInfoHttpBean>() {
            @Override
            public void onSuccess(EquipmentBasicInfoHttpBean item) {
                // Only the result field is checked here, not the bean itself.
                if (item.result != null) {
                    view.showEquipmentDetail(item.result.equipmentBase, item.result.equipmentParam);
                } else {
                    view.showEmptyState();
                }
            }

            @Override
            public void onError(int code, String message) {
                view.showEmptyState();
                view.showMsg(message);
            }
        });
    }

    @Override
    public void onPresenterStop() {
        model.cancelRequest("TAG://getEquipmentBasicInfo");
    }
}
