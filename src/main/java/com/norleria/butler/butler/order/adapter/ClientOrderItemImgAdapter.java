package com.norleria.butler.butler.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.order.bean.ClientOrderListBean;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ImageUtils;
import com.norleria.selectpictrue.loader.ImageLoader;

/**
 * The product pictures of one client order, side by side in the order's row.
 */
public class ClientOrderItemImgAdapter extends BasicAdapter<ClientOrderListBean.ResultBean.DataBean.ProductBean> {

    public ClientOrderItemImgAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        int size = DisplayUtils.dpToPx(60.0F);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.displayImage(ImageUtils.getFirstItem(getItem(position).img), image, R.drawable.default_item_img);
        return image;
    }
}
