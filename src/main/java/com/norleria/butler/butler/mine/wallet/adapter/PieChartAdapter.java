/*
 * Binds each PieChartBean row with its name, its share of the total of all rows' values as a
 * percentage, and its color dot. The total is computed again from the whole data list on every row
 * bind.
 */
package com.norleria.butler.butler.mine.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.wallet.bean.PieChartBean;
import com.norleria.butler.butler.mine.wallet.widget.CirclePointView;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.StringUtils;

import java.util.List;

public class PieChartAdapter extends BaseQuickAdapter<PieChartBean, BaseViewHolder> {

    public PieChartAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PieChartBean item) {
        bindPieChart(helper, item);
    }

    /**
     * With values "30" and "70", total is 100 and the first row passes 30 and 100 to
     * StringUtils.formatPercent. A total of 0, such as from an empty or all-zero list, shows
     * "0.00%" without calling formatPercent.
     */
    protected void bindPieChart(BaseViewHolder helper, PieChartBean item) {
        double total = sumValues(getData());
        helper.setText(R.id.tv_commission_name, item.name)
                .setText(R.id.tv_commission_share, total == 0 ?
                        "0.00%" : StringUtils.formatPercent(ParseUtils.parseDouble(item.value), total));
        CirclePointView customCircleView = helper.getView(R.id.custom_circle_view);
        customCircleView.setColorRes(item.color);
    }

    /**
     * Adds up every row's value as parsed by ParseUtils.parseDouble; a null or empty list gives
     * 0.0.
     */
    private double sumValues(List<PieChartBean> lists) {
        double total = 0.0d;
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                total += ParseUtils.parseDouble(lists.get(i).value);
            }
        }
        return total;
    }
}
