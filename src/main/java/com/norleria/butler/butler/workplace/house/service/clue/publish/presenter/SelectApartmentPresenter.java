/*
 * Backs the manual apartment-entry page. It decides whether to show the picker or close the page,
 * and returns the entered block, unit and room to the caller in an Intent with result code -100.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.presenter;

import android.content.Intent;

import com.norleria.butler.butler.workplace.house.service.clue.publish.contract.SelectContract;
import com.norleria.butler.common.utils.StringUtils;

public class SelectApartmentPresenter implements SelectContract.SelectPresenter {

    private boolean unitDisabled;
    private SelectContract.SelectView view;

    public SelectApartmentPresenter(SelectContract.SelectView view) {
        this.view = view;
    }

    @Override
    public void onPresenterStart() {

    }

    @Override
    public void onPresenterReady() {
        // The flag flips on each call: the first call sets unitDisabled to true and shows the
        // picker, and the second sets it to false and finishes the page.
        unitDisabled = !unitDisabled;
        if (!unitDisabled) {
            view.finishPage();
        } else {
            view.showPicker();
        }
    }

    @Override
    public void onPresenterStop() {

    }

    @Override
    public void selectOption(String _block, String _unit, String _room) {

        final Intent data = new Intent();
        // While the unit is disabled, an empty unit is returned whatever was entered.
        if (unitDisabled) _unit = "";
        data.putExtra("intent://result_param_floor", _block);
        data.putExtra("intent://result_param_room", _room);
        data.putExtra("intent://result_param_unit", _unit);
        view.finishWithResult(data, -100);
    }

    @Override
    public void clearOption(String _block, String _unit, String _room) {
        // 单元被禁用时可不填单元
        if (!StringUtils.isEmpty(_block) && (!StringUtils.isEmpty(_unit) || unitDisabled) && !StringUtils.isEmpty(_room)) {
            // Block and room are always required; the unit is required only while unitDisabled is
            // false.
            view.showEmpty();
        } else {
            view.dismissPicker();
        }
    }
}
