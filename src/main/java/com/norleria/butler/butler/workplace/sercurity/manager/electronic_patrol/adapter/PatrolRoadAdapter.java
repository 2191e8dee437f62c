/*
 * Shows each point of a patrol line as a row with who finished it and when, an error icon, and a
 * go button. Taps on the go button reach the adapter's child-click listener. The line status,
 * read-only flag and patrol order are fixed at construction. Together with each point's own
 * status, they decide whether the go button shows. When the order is 1, the points must be walked
 * in turn: the button shows on the first row, or where the row before it is done. setRoadData
 * copies the caller's list in and ignores null.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolRoadBean;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡更路线的每个项目
 */
public class PatrolRoadAdapter extends BaseQuickAdapter {
    Context context;
    ArrayList<ElectronicPatrolRoadBean.ResultBean.KeepWatchPointTaskListBean> roadList;
    private final int patrolOrder;
    boolean readOnly;
    int lineStatus;

    public PatrolRoadAdapter(Context context, int layoutId, boolean readOnly, int lineStatus, int patrolOrder) {
        super(layoutId);
        this.context = context;

        this.readOnly = readOnly;
        this.lineStatus = lineStatus;
        this.patrolOrder = patrolOrder;
        this.roadList = new ArrayList<>();

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRoad(helper, (ElectronicPatrolRoadBean.ResultBean.KeepWatchPointTaskListBean) item);
    }

    protected void bindRoad(BaseViewHolder viewHolder, ElectronicPatrolRoadBean.ResultBean.KeepWatchPointTaskListBean roadData) {
        //区域巡更中完成为显示的界面
        if(roadData.status==2){
            viewHolder.setText(R.id.tv_man_name, StringUtils.orEmpty(roadData.userName));
            // actualTime is parsed to a long and formatted to the minute.
            viewHolder.setText(R.id.tv_man_date, DateUtils.formatTimestamp(Long.valueOf(roadData.actualTime),"yyyy-MM-dd HH:mm"));
            setViewsVisible(viewHolder, true, R.id.iv_finish_ok,R.id.iv_right_arrow, R.id.tv_man_name, R.id.tv_man_date);
            setViewsVisible(viewHolder, false, R.id.btn_go_point);
        }else{
            // Unfinished rows hide all four views, so a row recycled from a finished point shows
            // none of them.
            setViewsVisible(viewHolder, false, R.id.iv_right_arrow, R.id.tv_man_name, R.id.tv_man_date, R.id.iv_finish_ok);
        }

        // Only a line in patrol (status 2) can show the go button. Any other status hides it.
        if (lineStatus == 2) {
            //查看
            if (readOnly) {
                setViewsVisible(viewHolder, false, R.id.btn_go_point);
            } else if(roadData.status==2){
                //已完成状态时，不允许进入
                setViewsVisible(viewHolder, false, R.id.btn_go_point);
            } else {
                // Any order but 1 lets every unfinished point be patrolled in any order.
                if (patrolOrder != 1) {
                    setViewsVisible(viewHolder, true, R.id.btn_go_point);
                } else {
                    //第一个可巡更
                    if (viewHolder.getLayoutPosition() == 0) {
                        setViewsVisible(viewHolder, true, R.id.btn_go_point);
                    }else if(roadData.status == 2 &&
                           viewHolder.getLayoutPosition() == 1){
                        setViewsVisible(viewHolder, true, R.id.btn_go_point);
                    }else if (((ElectronicPatrolRoadBean.ResultBean.KeepWatchPointTaskListBean) getData()
                            .get(viewHolder.getLayoutPosition()-1)).status==2){
                        //上一个已完成后，可以巡更
                        setViewsVisible(viewHolder, true, R.id.btn_go_point);
                    } else {
                        setViewsVisible(viewHolder, false, R.id.btn_go_point);
                    }
                }
            }
        } else {
            setViewsVisible(viewHolder, false, R.id.btn_go_point);
        }

        //异常字段
        if (roadData.outsidePlatformNumber == null || roadData.outsidePlatformNumber.equals("") ||
                roadData.outsidePlatformNumber.equals("0")) {
            setViewsVisible(viewHolder, false, R.id.iv_err);
        } else {
            // For a waiting line (status 1) the error icon is left untouched.
            if (lineStatus != 1) {
                setViewsVisible(viewHolder, true, R.id.iv_err);
            }
        }
        viewHolder.setText(R.id.tv_road_name, StringUtils.orEmpty(roadData.name));
        // Registered on every bind so the adapter's item-child click listener gets taps on the go
        // button.
        viewHolder.addOnClickListener(R.id.btn_go_point);
    }

    public void setRoadData(List<ElectronicPatrolRoadBean.ResultBean.KeepWatchPointTaskListBean> list) {
        if (list == null) return;
        roadList.clear();
        // The list is copied, so later changes to the caller's list don't reach the rows until
        // this is called again.
        roadList.addAll(list);
        super.setNewData(roadList);
    }

    public void setViewsVisible(BaseViewHolder viewHolder, boolean visible, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            viewHolder.setGone(ids[i], visible);
        }
    }

}
