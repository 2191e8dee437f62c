/*
 * Shows the maintenance details of one piece of equipment inside a multi-state layout: leader,
 * company, contract start and end dates, maintenance cycle and reminder lead time. The equipment
 * id arrives through the arguments bundle set by newInstance. It is read when the lazy load runs
 * and is handed to the presenter through getMaintenanceEquipmentId. The presenter delivers its
 * result through showMaintenanceInfo, which picks the content or the empty state. The reload
 * listener asks the presenter to load the info again.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseMultiStateFragment;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentMaintenanceContract;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentMaintenanceInfoHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.inspection.EquipmentMaintenancePresenter;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.DebugHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class EquipmentDetailMaintenanceInfoFragment extends BaseMultiStateFragment implements EquipmentMaintenanceContract.View2 {

    @BindView(R.id.tv_maintenance_leader)
    TextView tvMaintenanceLeader;
    @BindView(R.id.tv_maintenance_group)
    TextView tvMaintenanceGroup;
    @BindView(R.id.tv_maintenance_contract_start)
    TextView tvMaintenanceContractStart;
    @BindView(R.id.tv_maintenance_contract_end)
    TextView tvMaintenanceContractEnd;
    @BindView(R.id.tv_maintenance_period)
    TextView tvMaintenancePeriod;
    @BindView(R.id.tv_maintenance_notice_period)
    TextView tvMaintenanceNoticePeriod;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;
    private EquipmentMaintenanceContract.Presenter presenter;
    /**
     * Stays null when the fragment was created without arguments.
     */
    public String equipmentId;

    public static EquipmentDetailMaintenanceInfoFragment newInstance(String equipmentId) {
        EquipmentDetailMaintenanceInfoFragment fragment = new EquipmentDetailMaintenanceInfoFragment();
        Bundle bundle = new Bundle();
        // This key must match the one readEquipmentId reads.
        bundle.putString("param://equipmentId", equipmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        // The layout starts in the retry state until the presenter reports data or another state.
        showRetryState();
        initEmptyView();
        readEquipmentId(getArguments());
        // The presenter is created only once and is reused by later lazy loads.
        if (presenter == null) {
            presenter = new EquipmentMaintenancePresenter(this);
        }
        presenter.onPresenterStart();
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                presenter.loadMaintenanceInfo();
            }
        });
    }

    private void initEmptyView() {
        // Sets the icon and message on the shared empty view, so the empty state on this screen
        // speaks of missing maintenance info.
        View emptyView = multipleStateLayout.getEmptyView();
        ImageView iv = emptyView.findViewById(R.id.multiple_state_layout_empty_img_icon);
        TextView tv = emptyView.findViewById(R.id.multiple_state_layout_empty_tv_msg);
        iv.setImageResource(R.drawable.icon_notice_info);
        tv.setText("暂无维保信息");
    }


    private void readEquipmentId(Bundle arguments) {
        // Without arguments, the id keeps whatever value it had before.
        if (arguments != null) {
            equipmentId = arguments.getString("param://equipmentId");
        }
        DebugHelper.validateText(equipmentId);
    }

    @Override
    public MultipleStateFrameLayout getMultipleStateLayout() {
        return multipleStateLayout;
    }

    @Override
    public String getMaintenanceEquipmentId() {
        return equipmentId;
    }

    @Override
    public void showMaintenanceInfo(EquipmentMaintenanceInfoHttpBean.EMIResultBean result) {
        // A null result switches to the empty state. Otherwise the content state is shown before
        // the fields are filled.
        if (result != null) {
            showContentState();
            StringUtils.setTextOrDefault(result.contacts, "暂无", tvMaintenanceLeader);
            StringUtils.setTextOrDefault(result.company, "暂无", tvMaintenanceGroup);

            // Each date is filled only when present, and a missing one leaves that view's text
            // unchanged. The string must parse as a long, or Long.valueOf throws
            // NumberFormatException.
            if (result.startTime != null) {
                StringUtils.setTextOrDefault(DateUtils.formatTimestamp(Long.valueOf(result.startTime), "yyyy-MM-dd"), "暂无", tvMaintenanceContractStart);
            }
            if (result.endTime != null) {
                StringUtils.setTextOrDefault(DateUtils.formatTimestamp(Long.valueOf(result.endTime), "yyyy-MM-dd"), "暂无", tvMaintenanceContractEnd);
            }
            if (result.cycle != null) {
                // The cycle string is parsed to an int and turned into a period label, so "3"
                // gives 3 and then "季度". A non-numeric string throws NumberFormatException.
                StringUtils.setTextOrDefault(cycleToText(Integer.valueOf(result.cycle)), "暂无", tvMaintenancePeriod);
            }
            if (result.warnDate != null) {
                // The lead time is wrapped in a fixed sentence, so a warnDate of "3" yields
                // "提前3天提醒".
                StringUtils.setTextOrDefault("提前" + result.warnDate + "天提醒", "暂无", tvMaintenanceNoticePeriod);
            }
        } else {
            showEmptyState();
        }
    }

    /**
     * Maps cycle codes 1 to 5 to period labels. Any other code, including 0, gives an empty
     * string.
     */
    public String cycleToText(int cycle) {
        switch (cycle) {
            case 1:
                return "周";
            case 2:
                return "月";
            case 3:
                return "季度";
            case 4:
                return "半年";
            case 5:
                return "一年";
        }
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equipment_maintenance_info;
    }
}
