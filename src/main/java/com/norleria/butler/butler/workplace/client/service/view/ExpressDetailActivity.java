/*
 * Shows one delivery task in detail: receiver, address, appointment time, optional company,
 * express number and order rows, plus a task list and a goods list. ExpressDetailPresenter fills
 * every field through the View2 callbacks and decides which of the take, reassign and success
 * buttons are visible. Taps on those buttons and on the call button are forwarded to the presenter
 * unchanged. The company, express-number and order rows are revealed only when the presenter
 * supplies data for them, and nothing in this class hides them again.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseMultiStateActivity;
import com.norleria.butler.butler.workplace.client.service.contract.ExpressDetailContract;
import com.norleria.butler.butler.workplace.client.service.presenter.ExpressDetailPresenter;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

/**
 * 快递信息详情
 */
public class ExpressDetailActivity extends BaseMultiStateActivity implements ExpressDetailContract.View2 {
    @BindView(R.id.title_bar_name)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rb_tack)
    RoundButton rbTack;
    @BindView(R.id.rb_reassignment)
    RoundButton rbReassignment;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rb_success)
    RoundButton rbSuccess;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.tv_order_no)
    TextView tvOrder;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateFrameLayout;
    @BindView(R.id.ll_express_company)
    View llExpressCompany;
    @BindView(R.id.ll_express_no)
    View llExpressNo;
    @BindView(R.id.ll_order)
    View llOrder;
    @BindView(R.id.rv_list_order)
    RecyclerView rvListOrder;

    private ExpressDetailContract.Presenter presenter;


    /**
     * Packs three string extras and one int extra. type is stored as an int, so it has to be read
     * back with getIntExtra.
     */
    public static void start(Context context,String id, String mid, String taskNo, int type){
        Intent i = new Intent(context,ExpressDetailActivity.class);
        i.putExtra("intent://param_id",id);
        i.putExtra("intent://param_mid", mid);
        i.putExtra("intent://param_task_no", taskNo);
        i.putExtra("intent://param_type", type);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StringUtils.setTextsFromRes(R.string.order_detail,tvTitle);
    }

    @Override
    protected void initData() {
        presenter = new ExpressDetailPresenter(this);
        // The presenter is created and started before the reload listener is attached, and every
        // click handler below relies on it being set.
        presenter.onPresenterStart();
        // A reload calls presenter.loadDetail(), not onPresenterStart().
        multipleStateFrameLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadDetail();
            }
        });
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onBack(){
        finish();
    }

    /**
     * rbTack triggers takeDelivery(). Its visibility is set by setTakeVisible().
     */
    @OnClick(R.id.rb_tack)
    public void onTack(){
        presenter.takeDelivery();
    }

    /**
     * rbReassignment triggers reassign(). Its visibility is set by setReassignVisible().
     */
    @OnClick(R.id.rb_reassignment)
    public void onReassignment(){
        presenter.reassign();
    }

    /**
     * rbSuccess triggers showSuccessDialog(). Its visibility is set by setSuccessVisible().
     */
    @OnClick(R.id.rb_success)
    public void onSuccess(){
        presenter.showSuccessDialog();
    }


    @Override
    public void showReceiver(String receiver) {
        StringUtils.setTexts(receiver,tvName);
    }

    @Override
    public void showAddress(String address) {
        StringUtils.setTexts(address,tvAddress);
    }

    @Override
    public void showAppointTime(String appointTime) {
        StringUtils.setTexts(appointTime,tvTime);
    }

    @Override
    public void showCompany(String company) {
        StringUtils.setTexts(company,tvExpress);
        // llExpressCompany is made visible only here, when a company is shown.
        ViewUtils.setViewsVisible(llExpressCompany);
    }

    @Override
    public void showExpressNo(String expressNo) {
        StringUtils.setTexts(expressNo,tvExpressNo);
        // As with the company row, the express-number row becomes visible only once a number is
        // supplied.
        ViewUtils.setViewsVisible(llExpressNo);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Both lists in this page use a layout manager whose canScrollVertically() returns false.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,OrientationHelper.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // With vertical scrolling disabled, this list does not consume vertical scroll gestures
        // itself.
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
    }

    @Override
    public void setTakeVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button leaves no gap in the layout.
        rbTack.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    public void setReassignVisible(boolean visible) {
        rbReassignment.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    public void setSuccessVisible(boolean visible) {
        rbSuccess.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    public void showOrderNo(String orderNo) {
        StringUtils.setTexts(orderNo,tvOrder);
        // Supplying an order number reveals the whole order row.
        ViewUtils.setViewsVisible(llOrder);
    }

    @Override
    public void setGoodsAdapter(RecyclerView.Adapter adapter) {
        // llOrder is made visible here and in showOrderNo(), so either call reveals it.
        ViewUtils.setViewsVisible(llOrder);
        // A second layout manager instance is required because a LayoutManager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,OrientationHelper.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvListOrder.setLayoutManager(layoutManager);
        rvListOrder.setAdapter(adapter);
    }


    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before super.onDestroy(), matching ExpressCompanyActivity.
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @Override
    public MultipleStateFrameLayout getStateLayout() {
        return multipleStateFrameLayout;
    }

    @OnClick(R.id.btn_call)
    public void onCall(){
        // The receiver's number and the call action are both handled by the presenter; this
        // activity only forwards the tap.
        presenter.callReceiver();
    }



}
