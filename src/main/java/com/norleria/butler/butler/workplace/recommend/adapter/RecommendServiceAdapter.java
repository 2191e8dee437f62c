/*
 * Binds recommended services to list rows through BaseQuickAdapter, using the same layout ids as
 * the product rows. setServices copies the list into items for the base adapter, and convert casts
 * each row object before bindService fills the views. Here degree and userCount are parsed with
 * Integer.valueOf. The badge wording follows the static ClientRecommendActivity.isActive flag at
 * bind time.
 */
package com.norleria.butler.butler.workplace.recommend.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendServiceBean;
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

public class RecommendServiceAdapter extends BaseQuickAdapter {


    ArrayList<RecommendServiceBean.ResultBean.ServiceCommendListBean> items = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindService(helper, (RecommendServiceBean.ResultBean.ServiceCommendListBean) o);
    }

    protected void bindService(BaseViewHolder helper, RecommendServiceBean.ResultBean.ServiceCommendListBean bean) {
        if (ClientRecommendActivity.isActive) {
            // degree must hold an integer string, because Integer.valueOf throws
            // NumberFormatException on text such as "abc". When it parses to 0, the text stays as
            // the reused row had it and only the container state changes.
            if (Integer.valueOf(bean.degree) != 0) {
                helper.setText(R.id.recommend_pro_percent_tv, bean.degree + "%概率想买");
            }
            ViewUtils.setViewsInvisible(Integer.valueOf(bean.degree) == 0 ? false : true, helper.getView(R.id.recommend_pro_percent_ll));
        } else {
            // The same rule applies to userCount: it must parse as an integer, and the count text
            // is only written when it is nonzero.
            if (Integer.valueOf(bean.userCount) != 0) {
                helper.setText(R.id.recommend_pro_percent_tv, bean.userCount + "个客户想买");
                helper.setVisible(R.id.recommend_pro_percent_ll, true);
            }
            ViewUtils.setViewsInvisible(Integer.valueOf(bean.userCount) == 0 ? false : true, helper.getView(R.id.recommend_pro_percent_ll));
        }
        ImageView imageView = (ImageView) helper.getView(R.id.recommend_pro_iv);
        ImageConfigImpl config = ImageConfigImpl.builder()
                .url(ImageFileUtils.getPicUrl(bean.imageId))
                .imageView(imageView)
                .build();
        ImageLoaderManager.loadImage(mContext, config);

        helper.setText(R.id.recommend_pro_title_tv, String.valueOf(bean.goodsName));
        // Adds bonus and reward as BigDecimal; for example, 3 and 2.5 give "5.5", which is then
        // formatted into the spannable bonus text.
        BigDecimal bigDecimal = new BigDecimal(bean.bonus).add(new BigDecimal(bean.reward));
        TextView tv = (TextView) helper.getView(R.id.recommend_pro_bonus_tv_sum);
        StringUtils.setSpannableTexts(PriceFormatter.buildPriceSpannable(tv, bigDecimal.toString(), 12), tv);
        helper.setText(R.id.recommend_pro_price_tv, "¥" + bean.price);
        helper.setText(R.id.recommend_pro_sale_tv, "已售:" + String.valueOf(bean.sold));

        // Registers the image, the badge container and the recommend button for item-child clicks,
        // so the host distinguishes them by view id.
        helper.addOnClickListener(R.id.recommend_pro_iv)
                .addOnClickListener(R.id.recommend_pro_percent_ll)
                .addOnClickListener(R.id.recommend_pro_recommend_btn);
    }

    public RecommendServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setServices(List<RecommendServiceBean.ResultBean.ServiceCommendListBean> services) {
        // A null list leaves the current rows. Otherwise the elements are copied into items, so
        // the caller's list can change afterwards without affecting the rows.
        if (services == null) return;
        items.clear();
        items.addAll(services);
        notifyDataSetChanged();
        super.setNewData(items);

    }

}
