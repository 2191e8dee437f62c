/*
 * Binds each ResidentDetailBean to a list row for BaseQuickAdapter: convert hands the row to
 * bindBean, which fills the title and masked phone, the space text, the call button and a fixed
 * logo. The search keyword from setKeyword is shared state read on every bind, so rows already
 * drawn keep their earlier highlighting until they are bound again.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.ResidentDetailBean;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;

import java.util.regex.Pattern;

public class ResidentAdapter extends BaseQuickAdapter<ResidentDetailBean, BaseViewHolder> {

    /**
     * Null until setKeyword is called.
     */
    private String keyword;

    public ResidentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResidentDetailBean item) {
        bindBean(helper, item);
    }

    protected void bindBean(BaseViewHolder helper, ResidentDetailBean item) {
        bindNameAndPhone(helper, item);
        bindSpaceDetail(helper, item);
        bindConnectButton(helper, item);
        bindLogo(helper, item);
    }

    private void bindLogo(BaseViewHolder helper, ResidentDetailBean item) {
        helper.<ImageView>getView(R.id.img_logo).setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_resident));
    }

    private void bindConnectButton(BaseViewHolder helper, ResidentDetailBean item) {
        // The button shows only when the resident has a phone; the listener below is added either
        // way, so clicks reach the adapter's child-click listener under tv_connect_client_btn.
        if (StringUtils.isEmpty(item.phone)) {
            ViewUtils.setViewsHidden(true, helper.getView(R.id.tv_connect_client_btn));
        } else {
            ViewUtils.setViewsHidden(false, helper.getView(R.id.tv_connect_client_btn));
        }
        helper.addOnClickListener(R.id.tv_connect_client_btn);
    }

    private void bindNameAndPhone(BaseViewHolder helper, ResidentDetailBean item) {
        // Name and type label are joined with no separator, e.g. "Wang" and "Owner" give
        // "WangOwner".
        String title = item.name + "";
        title += item.tenementTypeString;
        setHighlightedText(helper, title, R.id.tv_title);

        // Set to blank when there is no phone, so a recycled row does not keep the previous
        // resident's number.
        String phone = "";
        if (StringUtils.isNotEmpty(item.phone)) {
            phone += StringUtils.maskPhone(item.phone) + "";
        }

        setHighlightedText(helper, phone, R.id.tv_mobile);
    }

    private void setHighlightedText(BaseViewHolder helper, String title, int viewId) {
        AutoLinkTextView tvTitle = helper.getView(viewId);
        tvTitle.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM);
        if (StringUtils.isNotEmpty(keyword)) {
            // Pattern.quote makes the keyword literal, and the escaped brackets around it are
            // matched literally too, so keyword "Li" highlights only the text "[Li]".
            tvTitle.setCustomRegex("\\[" + Pattern.quote(keyword) + "\\]");
            tvTitle.setCustomModeColor(ResourceHelper.getColor(R.color.color_highlight));
        }

        tvTitle.setText(title);
    }

    private void bindSpaceDetail(BaseViewHolder helper, ResidentDetailBean item) {
        helper.setText(R.id.tv_content, item.spaceDetail);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
