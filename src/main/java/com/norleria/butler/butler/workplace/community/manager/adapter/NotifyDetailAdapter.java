/*
 * Binds each NotifyDetailBean to one list row of a BaseQuickAdapter: the title, the notice time
 * and the status text, with the status colour picked from the bean's type. convert hands every row
 * to bindDetail, which also makes the content card and the delete area child click targets for
 * whoever listens on the adapter.
 */
package com.norleria.butler.butler.workplace.community.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.community.manager.bean.NotifyDetailBean;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;

public class NotifyDetailAdapter extends BaseQuickAdapter<NotifyDetailBean, BaseViewHolder> {
    public NotifyDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyDetailBean item) {
        bindDetail(helper, item);
    }

    protected void bindDetail(BaseViewHolder viewHolder, NotifyDetailBean notifyDetailBean) {
        // Both ids become child click targets, and a child click handler on this adapter tells a
        // card tap from a delete tap by the view id.
        viewHolder.addOnClickListener(R.id.card_view_content).addOnClickListener(R.id.ll_delete);
        // The title gets a fixed Chinese default text, while the time and status defaults below
        // are empty strings.
        StringUtils.setTextOrDefault(notifyDetailBean.title, "小区通知", viewHolder.getView(R.id.tv_title));
        StringUtils.setTextOrDefault(notifyDetailBean.noticeTime, "", viewHolder.getView(R.id.tv_time_section));
        StringUtils.setTextOrDefault(notifyDetailBean.status, "", viewHolder.getView(R.id.tv_notify_state));
        // A type of 1 draws the status in the highlight colour; 0 or any other value gets the
        // subtitle colour.
        viewHolder.setTextColor(R.id.tv_notify_state, ResourceHelper.getColor(notifyDetailBean.type == 1 ? R.color.color_highlight : R.color.color_text_subtitle));
    }
}
