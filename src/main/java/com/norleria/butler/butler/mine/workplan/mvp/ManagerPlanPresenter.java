/*
 * Drives ManagerWorkPlanDetailActivity. It fetches plan entries through ManagerPlanModel, reorders
 * them for a four-column grid and hands them to the activity's initial, next or previous page
 * method. It also fetches schedule definitions and turns them into one description string. It
 * builds the RecyclerView for each page and turns horizontal flings on it into page changes
 * through a shared GestureDetector. onPresenterStop cancels both tagged requests and drops the
 * model, so no load may start after it.
 */
package com.norleria.butler.butler.mine.workplan.mvp;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.norleria.butler.R;
import com.norleria.butler.butler.mine.workplan.ManagerWorkPlanDetailActivity;
import com.norleria.butler.butler.mine.workplan.adapter.ManagerPlanAdapter;
import com.norleria.butler.butler.mine.workplan.bean.ManagerPlanUserBean;
import com.norleria.butler.butler.mine.workplan.bean.ScheduleBean;
import com.norleria.butler.butler.order.utils.GridDividerDecoration;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ToastUtils;

import java.util.ArrayList;

public class ManagerPlanPresenter implements ManagerPlanContract.ManagerPlanView {

    private ManagerPlanModel model;
    ManagerWorkPlanDetailActivity activity;
    public GestureDetector gestureDetector = null;

    /**
     * Every grid from createPlanGrid feeds its touch events into the detector built here.
     */
    public ManagerPlanPresenter(ManagerWorkPlanDetailActivity activity) {
        this.activity = activity;
        model = new ManagerPlanModel();
        gestureDetector = new GestureDetector(activity, new SwipeListener());
    }


    @Override
    public void onPresenterStart() {

    }

