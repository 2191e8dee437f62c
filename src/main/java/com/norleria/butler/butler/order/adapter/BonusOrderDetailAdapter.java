/*
 * Supplies one list row per product of a bonus order. getView inflates a row only when no recycled
 * view is passed in, and otherwise recovers the holder from the view's tag. initItemData then
 * copies the name, quantity, price and first image of the product at that position into the
 * holder's views.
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
import com.norleria.butler.butler.msg.bean.BonusOrderDetailBean;
import com.norleria.butler.common.utils.ImageUtils;
import com.norleria.butler.common.utils.PriceFormatter;
import com.norleria.selectpictrue.loader.ImageLoader;

/**
 * @des：福利订单详情商品列表适配器
 */

public class BonusOrderDetailAdapter extends BasicAdapter<BonusOrderDetailBean.ResultBean.OrderInfoVoBean.ProductBean> {


    public BonusOrderDetailAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null parent means the row's root layout params from the XML are not applied
            // against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bonus_order_product, null);
            holder = new ViewHolder(convertView);
        } else {
            // This works only because the ViewHolder constructor stores itself as the view's tag.
            holder = (ViewHolder) convertView.getTag();
        }
        initItemData(holder, position);
        return convertView;
    }

    private void initItemData(ViewHolder viewHolder, int position) {
        BonusOrderDetailBean.ResultBean.OrderInfoVoBean.ProductBean orderProduct = getItem(position);
        // For a null item the views are left unchanged, so a recycled row keeps its previous
        // product's text and image.
        if (null != orderProduct) {
            viewHolder.itemOrderName.setText(orderProduct.name);
            // num fills the placeholder in the format_goodno string resource.
            viewHolder.itemOrderNum.setText(String.format(mContext.getString(R.string.format_goodno), orderProduct.num));
            // The price is turned into text by appending an empty string before it is handed to
            // PriceFormatter.
            PriceFormatter.setFormattedPrice(viewHolder.itemOrderPrice, orderProduct.price + "", 14);
            // Only the first entry that ImageUtils.getFirstItem picks from img is shown.
            // default_item_img is passed along with it.
            ImageLoader.displayImage(ImageUtils.getFirstItem(orderProduct.img), viewHolder.itemOrderImage, R.drawable.default_item_img);
        }
    }

    class ViewHolder {
        @BindView(R.id.item_order_image)
        ImageView itemOrderImage;
        @BindView(R.id.item_order_name)
        TextView itemOrderName;
        @BindView(R.id.item_order_num)
        TextView itemOrderNum;
        @BindView(R.id.item_order_price)
        TextView itemOrderPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Tagging here is what lets getView reuse the holder when the list passes back a
            // recycled row.
            view.setTag(this);
        }
    }
}
