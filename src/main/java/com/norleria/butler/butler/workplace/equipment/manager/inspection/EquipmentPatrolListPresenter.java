/*
 * Pages through equipment patrol tasks for one type and filter pair, and decides what tapping a
 * task does. loadTasks stores type, serviceCenterId and communityId and fetches page 1.
 * loadNextPage reuses those stored values, so loadTasks must come first. Results accumulate in
 * pointTaskList, which openTask indexes by the position the view reports.
 */
package com.norleria.butler.butler.workplace.equipment.manager.inspection;

import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentInspectionListContract;
import com.norleria.butler.butler.workplace.equipment.manager.remote.EquipmentInspectionListApi;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EquipmentPatrolListPresenter implements EquipmentInspectionListContract.Presenter {

    /**
     * Next page to request; it is reset to 1 on reload and advanced only after a full page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private EquipmentInspectionListContract.View2 view;
    private List<EquipmentInspectionBean.ResultBean.PointTaskListBean> pointTaskList = new ArrayList<>();
    private EquipmentInspectionListContract.Model model;
    private int type;
    private String serviceCenterId;
    private String communityId;


    public EquipmentPatrolListPresenter(EquipmentInspectionListContract.View2 view) {

        this.view = view;
        model = new EquipmentInspectionListApi();

    }

    @Override
    public void onPresenterStart() {

    }

    @Override
    public void onPresenterStop() {
        // Cancels by tag and current type, so a stop before loadTasks passes the default 0.
        model.cancelRequest("TAG://equipment_patrol_list",type);
    }

    @Override
    public void openTask(int position) {
        EquipmentInspectionBean.ResultBean.PointTaskListBean bean= pointTaskList.get(position);
        // Status 5 with flag 2 and no outside platform number (empty or "0") scans the point's QR
        // code; with a number it opens the detail; status 5 with any other flag does nothing. For
        // other statuses, type 7 scans when repaired is 0, and every remaining case opens the task
        // detail.
        if(bean.status==5){
            if(bean.flag==2){
                if(StringUtils.isEmpty(bean.outsidePlatformNumber)||bean.outsidePlatformNumber.equals("0")){
                    view.scanTaskPoint(bean.qrCode,bean.id);
                }else{
                    view.openTaskDetail(bean.id);
                }
            }
        }else{
            if(type==7){
                if(bean.repaired==0){
                    view.scanTaskPoint(bean.qrCode,bean.id);
                }else{
                    view.openTaskDetail(bean.id);
                }
            }else{
                view.openTaskDetail(bean.id);
            }
        }

    }

    @Override
    public void loadTasks(int type, String serviceCenterId, String communityId) {
        this.type=type;
        this.serviceCenterId=serviceCenterId;
        this.communityId=communityId;
        requestList(true);
    }

    @Override
    public void loadNextPage() {
        requestList(false);
    }

    private void requestList(boolean reload) {
        // With no view the request is skipped entirely.
        if(view!=null){

            view.showLoading();
            if(reload) {
                this.pageIndex = 1;
            }
            model.fetchInspectionList(pageIndex, pageSize, type, serviceCenterId, communityId, new DataCallback<EquipmentInspectionBean>() {
                @Override
                public void onSuccess(EquipmentInspectionBean data) {
                    view.hideLoading();
                    if(data.result!=null) {
                        int size=0;
                        List<EquipmentInspectionBean.ResultBean.PointTaskListBean> pointTaskListBeen = data.result.pointTaskList;
                        // A first page replaces the accumulated list, so a reload drops old items
                        // instead of appending to them.
                        if (pageIndex == 1) {
                            pointTaskList=new ArrayList<>();
                        }
                        if (pointTaskListBeen != null) {
                            pointTaskList.addAll(pointTaskListBeen);
                            size=pointTaskListBeen.size();
                        }

                        // With pageSize 10, a page of 7 items passes false and leaves pageIndex
                        // unchanged. Exactly 10 items passes true and moves pageIndex from 1 to 2,
                        // so loadNextPage then asks for page 2.
                        if (pointTaskListBeen==null||size<pageSize) {
                            view.showTaskList(pointTaskList,false);
                        }else{
                            view.showTaskList(pointTaskList,true);
                            pageIndex++;
                        }

                        // Only type 5 reports the total count.
                        if(type==5){
                            view.showTotalCount(data.result.count);
                        }

                        if(pointTaskList.size()==0){
                            view.showEmptyState();
                        }else{
                            view.showContentState();
                        }
                    }
                }

                @Override
                public void onError(int code, String error) {
                    view.hideLoading();
                    // Code 610 shows the retry state with no message; code -1 shows the error
                    // state without a message; any other code shows the message and then the error
                    // state.
                    if(code==610){
                        view.showRetryState();
                    }else{
                        if(code!=-1){
                            view.showMsg(error);
                        }
                        view.showErrorState();
                    }
                }
            });
        }
    }
}
