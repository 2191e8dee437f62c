/*
 * Shows each patrol task as a list row whose look depends on one task type shared by all rows:
 * waiting, in patrol, done or missed. setPatrolData stores that type with the new list, so the
 * type and the rows change together. Until it is first called, the type is 0 and rows get only a
 * title, a hidden over-time tag and a go-button listener. Taps on the go button reach the
 * adapter's item-child click listener.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子巡更的每个项目
 *
 */
public class PatrolTaskAdapter extends BaseQuickAdapter {
    private List<ElectronicPatrolBean.ResultBean.DataBean> patrolItems = new ArrayList<>();
    /**
     * 1 waiting, 2 in patrol, 3 done, 4 missed. Any other value binds no status views.
     */
    private int statusType;

    public PatrolTaskAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        // mContext is the library adapter's own context field.
        this.mContext = mContext;
    }

    @Override
    public void setEmptyView(int emptyView, ViewGroup parent) {
        super.setEmptyView(emptyView, parent);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPatrolItem(helper, (ElectronicPatrolBean.ResultBean.DataBean) item);
    }

    protected void bindPatrolItem(BaseViewHolder viewHolder, ElectronicPatrolBean.ResultBean.DataBean dataBean) {
        viewHolder.addOnClickListener(R.id.btn_go_patrol);
        viewHolder.setText(R.id.tv_title, dataBean.name);
        // Hidden first on every bind so a recycled row keeps no stale over-time tag. Cases 1 to 3
        // show it again only when isTimeOunt is 1.
        viewHolder.setVisible(R.id.tv_over_time,false);
        switch (statusType) {
            //待巡更
            case 1:
                // With flag 0 the go button is hidden, the not-begun label is shown and the _n
                // icon is used. Any other flag shows the go button instead.
                if (dataBean.flag == 0){
                    viewHolder.setVisible(R.id.btn_go_patrol,false);
                    viewHolder.setVisible(R.id.btn_not_begain,true);
                    viewHolder.setBackgroundRes(R.id.iv_electronic_patrol, R.drawable.electronic_patrol_icon_n);
                }else {
                    viewHolder.setVisible(R.id.btn_go_patrol,true);
                    viewHolder.setVisible(R.id.btn_not_begain,false);
                    viewHolder.setBackgroundRes(R.id.iv_electronic_patrol, R.drawable.electronic_patrol_icon);
                    if (dataBean.isTimeOunt == 1){
                        viewHolder.setVisible(R.id.tv_over_time,true);
                    }
                }
                viewHolder.setText(R.id.tv_project_time, dataBean.dateTimeStr);
                break;
            //巡更中
            case 2:
                viewHolder.setVisible(R.id.btn_not_begain,true);
                viewHolder.setVisible(R.id.ll_current_man,true);
                // Cases 2 to 4 reuse the not-begun label as a status label by changing its text.
                viewHolder.setText(R.id.btn_not_begain,"巡更中");
                viewHolder.setVisible(R.id.btn_go_patrol, false);
                if (dataBean.isTimeOunt == 1){
                    viewHolder.setVisible(R.id.tv_over_time,true);
                }
                viewHolder.setText(R.id.tv_project_time, dataBean.dateTimeStr);
                viewHolder.setText(R.id.tv_current_man,dataBean.userName);
                break;
            //已完成
            case 3:
                viewHolder.setVisible(R.id.btn_not_begain,true);
                viewHolder.setText(R.id.btn_not_begain,"已完成");
                viewHolder.setVisible(R.id.btn_go_patrol, false);
                if (dataBean.isTimeOunt == 1){
                    viewHolder.setVisible(R.id.tv_over_time,true);
                    viewHolder.setText(R.id.tv_over_time," 超时 ");
                }
                viewHolder.setText(R.id.tv_project_time, dataBean.dateTimeStr);
                break;
            //漏巡更
            case 4:
                viewHolder.setVisible(R.id.btn_not_begain,true);
                viewHolder.setText(R.id.btn_not_begain,"漏巡更");
                viewHolder.setVisible(R.id.btn_go_patrol, false);
                viewHolder.setText(R.id.tv_project_time,dataBean.dateTimeStr);
                break;
            default:
                break;
        }
    }

    public void setPatrolData(List<ElectronicPatrolBean.ResultBean.DataBean> list,int taskType) {
        // A null list is ignored and leaves both the rows and the task type unchanged.
        if (list == null) return;
        patrolItems.clear();
        patrolItems.addAll(list);
        statusType = taskType;
        super.setNewData(patrolItems);
        // Keeps the library's load animation off the first 5 rows.
        super.setNotDoAnimationCount(5);
    }
}
