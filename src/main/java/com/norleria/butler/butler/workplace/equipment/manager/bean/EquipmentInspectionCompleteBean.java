/*
 * Response listing the item tasks of one point task, reusing EquipmentInspectionBean's nested
 * KeepWatchItemTaskListBean. EquipmentInspectionCompleteContract's fetchInspectionComplete
 * delivers it.
 */
package com.norleria.butler.butler.workplace.equipment.manager.bean;

import android.annotation.SuppressLint;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

@SuppressLint("ParcelCreator")
public class EquipmentInspectionCompleteBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean {

        public List<EquipmentInspectionBean.ResultBean.PointTaskListBean.KeepWatchItemTaskListBean> data;

    }

}