    @Override
    public void loadPlanList(final String departmentId, final String startDate, final int keyCode) {

        model.fetchManagerList(departmentId, startDate, new HttpCallback<ManagerPlanUserBean>() {
            @Override
            public void onSuccess(ManagerPlanUserBean bean) {
                if (bean.result != null && bean.result.data != null) {

                    ArrayList<ManagerPlanUserBean.ResultBean.DataBean> planList = bean.result.data;
                    ArrayList<ManagerPlanUserBean.ResultBean.DataBean> subList = groupByDate(planList, startDate);

                    // At most one page method runs, for 51, 34 or 17; any other keyCode fetches
                    // the data but shows nothing.
                    if(keyCode == 51){
                        activity.showNextPage(subList);
                    }
                    if(keyCode == 34){
                        activity.showPreviousPage(subList);
                    }
                    //create the first page
                    if (keyCode == 17) {
                        activity.showInitialPage(subList);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String msg) {

            }
        });
    }

    //Group plan list by date
    public ArrayList<ManagerPlanUserBean.ResultBean.DataBean> groupByDate(ArrayList<ManagerPlanUserBean.ResultBean.DataBean> dataList, String startDate){
        // Builds a row-major list for a four-column grid: column k holds the entries dated
        // startDate + k, one per row, and shorter columns are filled with a placeholder. Example
        // with column sizes 2, 1, 0, 3: three rows result, A0 B0 pad D0, A1 pad pad D1, pad pad
        // pad D2, twelve items in all.
        ArrayList<ManagerPlanUserBean.ResultBean.DataBean> firstList = new ArrayList<>();
        ArrayList<ManagerPlanUserBean.ResultBean.DataBean> secondList = new ArrayList<>();
        ArrayList<ManagerPlanUserBean.ResultBean.DataBean> thirdList = new ArrayList<>();
        ArrayList<ManagerPlanUserBean.ResultBean.DataBean> forthList = new ArrayList<>();

        // startDate and every specDate must parse as long, or NumberFormatException is thrown;
        // values are compared as plain numbers, so only entries 0 to 3 above startDate are kept.
        long date = Long.valueOf(startDate);
        for (int i=0; i<dataList.size(); i++) {
            if (Long.valueOf(dataList.get(i).specDate) == date) {
                firstList.add(dataList.get(i));
            }else if (Long.valueOf(dataList.get(i).specDate) == date + 1) {
                secondList.add(dataList.get(i));
            }else if (Long.valueOf(dataList.get(i).specDate) == date + 2) {
                thirdList.add(dataList.get(i));
            }else if (Long.valueOf(dataList.get(i).specDate) == date + 3) {
                forthList.add(dataList.get(i));
            }
        }

        // maxSize becomes the largest of the four bucket sizes and is the row count; with no
        // matching entries it is 0 and the result is empty.
        int maxSize = 0;
        if (firstList.size() > secondList.size()) {
            maxSize = firstList.size();
        } else {
            maxSize = secondList.size();
        }
        if (maxSize < thirdList.size()) {
            maxSize = thirdList.size();
        }
        if (maxSize < forthList.size()) {
            maxSize = forthList.size();
        }

        // padList grows each bucket in place and returns it, so each sub list is the same object
        // as its bucket.
        ArrayList<ManagerPlanUserBean.ResultBean.DataBean> subFirstList = padList(firstList, maxSize);
        ArrayList<ManagerPlanUserBean.ResultBean.DataBean> subSecondList = padList(secondList, maxSize);
        ArrayList<ManagerPlanUserBean.ResultBean.DataBean> subThirdList = padList(thirdList, maxSize);
        ArrayList<ManagerPlanUserBean.ResultBean.DataBean> subForthList = padList(forthList, maxSize);

        ArrayList<ManagerPlanUserBean.ResultBean.DataBean> newList = new ArrayList<>();

        // y walks the grid row by row: i = y / 4 is the row and a = y % 4 the column, so y = 6
        // reads row 1 of the third bucket.
        for (int y = 0; y < maxSize * 4 ; y++){
            int i = y / 4;
            int a = y % 4;

            if(a == 0 ){
                newList.add(subFirstList.get(i));
            }
            if(a == 1){
                newList.add(subSecondList.get(i));
            }
            if(a == 2){
                newList.add(subThirdList.get(i));
            }
            if(a == 3){
                newList.add(subForthList.get(i));
            }
        }

        return newList;
    }

    //Pad date when there is not enough data
    public ArrayList<ManagerPlanUserBean.ResultBean.DataBean> padList(ArrayList<ManagerPlanUserBean.ResultBean.DataBean> list, int maxSize){

        // One placeholder instance fills every empty slot, so all padded cells share it and a
        // change to it shows in all of them; only userName is set, while specDate and name stay
        // null.
        ManagerPlanUserBean.ResultBean.DataBean data = new ManagerPlanUserBean.ResultBean.DataBean();
        data.userName = "—";

        // Pads up to at least 30 entries, or maxSize if that is larger; a list already that long
        // comes back unchanged.
        for(int j = list.size(); j < Math.max(30, maxSize); j++){
            list.add(data);
        }

        return list;
    }


    @Override
    public void showSchedule(String date) {

        model.fetchSchedule(date, new HttpCallback<ScheduleBean>() {
            @Override
            public void onSuccess(ScheduleBean bean) {
                if (bean.result != null && bean.result.data != null) {
                    ArrayList<ScheduleBean.ResultBean.DataBean> scheduleList = bean.result.data;
                    activity.showDescription(formatSchedules(scheduleList));
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String msg) {
                ToastUtils.showText("班次获取失败");
            }

        });
    }

    /**
     * Create grid view of manager plan via providing plan list
     * @param planList plan list data
     * @return grid view of manager plan
     */
    @Override
    public RecyclerView createPlanGrid(ArrayList<ManagerPlanUserBean.ResultBean.DataBean> planList) {
        //Manager Plan Grid Layout Params
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);

        // Four columns match the four-per-row order produced by groupByDate.
        RecyclerView recyclerView = new RecyclerView(activity);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(layoutManager);
        // Passing each touch to the shared detector lets SwipeListener turn horizontal flings on
        // the grid into page changes.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        recyclerView.setLayoutParams(params);
        recyclerView.addItemDecoration(new GridDividerDecoration(activity, DisplayUtils.dpToPx(1.0F), R.color.white));

        //create manager plan adapter
        ManagerPlanAdapter adapter = new ManagerPlanAdapter(activity, R.layout.manager_plan_item);
        adapter.isFirstOnly(false);
        adapter.setData(planList);
        adapter.setEmptyView(R.layout.item_empty_manager_work_lan, recyclerView);
        recyclerView.setAdapter(adapter);

        return recyclerView;
    }

    //Format schedule list to string
    private String formatSchedules(ArrayList<ScheduleBean.ResultBean.DataBean> scheduleList) {
        // Each entry becomes "name:start~end". Four spaces pair short entries two per line. "\n\n"
        // starts a new line when either neighbouring name is longer than 9 characters or the line
        // already holds a pair. Example with short names A, B, C: "A:…    B:…\n\nC:…". An empty
        // list yields "".
        String schedules = "";
        int count = 0;
        for (int i=0; i < scheduleList.size(); i++){
            String str = "";
            String scheduleName = scheduleList.get(i).name;
            String scheduleTime = scheduleList.get(i).startTime + "~" + scheduleList.get(i).endTime;
            str = scheduleName + ":" + scheduleTime;

            // count is 1 right after a four-space join and 0 after a line break, which caps each
            // line at two entries.
            if(i > 0){
                if(scheduleList.get(i-1).name.length() > 9 || scheduleName.length() > 9 || count > 0){
                    schedules += "\n\n";
                    count = 0;
                }else{
                    schedules += "    ";
                    count++;
                }
            }

            schedules += str;
        }
        return schedules;
    }

    @Override
    public void onPresenterStop() {
        // Cancels both tags used in ManagerPlanModel and drops the model; the null check makes a
        // second call do nothing.
        if (model != null) {
            model.cancelRequest("TAG://getManagerList");
            model.cancelRequest("TAG://getScheduleData");
            model = null;
        }
    }

    //Manager Plan Swipe Gesture Listener
    public class SwipeListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocity is ignored; only a horizontal travel of more than 120 pixels counts,
            // leftward for the next page and rightward for the previous one, and shorter moves
            // return false so the event stays unconsumed.
            if(e1.getX() - e2.getX() > 120) {
                activity.onNextPageClick();

                return true;
            } else if(e1.getX() - e2.getX() < -120) {
                activity.onBeforePageClick();

                return true;
            }

            return false;
        }
    }
}
