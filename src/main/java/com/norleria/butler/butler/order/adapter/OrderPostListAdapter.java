/*
 * Shows one row per parcel of an order's detail, with its express company, shelf position and
 * tracking number, using the express include layout. A row is inflated only when none is recycled,
 * and its holder is kept in the view's tag. initItemData passes each parcel field with the
 * unfilled string as its default.
 */
package com.norleria.butler.butler.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.order.bean.OrderDetailBean;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;

public class OrderPostListAdapter extends BasicAdapter<OrderDetailBean.ParcelBean> {
    public OrderPostListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.include_order_detail_express, null);
            holder = new ViewHolder(convertView);
            // The holder does not store itself, so tagging here is required for the else branch to
            // recover it.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initItemData(holder, position);
        return convertView;
    }

    private void initItemData(ViewHolder holder, int position) {
        OrderDetailBean.ParcelBean detailBean = getItem(position);
        // A null parcel leaves whatever text a recycled row already showed.
        if (detailBean != null) {
            // The unfilled string is fetched once per field and given as the default for express
            // company, shelf number and tracking number.
            StringUtils.setTextOrDefault(detailBean.expressCompany,ResourceHelper.getString( R.string.unfilled), holder.tvExpressName);
            StringUtils.setTextOrDefault(detailBean.positionNumber, ResourceHelper.getString(R.string.unfilled), holder.tvShelfNo);
            StringUtils.setTextOrDefault(detailBean.expressNo, ResourceHelper.getString(R.string.unfilled), holder.tvExpressNo);
        }

    }


    static class ViewHolder {
        @BindView(R.id.tv_shelf_no)
        TextView tvShelfNo;
        @BindView(R.id.tv_express_name)
        TextView tvExpressName;
        @BindView(R.id.tv_express_no)
        TextView tvExpressNo;
        /**
         * The divider is bound but not changed by this adapter.
         */
        @BindView(R.id.v_post_list_divider)
        View divider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
