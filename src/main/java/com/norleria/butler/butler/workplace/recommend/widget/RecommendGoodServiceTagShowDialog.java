/*
 * Dialog form of the service-tag list, using the same dialog layout and row layout as
 * RecommendGoodServiceTagPopup. BaseDialog takes its layout from getLayoutRes and its
 * bottom-to-top style from getStyleRes. The onDialogReady callback wires the close and confirm
 * views to dismiss. onDialogShown fills the list from the tags stored by setServiceTags, so those
 * tags must be set before that callback runs.
 */
package com.norleria.butler.butler.workplace.recommend.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodDetailBean.ServiceTagBean;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.widget.MeasureRecyclerView;

import java.util.List;

public class RecommendGoodServiceTagShowDialog extends BaseDialog {

    /**
     * VIEW RELATIVE
     */
    @BindView(R.id.rv_container_for_good_service_tag)
    MeasureRecyclerView rvContainerForGoodServiceTag;

    /**
     * Filled by the generated binding from the dialog layout, like the other annotated fields.
     */
    @BindView(R.id.img_close)
    ImageView imgClose;

    @BindView(R.id.tv_confirm_btn)
    TextView tvConfirmBtn;


    /**
     * DATA RELATIVE
     */
    private List<ServiceTagBean> serviceTags;

    /**
     * Stores the list reference and returns this, so the call can be chained before showing the
     * dialog.
     */
    public RecommendGoodServiceTagShowDialog setServiceTags(List<ServiceTagBean> serviceTags) {
        this.serviceTags = serviceTags;
        return this;
    }

    /**
     * LIFECYCLE TOOLS
     */
    @Override
    public void onDialogShown() {
        // activityRef comes from BaseDialog, and the activity it holds serves as the context for
        // both the layout manager and the adapter.
        rvContainerForGoodServiceTag.setLayoutManager(new LinearLayoutManager(activityRef.get()));
        rvContainerForGoodServiceTag.setAdapter(new DialogServiceTagAdapter(activityRef.get(), R.layout.item_good_service_tag, serviceTags));
    }

    @Override
    public void onDialogReady() {
        // Both the close icon and the confirm button only dismiss the dialog.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * OVERRIDE TOOLS
     */
    @Override
    public int getStyleRes() {
        // Style used for the dialog's bottom-to-top presentation.
        return R.style.style_common_dialog_bottomToTop;
    }

    @Override
    public int getLayoutRes() {
        // This is the same layout the popup inflates, so the ids bound here match the ones it
        // uses.
        return R.layout.dialog_recommend_good_service_tag;
    }

    /**
     * INNER CLASS
     */
    public class DialogServiceTagAdapter extends BaseQuickAdapter<ServiceTagBean, BaseViewHolder> {


        /**
         * Context passed to ImageLoaderManager for each row's icon.
         */
        private Context context;

        public DialogServiceTagAdapter(Context context, int layoutResId, List<ServiceTagBean> data) {
            super(layoutResId, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceTagBean item) {
            bindServiceTag(helper, item);
        }

        protected void bindServiceTag(BaseViewHolder viewHolder, ServiceTagBean data) {
            // The icon URL is built from data.img, and a progress-ring placeholder shows until the
            // image loads. The name is set below.
            ImageLoaderManager.loadImage(context, ImageConfigImpl
                    .builder()
                    .url(ImageFileUtils.getPicUrl(data.img))
                    .placeholder(R.drawable.progressbar_circle_ring)
                    .imageView((ImageView) viewHolder.getView(R.id.img_logo))
                    .build());
            viewHolder.setText(R.id.tv_content, data.name);
        }

    }

}
