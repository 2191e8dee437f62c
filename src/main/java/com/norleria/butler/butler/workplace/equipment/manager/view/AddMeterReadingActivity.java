/*
 * Screen for entering meter readings, where the user picks a month, a community, a building and a
 * room, then queries and saves. Every click is sent on to the presenter, which holds the selection
 * and the data and calls back into the view to open pickers, fill labels and switch button states.
 * The screen has two modes: query mode shows only the inquire button, and results mode shows the
 * tenant, the readings list and the save button. Pickers and dialogs return the user's choice
 * through the presenter's select methods. The presenter is created and started in initData and
 * stopped in onDestroy.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.client.service.bean.BuildingRoomBean;
import com.norleria.butler.butler.workplace.client.service.bean.CommunityBuildingBean;
import com.norleria.butler.butler.workplace.client.service.dialog.SelectCommunityDialog;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.MeterReadingContract;
import com.norleria.butler.butler.workplace.equipment.manager.inspection.MeterReadingPresenter;
import com.norleria.butler.common.utils.AppBarStateChangeListener;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.PickerFactory;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.dialog.ActionListener;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.picker.builder.TimePickerBuilder;
import com.norleria.butler.common.widget.picker.listener.OnBuildingUnitSelectListener;
import com.norleria.butler.common.widget.picker.listener.OnOptionsConfirmListener;
import com.norleria.butler.common.widget.picker.listener.OnTimeSelectListener;
import com.norleria.butler.common.widget.dialog.PickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddMeterReadingActivity extends BaseActivity implements SelectCommunityDialog.OnCommunitySelectedListener, MeterReadingContract.View2 {

    /**
     * Created lazily in initData and used by every click handler and picker callback afterwards.
     */
    private MeterReadingContract.Presenter presenter;
    /**
     * Month picker, built on first use and then reused.
     */
    private PickerDialog timePicker;

    @BindView(R.id.appbar)               AppBarLayout    appBar;
    @BindView(R.id.view_toolbar_line)    View            viewToolbarLine;
    @BindView(R.id.title_bar_back_arrow) View            barBack;
    @BindView(R.id.title_bar_name)       TextView        titleBarName;
    @BindView(R.id.view_line)            View            viewLine;
    @BindView(R.id.img_back_btn)         ImageView       imgBackBtn;
    @BindView(R.id.rl_user)              View            rlUser;
    @BindView(R.id.tv_user_data)         TextView        tvUserData;
    @BindView(R.id.rl_month)             RelativeLayout  rlMonth;
    @BindView(R.id.tv_month)             TextView        tvMonth;
    @BindView(R.id.rl_the_district)      RelativeLayout  rlTheDistrict;
    @BindView(R.id.tv_the_district)      TextView        tvTheDistrict;
    @BindView(R.id.rl_a_room)            RelativeLayout  rlARoom;
    @BindView(R.id.tv_a_room)            TextView        tvARoom;
    @BindView(R.id.rl_the_floor)         RelativeLayout  rlTheFloor;
    @BindView(R.id.tv_the_floor)         TextView        tvTheFloor;
    @BindView(R.id.btn_inquire)          Button          btnInquire;
    @BindView(R.id.rv_list)              RecyclerView    rvList;
    @BindView(R.id.btn_save)             Button          btnSave;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddMeterReadingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_meter_reading;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StringUtils.setTextsFromRes(R.string.meter_reading, titleBarName);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hides the soft keyboard whenever a touch reaches the activity without being taken by a
        // child view.
        KeyboardUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    @OnTouch(R.id.scrollView)
    public boolean onContentTouchEvent(MotionEvent event){
        // Touches on the scroll view also hide the keyboard; the return value comes from the
        // activity's own onTouchEvent.
        KeyboardUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    @Override
    protected void initData() {
        // The screen starts in query mode with the divider, the save button and the results list
        // hidden until showResults reveals them.
        viewLine.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
        rvList.setVisibility(View.GONE);
        if (presenter == null) presenter = new MeterReadingPresenter(this);
        presenter.onPresenterStart();
        setupAppBarListener();
    }

    @Override
    protected void onDestroy() {
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @OnClick({
            R.id.img_back_btn,
            R.id.title_bar_back_arrow,
            R.id.rl_month,
            R.id.rl_the_district,
            R.id.rl_the_floor,
            R.id.rl_a_room,
            R.id.btn_inquire,
            R.id.btn_save
    })
    public void onClick(View view) {
        // The keyboard is hidden before any action so it does not cover a picker or dialog.
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.img_back_btn:
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.rl_month:
                presenter.pickMonth();
                break;
            case R.id.rl_the_district:
                presenter.pickCommunity();
                break;
            // Room and building rows ask the presenter to load their options; the presenter opens
            // the picker through showRooms or showBuildings once the data arrives.
            case R.id.rl_a_room:
                presenter.loadRooms();
                break;
            case R.id.rl_the_floor:
                presenter.loadBuildings();
                break;
            case R.id.btn_inquire:
                presenter.queryReadings();
                break;
            case R.id.btn_save:
                presenter.submitReadings();
                break;
        }
    }

    private void setupAppBarListener() {
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // When collapsed, the toolbar shows the title, the image back button and the
                // divider and hides the toolbar line and the bar back arrow; when expanded, only
                // the title is hidden; in between, the bar back arrow and toolbar line are shown
                // and the rest are hidden.
                if (state == State.COLLAPSED) {
                    ViewUtils.setViewsVisible(titleBarName, imgBackBtn, titleBarName, viewLine);
                    ViewUtils.hideViews(viewToolbarLine, barBack);
                } else if (state == State.EXPANDED) {
                    //展开状态
                    ViewUtils.hideViews(titleBarName);
                } else {
                    //中间状态
                    ViewUtils.setViewsVisible(viewToolbarLine, barBack);
                    ViewUtils.hideViews(imgBackBtn, titleBarName, viewLine);
                }
            }
        });
    }

    @Override
    public void setListAdapter(BaseQuickAdapter adapter) {
        // The presenter supplies the adapter, and the list is given a vertical linear layout.
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        rvList.setAdapter(adapter);
    }

    @Override
    public void showQueryMode() {
        rvList.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
        btnInquire.setVisibility(View.VISIBLE);
        rlUser.setVisibility(View.GONE);
        // Puts the save label back, because enableNext relabels the same button to "next".
        btnSave.setText(getString(R.string.meter_reading_save));
    }

    @Override
    public void showResults(String tenantName) {
        rvList.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.VISIBLE);
        btnInquire.setVisibility(View.GONE);
        rlUser.setVisibility(View.VISIBLE);
        StringUtils.setTexts(tenantName, tvUserData);
    }

    @Override
    public void showBuildingName(String buildingName) {
        StringUtils.setTexts(buildingName, tvTheFloor);
    }

    @Override
    public void showMonth(String month) {
        StringUtils.setTexts(month, tvMonth);
    }

    @Override
    public void showCommunityName(String communityName) {
        StringUtils.setTexts(communityName, tvTheDistrict);
    }

    @Override
    public void showRoomName(String roomName) {
        StringUtils.setTexts(roomName, tvARoom);
    }

    @Override
    public void hideCommunityArrow() {
        // Removing the drawables hides the arrow on the community row.
        tvTheDistrict.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void showSubmitSuccess() {
        // After a save succeeds, cancel closes the screen and "next" clears the selection so
        // another reading can be entered.
        Dialogs.showImageConfirmDialog(false, R.drawable.icon_succeed,
                getString(R.string.meter_reading_save_ok),
                getString(R.string.meter_reading_cancel), 0,
                getString(R.string.meter_reading_next), 0,
                new ActionListener() {
                    @Override
                    public void onAction() {
                        finish();
                    }
                },
                new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.clearSelection();
                    }
                });
    }

    @Override
    public void showSubmitFailure() {
        // After a save fails, cancel closes the screen and the retry button submits the same
        // readings again.
        Dialogs.showImageConfirmDialog(false, R.drawable.icon_failed,
                getString(R.string.meter_reading_save_fail),
                getString(R.string.meter_reading_cancel), 0,
                getString(R.string.meter_reading_reset_save), 0,
                new ActionListener() {
                    @Override
                    public void onAction() {
                        finish();
                    }
                },
                new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.submitReadings();
                    }
                });
    }

    @Override
    public void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> serviceCenters) {
        // The dialog reports the user's choice back through onCommunitySelected on this activity.
        SelectCommunityDialog dialog = new SelectCommunityDialog(this,
                this, this, serviceCenters);
        dialog.toggle();
    }

    @Override
    public void showBuildings(CommunityBuildingBean.CommunityBuildingResultBean buildings) {
        PickerFactory.createCommunityBuildingPicker(
                this, buildings,
                new OnBuildingUnitSelectListener() {
                    @Override
                    public void onBuildingUnitSelect(CommunityBuildingBean.CommunityBuildingDataBean buildingData,
                                                     CommunityBuildingBean.CommunityUnitDataBean unitData) {
                        // The chosen building and unit go to the presenter, which then shows the
                        // building name through showBuildingName.
                        presenter.selectBuilding(buildingData, unitData);
                    }
                }
        ).toggle();
    }

    @Override
    public void showRooms(final List<BuildingRoomBean.BuildingRoomDataBean> rooms) {
        PickerFactory.createRoomNamePicker(
                this, rooms,
                new OnOptionsConfirmListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the index of the picked row in rooms, which is final so the
                        // listener can read it.
                        BuildingRoomBean.BuildingRoomDataBean selection = rooms.get(options1);
                        presenter.selectRoom(selection);
                    }
                }).toggle();
    }

    @Override
    public void showMonthPicker() {
        if (timePicker == null) {
            // The range covers the current month and the 11 before it, 12 months in all; in March
            // the earliest choice is April of the year before.
            Calendar currentCalendar = Calendar.getInstance();
            Calendar farawayCalendar = Calendar.getInstance();
            farawayCalendar.add(Calendar.MONTH, - 11);
            timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Calendar months start at 0, so 1 is added: picking March sends year and "3".
                    presenter.selectMonth(String.valueOf(calendar.get(Calendar.YEAR)),
                            String.valueOf(calendar.get(Calendar.MONTH) + 1));
                }
            }).setTitleText("请选择抄表月份")
                    .setDate(currentCalendar)
                    .setRangeDate(farawayCalendar, currentCalendar)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .isDialog(true)
                    .build();
        }
        timePicker.toggle();
    }

    @Override
    public void enableSave() {
        // enableSave and disableSave change only the enabled state and colors of the save button,
        // leaving its label as it is.
        btnSave.setBackgroundResource(R.drawable.recentgle_red_filled);
        btnSave.setTextColor(ResourceHelper.getColor(R.color.white));
        btnSave.setEnabled(true);
    }

    @Override
    public void disableSave() {
        btnSave.setBackgroundResource(R.drawable.recentgle_gray);
        btnSave.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
        btnSave.setEnabled(false);
    }

    @Override
    public void enableNext() {
        btnSave.setBackgroundResource(R.drawable.recentgle_red_filled);
        btnSave.setTextColor(ResourceHelper.getColor(R.color.white));
        btnSave.setEnabled(true);
        // Same styling as enableSave, but the button is relabelled "next" until showQueryMode sets
        // the save label again.
        btnSave.setText(getString(R.string.meter_reading_next));
    }

    @Override
    public void enableInquire() {
        // enableInquire and disableInquire do the same for the inquire button.
        btnInquire.setBackgroundResource(R.drawable.recentgle_red_filled);
        btnInquire.setTextColor(ResourceHelper.getColor(R.color.white));
        btnInquire.setEnabled(true);
    }

    @Override
    public void disableInquire() {
        btnInquire.setBackgroundResource(R.drawable.recentgle_gray);
        btnInquire.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
        btnInquire.setEnabled(false);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortText(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onCommunitySelected(String serviceCenterId,
                                    ServiceCenterListBean.SCLGroupsBean group) {
        // The choice made in the community dialog goes to the presenter, which keeps it and
        // updates the community label.
        presenter.selectServiceCenterGroup(serviceCenterId, group);
    }
}
