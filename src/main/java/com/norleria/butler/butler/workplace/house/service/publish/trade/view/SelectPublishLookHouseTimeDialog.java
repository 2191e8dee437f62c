/*
 * Lets the user pick a day and then a time slot from a LookHouseTimesBean result, using two
 * wheels, and reports the pair to a listener. setupViews fills the first wheel with each
 * TimesBean's day and the second with the first day's subitem titles. A change listener on the
 * first wheel reloads the second wheel whenever the day moves. The subitems field holds the list
 * currently shown in the second wheel, and confirmSelection reads it to turn that wheel's index
 * back into a SubitemBean.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.workplace.house.service.publish.trade.bean.LookHouseTimesBean;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.widget.wheelview.OnWheelChangedListener;
import com.norleria.butler.common.widget.wheelview.WheelView;
import com.norleria.butler.common.widget.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPublishLookHouseTimeDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.wv_select_building)
    WheelView wvSelectBuilding;
    @BindView(R.id.wv_select_unit)
    WheelView wvSelectUnit;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private OnTimeSelectedListener listener;
    /**
     * Context handed to every wheel adapter, and cast to Activity in onHide, so at runtime it must
     * be an Activity.
     */
    private Context activity;
    private LookHouseTimesBean.ResultBean result;
    private List<LookHouseTimesBean.ResultBean.TimesBean> times;


    public interface OnTimeSelectedListener {
        void onTimeSelected(LookHouseTimesBean.ResultBean.TimesBean selectedTimes, LookHouseTimesBean.ResultBean.TimesBean.SubitemBean selectedSubItem);
    }

    /**
     * result must be non-null because its times list is read here, and setupViews needs that list
     * to have at least one day.
     */
    public SelectPublishLookHouseTimeDialog(Context context, Context activity, OnTimeSelectedListener listener, LookHouseTimesBean.ResultBean result) {
        super(context);
        this.activity = activity;
        this.listener = listener;
        this.result = result;
        this.times = result.times;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        ArrayList<String> items = new ArrayList<>();
        // Day labels are added in the order of times, so index i on the first wheel always means
        // times.get(i).
        for (LookHouseTimesBean.ResultBean.TimesBean item : times) {
            items.add(item.day);
        }
        // Starts the second wheel on the first day's slots, matching the first wheel, which
        // populateWheel also sets to item 0.
        subitems = times.get(0).subitem;
        populateWheel(wvSelectBuilding, items);
        loadUnits(subitems);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        wvSelectBuilding.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue is the day wheel's new index. For example, scrolling to index 2 shows
                // the titles of times.get(2).subitem and makes subitems point at that list for
                // confirmSelection.
                subitems = times.get(newValue).subitem;
                loadUnits(subitems);
            }
        });
    }

    /**
     * Stays in step with the second wheel's content, because it is only reassigned right before
     * loadUnits draws it.
     */
    private List<LookHouseTimesBean.ResultBean.TimesBean.SubitemBean> subitems;

    /**
     * 加载所选日期的时间段
     */
    void loadUnits(List<LookHouseTimesBean.ResultBean.TimesBean.SubitemBean> subitems) {
        ArrayList<String> units = new ArrayList<>();
        // Titles keep list order, so the time wheel's index i maps straight to subitems.get(i).
        for (LookHouseTimesBean.ResultBean.TimesBean.SubitemBean item : subitems) {
            units.add(item.title);
        }
        populateWheel(wvSelectUnit, units);
    }

    void populateWheel(WheelView wheelView, ArrayList<String> items) {
        // A fresh adapter replaces the old one on each call, and the later setCurrentItem(0)
        // resets the selection, so every day change moves the time wheel back to its first slot.
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(activity, items);
        adapter.setEmptyText(" ");
        wheelView.setViewAdapter(adapter);
        adapter.setTextColor(R.color.black);
        adapter.setTextSize(20);
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(0);
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onClick(View view) {
        // Close and confirm both dismiss; only confirm notifies the listener first.
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                confirmSelection();
                break;
        }
    }

    /**
     * 确认选中值
     */
    void confirmSelection() {
        // Valid as an index into times because the day wheel was filled from times in the same
        // order.
        int dayIndex = wvSelectBuilding.getCurrentItem();
        LookHouseTimesBean.ResultBean.TimesBean selectedTimes = times.get(dayIndex);
        // When the chosen day has no time slots, the listener still gets a newly built, empty
        // SubitemBean rather than null.
        LookHouseTimesBean.ResultBean.TimesBean.SubitemBean selectedSubItem = new LookHouseTimesBean.ResultBean.TimesBean.SubitemBean();
        if (!subitems.isEmpty()) {
            int timeIndex = wvSelectUnit.getCurrentItem();
            selectedSubItem = subitems.get(timeIndex);
        }
        // The listener is called before dismissDialog, so it runs while the dialog is still
        // showing.
        listener.onTimeSelected(selectedTimes, selectedSubItem);
        dismissDialog();
    }


    @Override
    public void onHide() {
        super.onHide();
        // Hides the soft keyboard whenever the dialog hides; this relies on activity really being
        // an Activity.
        KeyboardUtils.hideSoftKeyboard((Activity) activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_building;
    }

    @Override
    public int getStyleId() {
        return R.style.style_common_dialog_bottom_in;
    }

}
