/*
 * Shows one baggage-storage record and lets the user mark it as picked up. The activity is opened
 * through start with a deposit id, creates its presenter in initData and asks it to load the
 * detail. The presenter answers through showDetail, which fills the text views, picks the to-do or
 * done panel by status and shows any photos. The confirm button sends the same id to
 * receiveBaggage, whose result arrives in showReceive and closes the screen on success. The
 * presenter is started before the first load and stopped in onDestroy.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.client.service.adapter.BaggageStorageDetailPicAdapter;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageDetailBean;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageReceiveBean;
import com.norleria.butler.butler.workplace.client.service.contract.BaggageStorageContract;
import com.norleria.butler.butler.workplace.client.service.presenter.BaggageStorageDetailPresenter;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;

public class BaggageStorageDetailActivity extends BaseActivity implements BaggageStorageContract.View2 {
    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackArrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.tv_receive_status)
    TextView tvReceiveStatus;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_contact_receiver)
    TextView tvContactReceiver;
    @BindView(R.id.tv_receive_community)
    TextView tvReceiveCommunity;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_post_time)
    TextView tvPostTime;
    @BindView(R.id.tv_post_station)
    TextView tvPostStation;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.pic_gridView)
    GridView picGridView;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rl_todo)
    RelativeLayout rlTodo;
    @BindView(R.id.ll_done)
    LinearLayout llDone;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R.id.tv_handler_name)
    TextView tvHandlerName;
    @BindView(R.id.tv_contact_handler)
    TextView tvContactHandler;

    /**
     * Read from the taskNo extra in initAndLoadDetail; it is null if the launching intent did not
     * carry that extra.
     */
    private String depositId;

    private BaggageStorageContract.Presenter presenter;
    /**
     * Source of the phone numbers used by the two contact actions.
     */
    private BaggageStorageDetailBean detailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baggage_storage_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // initView is empty, so all setup for this screen happens here.
        initAndLoadDetail();
        titleBarName.setText("寄存详情");
    }

    @OnClick({R.id.btn_confirm, R.id.title_bar_back_arrow, R.id.tv_contact_receiver, R.id.tv_contact_handler})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.tv_contact_receiver:
                // detailBean is assigned only in showDetail, so both contact cases do nothing
                // until the detail has loaded.
                if (detailBean != null) {
                    Dialogs.showCallDialog(detailBean.tenementPhone);
                }
                break;
            case R.id.tv_contact_handler:
                if (detailBean != null) {
                    Dialogs.showCallDialog(detailBean.updatePhone);
                }
                break;
            case R.id.btn_confirm:
                // Uses the same depositId the detail was loaded with; the result comes back through
                // showReceive.
                presenter.receiveBaggage(depositId);
                break;
        }
    }

    private void initAndLoadDetail() {
        // The null check keeps a single presenter if this method runs more than once.
        if (presenter == null) {
            presenter = new BaggageStorageDetailPresenter(this);
        }
        // The presenter is started before loadDetail is called, and onDestroy balances this with
        // onPresenterStop.
        presenter.onPresenterStart();
        // The key must match the one start writes into the intent.
        depositId = getIntent().getStringExtra("taskNo");
        presenter.loadDetail(depositId);
    }

    /**
     * Puts the id under taskNo, the key initAndLoadDetail reads back.
     */
    public static void start(Context context, String depositId) {
        Intent intent = new Intent(context, BaggageStorageDetailActivity.class);
        intent.putExtra("taskNo", depositId);
        context.startActivity(intent);
    }

    /**
     * The content, empty, error and retry states change nothing on this screen; only the
     * no-network case and hideLoading close the loading indicator.
     */
    @Override
    public void showContentState() {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showErrorState() {
    }

    @Override
    public void showRetryState() {
    }

    @Override
    public void showNoNetworkState() {
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showReceive(BaggageStorageReceiveBean.BSRBean bean) {
        // On success the activity closes; on failure it stays open so confirm can be pressed again
        // with the same id.
        if (bean.isSuccess) {
            ToastUtils.showShortText("取件成功");
            finish();
        } else {
            ToastUtils.showShortText("取件失败");
        }
    }

    @Override
    public void showDetail(BaggageStorageDetailBean detail) {
        detailBean = detail;
        // Every field is given the same placeholder text as its default.
        StringUtils.setTextOrDefault(detail.depositStatusString, "未知", tvReceiveStatus);
        StringUtils.setTextOrDefault(detail.owner, "未知", tvReceiveName);
        StringUtils.setTextOrDefault(detail.groupName, "未知", tvReceiveCommunity);
        StringUtils.setTextOrDefault(detail.depositDate, "未知", tvPostTime);
        StringUtils.setTextOrDefault(detail.ownerPlace, "未知", tvReceiveAddress);
        StringUtils.setTextOrDefault(detail.depositPlace, "未知", tvPostStation);
        StringUtils.setTextOrDefault(detail.remark, "未知", tvRemark);
        StringUtils.setTextOrDefault(detail.pickerDetail, "未知", tvReceiveTime);
        StringUtils.setTextOrDefault(detail.updateName, "未知", tvHandlerName);
        // 1: still to be picked up, 2: already picked up
        if (detail.depositStatus == 1){
            tvReceiveStatus.setTextColor(ContextCompat.getColor(this,R.color.color_highlight));
            rlTodo.setVisibility(View.VISIBLE);
            llDone.setVisibility(View.GONE);
        }else if (detail.depositStatus == 2){
            tvReceiveStatus.setTextColor(ContextCompat.getColor(this,R.color.color_text_title));
            rlTodo.setVisibility(View.GONE);
            llDone.setVisibility(View.VISIBLE);
        }
        // The grid is made visible only for a non-null, non-empty list; otherwise its visibility
        // stays as the layout sets it, and a later detail with photos replaces the adapter.
        if (detail.depositPicArray != null && detail.depositPicArray.size() != 0) {
            picGridView.setVisibility(View.VISIBLE);
            BaggageStorageDetailPicAdapter adapter = new BaggageStorageDetailPicAdapter(this, detail.depositPicArray);
            picGridView.setAdapter(adapter);
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onPresenterStop();
    }
}
