/*
 * Binds house listing rows: a composed address, title, area and price line, relative update time,
 * listing image, and a status label with up to three action buttons chosen by shelf status. Each
 * clickable child id is registered so the adapter's child-click listener receives taps on them.
 * The price unit depends on the type passed to the constructor.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoItemBean;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;

public class HouseInfoAdapter extends BaseQuickAdapter<HouseInfoItemBean,BaseViewHolder>{
    private int type = 0; //房源类型，20 时价格单位为元，否则为万元

    public HouseInfoAdapter(int t, int layoutResId) {
        super(layoutResId);
        type = t;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseInfoItemBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder, HouseInfoItemBean item) {
        // Registering these ids sends taps on delete, more, the three buttons and the whole row to
        // the child-click listener. Further down, update_time is read as seconds and multiplied by
        // 1000. If it cannot be parsed, the current time in seconds is used instead, so the row
        // shows the relative day of now.
        holder.addOnClickListener(R.id.img_delete)
                .addOnClickListener(R.id.tv_btn_more)
                .addOnClickListener(R.id.tv_btn1)
                .addOnClickListener(R.id.tv_btn2)
                .addOnClickListener(R.id.tv_btn3)
                .addOnClickListener(R.id.ll_delete)
                .addOnClickListener(R.id.ll_house_item_layout);

        //小区名
        holder.setText(R.id.tv_community_name, buildCommunityName(item));
        //房源名字
        holder.setText(R.id.tv_title, StringUtils.orDefault(item.house_title, ResourceHelper.getString(R.string.temp_empty)));
        //面积 价格
        holder.setText(R.id.tv_content, StringUtils.orDefault(formatAreaPrice(item.area, item.price), ResourceHelper.getString(R.string.temp_empty)));

        //最后更新时间
        holder.setText(R.id.tv_time, DateUtils.formatRelativeDay(ParseUtils.parseLong(item.update_time, DateUtils.currentTimeMillis() / 1000) * 1000) + " 更新");

        //房源状态
        bindState(holder, item.shelf_status);
        //房源图片
        ImageLoaderManager.loadImage(mContext,
                ImageConfigImpl.builder().url(ImageFileUtils.getPicUrl(item.pic_main))
                        .placeholder(R.drawable.img_community_listing_list_default).errorPic(R.drawable.img_community_listing_list_default).roundedCornerRadius(5)
                        .imageView((ImageView) holder.getView(R.id.img_photo)).build());
    }

    /**
     * Joins only the non-empty parts, each with its unit suffix and no separators. Example:
     * community X, building 3, unit 2, room 501 gives X3栋2单元501室; all parts empty give an empty
     * string.
     */
    private String buildCommunityName(HouseInfoItemBean item) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotEmpty(item.community_name)) {
            sb.append(item.community_name);
        }
        if (StringUtils.isNotEmpty(item.building_no)) {
            sb.append(item.building_no).append("栋");
        }
        if (StringUtils.isNotEmpty(item.unit_no)) {
            sb.append(item.unit_no).append("单元");
        }
        if (StringUtils.isNotEmpty(item.room_no)) {
            sb.append(item.room_no).append("室");
        }
        return sb.toString();
    }

    /**
     * Example: area 89 and price 120 with type 10 give "89m²  120万元", with two spaces before the
     * price. With area empty the result starts with those two spaces; with both empty it is an
     * empty string.
     */
    private String formatAreaPrice(String area, String price) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotEmpty(area)) {
            sb.append(area).append("m\u00b2"); //一个平方米的字符
        }

        if (StringUtils.isNotEmpty(price)) {
            sb.append("  ").append(price).append(type == 20 ? "元" :"万元");
        }

        return sb.toString();
    }

    /**
     * Every label starts as the unknown string and every button as disabled; the switch fills in
     * only what a status uses. Statuses other than 0, 10, 20, 30, 40 and 50 keep these defaults.
     */
    private void bindState(BaseViewHolder holder, int state) {
        String stateText = ResourceHelper.getString(R.string.unkonwn);
        int stateTextColor = R.color.color_text_content;

        String btn1Text = ResourceHelper.getString(R.string.unkonwn);
        String btn2Text = ResourceHelper.getString(R.string.unkonwn);
        String btn3Text = ResourceHelper.getString(R.string.unkonwn);

        boolean btn1Enable = false;
        boolean btn2Enable = false;
        boolean btn3Enable = false;

        // Status 30 makes the delete icon INVISIBLE rather than GONE, so it keeps its space in the
        // layout; every other status shows it.
        if (state == 30) {
            holder.getView(R.id.img_delete).setVisibility(View.INVISIBLE);
        } else {
            holder.setVisible(R.id.img_delete, true);
        }

        // Buttons are filled from tv_btn3 downward, so one action always lands on tv_btn3. The
        // same id means different actions by status: tv_btn3 reads 编辑 at 10 and 40, 上架 at 20 and
        // 下架 at 30.
        switch (state) {
        case 0:
            stateText = "未知";
            break;
        case 10:
            //编辑 删除
            btn3Enable = true;
            btn3Text = "编辑";

            stateText = "待编辑";
            stateTextColor = R.color.color_highlight;
            break;
        case 20:
            //上架 编辑 删除
            btn3Enable = true;
            btn2Enable = true;
            btn3Text = "上架";
            btn2Text = "编辑";

            stateText = "待上架";
            stateTextColor = R.color.color_highlight;
            break;
        case 30:
            //下架 跟进
            btn2Enable = true;
            btn3Enable = true;
            btn3Text = "下架";
            btn2Text = "跟进";

            stateText = "已上架";
            break;
        case 40:
            //上架 跟进 编辑
            btn1Enable = true;
            btn2Enable = true;
            btn3Enable = true;
            btn3Text = "编辑";
            btn2Text = "上架";
            btn1Text = "跟进";

            stateText = "已下架";
            break;
        case 50:
            stateText = "违规下架";
            break;
        default:
            break;
        }

        holder.setText(R.id.tv_btn1, btn1Text);
        holder.setText(R.id.tv_btn2, btn2Text);
        holder.setText(R.id.tv_btn3, btn3Text);

        // Visibility comes only from the enable flags; each button's text is set whatever its
        // visibility, so recycled holders carry no stale label.
        ViewUtils.setViewsHidden(!btn1Enable, holder.getView(R.id.tv_btn1));
        ViewUtils.setViewsHidden(!btn2Enable, holder.getView(R.id.tv_btn2));
        ViewUtils.setViewsHidden(!btn3Enable, holder.getView(R.id.tv_btn3));

        holder.setText(R.id.tv_state, stateText);
        // Only statuses 10 and 20 switch the label to the highlight color; all others use the
        // content color.
        holder.setTextColor(R.id.tv_state, ResourceHelper.getColor(stateTextColor));
    }
}
