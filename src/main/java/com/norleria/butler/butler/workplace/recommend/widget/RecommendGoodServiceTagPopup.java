/*
 * Bottom popup that lists a good's service tags, each row showing an icon and a name. The
 * constructor inflates the layout, finds its views by id, and sets the size, animation and
 * background. It also makes both the close icon and the confirm button dismiss the popup. The list
 * stays empty until setServiceTags builds an adapter, so tags are supplied after construction and
 * can be replaced by calling it again.
 */
package com.norleria.butler.butler.workplace.recommend.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodDetailBean.ServiceTagBean;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.widget.MeasureRecyclerView;

import java.util.List;

/**
 * Bottom popup for show good service details
 * 服务标签弹窗
 */

public class RecommendGoodServiceTagPopup extends PopupWindow {

    /**
     * VIEW RELATIVE
     */
    MeasureRecyclerView recyclerView;
    ImageView closeView;
    TextView confirmView;

    /**
     * DATA RELATIVE
     */
    private Context context;


    /**
     * INIT
     */
    public RecommendGoodServiceTagPopup(Context context) {
        super(context);
        this.context = context;
        // Runs inside the constructor, so the views already exist by the time setServiceTags uses
        // recyclerView.
        initPopup(context);
    }

    /**
     * Each call installs a new layout manager and a new adapter, replacing whatever list was shown
     * before.
     */
    public void setServiceTags(List<ServiceTagBean> serviceTags) {
        // set recyclerView and adapter
        setupAdapter(context, serviceTags);
    }


    /**
     * MAIN TOOLS
     */
    private void initPopup(Context context) {
        // set layout
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recommend_good_service_tag, null);
        // Must come before bindClickListeners, which uses closeView and confirmView.
        bindViews(view);
        setContentView(view);

        // set popup
        setAnimationStyle(R.style.animation_bottom_to_top);
        // The height follows the content while the width fills the parent.
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Outside touches can close the popup because a background drawable is set alongside this
        // flag.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        bindClickListeners();
    }

    private void bindViews(View source) {
        // The casts are unchecked. A layout missing these ids yields null views, which then fail
        // when bindClickListeners uses them.
        recyclerView = (MeasureRecyclerView) source.findViewById(R.id.rv_container_for_good_service_tag);
        closeView = (ImageView) source.findViewById(R.id.img_close);
        confirmView = (TextView) source.findViewById(R.id.tv_confirm_btn);
    }

    private void setupAdapter(Context context, List<ServiceTagBean> serviceTags) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The same context serves the layout manager here and the image loading inside the
        // adapter.
        recyclerView.setAdapter(new PopupServiceTagAdapter(context, R.layout.item_good_service_tag, serviceTags));
    }

    private void bindClickListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * INNER CLASS
     */
    public class PopupServiceTagAdapter extends BaseQuickAdapter<ServiceTagBean, BaseViewHolder> {


        /**
         * Context passed to ImageLoaderManager for each row's icon.
         */
        private Context context;

        public PopupServiceTagAdapter(Context context, int layoutResId, List<ServiceTagBean> data) {
            super(layoutResId, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceTagBean item) {
            bindServiceTag(helper, item);
        }

        protected void bindServiceTag(BaseViewHolder viewHolder, ServiceTagBean data) {
            // The icon URL is built from data.img, and a progress-ring placeholder shows until the
            // image loads.
            ImageLoaderManager.loadImage(context, ImageConfigImpl
                    .builder()
                    .url(ImageFileUtils.getPicUrl(data.img))
                    .placeholder(R.drawable.progressbar_circle_ring)
                    .imageView((ImageView) viewHolder.getView(R.id.img_logo))
                    .build());
            // The tag name goes into the row's text view next to the icon.
            viewHolder.setText(R.id.tv_content, data.name);
        }

    }
}
