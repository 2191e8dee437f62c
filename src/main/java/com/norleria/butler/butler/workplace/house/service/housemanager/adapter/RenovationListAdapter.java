/*
 * Binds renovation order items into rows showing an order number, a status colored by its text, a
 * count of booked chiefs with the number highlighted, and a horizontal strip of chief avatars.
 * setRenovationList copies the items into the adapter's own list, and convert hands each item to
 * bindRenovation, which builds a new ChiefAdapter for the row's nested RecyclerView.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoFollowBean;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageRenovationListBean;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;

public class RenovationListAdapter extends BaseQuickAdapter{
    /**
     * Used only to build the nested chief layout manager.
     */
    private final Context context;
    ArrayList<HouseManageRenovationListBean.ResultBean.DataBean> renovationList = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRenovation(helper ,(HouseManageRenovationListBean.ResultBean.DataBean)item );
    }

    protected void bindRenovation(BaseViewHolder holder, HouseManageRenovationListBean.ResultBean.DataBean item) {

        holder.setText(R.id.tv_order_no, "订单号:" + item.id);
        TextView orderState = holder.getView(R.id.tv_order_state);
        orderState.setText(item.status_name);
        // A status containing either of these two phrases is shown in the subtitle color, and
        // every other status in red; status_name must be non-null here.
        if (item.status_name.contains("签约终止") || item.status_name.contains("结案")) {
            orderState.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
        } else {
            orderState.setTextColor(ResourceHelper.getColor(R.color.color_text_red));
        }

        TextView tv_content = holder.getView(R.id.tv_content);
        // When chiefs is null, tv_content shows the text without a count.
        if (item.chiefs == null){
            tv_content.setText("成功预约小区工长");
        }else {
            // The highlight starts right after the four-character prefix 成功预约 and covers every
            // digit of item.size.
            StringUtils.setSpannableTexts(StringUtils.createColoredSpan("成功预约" + item.size + "位小区工长", 4, 4 + String.valueOf(item.size).length(), R.color.color_highlight),tv_content);
        }

        //工长头像
        RecyclerView rvManList = holder.getView(R.id.rv_man_list);
        // Each bind creates a new ChiefAdapter and layout manager, so a recycled row shows only
        // this item's chiefs; setChiefList gives the strip at least one entry even when chiefs is
        // empty.
        ChiefAdapter chiefAdapter = new ChiefAdapter(R.layout.item_work_man_list);

        chiefAdapter.setChiefList(item.chiefs);
        LinearLayoutManager chiefLayoutManager = new LinearLayoutManager(this.context);
        chiefLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvManList.setLayoutManager(chiefLayoutManager);
        rvManList.setAdapter(chiefAdapter);

        ArrayList<HouseInfoFollowBean> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            list.add(new HouseInfoFollowBean());
        }
    }

    public RenovationListAdapter(Activity context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * A null list leaves the current items unchanged; otherwise the adapter's own list is refilled
     * and passed to setNewData.
     */
    public void setRenovationList(ArrayList<HouseManageRenovationListBean.ResultBean.DataBean> renovationList) {
        if (renovationList == null){
            return;
        }
        this.renovationList.clear();
        this.renovationList.addAll(renovationList);
        notifyDataSetChanged();
        super.setNewData(this.renovationList);
    }
}
