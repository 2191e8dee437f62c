/*
 * Lists the service centres a user has a schedule in, one row each, with the centre name put into
 * a format string and a divider set by the row's position.
 */
package com.norleria.butler.butler.mine.workplan.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.login.login.bean.UserMerchantVoBean;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;

/**
 * description: UserMerchantAdapter 我的排班服务中心列表Adapter
 */
public class UserMerchantAdapter extends BaseQuickAdapter {
    public UserMerchantAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMerchant(helper, (UserMerchantVoBean) item);
    }

    protected void bindMerchant(BaseViewHolder holder, UserMerchantVoBean bean) {
        String centerName = getCenterName(bean);
        // format_user_work_plan receives the centre name as its only argument.
        String tips = String.format(ResourceHelper.getString(R.string.format_user_work_plan), centerName);
        holder.setText(R.id.tv_service_center_name, tips);

        // Passes whether this row comes before the last: with three rows, positions 0 and 1 pass
        // true and position 2 passes false.
        int position = holder.getLayoutPosition();
        ViewUtils.setViewsHidden(position < getItemCount() - 1, holder.getView(R.id.view_divider_line));
    }

    /**
     * Department names go through StringUtils.ellipsize with 13; an empty name falls back to the
     * fixed text.
     */
    private String getCenterName(UserMerchantVoBean bean) {
        String centerName = StringUtils.isNotEmpty(bean.departmentName) ? StringUtils.ellipsize(bean.departmentName, 13) :
                "示例服务中心";
        return centerName;
    }
}
