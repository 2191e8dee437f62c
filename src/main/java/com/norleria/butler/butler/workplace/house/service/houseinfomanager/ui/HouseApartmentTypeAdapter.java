/*
 * Binds UploadHouseInfoPicBean items into rows of a BaseQuickAdapter list, using the layout passed
 * to the constructor. Each row shows the item's picture and a checkbox image that mirrors
 * isSelect. It also shows a text label built from the room-count code and the area.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.UploadHouseInfoPicBean;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;

public class HouseApartmentTypeAdapter extends BaseQuickAdapter<UploadHouseInfoPicBean, BaseViewHolder> {
    public HouseApartmentTypeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadHouseInfoPicBean item) {
        ImageView img_upload_apartment_type_pic = helper.getView(R.id.img_upload_apartment_type_pic);
        ImageView img_selected = helper.getView(R.id.img_selected);

        // The item's picture goes through ImageFileUtils.getPicUrl before loading, and the
        // placeholder shows until the image arrives.
        ImageLoaderManager.loadImage(mContext, ImageConfigImpl.builder()
                .url(ImageFileUtils.getPicUrl(item.picture))
                .placeholder(R.drawable.default_img_holder)
                .imageView(img_upload_apartment_type_pic)
                .build());

        // The checkbox is an image chosen from isSelect, not a widget, so its look changes only
        // when the row is bound again after isSelect changes.
        ImageLoaderManager.loadImage(mContext, ImageConfigImpl.builder()
                .url(item.isSelect ? R.drawable.check_box_p : R.drawable.check_box_n)
                .imageView(img_selected)
                .build());

        helper.setText(R.id.tv_apartment_type_info,formatHouseType(item));
    }

    /**
     * Maps houseType 1 to 5 to a room-count label and 6 to LOFT; any other code, including 0, is
     * shown as unknown. The area follows after a space with m² appended, so houseType 2 with
     * houseArea 45 gives 二室 45m².
     */
    private String formatHouseType(UploadHouseInfoPicBean item) {
        StringBuilder builder = new StringBuilder();
        switch (item.houseType) {
            case 1:
                builder.append("一室");
                break;
            case 2:
                builder.append("二室");
                break;
            case 3:
                builder.append("三室");
                break;
            case 4:
                builder.append("四室");
                break;
            case 5:
                builder.append("五室");
                break;
            case 6:
                builder.append("LOFT");
                break;
            default:
                builder.append("未知");
                break;
        }
        builder.append(" ").append(item.houseArea).append("m²");
        return builder.toString();
    }
}
