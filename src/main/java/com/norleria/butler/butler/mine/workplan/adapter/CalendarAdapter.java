/*
 * Builds the cells of a month grid for a calendar list and colours each cell as it is bound. A
 * constructor works out the target month. setupMonth then asks CalendarHelper for the month's
 * length and start offsets. fillSchedules lines up one schedule entry per day in the scheduleList
 * field, and fillDays turns previous-month, current-month and next-month days into
 * day.status.index strings that it passes to setNewData. bindDay later reads firstWeekdayOffset,
 * daysInMonth, nextMonthOffset and todayIndex, all left by setupMonth, so a month must be set up
 * before any cell is bound.
 */
package com.norleria.butler.butler.mine.workplan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.workplan.bean.WorkPlanUserBean;
import com.norleria.butler.butler.mine.workplan.widget.CalendarHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 展示日历日期的Adapter
 */

public class CalendarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public boolean isLeapYear = false; // 是否为闰年
    public int daysInMonth = 0; // 某月的天数
    public int firstWeekdayOffset = 0; // 某月第一天是星期几
    public int nextMonthOffset = 0; // 下个月第一天是星期几
    public int prevMonthDays = 0; // 上个月的天数
    public CalendarHelper calendarUtil = null; // 日历控制类
    public String yearText = ""; // 年
    public String monthText = ""; // 月
    /**
     * The format has no zero padding, so today's parts match String.valueOf of plain ints in
     * fillDays.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");

    /**
     * Grid index of today's cell, set by fillDays when the shown month contains today; -1 until
     * then.
     */
    public int todayIndex = -1;
    public Context context;
    public String year = "";
    public String month = "";
    public String spareText1 = "";
    public String spareText2 = "";
    public String spareText3 = "";
    public String todayDate = "";
    public String todayYear = "";
    public String todayMonth = "";
    public String todayDay = "";


    /**
     * Schedule entries in day order, so entry day-1 belongs to that day; fillDays reads each day's
     * status text from it.
     */
    List<WorkPlanUserBean.ResultBean.ScheduleVoListBean> scheduleList;

    /**
     * Uses the calendar_item layout and splits today's date into year, month and day strings
     * without leading zeros.
     */
    public CalendarAdapter() {
        super(R.layout.calendar_item);
        scheduleList = new ArrayList<>();
        Date date = new Date();
        todayDate = dateFormat.format(date);
        todayYear = todayDate.split("-")[0];
        todayMonth = todayDate.split("-")[1];
        todayDay = todayDate.split("-")[2];
    }

    public CalendarAdapter(Context context, int jumpMonth, int jumpYear, int year_c, int month_c, String specYear, String specMonth, List<WorkPlanUserBean.ResultBean.ScheduleVoListBean> scheduleList) {
        this();
        this.context = context;
        calendarUtil = new CalendarHelper();

        int stepYear;
        int stepMonth;
        // Adds jumpMonth to month_c and carries whole years; Java's % keeps a negative sum's sign,
        // hence the separate branch. Month 11 + 2 = 13 gives the next year, month 1; 11 + 1 = 12
        // gives the same year, month 12; 1 - 1 = 0 gives the year before, month 12; 1 - 2 = -1
        // gives year - 1, month 12 + (-1) = 11.
        if (month_c + jumpMonth > 0) {
            if ((month_c + jumpMonth) % 12 == 0) {
                stepYear = year_c + (month_c + jumpMonth) / 12 - 1;
                stepMonth = 12;
            } else {
                stepYear = year_c + (month_c + jumpMonth) / 12;
                stepMonth = (month_c + jumpMonth) % 12;
            }
        } else {
            stepYear = year_c - 1 + (month_c + jumpMonth) / 12;
            stepMonth = 12 + ((month_c + jumpMonth) % 12);
        }

        // Both specYear and specMonth must be non-null to override the computed month, and each
        // must parse as an int below or parseInt throws.
        if (specYear != null && specMonth != null) {
            yearText = specYear;
            monthText = specMonth;
        } else {
            yearText = String.valueOf(stepYear);
            monthText = String.valueOf(stepMonth);
        }

        setupMonth(Integer.parseInt(yearText), Integer.parseInt(monthText), scheduleList);
    }

    /**
     * Appends one entry per day 1..daysInMonth: the first argument entry whose specDate, as text
     * from index 6 onward, parses to that day, else an empty bean. The field is not cleared here.
     * A null list gives one empty bean per day; a non-null empty list runs no inner loop and
     * appends nothing, so fillDays shows blank status.
     */
    public void fillSchedules(List<WorkPlanUserBean.ResultBean.ScheduleVoListBean> scheduleList) {
        for (int i = 1; i <= daysInMonth; i++) {
            if (scheduleList != null) {
                for (int j = 0; j < scheduleList.size(); j++) {
                    // A specDate whose text is shorter than 7 characters, or is not numeric from
                    // index 6, makes this throw.
                    String date = String.valueOf(scheduleList.get(j).specDate).substring(6);
                    int specDate = Integer.parseInt(date);
                    if (specDate == i) {
                        this.scheduleList.add(scheduleList.get(j));
                        break;
                    } else {
                        // A placeholder is added only after the last entry fails to match, so each
                        // day gets exactly one entry.
                        if (j == scheduleList.size() - 1) {
                            WorkPlanUserBean.ResultBean.ScheduleVoListBean scheduleVoListBean = new WorkPlanUserBean.ResultBean.ScheduleVoListBean();
                            this.scheduleList.add(scheduleVoListBean);
                        }

                    }
                }
            } else {
                WorkPlanUserBean.ResultBean.ScheduleVoListBean scheduleVoListBean = new WorkPlanUserBean.ResultBean.ScheduleVoListBean();
                this.scheduleList.add(scheduleVoListBean);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindDay(helper, item);
    }

    protected void bindDay(BaseViewHolder holder, String day) {
        // fillDays encodes cells as day.status.index, so the third part is the grid index; a
        // status containing a dot would shift these parts.
        int position = Integer.parseInt(day.split("\\.")[2]);
        final TextView status_tv = holder.getView(R.id.status_tv);
        final TextView date_tv = holder.getView(R.id.date_tv);
        LinearLayout llCalendarFill = holder.getView(R.id.ll_calendar_fill);
        String date = day.split("\\.")[0];
        String status = day.split("\\.")[1];
        status_tv.setText(status);
        date_tv.setText(date);
        String statusStr = "";
        if (StringUtils.isNotEmpty(status)) {
            // A status longer than four characters goes to StringUtils.ellipsize with 3; up to
            // four is shown as is.
            if (status.length() > 4) {
                statusStr = StringUtils.ellipsize(status, 3);
            } else {
                statusStr = status;
            }
        }
        status_tv.setText(statusStr);
        // Every cell starts in the hint colour; only current-month cells switch to stronger
        // colours below.
        ViewUtils.setTextColorRes(context, status_tv, R.color.color_text_hint);
        ViewUtils.setTextColorRes(context, date_tv, R.color.color_text_hint);
        // Cells before index firstWeekdayOffset - 1 belong to the previous month and keep the hint
        // colour.
        if (position >= firstWeekdayOffset - 1) {
            if (!(position < (daysInMonth + firstWeekdayOffset - 1) && position >= firstWeekdayOffset - 1)) {
                // weekly is the row count: offset plus days rounded up to whole weeks. Offset 3
                // and 30 days give 33, so 5 rows, and next-month cells from index 35 are hidden.
                // If nextMonthOffset is 1, every next-month cell is hidden.
                int weeklyOffset = (daysInMonth + firstWeekdayOffset) % 7;
                int weekly = weeklyOffset == 0 ? (daysInMonth + firstWeekdayOffset) / 7 : (daysInMonth + firstWeekdayOffset) / 7 + 1;
                if (nextMonthOffset == 1 || position >= weekly * 7) {
                    llCalendarFill.setVisibility(View.GONE);
                }
            } else {
                ViewUtils.setTextColorRes(context, status_tv, R.color.color_text_subtitle);
                ViewUtils.setTextColorRes(context, date_tv, R.color.color_text_content);
            }
        }
        // Applied last, so today's red overrides the colours set above.
        if (todayIndex == position) {
            ViewUtils.setTextColorValue(status_tv, context.getResources().getColor(R.color.color_text_red));
            ViewUtils.setTextColorValue(date_tv, context.getResources().getColor(R.color.color_text_red));
        }
    }

    /**
     * 设置月天数
     */
    public void setupMonth(int iyear, int imonth, List<WorkPlanUserBean.ResultBean.ScheduleVoListBean> scheduleList) {
        isLeapYear = calendarUtil.isLeapYear(iyear);
        daysInMonth = calendarUtil.getDaysInMonth(isLeapYear, imonth);
        firstWeekdayOffset = calendarUtil.getFirstDayOfWeek(iyear, imonth);
        // For December and January, imonth + 1 and imonth - 1 reach CalendarHelper as 13 and 0;
        // the previous month's length uses iyear's leap flag.
        nextMonthOffset = calendarUtil.getFirstDayOfWeek(iyear, imonth + 1);
        prevMonthDays = calendarUtil.getDaysInMonth(isLeapYear, imonth - 1);
        // 预组装下个月和上个月的日期
        fillSchedules(scheduleList);
        // Must follow fillSchedules, because fillDays reads each day's status from the field that
        // fillSchedules fills.
        fillDays(iyear, imonth);
    }

    /**
     * 填充天数
     */
    public void fillDays(int year, int month) {
        // February fits 28 cells only in a non-leap year starting at offset 1. A month needing more
        // than 35 cells uses six rows (42 cells); otherwise 35 cells are used.
        int totalDays = 0; // 一共展示天数
        if (month == 2) {
            if (isLeapYear || firstWeekdayOffset != 1)
                totalDays = 35;
            else
                totalDays = 28;
        } else {
            // Cells used are the leading previous-month cells plus the month's days: offset 6 and
            // 31 days give 36, so six rows.
            if (daysInMonth + firstWeekdayOffset - 1 > 35) {
                totalDays = 42;
            } else {
                totalDays = 35;
            }
        }

        List data = new ArrayList();

        String status = " ";
        int nextMonthIndex = 1;
        for (int i = 0; i < totalDays; i++) {
            // Previous-month cells count back so the last one shows prevMonthDays: with 31 prior
            // days and offset 3, cells 0 and 1 show 30 and 31.
            if (i < (firstWeekdayOffset - 1)) {
                // 上个月的天
                data.add((prevMonthDays - firstWeekdayOffset + 2) + i + "." + status + "." + i);
            } else if (i < (daysInMonth + firstWeekdayOffset - 1)) {
                // 当前月的天
                String day = String.valueOf(i - firstWeekdayOffset + 2);
                // The day is i - firstWeekdayOffset + 2, so with offset 3 cell 2 is day 1 and
                // reads entry 0; an empty field or blank name gives a single space.
                status = (scheduleList != null && scheduleList.size() > 0) && !StringUtils.isEmpty(scheduleList.get(i - firstWeekdayOffset + 2 - 1).name) ? scheduleList.get(i - firstWeekdayOffset + 2 - 1).name : " ";
                data.add((i - firstWeekdayOffset + 2) + "." + status + "." + i);
                // todayIndex is written only on a match here.
                if (todayYear.equals(String.valueOf(year)) && todayMonth.equals(String.valueOf(month)) && todayDay.equals(day)) {
                    todayIndex = i;
                }
                setYear(String.valueOf(year));
                setMonth(String.valueOf(month));
            } else {
                // 下个月的天
                status = " ";
                // Next-month days count up from 1 with a blank status.
                data.add(nextMonthIndex + ". " + "." + i);
                nextMonthIndex++;
            }
        }
        setNewData(data);
    }

    /**
     * 获取展示日期的文本
     */
    public String getDateLabel(int index) {
        // Returns the raw day.status.index string of that cell.
        return getItem(index);
    }

    /**
     * 获取日历开始下标
     */
    public int getFirstDayIndex() {
        // Adds 7 to the offset: offset 3 gives 10.
        return firstWeekdayOffset + 7;
    }

    /**
     * 获取日历结束下标
     */
    public int getLastDayIndex() {
        // Offset 3 and 30 days give 39, which is daysInMonth - 1 above getFirstDayIndex.
        return firstWeekdayOffset + daysInMonth + 7 - 1;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
