/*
 * Binds express service center entries into BaseQuickAdapter rows. convert passes each item to
 * bindServiceCenter, which fills in the name, location and id with fallbacks, builds a colored
 * count line, and registers the browse button so its clicks reach the adapter's child-click
 * listener.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressManServiceCenterResponseBean;
import com.norleria.butler.common.utils.StringUtils;

public class ExpressServiceCenterAdapter extends BaseQuickAdapter<ExpressManServiceCenterResponseBean.EMSCDataBean,BaseViewHolder> {

    public ExpressServiceCenterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressManServiceCenterResponseBean.EMSCDataBean item) {
        bindServiceCenter(helper, item);
    }

    protected void bindServiceCenter(BaseViewHolder helper, ExpressManServiceCenterResponseBean.EMSCDataBean scData) {
        StringUtils.setTextOrDefault(scData.serviceCenterName, "unknown", helper.getView(R.id.tv_service_center_name));
        StringUtils.setTextOrDefault(scData.serviceCenterLocation, "unknown", helper.getView(R.id.tv_service_center_location));
        StringUtils.setTextWithResFallback(scData.serviceCenterId, "unknown", R.string.format_service_center_id, helper.getView(R.id.tv_service_center_id));

        // A missing count becomes "0" before it goes into the count format string.
        String expressCount = StringUtils.formatResString(R.string.format_express_count, StringUtils.orDefault(scData.count, "0"));
        // indexOf("") is always 0, so the span arguments are 4 and length minus 4 (4 and 8 for a
        // 12-character line). This relies on the format keeping four characters on each side of
        // the number.
        StringUtils.setSpannableTexts(
                StringUtils.createColoredSpan(expressCount, expressCount.indexOf("") + 4, expressCount.length() - 4, R.color.color_highlight),
                helper.getView(R.id.tv_express_count));

        helper.addOnClickListener(R.id.tv_browser_btn);
    }

}
