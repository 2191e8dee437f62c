/*
 * Response for one point task's detail. keepWatchPointTask is a PointTaskListBean, and
 * kwItemTaskList has the element type that EquipmentInspectionContract.View2.showItemList takes,
 * so the list can be handed over without conversion. requestInspectionDetail delivers it.
 */
package com.norleria.butler.butler.workplace.equipment.manager.bean;

import android.annotation.SuppressLint;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

@SuppressLint("ParcelCreator")
public class EquipmentInspectionDetailBean extends BaseHttpBean {
    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean {

        public EquipmentInspectionBean.ResultBean.PointTaskListBean keepWatchPointTask;
        public List<EquipmentInspectionBean.ResultBean.PointTaskListBean.KeepWatchItemTaskListBean> kwItemTaskList;
    }
}
