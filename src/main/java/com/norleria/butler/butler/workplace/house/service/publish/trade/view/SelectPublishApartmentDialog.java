/*
 * Dialog that lets the user pick a building and then one of its units from two linked wheels,
 * filled from the buildings of the house info passed in. initData fills the building wheel, and
 * fills the unit wheel for the first building. After that, the building wheel's change listener
 * reloads the unit wheel from the newly chosen building, keeping the shared units field in step
 * with what the unit wheel shows. Confirm reads both wheel positions, hands the chosen building
 * and unit to the listener and dismisses. Close only dismisses.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.workplace.house.service.publish.trade.bean.HouseInfoBean;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.widget.wheelview.OnWheelChangedListener;
import com.norleria.butler.common.widget.wheelview.WheelView;
import com.norleria.butler.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPublishApartmentDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.wv_select_building)
    WheelView wvSelectBuilding;
    @BindView(R.id.wv_select_unit)
    WheelView wvSelectUnit;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Held apart from the dialog's own context. It feeds the wheel adapters and is cast to
     * Activity in afterInit, so it must be an Activity.
     */
    private Context activity;
    private HouseInfoBean.ResultBean houseInfo;
    private List<HouseInfoBean.ResultBean.BuildingsBean> buildings;
    /**
     * Units of the building currently on the building wheel. This list is replaced each time that
     * wheel changes and is read by confirmSelection.
     */
    private List<HouseInfoBean.ResultBean.BuildingsBean.UnitsBean> units;
    private ApartmentSelectListener listener;

    public SelectPublishApartmentDialog(Context dialogContext, Context context, ApartmentSelectListener apartmentSelectListener, HouseInfoBean.ResultBean houseInfo) {
        super(dialogContext);
        this.activity = context;
        this.listener = apartmentSelectListener;
        this.houseInfo = houseInfo;
        // Only the buildings list is kept for lookups, and houseInfo must be non-null here or
        // construction throws.
        this.buildings = houseInfo.buildings;
    }

    @Override
    public void initData() {
        super.initData();
        ArrayList<String> buildingName = new ArrayList<>();
        ArrayList<String> unitsName = new ArrayList<>();
        for (HouseInfoBean.ResultBean.BuildingsBean building : buildings) {
            buildingName.add(building.building_number);
        }
        // Requires at least one building. The unit wheel starts from building 0, which matches the
        // building wheel because setupWheel also puts it at item 0.
        units = buildings.get(0).units;
        setupWheel(wvSelectBuilding, buildingName);
        loadUnits(units);
    }

    @Override
    public void initListener() {
        super.initListener();
        wvSelectBuilding.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue is the building wheel's new index, so it indexes buildings directly.
                // For example, moving from item 0 to item 2 loads the units of the third building
                // and resets the unit wheel to its first item.
                units = buildings.get(newValue).units;
                loadUnits(units);
            }
        });
    }

    void loadUnits(List<HouseInfoBean.ResultBean.BuildingsBean.UnitsBean> allUnits) {
        ArrayList<String> unitNames = new ArrayList<>();
        // Labels follow list order, so unit wheel index i maps to allUnits.get(i).
        for (HouseInfoBean.ResultBean.BuildingsBean.UnitsBean u : allUnits) {
            unitNames.add(u.unit_number);
        }
        setupWheel(wvSelectUnit, unitNames);
    }

    void setupWheel(final WheelView wv, ArrayList<String> dataList) {
        final ArrayWheelAdapter customeWheelData = new ArrayWheelAdapter(activity, dataList);
        customeWheelData.setEmptyText(" ");
        wv.setViewAdapter(customeWheelData);
        customeWheelData.setTextColor(R.color.black);
        customeWheelData.setTextSize(20);
        // Non-cyclic and reset to item 0 on every call, so a reloaded unit wheel starts at the
        // first entry of the new list.
        wv.setCyclic(false);
        wv.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_building;
    }

    @Override
    public int getStyleId() {
        return R.style.style_common_dialog_bottom_in;
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                confirmSelection();
                break;
            default:
                break;
        }
    }

    void confirmSelection() {
        HouseInfoBean.ResultBean.BuildingsBean selectedBuilding = buildings.get(wvSelectBuilding.getCurrentItem());
        HouseInfoBean.ResultBean.BuildingsBean.UnitsBean selectedUnits = new HouseInfoBean.ResultBean.BuildingsBean.UnitsBean();
        // A building with no units yields a freshly constructed UnitsBean instead of indexing an
        // empty list.
        if (!units.isEmpty()) {
            selectedUnits = units.get(wvSelectUnit.getCurrentItem());
        }
        // The listener runs before dismissal, so it receives the selection while the dialog is
        // still showing.
        listener.onApartmentSelected(selectedBuilding, selectedUnits);
        dismissDialog();
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Hides the soft keyboard, and the cast fails if the context passed in was not an
        // Activity.
        KeyboardUtils.hideSoftInput((Activity) activity);
    }

    public interface ApartmentSelectListener {
        void onApartmentSelected(HouseInfoBean.ResultBean.BuildingsBean buildings, HouseInfoBean.ResultBean.BuildingsBean.UnitsBean units);
    }
}
