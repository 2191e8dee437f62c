/*
 * Binds sale order items into rows with a thumbnail, order number, a status colored by its text,
 * community and room location, seller and buyer contacts, and last update time. setSaleList copies
 * the items into saleList, which BaseQuickAdapter renders by calling bindSale for each row.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageSaleListBean;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.utils.ResourceHelper;

import java.util.ArrayList;

public class SaleListAdapter extends BaseQuickAdapter{
    ArrayList<HouseManageSaleListBean.ResultBean.ListBean> saleList;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSale(helper ,(HouseManageSaleListBean.ResultBean.ListBean)item);
    }

    protected void bindSale(BaseViewHolder holder, HouseManageSaleListBean.ResultBean.ListBean item) {
        ImageView ivOrder = holder.getView(R.id.iv_order);
        // Loading and failure both show the same drawable; 1 / 5f is float division giving 0.2,
        // whereas 1 / 5 would give 0.
        ImageLoaderManager.loadImage(mContext, ImageConfigImpl.builder()
                .url(item.image)
                .placeholder(R.drawable.house_photoing_pic)
                .errorPic(R.drawable.house_photoing_pic)
                .centerCrop()
                .thumbnailRatio(1 / 5f)
                .imageView(ivOrder)
                .build());
        holder.setText(R.id.tv_order_no, "订单号:" + item.order_no);
        TextView orderState = holder.getView(R.id.tv_order_state);
        orderState.setText(item.order_status);
        // order_status must be non-null; text containing either phrase is drawn in the subtitle
        // color, and anything else in red.
        if (item.order_status.contains("签约终止") || item.order_status.contains("结案")){
            orderState.setTextColor(ResourceHelper.getColor( R.color.color_text_subtitle));
        }else {
            orderState.setTextColor(ResourceHelper.getColor( R.color.color_text_red));
        }
        holder.setText(R.id.tv_m_name, item.community_name );
        // The three location parts are joined directly, so "A", "1" and "202" become A1202.
        holder.setText(R.id.tv_location,  item.building_no + item.unit_no + item.room_no);
        holder.setText(R.id.tv_content_one, "【卖家】" + item.from_user+"  " + item.from_mobile) ;
        holder.setText(R.id.tv_content_two, "【买家】" + item.to_user+"  " + item.to_mobile) ;
        holder.setText(R.id.tv_update_time, "最后更新时间:" + item.updated_at);
    }

    /**
     * Sets mContext itself, because bindSale needs it for the image loader.
     */
    public SaleListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
        saleList = new ArrayList<>();
    }

    /**
     * Null input keeps the current data; otherwise saleList is cleared, refilled and set as the
     * adapter's data.
     */
    public void setSaleList(ArrayList<HouseManageSaleListBean.ResultBean.ListBean> saleList) {
        if (saleList == null) {
            return;
        }
        this.saleList.clear();
        this.saleList.addAll(saleList);
        notifyDataSetChanged();
        super.setNewData(this.saleList);
    }
}
