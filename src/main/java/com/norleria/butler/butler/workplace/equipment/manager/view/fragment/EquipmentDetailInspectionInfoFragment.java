/*
 * Displays the inspection tab of an equipment detail screen: the inspection cycle, the first
 * inspection date, and two lists of inspection items and meter-reading items. onLazyLoadData
 * starts in the retry state, reads the equipment id from the arguments and starts
 * EquipmentInspectionPresenter. The presenter reads the id through getEquipmentId and reports back
 * through showInspectionDetail. A non-null result switches to content and fills the header fields
 * and both lists, while a null result shows the empty state. A reload from the multi-state layout
 * asks the presenter to load again.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseMultiStateFragment;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentInspectionDetailContract;
import com.norleria.butler.butler.workplace.equipment.manager.inspection.EquipmentInspectionPresenter;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.DebugHelper;
import com.norleria.butler.common.widget.MeasureRecyclerView;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;
import com.norleria.butler.common.widget.stepview.DividerDecorationFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理 -- 设备详情  巡检信息
 */

public class EquipmentDetailInspectionInfoFragment extends BaseMultiStateFragment implements EquipmentInspectionDetailContract.View2 {
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;
    @BindView(R.id.tv_inspection_cycle)
    TextView tvInspectionCycle;
    @BindView(R.id.tv_date_of_first_inspection)
    TextView tvDateOfFirstInspection;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.rv_container_inspection)
    MeasureRecyclerView rvContainerInspection;
    @BindView(R.id.tv_title_meter_content)
    TextView tvTitleMeterContent;
    @BindView(R.id.rv_container_meter_reading)
    MeasureRecyclerView rvContainerMeterReading;
    @BindView(R.id.tv_title_inspection_content)
    TextView tvTitleInspectionContent;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;


    /**
     * Written from the arguments under the key used by newInstance; the presenter reads it through
     * getEquipmentId.
     */
    public String equipmentId;
    private EquipmentInspectionDetailContract.Presenter presenter;
    /**
     * Both adapters are created once and reused if onLazyLoadData runs again. Their data is
     * replaced as a whole in setInspectionItems and setMeterItems.
     */
    private InspectionAdapter inspectionAdapter;
    private MeterReadingAdapter meterReadingAdapter;

    /**
     * The argument key must match the literal that loadArguments reads.
     */
    public static EquipmentDetailInspectionInfoFragment newInstance(String equipmentId) {
        EquipmentDetailInspectionInfoFragment fragment = new EquipmentDetailInspectionInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param://equipmentId", equipmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equipment_inspection_info;
    }


    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        // Shows the retry state before anything is loaded, so the layout stays there until
        // showInspectionDetail picks content or empty.
        showRetryState();
        initEmptyView();
        // Arguments load before initPresenter so getEquipmentId returns the id when the presenter
        // starts.
        loadArguments(getArguments());
        initPresenter();
        initRecyclerViews();
        initListeners();
    }

    /**
     * Sets the message shown when showInspectionDetail receives a null result.
     */
    private void initEmptyView() {
        View emptyView = multipleStateLayout.getEmptyView();
        ImageView imgMsg = emptyView.findViewById(R.id.multiple_state_layout_empty_img_icon);
        TextView tvMsg = emptyView.findViewById(R.id.multiple_state_layout_empty_tv_msg);

        imgMsg.setImageResource(R.drawable.icon_notice_info);
        tvMsg.setText("暂无巡检信息");
    }

    /**
     * With a null bundle, equipmentId keeps its earlier value; validateText runs regardless.
     */
    private void loadArguments(Bundle arguments) {
        if (arguments != null) {
            equipmentId = arguments.getString("param://equipmentId");
        }
        DebugHelper.validateText(equipmentId);
    }

    /**
     * The reload callback dereferences presenter, which initPresenter has already set by the time
     * this runs.
     */
    private void initListeners() {
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                presenter.loadInspectionDetail();
            }
        });
    }


    /**
     * Creates the presenter once per fragment instance, while onPresenterStart runs on every call.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new EquipmentInspectionPresenter(this);
        }
        presenter.onPresenterStart();
    }

    /**
     * The null checks keep the same adapter instances across repeated setup. Both lists share the
     * item_equipment_param row layout and draw dividers only between rows.
     */
    private void initRecyclerViews() {
        if(inspectionAdapter == null) {
            inspectionAdapter = new InspectionAdapter(R.layout.item_equipment_param);
        }
        rvContainerInspection.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContainerInspection.addItemDecoration(new DividerDecorationFactory.Builder().showLastDivider(false).build());
        rvContainerInspection.setAdapter(inspectionAdapter);

        if (meterReadingAdapter == null) {
            meterReadingAdapter = new MeterReadingAdapter(R.layout.item_equipment_param);
        }
        rvContainerMeterReading.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContainerMeterReading.addItemDecoration(new DividerDecorationFactory.Builder().showLastDivider(false).build());
        rvContainerMeterReading.setAdapter(meterReadingAdapter);
    }


    @Override
    public MultipleStateFrameLayout getMultipleStateLayout() {
        return multipleStateLayout;
    }

    @Override
    public String getEquipmentId() {
        return equipmentId;
    }

    /**
     * Called by the presenter. For a non-null entity the content state is shown even when all
     * three sections are null or empty, because each fill method handles its own null.
     */
    @Override
    public void showInspectionDetail(EquipmentInspectionHttpBean.EIHResultBean entity) {
        if(entity != null) {
            showContentState();

            fillKeepWatchInfo(entity.keepWatchPoint);
            setInspectionItems(entity.kwItemList);
            setMeterItems(entity.cbItemList);
        } else {
            showEmptyState();
        }
    }

    private void setMeterItems(List<EquipmentInspectionHttpBean.CbItemListBean> cbItemList) {
        // A null or empty list hides the section title and clears the adapter data.
        boolean visible = cbItemList != null && cbItemList.size() > 0;
        ViewUtils.setViewsHidden(!visible, tvTitleMeterContent);

        if(visible) {
            meterReadingAdapter.setNewData(cbItemList);
        } else {
            meterReadingAdapter.setNewData(new ArrayList<EquipmentInspectionHttpBean.CbItemListBean>());
        }
    }

    private void setInspectionItems(List<EquipmentInspectionHttpBean.KwItemListBean> kwItemList) {
        // Same rule as the meter list: the title is hidden when there are no items, and the
        // adapter data is cleared.
        boolean visible = kwItemList != null && kwItemList.size() > 0;
        ViewUtils.setViewsHidden(!visible, tvTitleInspectionContent);

        if (visible) {
            inspectionAdapter.setNewData(kwItemList);
        } else {
            inspectionAdapter.setNewData(new ArrayList<EquipmentInspectionHttpBean.KwItemListBean>());
        }
    }

    /**
     * A null point leaves both fields untouched. effectiveDate is parsed to a long and formatted
     * as yyyy-MM-dd, and the cycle goes through cycleText with the placeholder as fallback.
     */
    private void fillKeepWatchInfo(EquipmentInspectionHttpBean.KeepWatchPointBean keepWatchPoint) {
        if(keepWatchPoint != null) {
            StringUtils.setTextOrDefault(cycleText(keepWatchPoint.cycle), "暂无", tvInspectionCycle);
            StringUtils.setTextOrDefault(DateUtils.formatDateMillis("yyyy-MM-dd", ParseUtils.parseLong(keepWatchPoint.effectiveDate)), "暂无", tvDateOfFirstInspection);
        }
    }

    /**
     * Maps 1 to 4 to the daily, weekly, monthly and quarterly labels; cycle 3, for example, shows
     * the monthly label. Any other code, such as 0, returns the same placeholder used for missing
     * values, so an unknown cycle looks the same as no cycle.
     */
    private String cycleText(int cycle) {
        switch (cycle) {
            case 1:
                return "日检";
            case 2:
                return "周检";
            case 3:
                return "月检";
            case 4:
                return "季检";
            default:
                return "暂无";
        }
    }


    /**
     * Shows only the item name. tv_value from the shared row layout is hidden on every bind, which
     * also covers recycled rows.
     */
    public class MeterReadingAdapter extends BaseQuickAdapter<EquipmentInspectionHttpBean.CbItemListBean, BaseViewHolder> {

        public MeterReadingAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, EquipmentInspectionHttpBean.CbItemListBean item) {
           helper.setText(R.id.tv_name, item.name);
            ViewUtils.hideViews(helper.getView(R.id.tv_value));
        }
    }

    /**
     * Same binding as MeterReadingAdapter, for inspection items: the name is shown and the value
     * view is hidden.
     */
    public class InspectionAdapter extends BaseQuickAdapter<EquipmentInspectionHttpBean.KwItemListBean, BaseViewHolder> {

        public InspectionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, EquipmentInspectionHttpBean.KwItemListBean item) {
            helper.setText(R.id.tv_name, item.name);
            ViewUtils.hideViews(helper.getView(R.id.tv_value));
        }
    }
}
