/*
 * Binds one house listing per row: a rounded cover image, the title, a room-and-area summary, up
 * to four colored labels in a nested horizontal list, a "top" badge and the price. The constructor
 * takes only a layout, so rows come from data handed to the base adapter later. dealType, fixed at
 * construction, only affects the share type placed in the CommunityHouseDetailBean that a label
 * tap builds from the bound bean and passes to CommunityHouseDetailActivity.start.
 */
package com.norleria.butler.butler.workplace.house.service.community.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.community.CommunityHouseBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityHouseDetailBean;
import com.norleria.butler.butler.workplace.house.service.community.view.CommunityHouseDetailActivity;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;

public class HouseListAdapter extends BaseQuickAdapter<CommunityHouseBean.ResultBean.DataBean, BaseViewHolder> {

    /**
     * 1 marks rentals. Any other value is treated as a sale when the detail bean is built.
     */
    private int dealType;


    public HouseListAdapter( Context context,int layoutResId, int dealType) {
        super(layoutResId);
        // Assigned from the argument so the adapter holds a context from construction onwards.
        mContext = context;
        this.dealType = dealType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommunityHouseBean.ResultBean.DataBean dataBean) {
        convertHouse(baseViewHolder, dataBean);
    }



    protected void convertHouse(BaseViewHolder baseViewHolder, final CommunityHouseBean.ResultBean.DataBean houseInfoBean) {
        // Placeholder and error image are the same default drawable, so a slow or failed pic_main
        // load shows that default.
        ImageLoaderManager.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(ImageFileUtils.getPicUrl(houseInfoBean.pic_main))
                .placeholder(R.drawable.img_community_listing_list_default)
                .errorPic(R.drawable.img_community_listing_list_default)
                .centerCrop()
                .roundedCornerRadius(5)
                .imageView((ImageView) baseViewHolder.getView(R.id.iv_img))
                .build());

        baseViewHolder.setText(R.id.tv_title, houseInfoBean.house_title);

        // Each present count gets its suffix character, and the area is appended as given. For
        // room "3", hall "2", toilet "1" and area "89" the text is "3室2厅1卫  89". With only the
        // area set it is just "89".
        String roomText = "";
        if (StringUtils.isNotEmpty(houseInfoBean.room_num)) {
            roomText += houseInfoBean.room_num + "室";
        }
        if (StringUtils.isNotEmpty(houseInfoBean.hall_num)) {
            roomText += houseInfoBean.hall_num + "厅";
        }
        if (StringUtils.isNotEmpty(houseInfoBean.toilet_num)) {
            roomText += houseInfoBean.toilet_num + "卫";
        }
        if (StringUtils.isNotEmpty(houseInfoBean.house_area)) {
            // The two spaces are added only when a room part precedes the area, so the line never
            // starts with blanks.
            if(StringUtils.isNotEmpty(roomText)){
                roomText += "  ";
            }
            roomText += houseInfoBean.house_area;
        }
        baseViewHolder.setText(R.id.tv_room, roomText);


        // A new layout manager and label adapter are made on every bind, so a recycled row never
        // keeps a previous house's labels.
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rv_label);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        HouseLabelAdapter houseLabelAdapter;
        // at most four labels are shown
        if (houseInfoBean.labels != null && houseInfoBean.labels.size() > 4) {
            // subList(0, 4) is a view over the bean's own list, so five labels show the first
            // four. Four or fewer, or a null list, are passed as they are.
            houseLabelAdapter = new HouseLabelAdapter(R.layout.item_community_house_label, houseInfoBean.labels.subList(0, 4));
        } else {
            houseLabelAdapter = new HouseLabelAdapter(R.layout.item_community_house_label, houseInfoBean.labels);
        }
        recyclerView.setAdapter(houseLabelAdapter);
        // Only a tap on a label opens the detail screen. The listener captures the bean bound
        // here, so it always describes this row's house.
        houseLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rebuilt without the area: for the example above the detail gets "3室2厅1卫", while
                // the area travels separately in area.
                String roomText = "";
                if (StringUtils.isNotEmpty(houseInfoBean.room_num)) {
                    roomText += houseInfoBean.room_num + "室";
                }
                if (StringUtils.isNotEmpty(houseInfoBean.hall_num)) {
                    roomText += houseInfoBean.hall_num + "厅";
                }
                if (StringUtils.isNotEmpty(houseInfoBean.toilet_num)) {
                    roomText += houseInfoBean.toilet_num + "卫";
                }

                CommunityHouseDetailBean communityHouseDetailBean = new CommunityHouseDetailBean();
                communityHouseDetailBean.id = houseInfoBean.house_id;
                communityHouseDetailBean.shareType = "usedHouse";
                // shareType starts as "usedHouse" and is replaced only when dealType is exactly 1.
                if (dealType == 1) {
                    communityHouseDetailBean.shareType = "rentalHouse";
                }
                communityHouseDetailBean.pic = houseInfoBean.pic_main;
                communityHouseDetailBean.community = houseInfoBean.community_name;
                communityHouseDetailBean.area = houseInfoBean.house_area;
                communityHouseDetailBean.price = houseInfoBean.house_price;
                communityHouseDetailBean.url = houseInfoBean.house_detail_h5;
                communityHouseDetailBean.room = roomText;
                CommunityHouseDetailActivity.start(mContext, communityHouseDetailBean);
            }
        });
        // setGone(id, false) makes the badge GONE, so top == 0 hides it and any other value shows
        // it.
        if (houseInfoBean.top == 0) {
            baseViewHolder.setGone(R.id.iv_top, false);
        } else {
            baseViewHolder.setGone(R.id.iv_top, true);
        }

        // The price string is shown exactly as received, with no formatting.
        baseViewHolder.setText(R.id.tv_price, houseInfoBean.house_price);
    }

}
