/*
 * Binds each VehicleDetailBean to a list row the way ResidentAdapter does for residents: bindBean
 * sets the plate number as the highlighted title, the tenement detail as content, the call button
 * and a fixed vehicle logo. The keyword starts empty, so no highlight is set until setKeyword
 * supplies a non-empty value.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleDetailBean;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;

public class VehicleAdapter extends BaseQuickAdapter<VehicleDetailBean, BaseViewHolder> {
    private String keyword = "";

    public VehicleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleDetailBean item) {
        bindBean(helper, item);
    }

    protected void bindBean(BaseViewHolder helper, VehicleDetailBean item) {
        bindPlateNo(helper, item);
        bindContent(helper, item);
        bindConnectButton(helper, item);
        bindLogo(helper, item);
    }

    private void bindLogo(BaseViewHolder helper, VehicleDetailBean item) {
        helper.<ImageView>getView(R.id.img_logo).setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_vehicle));
    }

    private void bindConnectButton(BaseViewHolder helper, VehicleDetailBean item) {
        // Type 1 checks ownerPhone; any other value, 0 included, checks visitPhone, so the button
        // follows whichever number that kind of record uses.
        if (item.carportType == 1) {
            if (StringUtils.isEmpty(item.ownerPhone)) {
                ViewUtils.setViewsHidden(true, helper.getView(R.id.tv_connect_client_btn));
            } else {
                ViewUtils.setViewsHidden(false, helper.getView(R.id.tv_connect_client_btn));
            }
        } else {
            if (StringUtils.isEmpty(item.visitPhone)) {
                ViewUtils.setViewsHidden(true, helper.getView(R.id.tv_connect_client_btn));
            } else {
                ViewUtils.setViewsHidden(false, helper.getView(R.id.tv_connect_client_btn));
            }
        }

        // Registered even when the button is hidden, so the row's child-click listener is always
        // wired up.
        helper.addOnClickListener(R.id.tv_connect_client_btn);
    }

    private void bindPlateNo(BaseViewHolder helper, VehicleDetailBean item) {
        AutoLinkTextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM);
        if (StringUtils.isNotEmpty(keyword)) {
            // Unlike the resident list, the keyword goes unquoted inside a character class, so
            // each of its characters is highlighted on its own, e.g. "A1" marks every "A" and
            // every "1" in "A1B21".
            tvTitle.setCustomRegex("[" + keyword + "]");
            tvTitle.setCustomModeColor(ResourceHelper.getColor(R.color.color_highlight));
        }

        tvTitle.setText(item.plateNo);
    }

    private void bindContent(BaseViewHolder helper, VehicleDetailBean item) {
        helper.setText(R.id.tv_content, item.tenementDetail);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
