/*
 * Shows one patrol point task. On every resume it fetches the point by the task id from the
 * launching intent and stores the response in pointBean. showPointDetail then fills the text rows,
 * switches the visible sections on result.status, loads any photos into the grid and rebuilds the
 * item list. Taps on list items, the action button and the link row open SubmitCommonActivity or
 * OrderDetailActivity with fields from pointBean, so those handlers rely on a load having
 * succeeded. The request is registered with HttpManager under a fixed tag and the numeric task id,
 * and onDestroy removes it with the same pair.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.adapter.OrderDetailPicturesAdapter;
import com.norleria.butler.butler.order.ui.OrderDetailActivity;
import com.norleria.butler.butler.order.view.ChildRightLineDecoration;
import com.norleria.butler.butler.workplace.equipment.manager.view.SubmitCommonActivity;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.adapter.PatrolPointAdapter;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolPointBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.ImageUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.MeasureRecyclerView;
import retrofit2.Call;

import java.util.ArrayList;

public class ElectronicPatrolPointDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recy)
    MeasureRecyclerView mRecy;
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.ll_gv_img)
    LinearLayout llGvImg;
    @BindView(R.id.pic_gridView)
    GridView picGridView;
    @BindView(R.id.ll_finish_reason)
    LinearLayout llFinishReason;
    @BindView(R.id.tv_finish_reason)
    TextView tvFinishReason;
    @BindView(R.id.tv_gid_name)
    TextView tvGidName;
    /**
     * Task id read from the launch intent. It must be a decimal integer string, because
     * loadPointDetail and onDestroy both pass Integer.valueOf of it as the request key.
     */
    public String pointTaskId;
    /**
     * Holds the last successful response. It is null until the first load succeeds and is replaced
     * on each later reload.
     */
    private ElectronicPatrolPointBean pointBean;
    private ArrayList<String> picPaths;
    private PatrolPointAdapter itemAdapter;
    private OrderDetailPicturesAdapter picAdapter;
    /**
     * Created once and kept so that later calls of initItemList, one per reload, do not add a
     * second divider decoration to the list.
     */
    private ChildRightLineDecoration itemDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_point_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarName.setText("巡更点详情");
    }

    /**
     * Called only after pointBean has been set. Status 1 shows the action button and hides every
     * completion section. Any other status hides the button and shows the remark and photo
     * sections. Example: status 2 with a non-null path shows the grid filled from the split path.
     */
    public void showPointDetail() {
        tvNo.setText(StringUtils.orEmpty(pointBean.result.qrCode));
        tvLocation.setText(StringUtils.orEmpty(pointBean.result.address));
        tvName.setText(StringUtils.orEmpty(pointBean.result.lineName));
        tvGidName.setText(StringUtils.orEmpty(pointBean.result.villageName));
        tvFinishReason.setText(StringUtils.orEmpty(pointBean.result.remark));
        if (pointBean.result.status == 1) {
            btnDo.setVisibility(View.VISIBLE);
            llFinish.setVisibility(View.GONE);
            llPoint.setVisibility(View.GONE);
            llGvImg.setVisibility(View.GONE);
            picGridView.setVisibility(View.GONE);
            llFinishReason.setVisibility(View.GONE);
            tvFinishReason.setVisibility(View.GONE);
        }else {
            btnDo.setVisibility(View.GONE);
            llFinish.setVisibility(View.VISIBLE);
            llGvImg.setVisibility(View.VISIBLE);
            picGridView.setVisibility(View.VISIBLE);
            llFinishReason.setVisibility(View.VISIBLE);
            tvFinishReason.setVisibility(View.VISIBLE);
            // The link row appears only when the number is nonempty and not "0". A null or empty
            // value or "0" keeps it hidden.
            if (StringUtils.isNotEmpty(pointBean.result.outsidePlatformNumber) && !pointBean.result.outsidePlatformNumber.equals("0")) {
                llPoint.setVisibility(View.VISIBLE);
            }
            // A null path leaves the grid without a new adapter, so this response sets no photos.
            if (pointBean.result.path != null) {
                picPaths = new ArrayList<>(ImageUtils.splitToList(pointBean.result.path));
                showPictures(picPaths);
            }
        }
        initItemList();
    }

    public void showPictures(ArrayList<String> item) {
        picAdapter = new OrderDetailPicturesAdapter(this);
        picAdapter.addList(item);
        picGridView.setAdapter(picAdapter);
    }


    /**
     * Builds a fresh adapter on each call, passing the point's status to it, and hands it the item
     * task list. Only the decoration is kept across calls.
     */
    public void initItemList() {
        itemAdapter = new PatrolPointAdapter(this, R.layout.point_detail_item, pointBean.result.status);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecy.setLayoutManager(linearLayoutManager);
        if (itemDecoration == null) {
            itemDecoration = new ChildRightLineDecoration(this, linearLayoutManager.getOrientation());
            mRecy.addItemDecoration(itemDecoration);
        }
        mRecy.setAdapter(itemAdapter);
        itemAdapter.setPointData(pointBean.result.keepWatchItemTaskList);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item's own number takes precedence when it is nonempty and not "0", and then
                // opens that record whatever the status. Otherwise, only while status is 1, a tap
                // opens the submit screen with 3, a prebuilt message naming route, place and item,
                // the item's point task id and the item id. Example: number "0" with status 2
                // leads to no action.
                if (StringUtils.isNotEmpty(pointBean.result.keepWatchItemTaskList.get(position).outsidePlatformNumber) && !pointBean.result.keepWatchItemTaskList.get(position).outsidePlatformNumber.equals("0")) {
                    OrderDetailActivity.startSpecialDetail(ElectronicPatrolPointDetailActivity.this, pointBean.result.keepWatchItemTaskList.get(position).outsidePlatformNumber, 82);
                } else if (pointBean.result.status == 1) {
                    SubmitCommonActivity.start(ElectronicPatrolPointDetailActivity.this, 3, "巡更路线：" + StringUtils.orEmpty(pointBean.result.name) + "\n巡更地点：" + StringUtils.orEmpty(pointBean.result.address) + "\n巡更内容：" + StringUtils.orEmpty(pointBean.result.keepWatchItemTaskList.get(position).name) + " 有异常，请及时处理。", pointBean.result.keepWatchItemTaskList.get(position).keepWatchPointTaskId, pointBean.result.keepWatchItemTaskList.get(position).id);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when request code 16 arrives with result code -666. Any other
        // result falls through, and onResume then reloads the point.
        if (resultCode == -666 && requestCode == 16) {
            finish();
        }
    }

    @Override
    protected void initData() {
        pointTaskId = getIntent().getStringExtra("keepWatchPointTaskId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from the submit or order screens, so status
        // and items reflect any change made there.
        loadPointDetail();
    }

    /**
     * Shows a loading indicator that both callbacks dismiss. A null body ends silently, and
     * apistatus 0 shows the server message. Apistatus 1 with a result stores it and redraws the
     * screen, while any other apistatus changes nothing.
     */
    public void loadPointDetail() {
        showLoading();
        Call pointDetail = HttpManager.getInstance().getApiService().getPatrolPointDetail(AccountManager.getInstance().getButlerUserId(), pointTaskId);
        // The fixed tag and the parsed task id form the key that onDestroy uses to remove this
        // request.
        HttpManager.getInstance().request("ElectronicPatrolPageFragmentModelImpl", Integer.valueOf(pointTaskId), pointDetail, new HttpCallback<ElectronicPatrolPointBean>() {
            @Override
            public void onSuccess(ElectronicPatrolPointBean bean) {
                dismissLoading();
                if (bean == null) {
                    return;
                }
                if (bean.apistatus == 0) {
                    ToastUtils.showShortText(bean.msg);
                }
                if (bean.apistatus == 1) {
                    if (bean == null || bean.result == null) {
                        ToastUtils.showShortText(bean.msg);
                    } else {
                        pointBean = bean;
                        showPointDetail();
                    }
                }
            }

            @Override
            public void onError(int code, int subCode, String msg) {
                dismissLoading();
                ToastUtils.showShortText(msg);
            }
        });
    }

    /**
     * Puts the id under the same extra key that initData reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ElectronicPatrolPointDetailActivity.class);
        intent.putExtra("keepWatchPointTaskId", id);
        context.startActivity(intent);
    }


    @OnClick(R.id.title_bar_back_arrow)
    public void onBackArrowClick() {
        finish();
    }


    @OnClick(R.id.btn_do)
    public void onFinishClick() {
        // Sends the text now in the remark view, the point id and its line task id to the submit
        // screen with 4. The button is visible only for status 1.
        SubmitCommonActivity.start(this, 4, tvFinishReason.getText().toString(), pointBean.result.id, pointBean.result.keepWatchLineTaskId);

    }

    @OnClick(R.id.ll_point)
    public void onErrClick() {
        // The row is made visible only when the point's number is nonempty and not "0". A tap
        // opens that record with 82.
        OrderDetailActivity.startSpecialDetail(this, pointBean.result.outsidePlatformNumber, 82);

    }

    @Override
    protected void onDestroy() {
        // Removes the request by the same tag and key used in loadPointDetail, before the base
        // class tears the activity down.
        HttpManager.getInstance().removeCall("ElectronicPatrolPageFragmentModelImpl",Integer.valueOf(pointTaskId));
        super.onDestroy();
    }
}
