/*
 * Fills each customer row with a caption made by putting the customer's shortened fullName into a
 * fixed format; convert only delegates to the protected bindItem, which a subclass may override.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.bean.ManagersServiceCenterAndCustomerBean;
import com.norleria.butler.common.utils.StringUtils;

public class CustomerAnalyzeAdapter extends BaseQuickAdapter<ManagersServiceCenterAndCustomerBean.ManagersServiceCenterAndCustomerResultBean.ManagersServiceCenterAndCustomerDataBean.HkUsersBean, BaseViewHolder> {

    public CustomerAnalyzeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ManagersServiceCenterAndCustomerBean.ManagersServiceCenterAndCustomerResultBean.ManagersServiceCenterAndCustomerDataBean.HkUsersBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder helper, final ManagersServiceCenterAndCustomerBean.ManagersServiceCenterAndCustomerResultBean.ManagersServiceCenterAndCustomerDataBean.HkUsersBean item) {
        helper.setText(R.id.tv_name, StringUtils.formatString("%s的客户分析", formatName(item.fullName)));
    }

    /**
     * An empty name becomes a fixed placeholder, and a name longer than 10 characters keeps its
     * first 10 followed by "...", so a 12-character name comes out as 13 characters.
     */
    private String formatName(String name) {
        if (StringUtils.isEmpty(name)) {
            name = "管家用户";
        } else {
            if (name.length() > 10) {
                name = name.substring(0, 10) + "...";
            }
        }
        return name;
    }
}
