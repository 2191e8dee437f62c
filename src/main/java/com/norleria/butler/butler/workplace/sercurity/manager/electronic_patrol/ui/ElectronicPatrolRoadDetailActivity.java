/*
 * Shows one patrol route task with its checkpoints, and lets the user act on the task, open
 * checkpoints, call the current patroller or write a missed-patrol note. The route task id comes
 * in as an intent extra. Every onResume asks the presenter to load the detail, and the result
 * arrives through showRoadDetail. That method stores it in roadDetail, rebuilds the checkpoint
 * list and redraws the header. Acting on the task also goes through the presenter, and its
 * onRoadTaskTaken callback triggers a fresh load. The click handlers read roadDetail, so they rely
 * on a load having finished first.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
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
import com.norleria.butler.butler.order.view.ChildRightLineDecoration;
import com.norleria.butler.butler.workplace.common.qr.scan.QrScanSpecActivity;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.adapter.PatrolRoadAdapter;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolRoadBean;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract.RoadPatrolContract;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.presenter.RoadDetailPresenter;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.EventBusUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.MeasureRecyclerView;
import com.norleria.butler.common.widget.dialog.Dialogs;

/**
 * View side of RoadPatrolContract: the presenter created in initView calls back showRoadDetail
 * with loaded data and onRoadTaskTaken once a takeRoadTask request completes.
 */
