/*
 * Shows a full-screen, titleless dialog with two wheels for picking a year and a month, and
 * reports the choice through a DateSelectCallback; the third wheel is hidden. onCreate inflates
 * the layout, binds the wheels and calls initWheelData. initWheelData builds the year and month
 * lists and places each wheel at the index matching the start year and month given to the
 * constructor. Each wheel's change listener writes the picked value into selectedYear or
 * selectedMonth. The finish button hands those fields to the callback and then dismisses the
 * dialog, while cancel dismisses without calling the callback.
 */
package com.norleria.butler.butler.mine.workplan.widget;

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
import com.norleria.butler.common.widget.wheelview.OnWheelChangedListener;
import com.norleria.butler.common.widget.wheelview.WheelView;
import com.norleria.butler.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

public class CalendarDateChooseDialog extends Dialog implements DialogInterface.OnClickListener {

    @BindView(R.id.wl_start_one)
    WheelView wlStartOne;
    @BindView(R.id.wl_start_two)
    WheelView wlStartTwo;
    @BindView(R.id.wl_start_three)
    WheelView wlStartThree;

    public DateSelectCallback callback;
    public Context context;
    public ArrayList years;
    public ArrayList months;
    public int yearIndex;
    public int monthIndex;
    public String startYear;
    public String startMonth;
    public String selectedYear;
    public String selectedMonth;
    public String selectedDay;

    /**
     * Start year and month are kept as strings and parsed only later in initWheelData, so both
     * must hold decimal numbers by the time onCreate runs, or Integer.valueOf throws.
     */
    public CalendarDateChooseDialog(Context context, String startYear,String startMonth,
                                    DateSelectCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.startYear = startYear;
        this.startMonth = startMonth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View contentView = LayoutInflater.from(context).inflate(R.layout.housing_edit_dialog, null);
        // Binds the annotated wheels and click handlers against the inflated view before it is
        // attached, so the fields are set by the time initWheelData runs.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);

        initWheelData();
    }

    public void initWheelData() {
        wlStartThree.setVisibility(View.GONE);
        years = new ArrayList();
        months = new ArrayList();
        int startYear = 2016;
        // Years run from 2016 to 2024 inclusive, nine entries; a start year of "2019" sets
        // yearIndex to 3, and a start year outside that range leaves yearIndex at its default 0.
        for (int yearIndex = startYear; yearIndex < 2025; yearIndex++) {
            years.add(String.valueOf(yearIndex));
            if (yearIndex ==  Integer.valueOf(this.startYear)){
                this.yearIndex = years.size() - 1;
            }
        }
        selectedYear = "" + years.get(0);
        // Months are 1 to 12 without leading zeros; a start month of "07" parses to 7 and gives
        // monthIndex 6.
        for(int monthIndex = 1;monthIndex <= 12; monthIndex++ ){
            months.add(String.valueOf(monthIndex));
            if(monthIndex ==  Integer.valueOf(this.startMonth)){
                this.monthIndex = months.size() - 1;
            }
        }
        selectedMonth = "" + months.get(0);

        setupWheel(wlStartOne, years, 1);
        setupWheel(wlStartTwo,months,2 );
    }


    /**
     * A wheelType of 1 sends changes to selectedYear and any other value sends them to
     * selectedMonth; it also decides whether yearIndex or monthIndex becomes the starting
     * position. The listener reads from the years and months fields rather than the data argument,
     * so those fields must be filled first.
     */
    public void setupWheel(final WheelView wheelView, final ArrayList data, final int wheelType) {
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(this.context, data);
        adapter.setLabel(" ");
        wheelView.setViewAdapter(adapter);
        adapter.setTextColor(R.color.black);
        adapter.setTextSize(20);
        wheelView.setCyclic(false);
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (wheelType == 1) {
                    selectedYear = "" + years.get(newValue);
                } else{
                    selectedMonth ="" + months.get(newValue);
                }
            }
        });

        if (wheelType == 1) {
            wheelView.setCurrentItem(yearIndex);
        }else {
            wheelView.setCurrentItem(monthIndex);
        }
    }




    @OnClick(R.id.cancel_tv)
    public void cancelOnClick() {
        dismiss();
    }

    @OnClick(R.id.finish_tv)
    public void finishOnClick() {
        // Year and month go out as plain strings, for example "2019" and "7".
        callback.onDateSelected(selectedYear ,selectedMonth,selectedDay,0);
        dismiss();
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
