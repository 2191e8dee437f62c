/*
 * Shows one butler's schedule as a month grid inside a ViewFlipper, with a text summary of shift
 * times below it. initView reads the butler id and name from the intent, builds the first month
 * page and then requests that month's schedules. The arrows, a horizontal swipe or the year-month
 * picker each build a new RecyclerView and CalendarAdapter, animate it in and remove the old page,
 * then call loadSchedules with the new adapter's year and month. The adapter field, monthOffset
 * and todayYear/todayMonth are shared by all of these paths, so each navigation step must finish
 * before loadSchedules reads them. The shift summary is fetched for the logged-in account's mid,
 * not for the butler.
 */
package com.norleria.butler.butler.mine.workplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.mine.workplan.adapter.CalendarAdapter;
import com.norleria.butler.butler.mine.workplan.model.ScheduleRepository;
import com.norleria.butler.butler.mine.workplan.callback.ScheduleListCallback;
import com.norleria.butler.butler.mine.workplan.bean.ScheduleBean;
import com.norleria.butler.butler.mine.workplan.bean.WorkPlanUserBean;
import com.norleria.butler.butler.mine.workplan.mvp.ManagerPlanModel;
import com.norleria.butler.butler.order.utils.GridDividerDecoration;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.picker.builder.TimePickerBuilder;
import com.norleria.butler.common.widget.picker.listener.OnDialogViewListener;
import com.norleria.butler.common.widget.picker.listener.OnTimeSelectListener;
import com.norleria.butler.common.widget.dialog.PickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserWorkPlanDetailActivity extends BaseActivity {

    public static final String TAG = "UserWorkPlanDetailActivity";

    /**
     * Extras written by start and read back by readIntent; both must be present and non-empty or
     * the activity throws on creation.
     */
    private static final String INTENT_KEY_BUTLER_ID = "INTENT_KEY_BUTLER_ID";
    private static final String INTENT_KEY_BUTLER_NAME = "INTENT_KEY_BUTLER_NAME";

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackarrow;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.prevMonth)
    ImageView prevMonth;
    @BindView(R.id.currentMonth)
    TextView currentMonth;
    @BindView(R.id.nextMonth)
    ImageView nextMonth;
    @BindView(R.id.flipper)
    ViewFlipper flipper;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    /**
     * Created in setupCalendar and shared by every page's touch listener, so setupCalendar must
     * run before any page is touched.
     */
    public GestureDetector gestureDetector = null;
    public CalendarAdapter adapter = null;
    public RecyclerView recyclerView = null;
    /**
     * Months away from todayYear/todayMonth for the page on screen; next and previous change it by
     * one, and showMonth resets it to 0 after moving todayYear/todayMonth to the picked month.
     */
    public int monthOffset = 0;
    public int weekOffset = 0;
    /**
     * Start as the current date but are overwritten by showMonth, so they hold the base month for
     * monthOffset rather than always today.
     */
    public int todayYear = 0;
    public int todayMonth = 0;
    public int todayDay = 0;
    public String todayDate = "";
    /**
     * Position after which a new page is inserted into the flipper; it stays 0 here, which matches
     * the one-page layout the show methods maintain.
     */
    public int flipIndex = 0;
    public String butlerId;
    public String butlerName;
    private ManagerPlanModel presenter;

    private PickerDialog timePicker;
    /**
     * Incremented on each schedule request so that a callback can tell whether it is still the
     * latest one.
     */
    private int scheduleRequestId = 0;


    /**
     * The "yyyy-M-d" pattern prints month and day without zero padding, so splitting on '-' gives
     * plain integers with a 1-based month.
     */
    public UserWorkPlanDetailActivity() {
        Date date = new Date();
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-M-d");
        todayDate = ft.format(date);
        todayYear = Integer.parseInt(todayDate.split("-")[0]);
        todayMonth = Integer.parseInt(todayDate.split("-")[1]);
        todayDay = Integer.parseInt(todayDate.split("-")[2]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loadSchedules callbacks check the adapter for null, so a response arriving after destroy
        // does not rebuild a page.
        adapter = null;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_work_plan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // readIntent must come first because the title uses butlerName and loadSchedules sends
        // butlerId; setupCalendar must run before loadSchedules so its callback finds a non-null
        // adapter.
        readIntent();
        setupTitleBar();
        setupCalendar(null);
        loadSchedules(monthOffset, String.valueOf(todayYear), String.valueOf(todayMonth));

        setupListeners();
    }

    @Override
    protected void initData() {
    }

    /**
     * Clears the flipper and inserts one page for the current monthOffset, then sets the label and
     * starts the shift summary request. It also creates the gesture detector and presenter that
     * later pages and loadDescription depend on.
     */
    public void setupCalendar(List<WorkPlanUserBean.ResultBean.ScheduleVoListBean> scheduleVoList) {
        gestureDetector = new GestureDetector(this, new SwipeGestureListener());

        flipper.removeAllViews();

        adapter = new CalendarAdapter(this, monthOffset, weekOffset, todayYear, todayMonth, null, null, scheduleVoList);
        // Must follow the adapter assignment, because setupRecyclerView attaches the item click
        // listener to the adapter field.
        setupRecyclerView();
        recyclerView.setAdapter(adapter);
        flipper.addView(recyclerView, 0);

        StringBuffer textDate = new StringBuffer();
        // onRightImageClick parses this label format, so the two separator characters must stay in step
        // with it and with updateMonthLabel.
        textDate.append(todayYear).append("\u5e74").append(todayMonth).append("\u6708").append("\t");
        currentMonth.setText(textDate);
        presenter = new ManagerPlanModel();
        loadDescription("" + AccountManager.getInstance().getButlerUserInfo().mid);
    }

    /**
     * Zero-pads the month to two digits so the request key is always year plus two digits, for
     * example year 2016 and month 3 give "201603", and month 11 gives "201611".
     */
    public String formatYearMonth(int year, int month) {
        if (month < 10) {
            return year + "0" + month;
        } else {
            return year + "" + month;
        }
    }

    /**
     * monthOffset is captured at call time. The callback rebuilds that month on the current
     * recyclerView, keeping its item click listener, only if no later request has been made since.
     */
    public void loadSchedules(final int monthOffset, final String year, final String month) {
        // Example: pressing next twice quickly sends requests 1 and 2; if response 1 arrives after
        // request 2 was sent, 1 no longer equals scheduleRequestId and it is ignored.
        final int requestId = ++scheduleRequestId;
        // Integer.valueOf throws NumberFormatException if the adapter ever returns a non-numeric
        // year or month.
        String time = formatYearMonth(Integer.valueOf(year), Integer.valueOf(month));
        ScheduleRepository.getInstance().loadSchedule(butlerId, time, new ScheduleListCallback() {
            @Override
            public void onScheduleListLoaded(List<WorkPlanUserBean.ResultBean.ScheduleVoListBean> scheduleVoList) {
                if (adapter != null && requestId == scheduleRequestId) {
                    // The new adapter starts without a click listener, so the one set by
                    // setupRecyclerView is carried over.
                    BaseQuickAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
                    // Uses the monthOffset captured at request time (the parameter shadows the
                    // field) with the current todayYear/todayMonth, and passes null for the two
                    // string arguments as the next and previous paths do.
                    adapter = new CalendarAdapter(UserWorkPlanDetailActivity.this, monthOffset, weekOffset, todayYear, todayMonth, null, null, scheduleVoList);
                    adapter.setOnItemClickListener(listener);
                    // Swaps the adapter on the page already shown instead of flipping in a new
                    // page, so no animation plays when the data arrives.
                    recyclerView.setAdapter(adapter);
                }
            }
        });
    }

    public void setupTitleBar() {
        if (butlerName != null) {
            // With a name, the title is the name plus a fixed suffix; otherwise the string
            // resource is used.
            titleBarName.setText("" + butlerName + "\u7684\u6392\u73ed");
        } else {
            titleBarName.setText(getString(R.string.my_work_plan));
        }
        titleBarRightImage.setImageResource(R.drawable.icon_user_work_plan);
        ViewUtils.setViewsVisible(titleBarRightImage);
    }

    @OnClick(R.id.title_bar_right_image)
    public void onRightImageClick() {

        // Example: a label of 2016, year separator, 3, month separator, tab gives showYear 2016
        // and showMonth 3; any other label format makes parseInt throw.
        int showYear = Integer.parseInt(currentMonth.getText().toString().split("\u5e74")[0]);
        int showMonth = Integer.parseInt(currentMonth.getText().toString().split("\u5e74")[1].split("\u6708")[0]);


        // Calendar months are 0-based, so the picker range is January 2016 to December 2500.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2500, 11, 1);
        Calendar currentDate = Calendar.getInstance();
        // Years past 2500 open the picker at its last month; years before 2016 are not clamped
        // here.
        if (showYear > 2500) {
            currentDate.set(2500, 11, 1);
        } else {
            currentDate.set(showYear, showMonth - 1, 1);
        }
        // Only the year and month columns are enabled (the first two flags of setType). On
        // selection, showMonth rebases the calendar on the picked month, adding 1 to the 0-based
        // Calendar.MONTH, and loadSchedules then reads the adapter that showMonth just replaced.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                showMonth(flipIndex, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, null);
                loadSchedules(monthOffset, adapter.getYear(), adapter.getMonth());
            }
        }).setLayoutRes(R.layout.view_user_work_plan_detail_time, new OnDialogViewListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons: cancel only dismisses, while finish
                // calls returnData before dismissing.
                final TextView tvCancel = (TextView) v.findViewById(R.id.cancel_tv);
                final TextView tvSubmit = (TextView) v.findViewById(R.id.finish_tv);

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (timePicker != null) {
                            timePicker.dismiss();
                        }
                    }
                });

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (timePicker != null) {
                            timePicker.returnData();
                            timePicker.dismiss();
                        }
                    }
                });
            }
        }).setDate(currentDate)
                .setRangeDate(startDate, endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .build();
        timePicker.show();
    }

    /**
     * Both extras are required; an empty or missing id or name ends creation with a
     * RuntimeException.
     */
    public void readIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_KEY_BUTLER_ID)) {
            butlerId = intent.getStringExtra(INTENT_KEY_BUTLER_ID);
        }
        if (intent.hasExtra(INTENT_KEY_BUTLER_NAME)) {
            butlerName = intent.getStringExtra(INTENT_KEY_BUTLER_NAME);
        }
        if (StringUtils.isEmpty(butlerId) || StringUtils.isEmpty(butlerName)) {
            throw new RuntimeException(TAG + ": butlerId = null name = null");
        }
    }


    @OnClick(R.id.title_bar_back_arrow)
    public void onBackPress() {
        finish();
    }

    @OnClick(R.id.prevMonth)
    public void onPrevMonth() {
        // Navigation must run first so that loadSchedules receives the new monthOffset and the new
        // adapter's year and month.
        showPrevMonth(flipIndex, null);
        loadSchedules(monthOffset, adapter.getYear(), adapter.getMonth());
    }

    @OnClick(R.id.nextMonth)
    public void onNextMonth() {
        showNextMonth(flipIndex, null);
        loadSchedules(monthOffset, adapter.getYear(), adapter.getMonth());
    }

    /**
     * Both arguments must be non-empty, or readIntent throws when the activity is created.
     */
    public static void start(Context context, String butlerId, String butlerName) {
        Intent intent = new Intent(context, UserWorkPlanDetailActivity.class);
        intent.putExtra(INTENT_KEY_BUTLER_ID, butlerId);
        intent.putExtra(INTENT_KEY_BUTLER_NAME, butlerName);
        context.startActivity(intent);
    }

    public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // Only horizontal distance counts, and velocity is ignored. For example, a fling from
            // x 400 to x 200 differs by 200, which is more than 120, so the next month is shown. A
            // move of 120 pixels or less returns false and leaves the touch unconsumed.
            if (e1.getX() - e2.getX() > 120) {
                showNextMonth(0, null);
                loadSchedules(monthOffset, adapter.getYear(), adapter.getMonth());
                return true;
            }
            else if (e1.getX() - e2.getX() < -120) {
                showPrevMonth(0, null);
                loadSchedules(monthOffset, adapter.getYear(), adapter.getMonth());
                return true;
            }
            return false;
        }
    }

    /**
     * Makes the picked month the new base (offset 0), so later next and previous steps count from
     * it. It also passes the year and month as strings to the adapter.
     */
    public void showMonth(int index, int year, int month, List<WorkPlanUserBean.ResultBean.ScheduleVoListBean> scheduleVoList) {
        monthOffset = 0;
        todayYear = year;
        todayMonth = month;

        adapter = new CalendarAdapter(
                UserWorkPlanDetailActivity.this,
                monthOffset,
                weekOffset,
                todayYear,
                todayMonth,
                "" + year,
                "" + month,
                scheduleVoList
        );
        setupRecyclerView();
        recyclerView.setAdapter(adapter);
        updateMonthLabel(currentMonth);
        // The new page goes after the current one, showNext brings it in, and removeViewAt(0)
        // drops the old page, so the flipper again holds a single child.
        flipper.addView(recyclerView, index + 1);

        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
        flipper.showNext();
        flipper.removeViewAt(0);
    }

    public void showNextMonth(int index, List<WorkPlanUserBean.ResultBean.ScheduleVoListBean> scheduleVoList) {
        // Counts from todayYear/todayMonth, so each press moves one month further from the base
        // month.
        monthOffset += 1;
        adapter = new CalendarAdapter(UserWorkPlanDetailActivity.this, monthOffset, weekOffset, todayYear, todayMonth, null, null, scheduleVoList);
        setupRecyclerView();
        recyclerView.setAdapter(adapter);
        updateMonthLabel(currentMonth);
        flipper.addView(recyclerView, index + 1);

        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
        flipper.showNext();
        flipper.removeViewAt(0);
    }

    public void showPrevMonth(int index, List<WorkPlanUserBean.ResultBean.ScheduleVoListBean> scheduleVoList) {
        monthOffset = monthOffset - 1;
        adapter = new CalendarAdapter(UserWorkPlanDetailActivity.this, monthOffset, weekOffset, todayYear, todayMonth, null, null, scheduleVoList);
        setupRecyclerView();
        recyclerView.setAdapter(adapter);
        updateMonthLabel(currentMonth);
        flipper.addView(recyclerView, index + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
        // With the old page at 0 and the new one at 1, showPrevious wraps from 0 to the last
        // child, so it displays the new page using the right-side animations before the old page
        // is removed.
        flipper.showPrevious();
        flipper.removeViewAt(0);
    }

    /**
     * Reads the adapter field, so it must be called after the new adapter is assigned; the format
     * must match the label onRightImageClick parses.
     */
    public void updateMonthLabel(TextView labelView) {
        StringBuffer textDate = new StringBuffer();
        textDate.append(adapter.getYear()).append("\u5e74").append(adapter.getMonth()).append("\u6708").append("\t");
        labelView.setText(textDate);
    }

    /**
     * Builds a fresh 7-column grid, one column per weekday, for each page. Its touch listener
     * passes every event to the shared gestureDetector and returns its result, so swipes on the
     * grid change the month. The click listener goes on the adapter field, which must already hold
     * the new adapter.
     */
    public void setupRecyclerView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView = new RecyclerView(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        recyclerView.setLayoutParams(params);
        GridDividerDecoration itemDecoration = new GridDividerDecoration(this, DisplayUtils.dpToPx(1.0F), R.color.white);
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Refers to the activity's adapter field explicitly, because the callback's
                // adapter parameter shadows it.
                int startPosition = UserWorkPlanDetailActivity.this.adapter.getFirstDayIndex();
                int endPosition = UserWorkPlanDetailActivity.this.adapter.getLastDayIndex();
                if (startPosition <= position + 7 && position <= endPosition - 7) {
                    String scheduleDay = UserWorkPlanDetailActivity.this.adapter.getDateLabel(position).split("\\.")[0];
                    String scheduleYear = UserWorkPlanDetailActivity.this.adapter.getYear();
                    String scheduleMonth = UserWorkPlanDetailActivity.this.adapter.getMonth();
                }
            }
        });
    }

    public void setupListeners() {
    }

    /**
     * A response with no result or no data leaves the text unchanged; a failed request shows a
     * fixed toast message.
     */
    private void loadDescription(String uid) {
        presenter.fetchSchedule(uid, new HttpCallback<ScheduleBean>() {
            @Override
            public void onSuccess(ScheduleBean scheduleBean) {
                if (scheduleBean.result == null || scheduleBean.result.data == null) {
                    return;
                }
                StringUtils.setTexts(buildDescription(scheduleBean.result.data), tvDescription);
            }

            @Override
            public void onError(int errCode, int bizCode, String errMsg) {
                ToastUtils.showText("\u73ed\u6b21\u83b7\u53d6\u5931\u8d25");
            }
        });
    }

    // Two consecutive short shift names share one line; otherwise a new paragraph starts.
    private String buildDescription(ArrayList<ScheduleBean.ResultBean.DataBean> dataBeans) {
        String description = "";
        int count = 0;
        for (int i = 0; i < dataBeans.size(); i++) {
            String longerString = dataBeans.get(i).name;
            String explaination = longerString + ":" + dataBeans.get(i).startTime + "~" + dataBeans.get(i).endTime;
            // Example: names A, B and C of 9 characters or fewer. At B, the previous name is short
            // and count is 0, so four spaces are added and count becomes 1. At C, count is above
            // 0, so a blank line is added and count resets, giving "A:..~..    B:..~..", a blank
            // line, then "C:..~..". Any name over 9 characters starts its own paragraph, and an
            // empty list gives "".
            if (i > 0) {
                if (dataBeans.get(i - 1).name.length() > 9 ||
                        longerString.length() > 9 ||
                        count > 0) {
                    count = 0;
                    description += "\n\n";

                } else {
                    count++;
                    description += "    ";
                }

            }
            description += explaination;
        }
        return description;
    }
}
