/*
 * Shows a service centre's work schedule in four-day pages. The centre id and name arrive as
 * extras put there by start(). The constructor records the creation day as both the current and
 * today dates in yyyyMMdd form. initData fills the header, creates and starts the presenter, then
 * requests the plan list and the schedule. Tapping the first day label moves the window back four
 * days, and tapping the last moves it forward four. Each move relabels the days and asks the
 * presenter for the new list. The show*Page methods get a grid from the presenter and swap it into
 * the ViewFlipper, so the flipper holds one page at a time.
 */
package com.norleria.butler.butler.mine.workplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.mine.workplan.bean.ManagerPlanUserBean;
import com.norleria.butler.butler.mine.workplan.mvp.ManagerPlanContract.ManagerPlanView;
import com.norleria.butler.butler.mine.workplan.mvp.ManagerPlanPresenter;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 工作排班管理页面
 */

public class ManagerWorkPlanDetailActivity extends BaseActivity {

    public static final String TAG = "ManagerWorkPlanDetailActivity";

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
    @BindView(R.id.service_center_tv)
    TextView serviceCenterTv;
    @BindView(R.id.today_date_tv)
    TextView todayDateTv;
    @BindView(R.id.next_next_next_day_tv)
    TextView nextNextNextDayTv;
    @BindView(R.id.next_next_day_tv)
    TextView nextNextDayTv;
    @BindView(R.id.current_day_tv)
    TextView currentDayTv;
    @BindView(R.id.next_day_tv)
    TextView nextDaytv;
    @BindView(R.id.flipper)
    ViewFlipper flipper;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    private ManagerPlanView presenter; //业务类
    public String serviceCenterId;
    public String serviceCenterName;
    public RecyclerView recyclerView;
    public int childIndex = 0;
    public String currentDate = "";
    public String todayDate = "";

    /**
     * Both dates come from the moment the instance is created, formatted in the default locale.
     * todayDate is never reassigned, so the "today" label and highlight refer to the creation day
     * for the life of the activity.
     */
    public ManagerWorkPlanDetailActivity() {

        Date today = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        currentDate = dateFormat.format(today);
        todayDate = currentDate;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_work_plan;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onPresenterStop();
    }

    /**
     * Builds a presenter only if none exists; when called from initData, one was just built there,
     * so only onPresenterStart runs.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new ManagerPlanPresenter(this);
        }
        presenter.onPresenterStart();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        titleBarName.setText("排班");

        // The pattern gives year, month and day with the 月 and 日 unit characters, followed by the
        // day of the week.
        String timePattern = "yyyy MM月dd日 E";
        todayDateTv.setText(DateUtils.formatTimestamp(new Date().getTime(), timePattern));
        Intent intent = getIntent();
        // The keys match those that start() writes.
        serviceCenterId = intent.getStringExtra("intent://mid");
        serviceCenterName = intent.getStringExtra("intent://mname");
        presenter = new ManagerPlanPresenter(this);
        serviceCenterTv.setText(StringUtils.orEmpty(serviceCenterName));
        // Labels are filled before the presenter starts, and plans are requested before the
        // schedule.
        showDate(currentDate);
        initPresenter();
        loadPlans();
        loadServiceCenter();
    }

    /**
     * The parameter hides the field of the same name. Only a window that starts on todayDate gets
     * the "today" text, the highlight colour and the "明天" label. Otherwise the four labels show
     * the window's start date plus 0, 1, 2 and 3 days in MM月dd日 form.
     */
    public void showDate(String currentDate) {
        boolean isToday = currentDate.equals(todayDate);
        String currentDateStr = isToday ? ResourceHelper.getString(R.string.today) : DateUtils.shiftDateString(currentDate, 0, "MM月dd日");
        currentDayTv.setText(currentDateStr);
        if (currentDate.equals(todayDate)) {
            ViewUtils.setTextColorRes(this, currentDayTv, R.color.color_btn_mainbtn_normal_bg);
        } else {
            ViewUtils.setTextColorRes(this, currentDayTv, R.color.color_text_title);
        }

        if (currentDate.equals(todayDate)) {
            nextDaytv.setText("明天");
        } else {
            nextDaytv.setText(DateUtils.shiftDateString(currentDate, 1, "MM月dd日"));
        }

        nextNextDayTv.setText(DateUtils.shiftDateString(currentDate, 2, "MM月dd日"));

        nextNextNextDayTv.setText(DateUtils.shiftDateString(currentDate, 3, "MM月dd日"));
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onBackPress() {
        finish();
    }

    @OnClick(R.id.current_day_tv)
    public void onBeforePageClick() {
        // Moves the window back four days, to the previous page.
        currentDate = DateUtils.shiftDateString(currentDate, -4, null);
        showDate(currentDate);
        // The plan list is requested only when the shift produced a date.
        if (currentDate != null) {
            presenter.loadPlanList(serviceCenterId, currentDate, 34);
        }
    }

    @OnClick(R.id.next_next_next_day_tv)
    public void onNextPageClick() {
        // Moves the window forward four days, to the next page.
        currentDate = DateUtils.shiftDateString(currentDate, 4, null);
        showDate(currentDate);
        if (currentDate != null) {
            presenter.loadPlanList(serviceCenterId, currentDate, 51);
        }
    }

    /**
     * Packs the centre id and name into the extras that initData reads.
     */
    public static void start(Context context, String mid, String middleName) {
        Intent intent = new Intent(context, ManagerWorkPlanDetailActivity.class);
        intent.putExtra("intent://mid", mid);
        intent.putExtra("intent://mname", middleName);
        context.startActivity(intent);
    }

    /**
     * Needs a child already at index 0, such as the one showInitialPage adds, because addView at
     * index 1 throws when the flipper is empty. The new grid is added at 1 and shown, then the old
     * page at 0 is removed. That leaves the new grid as the only child, and childIndex always ends
     * at 1.
     */
    public void showNextPage(ArrayList<ManagerPlanUserBean.ResultBean.DataBean> data) {
        recyclerView = presenter.createPlanGrid(data);
        childIndex = 1;
        flipper.addView(recyclerView, childIndex);
        flipper.showNext();
        flipper.removeViewAt(0);
    }

    public void showPreviousPage(ArrayList<ManagerPlanUserBean.ResultBean.DataBean> data) {
        recyclerView = presenter.createPlanGrid(data);
        childIndex = 1;
        flipper.addView(recyclerView, childIndex);
        // With two children, showPrevious wraps from index 0 round to index 1. It therefore lands
        // on the new grid just as showNextPage does, before the old page is removed.
        flipper.showPrevious();
        flipper.removeViewAt(0);

    }

    /**
     * Adds the first grid at index 0 without removing anything. This creates the single child that
     * the page-swapping methods rely on.
     */
    public void showInitialPage(ArrayList<ManagerPlanUserBean.ResultBean.DataBean> data) {
        recyclerView = presenter.createPlanGrid(data);
        flipper.addView(recyclerView, 0);
    }

    public void showDescription(String description) {
        StringUtils.setTexts(description, tvDescription);
    }

    public void loadPlans() {
        presenter.loadPlanList(serviceCenterId, currentDate, 17);
    }

    public void loadServiceCenter() {
        presenter.showSchedule(serviceCenterId);
    }
}
