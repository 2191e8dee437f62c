/*
 * Lets the user pick a meter-reading month from the twelve months ending with the current one,
 * split across at most two years. onDialogShown builds the year list and a parallel list of month
 * lists, one per year, fills both wheels and selects the current month. onDialogReady makes a year
 * change swap the month wheel's list. Confirm reads both wheels by position and passes the year
 * and the two-digit month string to the listener before closing.
 */
package com.norleria.butler.butler.workplace.equipment.manager.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.common.widget.wheelview.WheelView;
import com.norleria.butler.common.widget.wheelview.adapter.ArrayWheelAdapter;
import com.norleria.butler.common.widget.wheelview.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * <p>说明：记录抄表月份选择对话框</p>
 */
public class SelectMeterReadingMonthDialog extends BaseDialog {

    /**
     * Context used for the wheel adapters, kept apart from the theme context given to the base
     * dialog.
     */
    private Context context;

    @BindView(R.id.iv_close) ImageView ivClose;
    @BindView(R.id.wv_year) WheelView wvYear;
    @BindView(R.id.wv_month) WheelView wvMonth;
    @BindView(R.id.btn_confirm) Button btnConfirm;

    private ArrayList<String> years;                                // 年份数据
    /**
     * monthsByYear.get(i) holds the selectable months of years.get(i), so the two lists must keep
     * the same length and order.
     */
    private ArrayList<ArrayList<String>> monthsByYear;               // 月份数据（分组年份，即此年开始可选择的月份和最后月份不一样）

    private OnMonthSelectedListener listener;

    /**
     * 抄表月份选择对话框
     * @param context
     */
    public SelectMeterReadingMonthDialog(Context themeContext, Context context,OnMonthSelectedListener listener) {
        super(themeContext);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onDialogShown() {
        super.onDialogShown();

        years = new ArrayList<>();
        monthsByYear = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH)+1;

        // When the current month m is below 12, stepping back eleven months lands in the previous
        // year at month m+1. For example, m = 3 gives 04 to 12 of last year and 01 to 03 of this
        // year, twelve in all. In December the window starts in January, so one year covers it.
        if (curMonth < 12) {
            calendar.add(Calendar.MONTH,-11);

            int fYear = calendar.get(Calendar.YEAR);
            int fMonth = calendar.get(Calendar.MONTH)+1;

            years.add(fYear+"");
            monthsByYear.add(buildMonths(fMonth,12));
        }

        years.add(curYear+"");
        monthsByYear.add(buildMonths(1,curMonth));

        setupWheel(wvYear,years);
        // The last year is the current one, and its last month is the current month, which is
        // selected at first.
        setupWheel(wvMonth,monthsByYear.get(years.size()-1));
        wvYear.setCurrentItem(years.size()-1);
        wvMonth.setCurrentItem(monthsByYear.get(years.size()-1).size()-1);
    }

    /**
     * Builds an inclusive range, zero-padded below 10, so 9 gives "09" and 10 gives "10"; the list
     * is empty when startMonth exceeds endMonth.
     */
    private ArrayList<String> buildMonths(int startMonth, int endMonth) {
        ArrayList<String> months = new ArrayList<>();

        for (int i = startMonth; i <= endMonth; i++) {
            if (i > 9) {
                months.add(i+"");
            } else {
                months.add("0"+i);
            }
        }

        return months;
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();

        wvYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only the month adapter is replaced; the month wheel's position is left as it
                // was.
                setupWheel(wvMonth,monthsByYear.get(newValue));
            }
        });
    }

    /**
     * 设置选择列表
     * @param wv
     * @param dataList
     */
    void setupWheel(WheelView wv, ArrayList<String> dataList) {
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(context,dataList);
        wv.setViewAdapter(arrayWheelAdapter);
        arrayWheelAdapter.setTextColor(R.color.black);
        arrayWheelAdapter.setTextSize(20);
        arrayWheelAdapter.setLabel("");
        wv.setCyclic(false);
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                confirmSelection();
                break;
        }
    }

    /**
     * 处理选择月份
     */
    void confirmSelection() {
        // Both values come from wheel positions, and the year position also picks which month list
        // to read.
        String year = years.get(wvYear.getCurrentItem());
        String month = monthsByYear.get(wvYear.getCurrentItem()).get(wvMonth.getCurrentItem());

        listener.onMonthSelected(year,month);

        dismiss();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_select_meter_reading_month;
    }

    @Override
    public int getStyleRes() {
        return R.style.style_common_dialog_bottom_in;
    }

    public interface OnMonthSelectedListener{
        void onMonthSelected(String year,String month);
    }
}
