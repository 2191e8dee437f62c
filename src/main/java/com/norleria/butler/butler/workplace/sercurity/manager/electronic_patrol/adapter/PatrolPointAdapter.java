/*
 * Shows each patrol point of a line as a list row with its name, an arrow and an exception tag.
 * The status given to the constructor holds for every row and is applied first; after that, the
 * point's exception field can turn the arrow back on. setPointData copies the caller's list into
 * pointList and passes it to the library. The library's convert then casts each item to a point
 * bean and binds it.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolPointBean;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡更点的每个项目
 */
public class PatrolPointAdapter extends BaseQuickAdapter {
    Context context;
    ArrayList<ElectronicPatrolPointBean.ResultBean.KeepWatchItemTaskListBean> pointList;
    /**
     * Read on every bind and fixed at construction, so a different status needs a new adapter.
     */
    private final int pointStatus;

    public PatrolPointAdapter(Context context, int layoutResId, int pointStatus) {
        super(layoutResId);
        this.context = context;
        this.pointStatus = pointStatus;
        pointList = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a point bean, or this cast throws ClassCastException.
        bindPoint(helper, (ElectronicPatrolPointBean.ResultBean.KeepWatchItemTaskListBean) item);
    }

    protected void bindPoint(BaseViewHolder viewHolder, ElectronicPatrolPointBean.ResultBean.KeepWatchItemTaskListBean pointData) {

        // Point status 2 removes the arrow and status 1 shows it. Any other status leaves it as
        // previously bound.
        if (pointStatus == 2) {
            setViewsVisible(viewHolder, false, R.id.iv_right_arrow);
        }
        if (pointStatus == 1) {
            setViewsVisible(viewHolder, true, R.id.iv_right_arrow);
        }

        viewHolder.setText(R.id.tv_road_name, StringUtils.orEmpty(pointData.name));
        // A non-empty value other than "0" marks an exception. This check runs after the status
        // check, so it shows the arrow even for status 2.
        if (StringUtils.isNotEmpty(pointData.outsidePlatformNumber)&&!pointData.outsidePlatformNumber.equals("0")){
            setViewsVisible(viewHolder,true,R.id.tv_event_status);
            setViewsVisible(viewHolder,true,R.id.iv_right_arrow);
        }else{
            setViewsVisible(viewHolder,false,R.id.tv_event_status);
        }
    }

    public void setPointData(List<ElectronicPatrolPointBean.ResultBean.KeepWatchItemTaskListBean> list) {
        // A null list is ignored, so the rows already shown stay.
        if (list == null) return;
        pointList.clear();
        pointList.addAll(list);
        super.setNewData(pointList);
    }

    /**
     * True makes each listed view visible and false makes it gone, taking no space. Passing no ids
     * does nothing.
     */
    public void setViewsVisible(BaseViewHolder viewHolder, boolean visible, int ... ids){
        for (int i=0;i<ids.length;i++){
            viewHolder.setGone(ids[i],visible);
        }
    }
}
