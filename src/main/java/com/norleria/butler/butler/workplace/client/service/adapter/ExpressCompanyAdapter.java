/*
 * Lists express companies in a RecyclerView grouped by sortLetters. Each row loads the company
 * icon, shows the name, and shows its letter header only on the first row of a run of equal
 * letters. A divider appears only between two rows of the same run. getLayoutRes and newViewHolder
 * give the base adapter one item layout and one holder type for every viewType.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseRecyclerViewHolder;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressCompanyBean;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;

import java.util.List;

public class ExpressCompanyAdapter extends BaseRecyclerAdapter<ExpressCompanyBean.ResultBean> {


    public ExpressCompanyAdapter(List<ExpressCompanyBean.ResultBean> data) {
        super(data);

    }

    @Override
    public BaseRecyclerViewHolder<ExpressCompanyBean.ResultBean> newViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_express_company;
    }

    class ViewHolder extends BaseRecyclerViewHolder<ExpressCompanyBean.ResultBean> {

        @BindView(R.id.tv_sort)
        TextView tvSort;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.view_line)
        View viewLine;


        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(ExpressCompanyBean.ResultBean data, int position) {
            // While loading the icon stays transparent, and if the load fails express_bg is shown
            // instead.
            ImageLoaderManager.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                    .url(ImageFileUtils.getPicUrl(data.icon))
                    .placeholder(R.color.transparent).errorPic(R.drawable.express_bg).imageView(ivIcon).build());
            tvName.setText(data.name);
            tvSort.setText(data.sortLetters);
            // The header shows where a run starts. For sortLetters A, A, B, rows 0 and 2 show it
            // and row 1 hides it. The check expects the data ordered so equal letters are
            // adjacent, and sortLetters must be non-null because equals is called on the previous
            // item's value.
            if (position == 0 || !ExpressCompanyAdapter.this.getItem(position - 1).sortLetters.equals(data.sortLetters)) {
                ViewUtils.setViewsVisible(tvSort);
            } else {
                ViewUtils.hideViews(tvSort);
            }

            // The divider shows only when the next row has the same letter. For A, A, B, row 0
            // shows it, row 1 hides it before the B header, and the last row always hides it.
            if (position == ExpressCompanyAdapter.this.getItemCount() - 1) {
                ViewUtils.hideViews(viewLine);
            } else {
                if (ExpressCompanyAdapter.this.getItem(position + 1).sortLetters.equals(data.sortLetters)) {
                    ViewUtils.setViewsVisible(viewLine);
                } else {
                    ViewUtils.hideViews(viewLine);
                }
            }


        }
    }
}
