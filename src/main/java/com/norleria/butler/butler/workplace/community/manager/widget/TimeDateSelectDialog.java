/*
 * Shows a full-screen picker with six wheels for year, month, day, hour, minute and second, starts
 * them at the given defaults, and reports the choice through OnConfirmListener. onCreate inflates
 * and binds the layout. initWheels then builds every list, turns each default into its
 * unit-suffixed list entry and installs the wheels through setupWheel. Scrolling a wheel rewrites
 * the matching string field. A year change rebuilds the month list and a month change rebuilds the
 * day list, and each keeps the old entry when the new list still contains it. On confirm, the last
 * character of each field is cut off before the values reach the listener.
 */
package com.norleria.butler.butler.workplace.community.manager.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.CountFormatUtils;
import com.norleria.butler.common.utils.ResourceUtils;
import com.norleria.butler.common.utils.TextViewUtils;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.widget.wheelview.WheelView;
import com.norleria.butler.common.widget.wheelview.adapter.ArrayWheelAdapter;
import com.norleria.butler.common.widget.wheelview.OnWheelChangedListener;

import java.util.ArrayList;

public class TimeDateSelectDialog extends Dialog {
    public Context context;
    public OnConfirmListener listener;
    /**
     * These hold the selected values: they start as the raw constructor defaults, and after
     * initWheels they hold the list entries themselves, unit character included.
     */
    public String year, month, day;
    public ArrayList<String> yearList, monthList, dayList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.wl_one)
    WheelView wlOne;
    @BindView(R.id.wl_two)
    WheelView wlTwo;
    @BindView(R.id.wl_three)
    WheelView wlThree;
    @BindView(R.id.wl_four)
    WheelView wlFour;
    @BindView(R.id.wl_five)
    WheelView wlFive;
    @BindView(R.id.wl_six)
    WheelView wlSix;
    /**
     * Positions in the matching lists; getMonthIndex and getDayIndex rewrite the month and day
     * indexes, while the others are set only by initWheels.
     */
    public int yearIndex, monthIndex, dayIndex;
    public String hour, minute, second;
    public int hourIndex, minuteIndex, secondIndex;
    public ArrayList<String> hourList, minuteList, secondList;
    /**
     * Wheels that already carry a change listener, so rebuilding a wheel's adapter does not add a
     * second listener to it.
     */
    private final ArrayList<WheelView> listenedWheels = new ArrayList<>();


    /**
     * @param context
     * @param defaultYear   默认选中的year
     * @param defaultMonth  默认选中的month
     * @param defaultDay    默认选中的day
     * @param defaultHour   默认选中的hour
     * @param defaultMinute 默认选中的minute
     * @param defaultSecond 默认选中的second
     */
    public TimeDateSelectDialog(Context context, String defaultYear, String defaultMonth, String defaultDay, String defaultHour, String
            defaultMinute, String defaultSecond) {
        super(context);
        this.context = context;
        this.year = defaultYear;
        this.month = defaultMonth;
        this.day = defaultDay;
        this.hour = defaultHour;
        this.minute = defaultMinute;
        this.second = defaultSecond;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // tvTitle is bound in onCreate, so before the dialog is created this passes a null view.
        TextViewUtils.setText(title, tvTitle);
    }

    /**
     * Rebuilds the day list from the month number alone and keeps the current day string if the
     * new list contains it; otherwise getDayIndex yields 0 and the first entry becomes the
     * selection before the wheel is refreshed.
     */
    public void updateDays(int month) {
        dayList = DateWheelData.getDays(month);
        day = dayList.get(getDayIndex());
        setupWheel(wlThree, dayList, 2);
    }

    /**
     * Stores the position of day in dayList into dayIndex. When the string is absent, or the list
     * is null or empty, the result is 0. For example, if day was the last entry of a longer list,
     * a one-shorter list has no match and 0 is returned.
     */
    private int getDayIndex() {
        if (dayList != null && dayList.size() > 0) {
            int index = 0;
            for (int i = 0; i < dayList.size(); i++) {
                if ((day).equals(dayList.get(i))) {
                    index = i;
                    dayIndex = index;
                    return dayIndex;
                } else {
                    dayIndex = index;
                }
            }
        } else {
            dayIndex = 0;
        }
        return dayIndex;
    }

    /**
     * Rebuilds the month list for the given year and reselects the current month string, falling
     * back to the first entry when the new list lacks it.
     */
    public void updateMonths(int year) {
        monthList = DateWheelData.getMonths(year);
        month = monthList.get(getMonthIndex());
        setupWheel(wlTwo, monthList, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View v = LayoutInflater.from(context).inflate(R.layout.dialog_date_select, null);
            // Binds the annotated fields and click handlers against the inflated view before it
            // becomes the content.
            ButterKnife.bind(this, v);
            setContentView(v);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // initWheels runs only when a window exists, because the wheels are bound inside this
            // block.
            initWheels();
        }
    }

    public void initWheels() {
        yearList = DateWheelData.getYears();
        // The month and day lists are built from the raw default strings, before those fields are
        // replaced with suffixed entries below.
        monthList = DateWheelData.getMonths(CountFormatUtils.parseInt(year));
        dayList = DateWheelData.getDays(CountFormatUtils.parseInt(month));

        hourList = DateWheelData.getHours();
        minuteList = DateWheelData.getMinutes();
        secondList = DateWheelData.getSeconds();

        // Each default gets its unit character appended so it can equal a list entry. An unmatched
        // default falls back to index 0, so the field becomes the first entry of its list.
        yearIndex = findIndex(year + "年", yearList);
        year = yearList.get(yearIndex);

        monthIndex = findIndex(month + "月", monthList);
        month = monthList.get(monthIndex);

        dayIndex = findIndex(day + "日", dayList);
        day = dayList.get(dayIndex);


        hourIndex = findIndex(hour + "时", hourList);
        hour = hourList.get(hourIndex);

        minuteIndex = findIndex(minute + "分", minuteList);
        minute = minuteList.get(minuteIndex);

        secondIndex = findIndex(second + "秒", secondList);
        second = secondList.get(secondIndex);

        // The wheelType codes 0 to 5 mean year through second, and both switches in setupWheel
        // depend on this numbering.
        setupWheel(wlOne, yearList, 0);
        setupWheel(wlTwo, monthList, 1);
        setupWheel(wlThree, dayList, 2);
        setupWheel(wlFour, hourList, 3);
        setupWheel(wlFive, minuteList, 4);
        setupWheel(wlSix, secondList, 5);

    }

    /**
     * Returns the position of the last entry equal to whats, or 0 when whats is empty or nothing
     * matches.
     */
    private int findIndex(String whats, ArrayList<String> dataList) {
        int index = 0;
        if (TextViewUtils.isNotEmpty(whats)) {
            for (int i = 0; i < dataList.size(); i++) {
                String s = dataList.get(i);
                if (whats.equals(s)) {
                    index = i;
                }
            }
        }
        return index;
    }

    public void setupWheel(WheelView wv, final ArrayList dataList, final int wheelType) {
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(context, dataList);
        arrayWheelAdapter.setTextColor(ResourceUtils.getColor(R.color.color_text_title));
        arrayWheelAdapter.setTextSize(16);
        wv.setViewAdapter(arrayWheelAdapter);
        wv.setCyclic(false);
        // The listener is attached only the first time a wheel is seen. It reads the list fields
        // at change time, so it picks up lists that updateMonths or updateDays replace later.
        if (!listenedWheels.contains(wv)) {
        listenedWheels.add(wv);
        wv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                switch (wheelType) {
                    case 0:
                        year = yearList.get(newValue);
                        // Drops the unit character and parses the number. Months are rebuilt only
                        // for years up to one past the current year: with current year Y, Y+1
                        // passes (Y <= Y) and Y+2 does not, so the old month list stays.
                        int yearInt = CountFormatUtils.parseInt(year.substring(0, year.length() - 1));
                        if (yearInt - 1 <= DateUtils.getCurrentYear()) {
                            updateMonths(yearInt);
                        }
                        break;
                    case 1:
                        month = monthList.get(newValue);
                        // A month change rebuilds the days from the month number alone.
                        int monthInt = CountFormatUtils.parseInt(month.substring(0, month.length() - 1));
                        updateDays(monthInt);
                        break;
                    case 2:
                        day = dayList.get(newValue);
                        break;
                    case 3:
                        hour = hourList.get(newValue);
                        break;
                    case 4:
                        minute = minuteList.get(newValue);
                        break;
                    case 5:
                        second = secondList.get(newValue);
                        break;
                }
            }
        });
        }


        // Month and day positions are looked up again from their current strings, because those
        // lists may have just been rebuilt; the other wheels use the indexes set by initWheels.
        switch (wheelType) {
            case 0:
                wv.setCurrentItem(yearIndex);
                break;
            case 1:
                wv.setCurrentItem(getMonthIndex());
                break;
            case 2:
                wv.setCurrentItem(getDayIndex());
                break;
            case 3:
                wv.setCurrentItem(hourIndex);
                break;
            case 4:
                wv.setCurrentItem(minuteIndex);
                break;
            case 5:
                wv.setCurrentItem(secondIndex);
                break;
        }
    }

    /**
     * Runs the same search as getDayIndex over monthList and stores the result in monthIndex; the
     * result is 0 when nothing matches or the list is null or empty.
     */
    private int getMonthIndex() {
        if (monthList != null && monthList.size() > 0) {
            int index = 0;
            for (int i = 0; i < monthList.size(); i++) {
                if ((month).equals(monthList.get(i))) {
                    index = i;
                    monthIndex = index;
                    return monthIndex;
                } else {
                    monthIndex = index;
                }
            }
        } else {
            monthIndex = 0;
        }
        return monthIndex;


    }

    /**
     * 点击了日期选择dialog关闭按钮
     */
    @OnClick(R.id.img_close)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * 点击了日期选择dialog的确定按钮
     */
    @OnClick(R.id.tv_confirm_btn)
    public void onConfirmBtnClicked() {
        if (listener != null) {
            // Each field loses its last character, the unit suffix, before delivery; an empty or
            // null field is delivered as an empty string.
            listener.onConfirm(stripUnit(year), stripUnit(month), stripUnit(day),stripUnit(hour),stripUnit(minute),stripUnit(second));
        }
        // The dialog closes whether or not a listener was set.
        dismiss();
    }

    /**
     * Cuts off the final character, so "30分" becomes "30"; empty or null input gives an empty
     * string.
     */
    private String stripUnit(String timeElement) {
        if (TextViewUtils.isNotEmpty(timeElement)) {
            return timeElement.substring(0, timeElement.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * 时间日期选择结果回调
     */
    public interface OnConfirmListener {
        /**
         * 时间选择返回结果
         * @param year 年
         * @param month 月
         * @param day 日
         * @param hour 时
         * @param minute 分
         * @param second 秒
         */
        void onConfirm(String year, String month, String day, String hour, String minute, String second);
    }
}
