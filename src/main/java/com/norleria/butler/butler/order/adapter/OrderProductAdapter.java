/*
 * Fills a list of ordered goods, one row per OrderGoodBean, showing the product image, its name
 * and a formatted count. getView reuses a recycled row by reading back the ViewHolder that the
 * holder constructor stored in the view's tag. initItemData then writes the bean's values into
 * that holder's views.
 */
package com.norleria.butler.butler.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.order.bean.OrderGoodBean;
import com.norleria.butler.common.utils.ImageUtils;
import com.norleria.selectpictrue.loader.ImageLoader;

public class OrderProductAdapter extends BasicAdapter<OrderGoodBean> {

    public OrderProductAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderProductAdapter.ViewHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent. The holder stores itself as the view's tag,
            // which the else branch needs when this row comes back as convertView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_product, null);
            holder = new OrderProductAdapter.ViewHolder(convertView);
        } else {
            holder = (OrderProductAdapter.ViewHolder) convertView.getTag();
        }
        initItemData(holder, position);
        return convertView;
    }

    private void initItemData(ViewHolder holder, int position) {
        OrderGoodBean bean = getItem(position);
        // A null bean leaves every view unchanged, so a recycled row keeps whatever it showed
        // before.
        if (bean != null) {
            holder.itemOrderName.setText(bean.goodsName);
            // bean.num is inserted into the format_goodno string resource.
            holder.itemOrderNum.setText(String.format(mContext.getString(R.string.format_goodno),bean.num));
            // The address comes from ImageUtils.getImageUrl applied to goods_big_img, and
            // default_item_img is passed as the default drawable.
            ImageLoader.displayImage(ImageUtils.getImageUrl(bean.goods_big_img), holder.itemOrderImage, R.drawable.default_item_img);
        }
    }

    class ViewHolder {
        @BindView(R.id.item_order_image)
        ImageView itemOrderImage;
        @BindView(R.id.item_order_name)
        TextView itemOrderName;
        @BindView(R.id.item_order_num)
        TextView itemOrderNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
