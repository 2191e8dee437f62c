/*
 * Shows the details of one equipment inspection task and serves as the display side of a presenter
 * contract. start launches it for a result, passing a task id in the intent. initView sets the
 * title and prepares the item list. initData hides every section, builds the presenter from the
 * launching intent and starts it. The presenter then calls the show and set methods to fill in and
 * reveal only the sections that apply. Clicks, item taps, reloads and activity results all go back
 * to the presenter, which onDestroy stops.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.order.adapter.OrderDetailPicturesAdapter;
import com.norleria.butler.butler.order.ui.OrderDetailActivity;
import com.norleria.butler.butler.workplace.equipment.manager.adapter.KeepWatchItemAdapter;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentInspectionContract;
import com.norleria.butler.butler.workplace.equipment.manager.inspection.EquipmentPatrolPresenter;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class EquipmentInspectionDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, EquipmentInspectionContract.View2 {
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;
    @BindView(R.id.ll_device_info)
    View viewDeviceInfo;
    @BindView(R.id.tv_address_data)
    TextView tvAddressData;
    @BindView(R.id.tv_state_data)
    TextView tvStateData;
    @BindView(R.id.tv_name_data)
    TextView tvNameData;
    @BindView(R.id.tv_date_data)
    TextView tvDateData;
    @BindView(R.id.tv_principal_data)
    TextView tvPrincipalData;
    @BindView(R.id.tv_principal_call)
    TextView tvPrincipalCall;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.tv_complete_time_data)
    TextView tvCompleteTimeData;
    @BindView(R.id.tv_executive_data)
    TextView tvExecutiveData;
    @BindView(R.id.tv_executive_call)
    TextView tvExecutiveCall;
    @BindView(R.id.rv_repair)
    RecyclerView rvRepair;
    @BindView(R.id.ll_repair)
    View viewRepair;
    @BindView(R.id.ll_completion)
    LinearLayout llCompletion;
    @BindView(R.id.tv_completion_data)
    TextView tvCompletionData;
    @BindView(R.id.gv_detail)
    GridView gvDetail;
    @BindView(R.id.ll_abnormal_rbi)
    LinearLayout llAbnormalRbi;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    /**
     * Created once in initRepairList. showItemList only swaps its data, so the adapter must exist
     * before the presenter delivers items.
     */
    private KeepWatchItemAdapter repairAdapter;
    /**
     * Created in initData. onDestroy, onClick, onActivityResult and the reload listener call it
     * without a null check, so they depend on initData having run.
     */
    private EquipmentPatrolPresenter presenter;
    /**
     * Replaced on every showImages call rather than reused.
     */
    private OrderDetailPicturesAdapter picturesAdapter;

    public static void start(Activity context, int id) {
        Intent intent = new Intent(context, EquipmentInspectionDetailActivity.class);
        intent.putExtra("intent://param_point_task_id", id);
        context.startActivityForResult(intent, 8193);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_inspection_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StringUtils.setTextsFromRes(R.string.equipment_inspection_detail, titleBarName);
        initRepairList();
    }

    @Override
    protected void initData() {
        // Lets the error, no-network and retry states ask the presenter to fetch the task detail
        // again.
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadTaskDetail();
            }
        });
        // Every optional section starts hidden, so a section appears only if the presenter calls
        // its show method, for example showFeedback for the feedback block.
        hideAllViews();
        // On a repeat initData, the existing presenter is reused instead of a second one being
        // built.
        if (presenter == null) {
            presenter = new EquipmentPatrolPresenter(this, getIntent());
        }
        presenter.onPresenterStart();
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter before the activity itself is torn down.
        presenter.onPresenterStop();
        super.onDestroy();
    }

    /**
     * These five ids match the views that the binding class wires to this method, so each one must
     * also exist in the layout.
     */
    @OnClick({R.id.title_bar_back_arrow, R.id.rl_abnormal_rbi, R.id.tv_principal_call, R.id.tv_executive_call, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.rl_abnormal_rbi:
                presenter.openOutsidePlatform();
                break;
            case R.id.tv_principal_call:
                presenter.callPrincipal();
                break;
            case R.id.tv_executive_call:
                presenter.callExecutor();
                break;
            case R.id.btn_complete:
                presenter.openSubmitPage();
                break;
        }
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showContentState() {
        multipleStateLayout.showContent();
    }

    @Override
    public void showErrorState() {
        multipleStateLayout.showError();
    }

    @Override
    public void showNoNetworkState() {
        multipleStateLayout.showNetError();
    }

    @Override
    public void showRetryState() {
        multipleStateLayout.showRetry();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Reveals the device info block, then fills the address, name, date and principal fields.
     */
    @Override
    public void showDetails(String address, String name, String time, String principal) {
        viewDeviceInfo.setVisibility(View.VISIBLE);
        StringUtils.setTexts(address, tvAddressData);
        StringUtils.setTexts(name, tvNameData);
        StringUtils.setTexts(time, tvDateData);
        StringUtils.setTexts(principal, tvPrincipalData);
    }

    @Override
    public void showStatus(String text, int color) {
        // The presenter picks both the text and the colour. A later showCompletion call replaces
        // the colour.
        StringUtils.setTexts(text, tvStateData);
        tvStateData.setTextColor(color);
    }

    @Override
    public void showFeedback(String time, String executive) {
        llFeedback.setVisibility(View.VISIBLE);
        StringUtils.setTexts(time, tvCompleteTimeData);
        StringUtils.setTexts(executive, tvExecutiveData);
    }

    @Override
    public void showItemList(List<EquipmentInspectionBean.ResultBean.PointTaskListBean.KeepWatchItemTaskListBean> itemTaskList) {
        viewRepair.setVisibility(View.VISIBLE);
        // setNewData replaces the whole list, so a second call does not append. Taps on rows come
        // back through onItemClick.
        repairAdapter.setNewData(itemTaskList);
    }

    /**
     * Resets the status text colour as well. If this runs after showStatus, that colour is
     * overwritten.
     */
    @Override
    public void showCompletion(String remark) {
        tvStateData.setTextColor(getResources().getColor(R.color.color_text_title));
        llCompletion.setVisibility(View.VISIBLE);
        StringUtils.setTexts(remark, tvCompletionData);
    }

    @Override
    public void showImages(ArrayList<String> urls) {
        // A fresh adapter per call means a repeated call replaces the shown images rather than
        // adding to them.
        picturesAdapter = new OrderDetailPicturesAdapter(this);
        picturesAdapter.addList(urls);
        gvDetail.setAdapter(picturesAdapter);
        gvDetail.setVisibility(View.VISIBLE);
    }

    /**
     * The value goes straight to setVisibility, so it must be View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    @Override
    public void setCompleteButtonVisibility(int visibility) {
        btnComplete.setVisibility(visibility);
    }

    /**
     * Sets the complete button's label.
     */
    @Override
    public void showCompleteButtonText(String text) {
        btnComplete.setText(text);
    }

    @Override
    public void showAbnormalEntry() {
        // Only reveals the entry. Tapping rl_abnormal_rbi is handled in onClick by
        // openOutsidePlatform.
        llAbnormalRbi.setVisibility(View.VISIBLE);
    }

    /**
     * The keyboard is hidden before finishing. The code becomes the result code that the launching
     * activity receives.
     */
    @Override
    public void finishWithResult(int resultCode) {
        KeyboardUtils.hideKeyboard(this);
        setResult(resultCode);
        finish();
    }

    /**
     * Passed straight to setVisibility, so it must be a View visibility constant.
     * setExecutorCallVisibility has the same rule.
     */
    @Override
    public void setPrincipalCallVisibility(int visibility) {
        tvPrincipalCall.setVisibility(visibility);
    }

    @Override
    public void setExecutorCallVisibility(int visibility) {
        // Like setPrincipalCallVisibility, the value must be a View visibility constant.
        tvExecutiveCall.setVisibility(visibility);
    }

    @Override
    public void openOrderDetail(int orderCode, String orderNumber) {
        // OrderDetailActivity.startSpecialDetail takes the order number first and the code second,
        // the reverse of this method's parameters.
        OrderDetailActivity.startSpecialDetail(this, orderNumber, orderCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever the request code, so the presenter must filter by
        // requestCode itself.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the list last passed to showItemList, so the presenter must resolve it
        // against that same list.
        presenter.reportAbnormal(position);
    }

    private void initRepairList() {
        // A vertical list, not reversed, so rows keep the order of the list from showItemList.
        rvRepair.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        repairAdapter = new KeepWatchItemAdapter(R.layout.item_equipment_inspection_detail_repair);
        // Paging is off because the list only ever arrives whole through showItemList.
        repairAdapter.setEnableLoadMore(false);
        rvRepair.setAdapter(repairAdapter);
        repairAdapter.setOnItemClickListener(this);
    }

    /**
     * Hides the seven optional sections. The title, the status text and the two call buttons are
     * left as they are.
     */
    private void hideAllViews() {
        llFeedback.setVisibility(View.GONE);
        viewDeviceInfo.setVisibility(View.GONE);
        btnComplete.setVisibility(View.GONE);
        viewRepair.setVisibility(View.GONE);
        llCompletion.setVisibility(View.GONE);
        llAbnormalRbi.setVisibility(View.GONE);
        gvDetail.setVisibility(View.GONE);
    }
}
