/*
 * Displays the basic-information tab of an equipment detail screen: status, identity, location,
 * manager, cover image, key dates, model and supplier data, plus a short list of rated electrical
 * parameters. The equipment id arrives through the fragment arguments and reaches
 * EquipmentBasicInfoPresenter through getEquipmentId. The presenter reports back through
 * showEquipmentDetail, which switches to the content state and fills the views from two beans. A
 * reload from the multi-state layout asks the presenter to fetch again. The call button dials the
 * phone number kept from the last detail bean.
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
import com.norleria.butler.butler.workplace.client.service.bean.EquipmentParamListBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentBasicInfoHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentDetailBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentDetailContract;
import com.norleria.butler.butler.workplace.equipment.manager.inspection.EquipmentBasicInfoPresenter;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.DebugHelper;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.widget.MeasureRecyclerView;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;
import com.norleria.butler.common.widget.stepview.DividerDecorationFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理 -- 设备详情  基本信息
 */

public class EquipmentDetailBasicInfoFragment extends BaseMultiStateFragment implements EquipmentDetailContract.View2 {

    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.tv_installation_location)
    TextView tvInstallationLocation;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_equipment_manager)
    TextView tvEquipmentManager;
    @BindView(R.id.tv_connect_btn)
    TextView tvConnectBtn;
    @BindView(R.id.tv_date_of_manufacture)
    TextView tvDateOfManufacture;
    @BindView(R.id.tv_date_of_delivery)
    TextView tvDateOfDelivery;
    @BindView(R.id.tv_date_of_install)
    TextView tvDateOfInstall;
    @BindView(R.id.tv_date_of_inspection)
    TextView tvDateOfInspection;
    @BindView(R.id.tv_end_date_of_maintenance)
    TextView tvEndDateOfMaintenance;
    @BindView(R.id.tv_equipment_model)
    TextView tvEquipmentModel;
    @BindView(R.id.tv_equipment_serial_no)
    TextView tvEquipmentSerialNo;
    @BindView(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.rv_container)
    MeasureRecyclerView rvContainer;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Read from the arguments under the same key that newInstance writes; the presenter reads it
     * through getEquipmentId.
     */
    public String equipmentId;
    private EquipmentDetailContract.Presenter presenter;
    /**
     * Backs rvContainer; its rows are replaced as a whole by setParamList.
     */
    private ParamAdapter paramAdapter;
    /**
     * Copied from the detail bean's telephone in fillDetail and handed to the call dialog; it
     * stays null until a non-null detail bean arrives.
     */
    private String phoneNumber;

    /**
     * Stores the id under the key that loadArguments reads back, so the two string literals must
     * stay identical.
     */
    public static EquipmentDetailBasicInfoFragment newInstance(String equipmentId) {
        EquipmentDetailBasicInfoFragment fragment = new EquipmentDetailBasicInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param://equipmentId", equipmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equipment_basic_info;
    }

    /**
     * Order matters here. loadArguments fills equipmentId and initRecyclerView creates
     * paramAdapter before initPresenter starts the presenter, so a result delivered during
     * onPresenterStart finds both ready. Listeners come last, once presenter is non-null for the
     * reload callback.
     */
    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        initEmptyView();
        loadArguments(getArguments());
        initRecyclerView();
        initPresenter();
        initListeners();
    }

    /**
     * Customises the shared empty view with an info icon and the message for missing equipment
     * data.
     */
    private void initEmptyView() {
        View emptyView = multipleStateLayout.getEmptyView();
        ImageView imgMsg = emptyView.findViewById(R.id.multiple_state_layout_empty_img_icon);
        TextView tvMsg = emptyView.findViewById(R.id.multiple_state_layout_empty_tv_msg);

        imgMsg.setImageResource(R.drawable.icon_notice_info);
        tvMsg.setText("暂无设备信息");
    }

    /**
     * A null bundle leaves equipmentId at its previous value, which is null on the first run;
     * DebugHelper.validateText checks it either way.
     */
    private void loadArguments(Bundle arguments) {
        if (arguments != null) {
            equipmentId = arguments.getString("param://equipmentId");
        }
        DebugHelper.validateText(equipmentId);
    }

    /**
     * Dividers are drawn only between rows, because showLastDivider is false.
     */
    private void initRecyclerView() {
        paramAdapter = new ParamAdapter(R.layout.item_equipment_param);
        rvContainer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContainer.addItemDecoration(new DividerDecorationFactory.Builder().showLastDivider(false).build());
        rvContainer.setAdapter(paramAdapter);
    }

    private void initListeners() {
        tvConnectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phoneNumber is whatever fillDetail stored last, or null before any detail has
                // arrived.
                Dialogs.showCallDialog(phoneNumber);
            }
        });

        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                presenter.loadEquipmentDetail();
            }
        });
    }

    /**
     * Reuses an existing presenter if onLazyLoadData runs again, but onPresenterStart is called
     * every time.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new EquipmentBasicInfoPresenter(this);
        }
        presenter.onPresenterStart();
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
     * Called by the presenter. The content state is shown first even if both beans are null, and
     * in that case the views keep their current contents.
     */
    @Override
    public void showEquipmentDetail(EquipmentDetailBean equipmentDetailBean, EquipmentBasicInfoHttpBean.EquipmentParamBean eipParamBean) {
        showContentState();
        fillDetail(equipmentDetailBean);
        fillParamInfo(eipParamBean);
    }

    /**
     * Does nothing for a null bean. Each date goes through formatDate, each text field gets the
     * placeholder text as its fallback, and the four rated parameters then replace the list.
     */
    private void fillParamInfo(EquipmentBasicInfoHttpBean.EquipmentParamBean eipParamBean) {
        if (eipParamBean != null) {
            StringUtils.setTextOrDefault(formatDate(eipParamBean.outTime), "暂无", tvDateOfManufacture);
            StringUtils.setTextOrDefault(formatDate(eipParamBean.payTime), "暂无", tvDateOfDelivery);
            StringUtils.setTextOrDefault(formatDate(eipParamBean.installTime), "暂无", tvDateOfInstall);
            StringUtils.setTextOrDefault(formatDate(eipParamBean.checkTime), "暂无", tvDateOfInspection);
            StringUtils.setTextOrDefault(formatDate(eipParamBean.endTime), "暂无", tvEndDateOfMaintenance);
            StringUtils.setTextOrDefault(eipParamBean.model, "暂无", tvEquipmentModel);
            StringUtils.setTextOrDefault(eipParamBean.factoryCode, "暂无", tvEquipmentSerialNo);
            StringUtils.setTextOrDefault(eipParamBean.manufacturer, "暂无", tvManufacturer);
            StringUtils.setTextOrDefault(eipParamBean.supplier, "暂无", tvSupplier);

            List<EquipmentParamListBean> paramList = buildParamList(eipParamBean);
            setParamList(paramList);
        }
    }

    /**
     * Parses the raw string to a long and formats that value with the yyyy-MM-dd pattern, so these
     * fields must hold a numeric value rather than an already formatted date.
     */
    private String formatDate(String dateStr) {
        return DateUtils.formatDateMillis("yyyy-MM-dd", ParseUtils.parseLong(dateStr));
    }

    /**
     * setNewData replaces all rows. Load-more is switched off because the list is a fixed set
     * built locally.
     */
    private void setParamList(List<EquipmentParamListBean> paramList) {
        paramAdapter.setNewData(paramList);
        paramAdapter.setEnableLoadMore(false);
    }

    /**
     * Always yields four rows in a fixed order: voltage, current, frequency, power. Values are
     * taken as-is, even when null, and the adapter runs them through orEmpty before display.
     */
    private List<EquipmentParamListBean> buildParamList(EquipmentBasicInfoHttpBean.EquipmentParamBean eipParamBean) {
        List<EquipmentParamListBean> paramList = new ArrayList<>();
        EquipmentParamListBean voltage = new EquipmentParamListBean("额定电压", eipParamBean.voltage);
        EquipmentParamListBean amp = new EquipmentParamListBean("额定电流", eipParamBean.amp);
        EquipmentParamListBean frequ = new EquipmentParamListBean("频率", eipParamBean.cycle);
        EquipmentParamListBean power = new EquipmentParamListBean("功率", eipParamBean.power);

        paramList.add(voltage);
        paramList.add(amp);
        paramList.add(frequ);
        paramList.add(power);
        return paramList;
    }

    /**
     * A null bean leaves every view and phoneNumber unchanged.
     */
    private void fillDetail(EquipmentDetailBean equipmentDetailBean) {
        if (equipmentDetailBean != null) {
            phoneNumber = equipmentDetailBean.telephone;

            // Only status 1 uses the highlight color. For example, status 2 gets the title color
            // and the deactivated label from statusText.
            tvState.setTextColor(ResourceHelper.getColor(equipmentDetailBean.status == 1 ? R.color.color_highlight : R.color.color_text_title));
            StringUtils.setTexts(statusText(equipmentDetailBean.status), tvState);
            StringUtils.setTextOrDefault(equipmentDetailBean.code, "暂无", tvDeviceId);
            StringUtils.setTextOrDefault(equipmentDetailBean.categoryName, "暂无", tvClassification);
            StringUtils.setTextOrDefault(equipmentDetailBean.position, "暂无", tvInstallationLocation);
            StringUtils.setTextOrDefault(equipmentDetailBean.chargePerson, "暂无", tvEquipmentManager);
            StringUtils.setTextOrDefault(equipmentDetailBean.chargePerson, "暂无", tvEquipmentManager);
            StringUtils.setTextOrDefault(equipmentDetailBean.remark, "", tvRemark);
            // The call button is hidden when StringUtils.isEmpty reports the telephone as empty,
            // so it only shows when phoneNumber has something to dial.
            ViewUtils.setViewsHidden(StringUtils.isEmpty(equipmentDetailBean.telephone), tvConnectBtn);

            // picPath is turned into a URL by ImageFileUtils.getPicUrl, and default_butler_holder
            // is configured as the placeholder for imgCover.
            ImageLoaderManager.loadImage(getContext(), ImageConfigImpl
                    .builder()
                    .url(ImageFileUtils.getPicUrl(equipmentDetailBean.picPath))
                    .placeholder(R.drawable.default_butler_holder)
                    .imageView(imgCover)
                    .build());
        }
    }

    /**
     * Maps 1, 2 and 3 to the in-use, deactivated and scrapped labels. Any other value, such as 0
     * or 4, falls to the abnormal label.
     */
    private String statusText(int status) {
        switch (status) {
            case 1:
                return "在用";
            case 2:
                return "停用";
            case 3:
                return "已报废";
            default:
                return "异常";
        }
    }


    /**
     * Binds each EquipmentParamListBean to the tv_name and tv_value views. Both strings pass
     * through StringUtils.orEmpty, so the null values that buildParamList may carry are not set
     * directly.
     */
    public class ParamAdapter extends BaseQuickAdapter<EquipmentParamListBean, BaseViewHolder> {

        public ParamAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, EquipmentParamListBean item) {
            helper.setText(R.id.tv_name, StringUtils.orEmpty(item.paramName))
                    .setText(R.id.tv_value, StringUtils.orEmpty(item.paramValue));
        }
    }
}
