/*
 * Binds each OrderGoodBean row of a list: its name, formatted quantity and price, and an image.
 * The image is either loaded from the item or, for some order type codes set through setType, a
 * fixed placeholder drawable. convert hands every row to bindOrderGood, which reads the
 * adapter-wide type on each call, so setType must run before rows bind for the choice to apply to
 * them.
 */
package com.norleria.butler.butler.mine.wallet.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.bean.OrderGoodBean;
import com.norleria.butler.common.utils.ImageUtils;
import com.norleria.butler.common.utils.PriceFormatter;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.selectpictrue.image.ImageLoader;

import java.util.Locale;

public class OrderGoodAdapter extends BaseQuickAdapter<OrderGoodBean, BaseViewHolder> {

    /**
     * Order type code shared by every row. It starts at 0, which matches none of the placeholder
     * codes, so until setType is called every row loads its own image and shows its price.
     */
    private int type;

    public OrderGoodAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodBean item) {
        // bindOrderGood is protected, so a subclass can override it to change how a row is bound.
        bindOrderGood(helper, item);
    }

    protected void bindOrderGood(BaseViewHolder helper, OrderGoodBean item) {
        // The divider view is visible only when getParentPosition returns 0 for this item, and
        // hidden for any other result.
        helper.setVisible(R.id.item_divider_line, getParentPosition(item) == 0);
        // some order types show a fixed placeholder instead of the product image
        if (type == 10
                || type == 16) {
            helper.setBackgroundRes(R.id.item_order_image, R.drawable.default_management_img);
        } else if (type == 8
                || type == 14) {
            helper.setBackgroundRes(R.id.item_order_image, R.drawable.default_phone_img);
        } else if (type == 11
                || type == 17) {
            helper.setBackgroundRes(R.id.item_order_image, R.drawable.default_life_img);
        } else {
            // Any other type loads an image taken from item.img by ImageUtils.getFirstItem, with
            // default_item_img passed as the default.
            ImageLoader.loadImage(
                    ImageUtils.getFirstItem(item.img),
                    (ImageView) helper.getView(R.id.item_order_image),
                    R.drawable.default_item_img
            );
        }
        // The quantity is formatted with Locale.CHINA from the format_goodno string resource and
        // item.num. A null price goes through StringUtils.orEmpty before PriceFormatter formats it
        // with the true flag.
        helper.setText(R.id.item_order_name, item.name)
                .setText(R.id.tv_product_num,
                        String.format(Locale.CHINA,
                                ResourceHelper.getString(R.string.format_goodno),
                                item.num)
                )
                .setText(R.id.tv_product_price,
                        PriceFormatter.formatPriceDecimals(
                                StringUtils.orEmpty(item.price),
                                true)
                );
        // Types 10 and 16 get both the management placeholder above and a hidden price.
        if (type == 10
                || type == 16) {
            helper.setVisible(R.id.tv_product_price, false);
        }
    }

    /**
     * Stores the code only; rows already on screen keep their old binding until the adapter binds
     * them again, for example after notifyDataSetChanged.
     */
    public void setType(int type) {
        this.type = type;
    }
}
