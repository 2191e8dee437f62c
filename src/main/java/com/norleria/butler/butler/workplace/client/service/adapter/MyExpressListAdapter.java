/*
 * Binds one express record per list row: convert hands each item to bindItem, which fills the text
 * views first, then registers the three button ids for child clicks, then sets button visibility
 * and styling from the record's flags. The repeat-SMS button gets its label from bindTexts and its
 * color, background and visibility from bindButtons, both driven by msg_btn. Rows are recycled, so
 * each bind sets every view state in both branches rather than only changing it when a flag is
 * set.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.client.service.bean.MyExpressListBean;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;

/**
 * Description: 我的速递列表适配器
 */

public class MyExpressListAdapter extends BaseQuickAdapter<MyExpressListBean.MyExpressDataBean, BaseViewHolder> {

    /**
     * layoutResId is the row layout, and it must contain every view id looked up in bindTexts and
     * bindButtons.
     */
    public MyExpressListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExpressListBean.MyExpressDataBean item) {
        bindItem(helper,item);
    }

    /**
     * Registering the ids with addOnClickListener routes taps on these buttons to the adapter's
     * item-child click listener rather than to the row click.
     */
    protected void bindItem(BaseViewHolder holder, MyExpressListBean.MyExpressDataBean bean) {
        /*常规文字绑定*/
        bindTexts(holder, bean);
        /*点击事件的视图*/
        holder.addOnClickListener(R.id.tv_connect_client_btn)
                .addOnClickListener(R.id.tv_send_sms_repeat_btn)
                .addOnClickListener(R.id.tv_client_had_take_express_btn);

        bindButtons(holder, bean);
    }

    private void bindButtons(BaseViewHolder holder, MyExpressListBean.MyExpressDataBean bean) {
        //参数为true则隐藏view
        ViewUtils.setViewsHidden(!bean.taken_btn, holder.getView(R.id.tv_client_had_take_express_btn));
        //处理短信提醒按钮的可点状态
        TextView button = holder.getView(R.id.tv_send_sms_repeat_btn);
        // msg_btn above zero means the reminder is active; for example msg_btn 0 gives the
        // disabled color and gray stroke, while 2 gives the title color and black stroke.
        button.setTextColor(ResourceHelper.getColor(bean.msg_btn > 0 ? R.color.color_text_title : R.color.color_text_disable));
        button.setBackgroundResource(bean.msg_btn > 0 ? R.drawable.bg_stroke_black_r5 : R.drawable.bg_stroke_gray_r5);
        //其他时候都隐藏
        ViewUtils.setViewsHidden(!"待提取".equals(bean.status_name), holder.getView(R.id.tv_send_sms_repeat_btn));
    }


    /**
     * Each field goes through a StringUtils helper with a fallback string, so the views are filled
     * on every bind and never keep text from a recycled row.
     */
    private void bindTexts(BaseViewHolder holder, MyExpressListBean.MyExpressDataBean bean) {
        StringUtils.setTextOrDefault(bean.status_name, "", holder.getView(R.id.tv_express_state));
        StringUtils.setTextWithResFallback(bean.express_sn, "", R.string.format_order_no, holder.getView(R.id.tv_order_no));
        StringUtils.setTextOrDefault(bean.express_name, "", holder.getView(R.id.tv_express_company_name));
        StringUtils.setTextWithResFallback(bean.position_number, "", R.string.format_express_position, holder.getView(R.id.tv_express_position));
        StringUtils.setTextWithResFallback(bean.send_msg_time, "", R.string.format_sms_send_time, holder.getView(R.id.tv_express_sms_send_time));
        StringUtils.setTextWithResFallback(bean.package_position, "", R.string.format_express_location, holder.getView(R.id.tv_express_location));
        // The count is converted to text and formatted into the repeat-SMS label, with "0" as its
        // fallback instead of the empty string used for the other fields.
        StringUtils.setTextWithResFallback(ParseUtils.intToString(bean.msg_btn), "0", R.string.format_sms_send_repeat_time, holder.getView(R.id.tv_send_sms_repeat_btn));
    }



}
