/*
 * Binds recommended products to list rows through BaseQuickAdapter. setProducts copies the given
 * list into items and hands it to the base adapter, which calls convert for each row. convert
 * casts the row object, and bindProduct fills the views. The static
 * ClientRecommendActivity.isActive flag, read at bind time, picks whether the badge shows a
 * purchase probability or a count of clients.
 */
package com.norleria.butler.butler.workplace.recommend.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendProBean;
import com.norleria.butler.butler.workplace.recommend.view.ClientRecommendActivity;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.PriceFormatter;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RecommendProAdapter extends BaseQuickAdapter {


    ArrayList<RecommendProBean.ResultBean.ListBean> items = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindProduct(helper, (RecommendProBean.ResultBean.ListBean) o);
    }

    protected void bindProduct(BaseViewHolder helper, RecommendProBean.ResultBean.ListBean bean) {
        // In both modes the badge text is only written for a nonzero value, so a reused row keeps
        // its old text when the value is 0; the container's state is set either way.
        if (ClientRecommendActivity.isActive) {
            if (bean.degree != 0)
                helper.setText(R.id.recommend_pro_percent_tv, String.valueOf(bean.degree) + "%概率想买");
            ViewUtils.setViewsInvisible(bean.degree == 0 ? false : true, helper.getView(R.id.recommend_pro_percent_ll));

        } else {
            if (bean.want_buy != 0)
                helper.setText(R.id.recommend_pro_percent_tv, String.valueOf(bean.want_buy) + "个客户想买");
            ViewUtils.setViewsInvisible(bean.want_buy == 0 ? false : true, helper.getView(R.id.recommend_pro_percent_ll));
        }

        ImageView imageView = (ImageView) helper.getView(R.id.recommend_pro_iv);
        ImageConfigImpl config = ImageConfigImpl.builder()
                .url(ImageFileUtils.getPicUrl(bean.h5_image))
                .imageView(imageView)
                .build();
        ImageLoaderManager.loadImage(mContext, config);

        helper.setText(R.id.recommend_pro_title_tv, String.valueOf(bean.goods_name));
        // The two bonus amounts are added as BigDecimal so the sum prints without binary rounding;
        // for example, 3 and 2.5 give the text "5.5" for the spannable price formatting.
        BigDecimal bigDecimal = new BigDecimal(bean.goodsRewardBonus).add(new BigDecimal(bean.goodsBonus));
        TextView tv = (TextView) helper.getView(R.id.recommend_pro_bonus_tv_sum);
        StringUtils.setSpannableTexts(PriceFormatter.buildPriceSpannable(tv, bigDecimal.toString(), 12), tv);
        helper.setText(R.id.recommend_pro_price_tv, "¥" + bean.p_price);
        helper.setText(R.id.recommend_pro_sale_tv, "已售:" + String.valueOf(bean.sold_num));

        // Both tags are set in every branch because row views are reused: type 2 shows only the
        // limited-time tag, type 3 shows only the other tag, and any other type hides both.
        if (bean.goodsActType == 2){
            helper.setVisible(R.id.iv_limit_time , true);
            helper.setVisible(R.id.iv_gang_fight , false);
        } else if (bean.goodsActType == 3){
            helper.setVisible(R.id.iv_limit_time , false);
            helper.setVisible(R.id.iv_gang_fight , true);
        } else {
            helper.setVisible(R.id.iv_limit_time , false);
            helper.setVisible(R.id.iv_gang_fight , false);
        }



        // Registers the image, the recommend button and the badge container for the adapter's
        // item-child click handling, so the host tells them apart by view id.
        helper.addOnClickListener(R.id.recommend_pro_iv)
                .addOnClickListener(R.id.recommend_pro_recommend_btn)
                .addOnClickListener(R.id.recommend_pro_percent_ll);
    }

    public RecommendProAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setProducts(List<RecommendProBean.ResultBean.ListBean> products) {
        // A null list is ignored and the current rows stay. Otherwise the elements are copied into
        // items, so later changes to the caller's list don't reach the adapter.
        if (products == null) return;
        items.clear();
        items.addAll(products);
        notifyDataSetChanged();
        super.setNewData(items);

    }

}
