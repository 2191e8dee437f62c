/*
 * Lists the goods in an express record, one row per item showing its name and quantity, with every
 * item mapped to the same layout and holder.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.base.BaseRecyclerViewHolder;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressDetailBean;
import com.norleria.butler.common.utils.StringUtils;

import java.util.List;

public class ExpressGoodsAdapter extends BaseRecyclerAdapter<ExpressDetailBean.ResultBean.GoodsDetailBean> {
    public ExpressGoodsAdapter(List<ExpressDetailBean.ResultBean.GoodsDetailBean> datas) {
        super(datas);
    }

    @Override
    public BaseRecyclerViewHolder<ExpressDetailBean.ResultBean.GoodsDetailBean> newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.item_express_goods;
    }

    class ViewHolder extends BaseRecyclerViewHolder<ExpressDetailBean.ResultBean.GoodsDetailBean> {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(ExpressDetailBean.ResultBean.GoodsDetailBean expressDetailBean, int position) {
            tvName.setText(StringUtils.orEmpty(expressDetailBean.goodsName));
            // A null or empty num shows blank. Otherwise the empty-string prefix turns num into a
            // String for setText, so "3" is shown as "3".
            tvCount.setText(TextUtils.isEmpty(expressDetailBean.num)? "" : "" + expressDetailBean.num);
        }
    }
}
