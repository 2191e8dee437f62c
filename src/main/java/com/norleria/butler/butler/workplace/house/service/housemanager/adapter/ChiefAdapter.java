/*
 * Binds ChiefsBean items into rows that show a name and a circular, center-cropped avatar.
 * setChiefList copies the given list into the adapter's own list and hands that list to
 * BaseQuickAdapter, whose convert calls bindChief for each row.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.housemanager.ChiefsBean;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChiefAdapter extends BaseQuickAdapter{
    List<ChiefsBean> chiefList = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindChief(helper ,(ChiefsBean)item);
    }

    protected void bindChief(BaseViewHolder holder, ChiefsBean item) {
        holder.setText(R.id.tv_work_name, StringUtils.orEmpty(item.name));
        ImageView imageView = holder.getView(R.id.iv_work);
        // The same drawable is shown while loading and on failure, so an item whose picture cannot
        // load still shows the default avatar.
        ImageLoaderManager.loadImage(mContext, ImageConfigImpl.builder()
                .url(ImageFileUtils.getPicUrl(item.img))
                .placeholder(R.drawable.icon_work_man)
                .errorPic(R.drawable.icon_work_man)
                .centerCrop()
                .circle()
                .imageView(imageView)
                .build());
    }

    public ChiefAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setChiefList(List<ChiefsBean> chiefList) {
        // Null is treated as an empty list, and an empty list gets one new ChiefsBean with img
        // set, so the row always holds at least one entry; that bean is also added to the caller's
        // own list.
        if (chiefList == null){
            chiefList = new ArrayList<>();
        }
        if(chiefList.size() == 0){
            ChiefsBean chiefsBean = new ChiefsBean();
            chiefsBean.img = "111";
            chiefList.add(chiefsBean);
        }
        this.chiefList.clear();
        this.chiefList.addAll(chiefList);
        notifyDataSetChanged();
        super.setNewData(this.chiefList);
    }
}
