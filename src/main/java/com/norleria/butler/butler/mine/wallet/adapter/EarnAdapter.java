/*
 * Feeds a sticky list with wallet flow records grouped by month, each group led by a title row
 * that shows income and expense totals. Callers pass the raw records through the constructor or
 * setList. notifyDataSetChanged then rebuilds the flattened row list, which every count, item and
 * view-type query reads. getView picks a title or entry layout from each row's type and fills it,
 * and on entry rows it wires a click that opens a detail screen chosen by source type.
 */
package com.norleria.butler.butler.mine.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdetra.sdk.EvdeTraManager;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.wallet.bean.EarnBean;
import com.norleria.butler.butler.mine.wallet.bean.ItemEarnBean;
import com.norleria.butler.butler.mine.wallet.ui.ProductOrderDetailActivity;
import com.norleria.butler.butler.order.ui.WorkOrderDetailActivity;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.widget.pull.PullStickyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EarnAdapter extends BaseAdapter implements PullStickyListView.StickyListAdapter {


    private Context context = null;
    /**
     * Flattened display rows, with title rows of type 1 and entry rows of type 0; only
     * classifyData rebuilds it.
     */
    private List<ItemEarnBean> lists = new ArrayList<>();
    private List<EarnBean.WalletFlowBean> bills;

    /**
     * Working grouping keyed by month string, cleared and refilled on every rebuild.
     */
    private TreeMap<String, ArrayList<EarnBean.WalletFlowBean>> groupBills = new TreeMap<>();

    /**
     * Rows stay empty until notifyDataSetChanged is first called, so getCount is zero right after
     * construction even with a filled list.
     */
    public EarnAdapter(Context context, List<EarnBean.WalletFlowBean> bills) {
        super();
        this.context = context;
        this.bills = bills;
    }

    public List<EarnBean.WalletFlowBean> getList() {
        return bills;
    }

    /**
     * Only swaps the source; call notifyDataSetChanged afterwards, or the rows shown still reflect
     * the previous list.
     */
    public void setList(List<EarnBean.WalletFlowBean> list) {
        this.bills = list;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ItemEarnBean itemEarnBean = (ItemEarnBean) getItem(position);

        // A new view is inflated on every call and convertView is ignored, so the tags the holders
        // set are never read back here.
        View itemViewCell = null;
        if (itemEarnBean.type == 1) {
            itemViewCell = LayoutInflater.from(context).inflate(R.layout.item_earn_detail_title, null);
            ViewTitleHolder holder = new ViewTitleHolder(itemViewCell);
            initTitleView(holder, itemEarnBean);
        } else {
            itemViewCell = LayoutInflater.from(context).inflate(R.layout.item_earn_detail, null);
            ViewHolder holder = new ViewHolder(itemViewCell);
            initItemCellView(holder, itemEarnBean);
            initItemClick(holder, itemEarnBean);
        }

        return itemViewCell;
    }

    private void initTitleView(ViewTitleHolder holder, ItemEarnBean itemEarnBean) {
        if (itemEarnBean == null) {
            return;
        }
        String month = DateUtils.formatYearMonth(itemEarnBean.groupMonth);
        holder.itemMonth.setText(month);
        // classifyData passes the first record of the month group's totals into this title row's
        // constructor.
        holder.itemPrice.setText("收入¥" + itemEarnBean.totalIncome + "   支出¥" + itemEarnBean.totalPay);
    }

    private void initItemCellView(ViewHolder holder, ItemEarnBean itemEarnBean) {
        if (itemEarnBean == null) {
            return;
        }
        holder.itemEarnName.setText(itemEarnBean.sourceTypeName);
        holder.itemEarnTime.setText(DateUtils.formatTimestampDefault(itemEarnBean.incomeAt));
        // A flowType of 1 shows the amount with a plus sign; any other value shows a minus and a
        // space.
        holder.itemEarnPrice.setText(ParseUtils.parseInt(itemEarnBean.flowType) == 1? "+"+itemEarnBean.money : "- "+itemEarnBean.money);

        // The branches are tested in order, so a locked record (status 2) shows the lock icon and
        // subtitle colour even if it is a withdrawal. Only withdrawals, source type 4, with result
        // status 2 or 0 get the failed or pending icon, and every other row hides the icon.
        if(itemEarnBean.status != null && ParseUtils.parseInt(itemEarnBean.status) == 2) { //锁定
            holder.earnDetailLockIv.setVisibility(View.VISIBLE);
            holder.earnDetailLockIv.setBackgroundResource(R.drawable.earn_detail_lock);
            holder.itemEarnPrice.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
        } else if (itemEarnBean.sourceType != null && ParseUtils.parseInt(itemEarnBean.sourceType) == 4
                && ParseUtils.parseInt(itemEarnBean.resultStatus) == 2){//提现失败
            holder.earnDetailLockIv.setVisibility(View.VISIBLE);
            holder.earnDetailLockIv.setBackgroundResource(R.drawable.withdraw_failed);
            holder.itemEarnPrice.setTextColor(ResourceHelper.getColor(R.color.color_text_title));
        } else if (itemEarnBean.sourceType != null && ParseUtils.parseInt(itemEarnBean.sourceType) == 4
                && ParseUtils.parseInt(itemEarnBean.resultStatus) == 0){//提现申请中
            holder.earnDetailLockIv.setVisibility(View.VISIBLE);
            holder.earnDetailLockIv.setBackgroundResource(R.drawable.withdraw_on_the_air);
            holder.itemEarnPrice.setTextColor(ResourceHelper.getColor(R.color.color_text_title));
        } else {
            holder.earnDetailLockIv.setVisibility(View.GONE);
            holder.itemEarnPrice.setTextColor(ResourceHelper.getColor(R.color.color_text_title));
        }
    }

    private void initItemClick(ViewHolder holder, final ItemEarnBean itemEarnBean) {
        holder.itemCellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Source type 3 opens the work order by taskNo and 4 opens the withdrawal detail
                // by traceNo. Types 12 and 100 do nothing, and any other value opens the product
                // order detail by id and raw source type.
                int sourceType = ParseUtils.parseInt(itemEarnBean.sourceType);
                switch (sourceType){
                    case 3:
                        WorkOrderDetailActivity.start(context, itemEarnBean.taskNo);
                    break;
                    case 4: //提现
                        EvdeTraManager.getInstance().withdrawDetail(context, itemEarnBean.traceNo);
                        break;
                    case 12:
                    case 100:
                        break;
                    default:
                        ProductOrderDetailActivity.start(context,itemEarnBean.id,itemEarnBean.sourceType);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return lists.get(position).type;
    }

    @Override
    public void notifyDataSetChanged() {
        // Rows are rebuilt before the base notification so the list reads the new count and items.
        classifyData();
        super.notifyDataSetChanged();
    }

    private void classifyData() {
        lists.clear();
        groupBills.clear();
        if (bills != null && bills.size() > 0) {
            for (EarnBean.WalletFlowBean bill : bills) {
                // A null month is grouped under the empty key, which gets no title row below.
                String key = bill.month == null ? "" : bill.month;
                if (groupBills.containsKey(key)) {
                    groupBills.get(key).add(bill);
                } else {
                    ArrayList<EarnBean.WalletFlowBean> list = new ArrayList<>();
                    list.add(bill);
                    groupBills.put(key, list);
                }
            }

            // descendingMap walks the string keys from highest to lowest, so the empty key comes
            // last. For months "b", "a" and a null month the rows are title b and its records,
            // then title a and its records, then the records without a month and with no title.
            // Records keep their input order within a group.
            for (Map.Entry<String, ArrayList<EarnBean.WalletFlowBean>> entry : groupBills.descendingMap().entrySet()) {
                if (!"".equals(entry.getKey())) {
                    lists.add(new ItemEarnBean(1, entry.getKey(),
                            entry.getValue().get(0).totalIncome, entry.getValue().get(0).totalPay, entry.getValue().get(0).id));
                }
                for (EarnBean.WalletFlowBean billItem : entry.getValue()) {
                    lists.add(new ItemEarnBean(0, billItem));
                }
            }
        }
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // Only position 1 is reported as pinned, whatever its row type.
        return position == 1;
    }


    /**
     * 以下为view holder
     */

    class ViewTitleHolder{

        @BindView(R.id.item_month)
        TextView itemMonth;

        @BindView(R.id.item_price)
        TextView itemPrice;

        /**
         * Binds the annotated fields through ButterKnife and tags the view with this holder.
         */
        ViewTitleHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    static class ViewHolder {

        @BindView(R.id.item_cell_view)
        LinearLayout itemCellView;

        @BindView(R.id.item_earn_name)
        TextView itemEarnName;

        @BindView(R.id.item_earn_time)
        TextView itemEarnTime;

        @BindView(R.id.item_earn_price)
        TextView itemEarnPrice;

        @BindView(R.id.earn_detail_lock_iv)
        ImageView earnDetailLockIv;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
