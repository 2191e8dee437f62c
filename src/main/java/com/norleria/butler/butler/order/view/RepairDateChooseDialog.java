/*
 * Shows a full-screen dialog for choosing a repair day and a one-hour slot, then reports the pick
 * through a DateSelectCallback. onCreate binds the layout and calls initData, which fills 30
 * consecutive days and a 24-slot hour wheel. The day wheel's listener rebuilds the hour wheel so
 * that the first day offers slots only from the start hour onward, while other days offer all 24.
 * On confirm, the chosen day is parsed to milliseconds, turned into a label and a plain date, and
 * passed to the callback together with the slot.
 */
package com.norleria.butler.butler.order.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.butler.mine.userinfo.callback.DateSelectCallback;
import com.norleria.butler.butler.mine.workplan.widget.WorkPlanDateModel;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.widget.wheelview.OnWheelChangedListener;
import com.norleria.butler.common.widget.wheelview.WheelView;
import com.norleria.butler.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RepairDateChooseDialog extends Dialog implements DialogInterface.OnClickListener {

    @BindView(R.id.wl_start_one)
    WheelView wlStartOne;
    @BindView(R.id.wl_start_two)
    WheelView wlStartTwo;

    public DateSelectCallback callback;
    public Context context;
    private ArrayList dates;
    public ArrayList hours;
    public String startHour;
    public int dayIndex;
    public int timeIndex;
    public String selectedDate;
    private String firstDate;
    public long startTime;
    public String selectedTime;

    public WorkPlanDateModel dateModel = null;

    /**
     * The time is read as a range such as "08:00-09:00": the text before the first dash, then
     * before the first colon, gives startHour "08". A string with no dash or colon passes through
     * whole, and it must still parse as an integer later.
     */
    public RepairDateChooseDialog(Context context, long startdate, String time, DateSelectCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.startTime  = startdate;
        this.startHour = time.split("-")[0].split(":")[0];
        dateModel = new WorkPlanDateModel();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View contentView = LayoutInflater.from(context).inflate(R.layout.repair_date_dialog, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);

        initData();
    }



    public void initData() {
        dates = new ArrayList();
        hours = new ArrayList();
        // Offsets start at 0, so the first entry is the start day itself; firstDate keeps that
        // entry so the listener can recognise that day.
        for(int i =0;i < 30; i++){
          String  date = DateUtils.getDateAfterDays(startTime ,i);
            dates.add(date);
        }
        selectedDate = "" + dates.get(0);
        firstDate = "" + dates.get(0);
        setupWheel(wlStartOne, dates, 1);

        setupHours(0);
        // The hour wheel was built from hour 0, so a slot's index equals its hour; a startHour of
        // "08" selects index 8, the 8:00 - 9:00 slot.
        wlStartTwo.setCurrentItem(Integer.valueOf(startHour));
    }

    /**
     * The parameter shadows the startTime field and is an hour of day, not milliseconds.
     * String.valueOf(i) is evaluated before ++i, so each pass yields one slot and advances the
     * hour: a start of 22 gives "22:00 - 23:00" and "23:00 - 24:00". A start of 24 or more yields
     * an empty list, and hours.get(0) then throws.
     */
    private void setupHours(int startTime) {
        hours = new ArrayList<>();
        int i = startTime;
        while (i < 24){
            hours.add(String.valueOf(i)+":00"+" - "+ String.valueOf(++i)+":00");
        }
        setupWheel(wlStartTwo, hours, 2);
        selectedTime = ""+hours.get(0);
    }


    public void setupWheel(final WheelView wheelView, final ArrayList data, final int wheelType) {
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(this.context, data);
        adapter.setLabel(" ");
        wheelView.setViewAdapter(adapter);
        adapter.setTextColor(R.color.black);
        adapter.setTextSize(16);
        wheelView.setCyclic(false);
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (wheelType == 1) {
                    selectedDate = ""+ dates.get(newValue);
                    dayIndex = newValue;
                    // Reset first, so a rebuilt hour wheel shows the slot that selectedTime holds.
                    timeIndex = 0;
                    // Only crossing onto or off the first day rebuilds the hours: moving onto it
                    // limits slots to startHour onward, leaving it restores all 24, and moving
                    // between two later days keeps the current list.
                    if(firstDate.equals(dates.get(newValue))){
                        setupHours(Integer.valueOf(startHour));
                    } else if(firstDate.equals(dates.get(oldValue))){
                        setupHours(0);
                    }
                } else{
                    selectedTime ="" + hours.get(newValue);
                    timeIndex = newValue;
                }
            }
        });

        if (wheelType == 1) {
            wheelView.setCurrentItem(dayIndex);
        }else {
            wheelView.setCurrentItem(timeIndex);
        }
    }




    @OnClick(R.id.iv_cancel)
    public void cancelOnClick() {
        dismiss();
    }

    @OnClick(R.id.btn_do)
    public void finishOnClick() {
        // The pattern must match the strings produced by DateUtils.getDateAfterDays for the parse
        // to succeed.
        long date = DateUtils.parseToMillis(selectedDate,"yyyy年MM月dd" );
        String   stringDate  = RepairDateChooseDialog.formatDate(date,"yyyy-MM-dd");
       String showDate =  DateUtils.formatDate(date,"yyyy-MM-dd");
        // The callback receives the label from formatDate (today, tomorrow or yyyy-MM-dd), the
        // slot text, and the plain yyyy-MM-dd date.
        callback.onDateSelected(stringDate ,selectedTime,showDate,0);
        dismiss();
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

    }



    /**
     * Compares dates as text under the given pattern, so with "yyyy-MM-dd" any time on the same
     * calendar day matches. Tomorrow is found by raising the day field on a lenient Calendar,
     * which rolls over month ends, so 31 January gives 1 February. That date is then formatted and
     * parsed back through the pattern to drop the time of day.
     */
    public static String formatDate(long date,String patten) {
        SimpleDateFormat dayFormat  = new SimpleDateFormat(patten); // 格式化年月日
        Date today = new Date();// 当前时间
        Calendar c =Calendar.getInstance();
        c.setTime(today);
        c.set(Calendar.DATE,c.get(Calendar.DATE)+1);
        Date tomorrow = null;
        try {
            tomorrow = dayFormat.parse(dayFormat.format(c.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        } // 明天
        // 格式化要显示时间
        if (dayFormat.format(today).equals(dayFormat.format(date))) {// 今天
            return "今天";
        } else if (dayFormat.format(tomorrow).equals(dayFormat.format(date))) {// 明天
            return "明天";
        } else {// 其他时间
            SimpleDateFormat sdf =  new SimpleDateFormat(patten);
            return sdf.format(date);
        }
    }
}
