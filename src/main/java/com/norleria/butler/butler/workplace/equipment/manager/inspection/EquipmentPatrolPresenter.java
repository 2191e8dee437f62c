/*
 * Drives the detail screen of one patrol point task. It reads the task id from the launching
 * Intent, loads the task and its check items through the model, and fills the view according to
 * the task status. showTaskDetail stores the loaded task, status and id in fields that the user
 * actions read later: reporting an abnormal item, calling people, and opening the submit page or
 * an outside order. reportAbnormal remembers the tapped item index, so handleActivityResult can
 * write the returned platform number back into that item and redraw the list.
 */
package com.norleria.butler.butler.workplace.equipment.manager.inspection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionDetailBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentInspectionContract;
import com.norleria.butler.butler.workplace.equipment.manager.remote.EquipmentInspectionDetailApi;
import com.norleria.butler.butler.workplace.equipment.manager.view.SubmitCommonActivity;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.util.ArrayList;
import java.util.List;

public class EquipmentPatrolPresenter implements EquipmentInspectionContract.Presenter {
    private EquipmentInspectionContract.Model model;
    private EquipmentInspectionContract.View2 view;
    /**
     * The view passed to the constructor must also be a Context, and an Activity for the
     * submit-page launches, because it is cast to both.
     */
    private Context context;

    /**
     * Starts as the Intent extra, defaulting to 0, and is replaced by the loaded task's id in
     * showTaskDetail.
     */
    private int taskId;
    /**
     * Starts at 5, before any load, and is replaced by the loaded status.
     */
    private int taskStatus;

    /**
     * Null until a load succeeds. The call methods and openOutsidePlatform check for that and do
     * nothing.
     */
    private EquipmentInspectionBean.ResultBean.PointTaskListBean task;

    /**
     * Index of the item last passed to reportAbnormal, read back when a -888 result arrives.
     */
    private int itemPosition;

    /**
     * Null until a load delivers a non-null item list. reportAbnormal and handleActivityResult
     * index into it directly.
     */
    private List<EquipmentInspectionBean.ResultBean.PointTaskListBean.KeepWatchItemTaskListBean> keepWatchItems;

    public EquipmentPatrolPresenter(EquipmentInspectionContract.View2 v, Intent intent) {
        this.view = v;
        this.context = (Context) view;

        this.model = new EquipmentInspectionDetailApi();
        this.taskId = intent.getIntExtra("intent://param_point_task_id", 0);
        this.taskStatus = 5;
    }

    @Override
    public void onPresenterStart() {
        loadTaskDetail();
    }

    @Override
    public void onPresenterStop() {
        this.model.cancelRequest("TAG://equipment_patrol_info");
    }

    public void openSubmitPage() {
        SubmitCommonActivity.start(((Activity) context), 1, taskId, 0);
    }

    /**
     * An item that already has a platform number other than "0" opens that order instead of
     * reporting again.
     */
    public void reportAbnormal(int position) {
        this.itemPosition = position;
        String orderNumber = keepWatchItems.get(position).outsidePlatformNumber;
        if (StringUtils.isNotEmpty(orderNumber) && !orderNumber.equals("0")) {
            view.openOrderDetail(80, orderNumber);
        } else {
            // A new report is offered only for status 5, or status 7 with repaired == 0. These are
            // the same cases that show the complete button.
            if (taskStatus == 5 || (taskStatus == 7 && task.repaired == 0)) {
                // Builds a comma-separated description, skipping an empty code or position. For
                // example, name "Pump", code "", position "B1" and item "Valve" give
                // "Pump,B1,Valve" followed by the fixed suffix text.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(task.name);
                stringBuffer.append(",");

                if (StringUtils.isNotEmpty(task.code)) {
                    stringBuffer.append(task.code);
                    stringBuffer.append(",");
                }

                if (StringUtils.isNotEmpty(task.position)) {
                    stringBuffer.append(task.position);
                    stringBuffer.append(",");
                }

                stringBuffer.append(keepWatchItems.get(position).name);
                stringBuffer.append(" 有异常，请及时处理");
                SubmitCommonActivity.start((Activity) context, 2, stringBuffer.toString(), taskId, keepWatchItems.get(position).id);
            }
        }
    }

    public void callExecutor() {
        // Does nothing before the task has loaded or when no phone number is set.
        if (task == null || StringUtils.isEmpty(task.userPhone)) {
            return;
        }
        Dialogs.showCallDialog(task.userPhone);
    }

    public void callPrincipal() {
        // Same guard as callExecutor, for the responsible person's number.
        if (task == null || StringUtils.isEmpty(task.telephone)) {
            return;
        }
        Dialogs.showCallDialog(task.telephone);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is ignored. -888 brings the new platform number for the item at itemPosition
        // and needs non-null data. -999 is passed to finishWithResult.
        if (resultCode == -888) {
            keepWatchItems.get(itemPosition).outsidePlatformNumber = data.getStringExtra("result://param_outside_platform_number");
            view.showItemList(keepWatchItems);
        } else if (resultCode == -999) {
            view.finishWithResult(resultCode);
        }
    }

