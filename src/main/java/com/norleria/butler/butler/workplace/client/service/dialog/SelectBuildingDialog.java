/*
 * Shows a bottom dialog with two linked wheels for picking a building and one of its units from
 * the given result's data. onViewInflated fills the building wheel, loads the first building's
 * units and then registers the change listener. Turning the building wheel swaps selectedUnits and
 * rebuilds the unit wheel. Confirm reads both wheel positions, hands the pair to the listener and
 * dismisses; close only dismisses.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.workplace.client.service.bean.CommunityBuildingBean;
import com.norleria.butler.common.widget.wheelview.OnWheelChangedListener;
import com.norleria.butler.common.widget.wheelview.WheelView;
import com.norleria.butler.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectBuildingDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.wv_select_building)
    WheelView wvSelectBuilding;
    @BindView(R.id.wv_select_unit)
    WheelView wvSelectUnit;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Context used to build the wheel adapters, separate from the one passed to the dialog base.
     */
    private Context hostContext;
    private BuildingSelectListener listener;

    private List<CommunityBuildingBean.CommunityBuildingDataBean> buildings;

    /**
     * Shared between the change listener and submit, so submit indexes the same list the unit
     * wheel currently shows.
     */
    private List<CommunityBuildingBean.CommunityUnitDataBean> selectedUnits; // 当前选中楼的所有单元
    private CommunityBuildingBean.CommunityBuildingResultBean result;

    public SelectBuildingDialog(Context context, Context hostContext, BuildingSelectListener listener, CommunityBuildingBean.CommunityBuildingResultBean result) {
        super(context);
        this.hostContext = hostContext;
        this.listener = listener;
        this.result = result;
        // Only data is kept from the result; the building list must be non-empty by the time the
        // views inflate.
        this.buildings = result.data;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_select_building;
    }

    @Override
    public int getStyleRes() {
        return R.style.style_common_dialog_bottom_in;
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        ArrayList<String> buildingNames = new ArrayList<>();
        ArrayList<String> unitNames = new ArrayList<>();
        for (CommunityBuildingBean.CommunityBuildingDataBean building : buildings) {
            buildingNames.add(building.building_name);
        }
        // Starts with the first building to match the building wheel's default item 0; an empty
        // building list makes get(0) throw IndexOutOfBoundsException.
        selectedUnits = buildings.get(0).units;
        setupWheel(wvSelectBuilding, buildingNames);
        loadUnits(selectedUnits);
        initListener();
    }

    private void initListener() {
        wvSelectBuilding.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue is the new building index. For example, moving to item 2 loads
                // buildings.get(2).units, and the unit wheel restarts at item 0, which keeps its
                // position inside the new list.
                selectedUnits = buildings.get(newValue).units;
                loadUnits(selectedUnits);
            }
        });
    }

    /**
     * Rebuilds the unit wheel from the units' names in list order, so wheel item i is
     * units.get(i); an empty list gives an empty wheel.
     */
    void loadUnits(List<CommunityBuildingBean.CommunityUnitDataBean> units) {
        ArrayList<String> unitNames = new ArrayList<>();
        for (CommunityBuildingBean.CommunityUnitDataBean unit : units) {
            unitNames.add(unit.unit);
        }
        setupWheel(wvSelectUnit, unitNames);
    }

    /**
     * Replaces the wheel's adapter and resets it to item 0, so any earlier position is dropped on
     * each call.
     */
    void setupWheel(WheelView wheelView, ArrayList<String> contents) {
        ArrayWheelAdapter wheelAdapter = new ArrayWheelAdapter(hostContext, contents);
        wheelAdapter.setEmptyText(" ");
        wheelView.setViewAdapter(wheelAdapter);
        wheelAdapter.setTextColor(R.color.black);
        wheelAdapter.setTextSize(20);
        wheelView.setCyclic(false);// 滑轮的循环效果
        wheelView.setCurrentItem(0);// 设置默认项
    }


    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                submit();
                break;
        }
    }

    void submit() {
        CommunityBuildingBean.CommunityBuildingDataBean selectedBuilding = buildings.get(wvSelectBuilding.getCurrentItem());
        CommunityBuildingBean.CommunityUnitDataBean selectedUnit = new CommunityBuildingBean.CommunityUnitDataBean();
        // A building with no units yields a new, blank unit bean instead of indexing an empty
        // list; otherwise the unit wheel's position picks the unit.
        if(!selectedUnits.isEmpty()){
            selectedUnit = selectedUnits.get(wvSelectUnit.getCurrentItem());
        }
        // The listener is called before the dialog is dismissed.
        listener.onSelected(selectedBuilding, selectedUnit);
        dismiss();
    }

    public interface BuildingSelectListener {
        void onSelected(CommunityBuildingBean.CommunityBuildingDataBean building, CommunityBuildingBean.CommunityUnitDataBean unit);
    }
}
