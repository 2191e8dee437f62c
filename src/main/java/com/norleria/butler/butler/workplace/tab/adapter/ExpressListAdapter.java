/*
 * Binds parcel delivery rows. Receiver, phone, address, tracking line and appointed time become
 * text, and one icon marks a single order type. The bottom buttons follow the adapter-wide
 * expressStatus, so every row in a list shows the same button set. Taps are not handled here; the
 * button ids are registered so that the host's child-click listener receives them.
 */
package com.norleria.butler.butler.workplace.tab.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.tab.bean.ExpressBean;
import com.norleria.butler.common.utils.StringUtils;

import java.util.List;

public class ExpressListAdapter extends BaseQuickAdapter<ExpressBean.ResultBean.ListBean, BaseViewHolder> {

    // 1:待取件  2:待派送  3:派送中  根据这个来判断布局
    private int expressStatus;

    /**
     * Only stores the value. Rows already on screen keep their layout until they are bound again,
     * for example after notifyDataSetChanged.
     */
    public void setExpressStatus(int expressStatus) {
        this.expressStatus = expressStatus;
    }

    public ExpressListAdapter(List<ExpressBean.ResultBean.ListBean> data, int expressStatus) {
        super(R.layout.item_workplace_express, data);
        this.expressStatus = expressStatus;
    }

    @Override
    @SuppressLint("StringFormatMatches")
    protected void convert(BaseViewHolder helper, ExpressBean.ResultBean.ListBean item) {
        bindItem(helper, item);
    }

    @SuppressLint("StringFormatMatches")
    protected void bindItem(BaseViewHolder holder, ExpressBean.ResultBean.ListBean bean) {
        // 收件人信息
        holder.setText(R.id.tv_name, StringUtils.orEmpty(bean.receiver));
        holder.setText(R.id.tv_phone_number, StringUtils.orEmpty(bean.phone));
        holder.setText(R.id.tv_address, StringUtils.orEmpty(bean.address));
        // Tracking number and carrier name are joined with a hyphen, so sn "A100" and name "B"
        // display as "A100-B".
        holder.setText(R.id.tv_express, StringUtils.orEmpty(bean.express_sn) + "-" + StringUtils.orEmpty(bean.express_name));
        // In BaseQuickAdapter, setGone(id, true) makes the view visible and false sets it GONE, so
        // the icon appears only when order_type is exactly 1000.
        if(bean.order_type==ExpressBean.ORDER_TYPE_COMMUNITY_SPELL_GROUP){
            holder.setGone(R.id.iv_icon,true);
        }else {
            holder.setGone(R.id.iv_icon,false);
        }
        // A status other than 1, 2 or 3 sets none of the bottom views, so a recycled row keeps the
        // visibility it had before.
        if (expressStatus == 1) {
            // 待取件 显示取件按钮
            holder.setGone(R.id.rl_bottom, true);
            holder.setGone(R.id.rb_tack, true);
            holder.setGone(R.id.rb_success, false);
            holder.setGone(R.id.rb_reassignment, false);
            holder.setGone(R.id.view_line, true);
        } else if (expressStatus == 2) {
            // 待派送 显示改派按钮
            holder.setGone(R.id.rl_bottom, true);
            holder.setGone(R.id.rb_success, true);
            holder.setGone(R.id.rb_reassignment, true);
            holder.setGone(R.id.rb_tack, false);
            holder.setGone(R.id.view_line, true);
        } else if (expressStatus == 3) {
            // 派送中 无操作按钮
            holder.setGone(R.id.rl_bottom, false);
            holder.setGone(R.id.view_line, false);
        }
        holder.setText(R.id.tv_time, StringUtils.orEmpty(bean.appoint_time) + "配送");

        holder.addOnClickListener(R.id.rb_success).addOnClickListener(R.id.rb_reassignment).addOnClickListener(R.id.rb_tack);
    }

}