    public void openOutsidePlatform() {
        // Unlike reportAbnormal, the task number is not compared with "0" here.
        if (task != null && StringUtils.isNotEmpty(task.outsidePlatformNumber)) {
            view.openOrderDetail(82, task.outsidePlatformNumber);
        }
    }

    public void loadTaskDetail() {
        view.showLoading();
        // The stored task id is sent as a string. After a load it is the id returned by the
        // previous load.
        model.requestInspectionDetail(taskId + "", new DataCallback<EquipmentInspectionDetailBean>() {
            @Override
            public void onSuccess(EquipmentInspectionDetailBean item) {
                view.hideLoading();
                // A missing task is treated as empty even if an item list is present.
                if (item == null || item.result == null || item.result.keepWatchPointTask == null) {
                    view.showEmptyState();
                } else {
                    if (item.result.keepWatchPointTask != null) {
                        showTaskDetail(item.result.keepWatchPointTask);
                    }

                    // When the list is absent, keepWatchItems keeps its previous value, null on a
                    // first load.
                    if (item.result.kwItemTaskList != null) {
                        keepWatchItems = item.result.kwItemTaskList;
                        view.showItemList(keepWatchItems);
                    }
                    view.showContentState();
                }
            }

            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                // Code 610 gets the error state without a message. Code -1 gets the empty state
                // without a message, and any other code shows the message first.
                if (code == 610) {
                    view.showErrorState();
                } else {
                    if (code != -1) {
                        view.showMsg(message);
                    }
                    view.showEmptyState();
                }
            }
        });
    }

    private void showTaskDetail(EquipmentInspectionBean.ResultBean.PointTaskListBean item) {
        // Updates the shared fields first, so the action methods see the new task, status and id.
        task = item;
        taskStatus = item.status;
        taskId = item.id;

        // Status 6, and status 7 with repaired != 0, show the completion block and hide the
        // complete button.
        if (item.status == 6 || (item.status == 7 && item.repaired != 0)) {
            if (StringUtils.isNotEmpty(item.path)) {
                // path is a comma list of images with empty entries dropped. For example,
                // "a.jpg,,b.jpg" becomes [a.jpg, b.jpg].
                String[] items = item.path.split(",");
                ArrayList<String> images = new ArrayList<>();
                for (String image : items) {
                    if (StringUtils.isNotEmpty(image)) {
                        images.add(image);
                    }
                }
                view.showImages(images);
            }
            view.showCompletion(item.remark);
            view.setCompleteButtonVisibility(View.GONE);
            String executor = item.userName;
            // The placeholder text is used only when both name and phone are empty. A phone with
            // no name leaves the name empty.
            if (StringUtils.isEmpty(item.userName) && StringUtils.isEmpty(item.userPhone)) {
                executor = "暂无";
            }
            int visibility = StringUtils.isEmpty(item.userPhone) ? View.GONE : View.VISIBLE;
            view.setExecutorCallVisibility(visibility);
            // actualTime is turned into text and parsed as a long before formatting.
            view.showFeedback(DateUtils.formatTimestampDefault(Long.parseLong(item.actualTime + "")), executor);
        }

        // Statuses other than 5, 6 and 7 get no status text. Status 5, and 7 with repaired == 0,
        // show the complete button.
        switch (item.status) {
            case 5:
                view.showStatus(context.getString(R.string.equipment_inspection_detail_wait), context.getResources().getColor(R.color.color_text_red));
                view.setCompleteButtonVisibility(View.VISIBLE);
                break;
            case 6:
                view.showStatus(context.getString(R.string.equipment_inspection_already), context.getResources().getColor(R.color.color_text_title));
                break;
            case 7:
                view.showStatus(context.getString(R.string.equipment_inspection_leak), context.getResources().getColor(R.color.color_text_title));
                if (item.repaired == 0) {
                    view.showCompleteButtonText(context.getString(R.string.equipment_inspection_supplementary));
                    view.setCompleteButtonVisibility(View.VISIBLE);
                }
                break;
        }

        // Same rule as in reportAbnormal: an empty number or "0" means no outside order.
        if (StringUtils.isNotEmpty(item.outsidePlatformNumber) && !item.outsidePlatformNumber.equals("0")) {
            view.showAbnormalEntry();
        }

        String chargePerson = item.chargePerson;
        if (StringUtils.isEmpty(item.chargePerson) && StringUtils.isEmpty(item.telephone)) {
            chargePerson = "暂无";
        }

        // The principal call button follows only the phone number, not whether a name is set.
        view.setPrincipalCallVisibility(StringUtils.isEmpty(item.telephone) ? View.GONE : View.VISIBLE);
        view.showDetails(item.villageName, item.name, DateUtils.formatTimestampDefault(Long.parseLong(item.startTime + "")), chargePerson);
    }
}
