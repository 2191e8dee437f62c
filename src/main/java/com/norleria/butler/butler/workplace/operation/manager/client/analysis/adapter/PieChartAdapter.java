/*
 * Binds each PieChartBean to a legend row: its name, its value with a unit suffix, its share of
 * the total as a percentage, and its color on the row's CircleRingView.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.wallet.bean.PieChartBean;
import com.norleria.butler.common.utils.BonusUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.widget.CircleRingView;

public class PieChartAdapter extends BaseQuickAdapter<PieChartBean, BaseViewHolder> {

    public PieChartAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PieChartBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder helper, final PieChartBean item) {
        helper.setText(R.id.tv_star_count, item.name)
                .setText(R.id.tv_user_count, item.value + "人");
        double total = ParseUtils.parseDouble(item.total, 0.0);
        double value = ParseUtils.parseDouble(item.value, 0.0);
        // A total of zero, the fallback given to parseDouble, or a total equal to the value shows
        // 100% directly, so total "0" or total 5 with value 5 both give 100% without dividing.
        if (total == 0 || total == value) {
            helper.setText(R.id.tv_percent, "100%");
        } else {
            helper.setText(R.id.tv_percent, ParseUtils.parseLong(BonusUtils.divide(ParseUtils.parseDouble(item.value), ParseUtils.parseDouble(item.total), 2)) + "%");
        }
        CircleRingView circleRingView = helper.getView(R.id.circle_ring_view);
        circleRingView.setRingColor(item.color);
    }

}