public class ElectronicPatrolRoadDetailActivity extends BaseActivity implements RoadPatrolContract.RoadPatrolView {
    @BindView(R.id.tv_timeout)
    TextView tv_timeout;
    @BindView(R.id.tv_gid_name)
    TextView tvGidName;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_timeout)
    LinearLayout ll_timeout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackArrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_road_name)
    TextView tvRoadName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.btn_timeout)
    Button btn_timeout;
    @BindView(R.id.tv_not_get_point)
    TextView tvNotGetPoint;
    @BindView(R.id.ll_not_get_point)
    LinearLayout llNotGetPoint;
    @BindView(R.id.tv_current_man)
    TextView tvCurrentMan;
    @BindView(R.id.btn_current_contact)
    Button btnCurrentContact;
    @BindView(R.id.ll_current_man)
    LinearLayout llCurrentMan;
    @BindView(R.id.recy)
    MeasureRecyclerView mRecy;
    /**
     * Route task id from the launching intent, sent with every detail load and handed to the QR
     * scanner; takeRoadTask and the note screen receive roadDetail.id instead.
     */
    private String taskId;
    private PatrolRoadAdapter adapter;
    private RoadPatrolContract.RoadPatrolPresenter presenter;
    /**
     * Latest detail, replaced on each load and null until the first showRoadDetail; the render
     * methods and the click handlers other than back dereference it.
     */
    private ElectronicPatrolRoadBean.ResultBean roadDetail;
    private int pointRequestCode = 0x99;
    private int qrRequestCode = 0x98;
    /**
     * Decoration added by the previous setupPointList, kept so the next call can remove it;
     * without this, every reload would stack another decoration on the same list.
     */
    private ChildRightLineDecoration lastDecoration;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarName.setText("路线详情");
        presenter = new RoadDetailPresenter(this);
        // Same key that launch writes; if the extra is missing, taskId stays null and is passed to
        // the presenter as is.
        taskId = getIntent().getStringExtra("keepWatchLineTaskId");
    }

    /**
     * Fills the header and picks which rows and buttons show, by status. The flag 0 with status 1
     * case is checked first and touches only some views, leaving the status colour, the timeout
     * rows and btnDo visibility as they were. In the else branch, a status outside 1 to 4 changes
     * nothing but the village name.
     */
    public void showRoadInfo() {
        tvGidName.setText(StringUtils.orEmpty(roadDetail.villageName));
        if (roadDetail.flag == 0 && roadDetail.status == 1) {
            llNotGetPoint.setVisibility(View.GONE);
            llCurrentMan.setVisibility(View.GONE);
            btnDo.setText("开始巡更任务");
            tvStatus.setText("未开始");
            tvTime.setText(roadDetail.dateTimeStr);
            tvRoadName.setText(StringUtils.orEmpty(roadDetail.name));
        } else {
            switch (roadDetail.status) {
                case 1:
                    //待巡更 未巡点
                    llNotGetPoint.setVisibility(View.GONE);
                    llCurrentMan.setVisibility(View.GONE);
                    ll_timeout.setVisibility(View.GONE);
                    btnDo.setVisibility(View.VISIBLE);
                    btn_timeout.setVisibility(View.GONE);
                    btnDo.setText("开始巡更任务");
                    tvStatus.setText("待巡更");
                    tvStatus.setTextColor(ResourceHelper.getColor(R.color.color_highlight));
                    tvTime.setText(roadDetail.dateTimeStr);
                    tvRoadName.setText(StringUtils.orEmpty(roadDetail.name));
                    break;
                case 2:
                    //巡更中
                    llNotGetPoint.setVisibility(View.VISIBLE);
                    llCurrentMan.setVisibility(View.VISIBLE);
                    // userId is dereferenced here, so it must be non-null whenever status is 2.
                    if (roadDetail.userId.equals(AccountManager.getInstance().getButlerUserId())) {
                        //不允许接手自己的任务
                        btnCurrentContact.setVisibility(View.GONE);
                        btnDo.setVisibility(View.GONE);
                    } else {
                        btnDo.setVisibility(View.VISIBLE);
                        btnDo.setText("接手巡更任务");
                    }
                    btn_timeout.setVisibility(View.GONE);
                    ll_timeout.setVisibility(View.GONE);
                    tvStatus.setText("巡更中");
                    tvStatus.setTextColor(ResourceHelper.getColor(R.color.color_highlight));
                    // Appends the unit suffix to the count, e.g. a notPatrolNumber of 3 renders as
                    // "3个".
                    tvNotGetPoint.setText(StringUtils.orEmpty(roadDetail.notPatrolNumber) + "个");
                    tvTime.setText(roadDetail.dateTimeStr);
                    tvRoadName.setText(StringUtils.orEmpty(roadDetail.name));
                    tvCurrentMan.setText(StringUtils.orEmpty(roadDetail.userName));
                    if (roadDetail.isTimeOunt == 1) {

                        tvOverTime.setVisibility(View.VISIBLE);
                        tvOverTime.setText(" 已超时 ");
                    }
                    break;
                case 3:
                    //已完成
                    llCurrentMan.setVisibility(View.GONE);
                    btnDo.setVisibility(View.GONE);
                    btn_timeout.setVisibility(View.GONE);
                    ll_timeout.setVisibility(View.GONE);
                    tvStatus.setText("已完成");
                    tvStatus.setTextColor(ResourceHelper.getColor(R.color.color_status_green));
                    tvRoadName.setText(StringUtils.orEmpty(roadDetail.name));
                    tvNotGetPoint.setText(StringUtils.orEmpty(roadDetail.notPatrolNumber) + "个");
                    tvTime.setText(roadDetail.dateTimeStr);
                    if (roadDetail.isTimeOunt == 1) {
                        tvOverTime.setVisibility(View.VISIBLE);
                        tvOverTime.setText(" 超时 ");
                    }
                    break;
                case 4:
                    //未巡更 写备注
                    llCurrentMan.setVisibility(View.GONE);
                    btnDo.setVisibility(View.GONE);
                    tvStatus.setText("漏巡更");
                    tvRoadName.setText(StringUtils.orEmpty(roadDetail.name));
                    tvNotGetPoint.setText(StringUtils.orEmpty(roadDetail.notPatrolNumber) + "个");
                    tvTime.setText(roadDetail.dateTimeStr);
                    String date = DateUtils.formatMillisString(roadDetail.missRemarkCreateTime, "yyyy-MM-dd");
                    tv_timeout.setText(date);
                    tv_name.setText(roadDetail.missRemarkUserName);
                    tv_content.setText(roadDetail.missRemark);
                    // The note button and the remark block are opposites: showMissBtn true shows
                    // only btn_timeout, and false shows only the stored remark date, author and
                    // text.
                    btn_timeout.setVisibility(roadDetail.showMissBtn ? View.VISIBLE : View.GONE);
                    ll_timeout.setVisibility(!roadDetail.showMissBtn ? View.VISIBLE : View.GONE);
                    break;

            }
        }
    }


    public static void launch(Context from, String taskId) {
        Intent intent = new Intent(from, ElectronicPatrolRoadDetailActivity.class);
        intent.putExtra("keepWatchLineTaskId", taskId);
        from.startActivity(intent);
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onBackArrowClick() {
        finish();
    }

    /**
     * 联系
     */
    @OnClick(R.id.btn_current_contact)
    public void onContactClick() {
        Dialogs.showCallDialog(StringUtils.orEmpty(roadDetail.telephone));
    }


    /**
     * Sends the signed-in user id and the loaded route id; success comes back through
     * onRoadTaskTaken, which reloads so the header and buttons reflect the new state.
     */
    @OnClick(R.id.btn_do)
    public void onDoClick() {
        presenter.takeRoadTask(AccountManager.getInstance().getButlerUserId(), roadDetail.id);
    }

    @OnClick(R.id.btn_timeout)
    public void onTimeputClick() {
        // Passes roadDetail.id under the key TimeoutNoteActivity reads as its taskId; when that
        // screen closes, onResume here reloads the detail.
        Intent intent = new Intent(this, TimeoutNoteActivity.class);
        intent.putExtra("keepWatchLineTaskId", roadDetail.id);
        startActivity(intent);
    }

    public void loadRoadDetail() {
        presenter.loadRoadDetail(AccountManager.getInstance().getButlerUserId(), taskId);
    }

    /**
     * Reloading on every resume is what refreshes this screen after returning from point detail,
     * QR scanning or the note screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadRoadDetail();
    }

    /**
     * Rebuilds the list from scratch on each load, with a new adapter, layout manager and
     * decoration. A null userId makes it log and return first, so the previous adapter, or none on
     * the first load, stays in place.
     */
    public void setupPointList() {
        if (roadDetail.userId == null) {
            Logger2.logJsonOrText("TAG", "resultBean.userId == null");
            return;
        }
        // The boolean argument is true when the task belongs to someone other than the signed-in
        // user; status and sort are passed through as loaded.
        adapter = new PatrolRoadAdapter(ElectronicPatrolRoadDetailActivity.this, R.layout.road_detail_item, !roadDetail.userId.equals(AccountManager.getInstance().getButlerUserId()), roadDetail.status, roadDetail.sort);
        LinearLayoutManager manager = new LinearLayoutManager(ElectronicPatrolRoadDetailActivity.this);
        mRecy.setLayoutManager(manager);
        ChildRightLineDecoration decoration = new ChildRightLineDecoration(this, manager.getOrientation());
        if (lastDecoration != null) {
            mRecy.removeItemDecoration(lastDecoration);
        }
        lastDecoration = decoration;
        mRecy.addItemDecoration(decoration);
        mRecy.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes roadDetail.keepWatchPointTaskList, the same list showRoadDetail
                // hands to the adapter, so the two must stay in the same order.
                if (view.getId() == R.id.btn_go_point) {
                    // A non-null outsidePlatformNumber other than "0" opens the point detail
                    // directly. null or "0" goes to the QR scanner instead, with the point's
                    // qrCode, the route task id and the point id.
                    if (roadDetail.keepWatchPointTaskList.get(position).outsidePlatformNumber != null && !roadDetail.keepWatchPointTaskList.get(position).outsidePlatformNumber.equals("0")){
                        ElectronicPatrolPointDetailActivity.start(ElectronicPatrolRoadDetailActivity.this, roadDetail.keepWatchPointTaskList.get(position).id);
                    } else {
                        QrScanSpecActivity.start(ElectronicPatrolRoadDetailActivity.this, roadDetail.keepWatchPointTaskList.get(position).qrCode, "intent://electronicPatrol", taskId, roadDetail.keepWatchPointTaskList.get(position).id);
                    }

                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 仅状态为2的巡更点可查看详情
                if (roadDetail.keepWatchPointTaskList.get(position).status == 2)
                    ElectronicPatrolPointDetailActivity.start(ElectronicPatrolRoadDetailActivity.this, roadDetail.keepWatchPointTaskList.get(position).id);
            }
        });
    }

    /**
     * Results from launched screens are not read; fresh data comes from the reload in onResume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_road_detail;
    }

    /**
     * roadDetail must be set before setupPointList and showRoadInfo read it; the adapter check
     * covers a first load where setupPointList returned before creating one.
     */
    @Override
    public void showRoadDetail(ElectronicPatrolRoadBean.ResultBean detail) {
        roadDetail = detail;
        setupPointList();
        showRoadInfo();
        if (adapter != null) {
            adapter.setRoadData(detail.keepWatchPointTaskList);
        }
    }

    @Override
    public void onRoadTaskTaken() {
        //接口调用完成后更新ui
        loadRoadDetail();
    }


    /**
     * Posts the refresh event on every close, whether or not anything changed, then stops the
     * presenter.
     */
    @Override
    protected void onDestroy() {
        EventBusUtils.postEvent("EVENT_ELECTRONIC_PATROL_REFRESH");
        if (null != presenter) {
            presenter.onPresenterStop();
        }
        super.onDestroy();
    }
}
