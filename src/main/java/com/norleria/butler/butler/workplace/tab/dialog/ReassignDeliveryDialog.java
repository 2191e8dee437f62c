/*
 * Bottom dialog, stretched to fill the screen, that reassigns a delivery in two steps sharing one
 * RecyclerView: first a time slot picked from day tabs, then a deliveryman. Days from
 * allExpressTimes that have slots become tabs, and tab i maps to availableExpressTimes.get(i).
 * Clicking a time records the tab and slot index and swaps rvList to the deliveryman adapter.
 * Cancel swaps back to the times with the earlier choice still highlighted. Submit sends the "date
 * time" string and the chosen deliveryman's id to OnSubmitListener, then dismisses.
 */
package com.norleria.butler.butler.workplace.tab.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.butler.workplace.tab.adapter.DeliverymanAdapter;
import com.norleria.butler.butler.workplace.tab.adapter.ExpressTimeAdapter;
import com.norleria.butler.butler.workplace.tab.bean.DeliverymanBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressTimeBean;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.dialog.BaseBottomDialog;
import com.statusbar.tint.StatusBarTint;

import java.util.ArrayList;
import java.util.List;

public class ReassignDeliveryDialog extends BaseBottomDialog {
    // status bar styling is applied on the first show and again after each dismiss
    private boolean needInitStatusBar = true;
    /**
     * Raw days as passed in; days with no slots are filtered out in initTabData.
     */
    private List<ExpressTimeBean.ResultBean> allExpressTimes;
    private List<DeliverymanBean.ResultBean> deliverymen;
    private Activity activity;
    @BindView(R.id.content_container)
    View contentContainer;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.service_tab_layout)
    CommonTabLayout serviceTabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.ll_bottom)
    View llBottom;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_service_tab_layout)
    View rlServiceTabLayout;
    private ExpressTimeAdapter expressTimeAdapter;
    private DeliverymanAdapter deliverymanAdapter;
    private OnSubmitListener submitListener;
    /**
     * Tab titles, built in step with availableExpressTimes so the same index addresses both lists.
     */
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities;
    private List<ExpressTimeBean.ResultBean> availableExpressTimes;
    /**
     * Tab and slot of the last clicked time, or -1 until a time is clicked; onSubmit reads both to
     * build the submitted time.
     */
    private int selectedTabIndex = -1;
    private int selectedTimeIndex = -1;
    /**
     * Backing list for expressTimeAdapter; showTimesForTab clears and refills this same list in
     * place instead of assigning a new one.
     */
    private List<String> timeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.view_workplace_express_time_select;
    }

    /**
     * The lists and listener are stored before init(activity) runs, so anything it triggers can
     * already read them.
     */
    public ReassignDeliveryDialog(Activity activity, List<ExpressTimeBean.ResultBean> allExpressTimes, List<DeliverymanBean.ResultBean> deliverymen, OnSubmitListener submitListener) {
        super(activity, false);
        this.deliverymen = deliverymen;
        this.allExpressTimes = allExpressTimes;
        this.activity = activity;
        this.submitListener = submitListener;
        init(activity);
    }

    @Override
    public void setupViews() {
        // initRecyclerViews must come before initTabData, because initTabData ends in
        // showTimesForTab, which calls setSelectedPosition on expressTimeAdapter.
        setupWindow();
        initRecyclerViews();
        initTabData();
        // The dialog opens on the time step.
        showTimeSelector();
    }

    private void setupWindow() {
        // The cast assumes contentContainer sits in a FrameLayout; a different parent layout would
        // throw ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        contentContainer.setLayoutParams(params);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // A transparent window background plus match-parent size lets the layout draw the
            // whole screen, anchored to the top.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.picker_view_right_anim);
            window.setGravity(Gravity.TOP);
            window.setAttributes(p);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        if (needInitStatusBar) {
            needInitStatusBar = false;
            // The status bar view is tinted transparent with dark icons; the matching destroy in
            // onDismiss uses the same activity, dialog and tag.
            StatusBarTint.with(activity, getDialog(), "flag").statusBarColor(R.color.transparent).statusBarDarkFont(true, 0f).statusBarView(statusBar).init();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Resetting the flag lets the next onShow apply the status bar styling again.
        needInitStatusBar = true;
        StatusBarTint.with(activity, getDialog(), "flag").destroy();
    }

    private void initRecyclerViews() {
        rvList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        timeList = new ArrayList<>();
        // availableExpressTimes is still null during the first setupViews pass, so timeList starts
        // empty and showTimesForTab(0) fills it afterwards.
        if (availableExpressTimes != null && availableExpressTimes.size() > 0) {
            timeList.addAll(availableExpressTimes.get(0).times);
        }
        expressTimeAdapter = new ExpressTimeAdapter(timeList);
        expressTimeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.RecyclerItemClickListener<String>() {
            @Override
            public void onItemClick(View itemView, int viewType, String data, int position) {
                // The tab is read from the layout at click time, so the recorded tab matches the
                // list being shown.
                selectedTabIndex = serviceTabLayout.getCurrentTab();
                selectedTimeIndex = position;
                // The summary line joins the tab title and the slot text with a space.
                tvSelectTime.setText(tabEntities.get(serviceTabLayout.getCurrentTab()).getTabTitle() + " " + data);
                expressTimeAdapter.notifyItemChanged(selectedTimeIndex);
                expressTimeAdapter.setSelectedPosition(selectedTimeIndex);
                expressTimeAdapter.notifyItemChanged(selectedTimeIndex);
                showDeliverymanSelector();
            }
        });
        deliverymanAdapter = new DeliverymanAdapter(deliverymen);
        deliverymanAdapter.setOnItemClickListener(new BaseRecyclerAdapter.RecyclerItemClickListener<DeliverymanBean.ResultBean>() {
            @Override
            public void onItemClick(View itemView, int viewType, DeliverymanBean.ResultBean data, int position) {
                // The previously selected row is refreshed, then the new one, so only one row
                // appears selected; this selection survives going back to the times and returning.
                deliverymanAdapter.notifyItemChanged(deliverymanAdapter.selectedPosition);
                deliverymanAdapter.setSelectedPosition(position);
                deliverymanAdapter.notifyItemChanged(position);
            }
        });

    }

    /**
     * Both steps share rvList, so swapping the adapter switches the step, and notifyDataSetChanged
     * redraws it with the current data.
     */
    private void setRecyclerAdapter(RecyclerView.Adapter adapter) {
        rvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    public void initTabData() {
        tabEntities = new ArrayList<>();
        availableExpressTimes = new ArrayList<>();
        // Days whose times is null or empty get no tab, so tab indices skip them; for example,
        // with days A (no slots), B and C, tab 0 is B and tab 1 is C.
        for (ExpressTimeBean.ResultBean expressTimeBean : allExpressTimes) {
            if (expressTimeBean.times != null && expressTimeBean.times.size() > 0) {
                // The date is parsed with the pattern yyyy-MM-dd; the title is a relative-year
                // label followed by the day formatted as [MM月dd日].
                long date = DateUtils.parseDate("yyyy-MM-dd", expressTimeBean.date);
                String tabTitle = DateUtils.formatRelativeYear(date);
                tabEntities.add(new com.norleria.butler.common.utils.tab.TabEntity(tabTitle + DateUtils.formatTimestamp(date, "[MM月dd日]"), 0, 0));
                availableExpressTimes.add(expressTimeBean);
            }
        }
        // With zero or one tab, the indicator is made transparent.
        if (tabEntities.size() < 2) {
            serviceTabLayout.setIndicatorColor(context.getResources().getColor(R.color.transparent));
        }
        serviceTabLayout.setTabData(tabEntities);
        serviceTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                showTimesForTab(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // This fills the list with the first day's slots before any tab is tapped.
        showTimesForTab(0);
    }

    private void showTimesForTab(int index) {
        // When no day has slots there is nothing to show, and timeList is left as it is.
        if (availableExpressTimes.size() == 0) {
            return;
        }
        timeList.clear();
        timeList.addAll(availableExpressTimes.get(index).times);
        // The highlight is restored only on the tab where a time was chosen; other tabs show
        // nothing selected.
        if (index == selectedTabIndex) {
            expressTimeAdapter.setSelectedPosition(selectedTimeIndex);
        } else {
            expressTimeAdapter.setSelectedPosition(-1);
        }
        expressTimeAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_cancel)
    public void onCancel() {
        // This goes back to the time step; the chosen time and deliveryman are kept.
        showTimeSelector();
    }

    /**
     * This handler is empty: attaching it makes the content area clickable, so its taps are
     * handled here and do nothing.
     */
    @OnClick(R.id.ll_content)
    public void onClick() {
    }

    @OnClick(R.id.rl_parent)
    public void onClickParent() {
        // Tapping the outer area closes the dialog through onDismiss.
        onDismiss();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // A deliveryman must be chosen first; otherwise a hint toast is shown and the dialog stays
        // open.
        if (deliverymanAdapter.selectedPosition < 0) {
            ToastUtils.showShortText(activity.getString(R.string.express_select_deliveryman_hint));
            return;
        }
        // The time is built from the recorded indices, which a time click sets before the
        // deliveryman step can be reached; for example, tab 1 and slot 2 give
        // availableExpressTimes.get(1).date, a space, then that day's times.get(2).
        String time = availableExpressTimes.get(selectedTabIndex).date + " " + availableExpressTimes.get(selectedTabIndex).times.get(selectedTimeIndex);
        if (submitListener != null) {
            // The deliveryman id is passed on as a String.
            submitListener.onSubmit(time, "" + deliverymen.get(deliverymanAdapter.selectedPosition).id);
        }
        onDismiss();
    }

    private void showTimeSelector() {
        // Time step: the tabs are visible, while the bottom bar and the selected-time line are
        // hidden.
        ViewUtils.setViewsVisible(rlServiceTabLayout);
        ViewUtils.hideViews(llBottom, tvSelectTime);
        StringUtils.setTextsFromRes(R.string.express_select_time_title, tvTitle);
        setRecyclerAdapter(expressTimeAdapter);
    }

    private void showDeliverymanSelector() {
        // Deliveryman step: the tabs are hidden, while the bottom bar and the chosen-time line are
        // shown.
        ViewUtils.hideViews(rlServiceTabLayout);
        ViewUtils.setViewsVisible(llBottom, tvSelectTime);
        StringUtils.setTextsFromRes(R.string.express_select_deliveryman_title, tvTitle);
        setRecyclerAdapter(deliverymanAdapter);
    }

    /**
     * Receives the chosen date and time joined by a space, and the deliveryman id as text.
     */
    public interface OnSubmitListener {
        public void onSubmit(String timeSelected, String deliverymanId);

    }
}
