/*
 * Renders a list of picture cells: type-0 items show an "add" cell and every other item shows the
 * picture at its path, with a cover label on any item whose path equals the stored cover path.
 * convert hands each bind to convertPicture, which reads coverPath at bind time. No click handling
 * lives here; the cells only register child-click targets, so the host's child-click listener
 * tells add, delete and open apart by view id.
 */
package com.norleria.butler.butler.workplace.house.service.community.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.community.CommunityPicBean;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;

import java.util.List;

public class CommunityPictureAdapter extends BaseMultiItemQuickAdapter<CommunityPicBean, BaseViewHolder> {

    /**
     * Null or empty means no item shows the cover label. setCoverPath only replaces the value, so
     * visible rows change only after the adapter is refreshed.
     */
    String coverPath;


    public CommunityPictureAdapter(List<CommunityPicBean> data, String coverPath) {
        super(data);
        // item type 0: "add picture" cell, item type 1: picture cell
        addItemType(0, R.layout.item_community_picture_add);
        addItemType(1, R.layout.item_community_picture_show);
        this.coverPath = coverPath;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPicBean item) {
        convertPicture(helper, item);
    }

    public void setCoverPath(String coverPath){
        this.coverPath = coverPath;
    }

    protected void convertPicture(final BaseViewHolder helper, final CommunityPicBean item) {

        if (item.getItemType() == 0) {
            helper.addOnClickListener(R.id.image_add);
        } else {

            // An exact string match, so if two items share the cover's path, both show the label.
            if (StringUtils.isNotEmpty(coverPath) && coverPath.equals(item.path)) {
                helper.setVisible(R.id.tv_cover, true);
            } else {
                helper.setVisible(R.id.tv_cover, false);
            }
            // Picture cells load into the same image_add view id the add cell uses,
            // center-cropped, from the URL ImageFileUtils.getPicUrl builds from the item's path.
            ImageLoaderManager.loadImage(mContext, ImageConfigImpl.builder()
                    .url(ImageFileUtils.getPicUrl(item.path))
                    .imageView((ImageView) helper.getView(R.id.image_add))
                    .centerCrop()
                    .build());
            helper.addOnClickListener(R.id.image_del);
            helper.addOnClickListener(R.id.image_add);
        }
    }

}
