/*
 * Turns a flat list of income-flow beans into a month-grouped list for a sticky list view and
 * draws each row. notifyDataSetChanged first runs classifyData, which buckets the source list by
 * month in a TreeMap and writes a title row followed by that month's entries into mItemDataAfter,
 * largest month key first. getCount, getItem, getItemViewType and getView all read that derived
 * list, so a list passed to the constructor or setList shows nothing until notifyDataSetChanged is
 * called. getView routes each entry row by bigSourceType either to the withdraw/task-reward path
 * or to the order/refund path, which hide the unused sections and fill labels, amounts, lock icons
 * and avatars.
 */
package com.norleria.butler.butler.mine.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdetra.sdk.EvdeTraManager;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.wallet.bean.IncomeFlowItemBean;
import com.norleria.butler.common.utils.BonusUtils;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.widget.pull.PullStickyListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IncomeFlowListAdapter extends BaseAdapter implements PullStickyListView.StickyListAdapter {

    private final static String TAG = IncomeFlowListAdapter.class.getSimpleName();
    /**
     * These codes are compared with bean.bigSourceType, not with bean.type, which only marks title
     * (1) versus entry (0) rows in the derived list.
     */
    private final static int TYPE_WITHDRAW = 1;             //提现
    private final static int TYPE_TASK_REWARD = 2;    //任务奖励
    private final static int TYPE_REFUND = 3;   //退款
    private final static int TYPE_ORDER = 4;    //订单

    /**
     * Source list, held by reference; classifyData reads it on every notifyDataSetChanged and
     * overwrites each bean's type field.
     */
    private List<IncomeFlowItemBean> mItemDataBefore;
    /**
     * Display list rebuilt by classifyData: title rows interleaved with entries, in the order the
     * positions use.
     */
    private List<IncomeFlowItemBean> mItemDataAfter = new ArrayList<>();
    /**
     * Scratch grouping map cleared on each rebuild; a TreeMap so month keys come out sorted and
     * can be walked in descending order.
     */
    private TreeMap<String, ArrayList<IncomeFlowItemBean>> mGroupDataMapByMonth = new TreeMap<>();
    private Context mContext;
    /**
     * Read only when a title row is bound, so a change shows up only after rows are redrawn.
     */
    private boolean hideTotalMoney = false;

    public List<IncomeFlowItemBean> getList() {
        return mItemDataBefore;
    }

    /**
     * Only swaps the source reference; the display list keeps the old rows until
     * notifyDataSetChanged runs classifyData.
     */
    public void setList( List<IncomeFlowItemBean> mItemDataBefore) {
        
        this.mItemDataBefore = mItemDataBefore;
    }

    public void setHideTotalMoney(boolean hide) {
        hideTotalMoney = hide;
    }

    /**
     * No grouping happens here, so getCount stays 0 until the first notifyDataSetChanged.
     */
    public IncomeFlowListAdapter(Context context, List<IncomeFlowItemBean> itemData) {
        
        mContext = context;
        mItemDataBefore = itemData;
    }

    @Override
    public int getCount() {
        return mItemDataAfter == null ? 0 : mItemDataAfter.size();
    }

    @Override
    public Object getItem(int position) {
        return mItemDataAfter == null ? null : mItemDataAfter.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Matches getItemViewType, which returns bean.type; classifyData only ever sets 0 or 1, which
     * stays inside the 0..count-1 range the adapter contract requires.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * convertView is ignored and a new row is inflated on every call, so the helpers below can
     * only hide views and never have to show them again for a recycled row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IncomeFlowItemBean item = (IncomeFlowItemBean)getItem(position);
        if (item.type == 1) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_earn_detail_title, null);
            initTitleView(new ViewTitleHolder(convertView), item);
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_income_flow, null);
            IncomeFlowItemViewHolder holder = new IncomeFlowItemViewHolder(convertView);
            initItemContentView(holder, item);
            // Entry rows hide their top divider at the top of the list and directly under a title
            // row; see shouldHideTopDivider.
            ViewUtils.setViewsHidden(shouldHideTopDivider(position), holder.vTopDivider);
        }
        return convertView;
    }

    private void initTitleView(ViewTitleHolder holder, IncomeFlowItemBean item) {
        if (item == null) {
            return;
        }
        String month = DateUtils.formatYearMonth(item.month);
        holder.itemMonth.setText(month);
        // The header shows income and expense totals copied from the month's first bean, with the
        // price_zero resource used through orResString when a total is empty.
        holder.itemPrice.setText("收入¥" + StringUtils.orResString(item.totalIncome, R.string.price_zero) + "   支出¥" + StringUtils.orResString(item.totalPay, R.string.price_zero));
        ViewUtils.setViewsHidden(hideTotalMoney, holder.itemPrice);
    }

    /**
     * Only position 1 is reported as pinned; no other position or view type is considered.
     */
    @Override
    public boolean isItemViewTypePinned(int position) {
        return position == 1;
    }

    /**
     * 设置控件数据
     * 1 提现； 2 任务奖励； 3 退款； 4 订单
     */
    private void initItemContentView(final IncomeFlowItemViewHolder holder, final IncomeFlowItemBean bean) {
        // A null bean is only logged, and a bigSourceType outside 1..4 falls into the default
        // case, so the inflated layout is left exactly as it came.
        if (bean != null) {
            switch (bean.bigSourceType) {
                case TYPE_WITHDRAW: //1提现
                    setCommonViewData(TYPE_WITHDRAW, holder, bean);
                    setWithDrawClickListener(holder, bean);
                    break;
                case TYPE_TASK_REWARD:  //任务奖励
                    setCommonViewData(TYPE_TASK_REWARD, holder, bean);
                    break;
                case TYPE_REFUND:   //退款
                case TYPE_ORDER:    //订单
                    setOrderViewData(bean.bigSourceType, holder, bean);
                    break;
                default:
                 break;
            }
        } else {
            Logger2.debugWithTag(TAG, "initItemContentView() called with: " + "holder = [" + holder + "], bean = [" + bean + "]");
        }
    }

    /**
     * 设置点击事件
     */
    private void setWithDrawClickListener(IncomeFlowItemViewHolder holder, final IncomeFlowItemBean bean) {
        // Only withdraw rows get this listener. Because rows are never reused, other row types
        // can't inherit it.
        holder.tvTimeSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // Opens the withdrawal detail for this row's orderNo through the EvdeTra SDK.
                EvdeTraManager.getInstance().withdrawDetail(mContext, bean.orderNo);
            }
        });
    }

    /**
     * 提现和任务奖励的数据
     * 隐藏订单相关的控件，设置通用控件
     */
    private void setCommonViewData(int type, IncomeFlowItemViewHolder holder, IncomeFlowItemBean bean) {

        // Withdraw and task-reward rows use only the common block, so the order header and all
        // three reward lines are hidden first.
        ViewUtils.hideViews(holder.rlOrder, holder.llGoodBonus, holder.line1, holder.llGoodReward, holder.line2, holder.llDeliveryBonus);

        setLogoImg(type, holder.imgLogo, bean);
        holder.tvCommonType.setText(ResourceHelper.getString(type == TYPE_WITHDRAW ? R.string.withdraw : R.string.task_bonus));
        
        holder.tvTimeSecond.setText(DateUtils.formatDateMillis(DateUtils.shortDateTimePattern, bean.incomeAt)); //提现 /任务奖励使用同一个id
        // The right arrow is shown for withdraw rows only, which are the rows whose tvTimeSecond
        // opens the withdrawal detail.
        holder.tvTimeSecond.setCompoundDrawablesWithIntrinsicBounds(0, 0, type == TYPE_TASK_REWARD ? 0 : R.drawable.icon_arrow_right, 0);//任务奖励不显示右箭头
        // resultStatus 2 and 3 get their own drawables; any other value maps to the white colour
        // resource.
        holder.imgWithdrawStatus.setImageResource(getWithDrawStatusIconRes(bean.resultStatus));
        // This label gets the task_bonus string whatever the type is.
        holder.tvType.setText(ResourceHelper.getString(R.string.task_bonus)); //文字相同
        
        // flowType 1 gives "+" and any other value gives "-"; for example flowType 1 with amount
        // "12.5" becomes "+12.5". Income rows use the title colour and the others the subtitle
        // colour.
        holder.tvCommonMoney.setText(new StringBuilder().append(bean.flowType == 1 ? "+" : "-").append(StringUtils.orResString(bean.amount, R.string.price_zero)).toString());
        holder.tvCommonMoney.setTextColor(ResourceHelper.getColor( bean.flowType == 1 ? R.color.color_text_title : R.color.color_text_subtitle));
    }

    /**
     * 设置 退款/订单 的数据
     */
    private void setOrderViewData(int type, IncomeFlowItemViewHolder holder, IncomeFlowItemBean bean) {
        //item是订单时，隐藏此item中的其他item
        ViewUtils.hideViews(holder.llOther, holder.llCommon);

        //设置标题栏
        setBarData(type, holder, bean);
        
            // Order rows use "+" and refund rows use "- " with a trailing space; each label format
            // also switches to its _back variant for refunds.
            String symbol = type == TYPE_ORDER ? "+" : "- ";
            int bonus =type == TYPE_ORDER? R.string.format_bonus : R.string.format_bonus_back;
            int reward = type == TYPE_ORDER? R.string.format_reward : R.string.format_reward_back;
            int delivery =type == TYPE_ORDER? R.string.format_delivery_bonus : R.string.format_delivery_bonus_back;
        //处理得到真实【商品奖励、超区奖励】的总额
        double bonusAmount = BonusUtils.add(ParseUtils.parseDouble(bean.bonusAmount),ParseUtils.parseDouble( bean.rewardAmount));
            // The good-bonus line shows the sum of bonus and reward; for example "2.5" and "1"
            // give 3.5, text "+" plus doubleToString(3.5). Its lock follows the combined state
            // from getBonusStateByNewLogic.
            setGoodBonusOrRewardData(bean, bonus, holder.tvBonus,
                    symbol + ParseUtils.doubleToString(bonusAmount),
                    holder.tvGoodBonusMoney, getBonusStateByNewLogic(bean), holder.imgGoodBnusLock, type);
            // The reward line shows rewardAmount as the raw string, not the combined sum. Its lock
            // follows rewardStatus == 1 only.
            setGoodBonusOrRewardData(bean, reward, holder.tvReward, symbol + bean.rewardAmount,
                    holder.tvGoodRewardMoney, bean.rewardStatus == 1, holder.imgGoodRewardLock, type);
            setDeliveryBonusData(delivery, holder.tvDeliveryBonus,
                    symbol + bean.deliveryBonusAmount, holder.tvDeliveryBonusMoney, bean.deliveryBonusStatus == 1, holder.imgDeliveryBonusLock, type);
            // Runs last so its hiding overrides the sections that were just filled.
            updateDisplayLogic(holder, bean);
    }

    /**
     * 根据商品的奖励和超区的奖励判断, 自己总体的奖励的解锁状态; 都是0 则需要点亮钻石锁
     */
    private boolean getBonusStateByNewLogic(IncomeFlowItemBean bean) {
        // If rewardAmount is non-zero, rewardStatus alone decides; otherwise the result is true
        // only when bonusAmount is non-zero and bonusStatus is 1. For example, bonus "5"/status 1
        // with reward "0" gives true, but adding reward "3"/status 0 gives false.
        boolean isBonusAmountNull = checkMoneyNull(bean.bonusAmount);
        boolean isRewardAmountNull = checkMoneyNull(bean.rewardAmount);
        // 商品奖励不为0时取商品奖励的状态
        boolean currentBonusState = !isBonusAmountNull && bean.bonusStatus == 1;
        // 超区奖励不为0时, 以超区奖励的状态为准
        currentBonusState = !isRewardAmountNull ? bean.rewardStatus == 1 : currentBonusState;
        return currentBonusState;
    }

    /**
     * 设置送达奖励的数据
     */
    private void setDeliveryBonusData(int format, TextView currentTextType, String currentTextValue, TextView tv_delivery_bonus_money, boolean isDiamondUnlocked, ImageView imageDiamondLock, int type) {
        currentTextType.setText(ResourceHelper.getString(format));
        // setTextOrRes receives the already prefixed string, so the price_zero fallback depends on
        // how that helper treats a value like "+" followed by an empty amount.
        StringUtils.setTextOrRes(currentTextValue, R.string.price_zero, tv_delivery_bonus_money);
        tv_delivery_bonus_money.setTextColor(ResourceHelper.getColor(type == TYPE_ORDER ? R.color.color_text_title : R.color.color_text_subtitle));
        // The lock icon is hidden when the diamond is unlocked, so it only shows on still-locked
        // rewards.
        ViewUtils.setViewsHidden(isDiamondUnlocked, imageDiamondLock);
    }

    /**
     * 设置商品奖励和超区奖励的数据
     */
    private void setGoodBonusOrRewardData(IncomeFlowItemBean bean, int format, TextView currentTextType, String currentTextValue, TextView tv_good_bonus_money, boolean isDiamondUnlocked, ImageView imageDiamondLock, int type) {
         // The label is built from the format resource and orderTypeName, with a fixed fallback
         // word when the name is empty.
         StringUtils.setTextWithResFallback(bean.orderTypeName, "商品", format, currentTextType);
         StringUtils.setTextOrRes(currentTextValue, R.string.price_zero, tv_good_bonus_money);
         // Subtitle colour is used for every refund, and for orders that have flowType 2 or are
         // still locked. Only unlocked orders with any other flowType get the title colour.
         tv_good_bonus_money.setTextColor(ResourceHelper.getColor((type == TYPE_REFUND) || (type == TYPE_ORDER && (bean.flowType == 2 || !isDiamondUnlocked))? R.color.color_text_subtitle : R.color.color_text_title));
         ViewUtils.setViewsHidden(isDiamondUnlocked, imageDiamondLock);
    }

    /**
     * 设置标题栏的数据
     */
    private void setBarData(int type, IncomeFlowItemViewHolder holder, IncomeFlowItemBean bean) {
        setLogoImg(type, holder.imgAvatar, bean);
        // Fallback strings fill the nickname and order-number formats when those fields are empty.
        StringUtils.setTextWithResFallback(bean.nickName, "实惠用户", R.string.format_order_from, holder.tvTitle);
        StringUtils.setTextWithResFallback(bean.orderNo, "-", R.string.format_orderno2, holder.tvOrderNo);
        holder.tvTime.setText(DateUtils.formatDateMillis(DateUtils.shortDateTimePattern, bean.incomeAt));
    }

    /**
     * 根据数据的情况, 控制显示那些奖励数据
     * 业务逻辑: 有钱的时候显示,没钱的时候不显示
     */
    private void updateDisplayLogic(final IncomeFlowItemViewHolder holder, final IncomeFlowItemBean bean) {
        //判断钻石锁的金钱
        boolean isBonusAmountNull = checkMoneyNull(bean.bonusAmount);
        boolean isRewardAmountNull = checkMoneyNull(bean.rewardAmount);
        // bonusLog is true when both the good bonus and the reward are empty or zero, meaning the
        // combined good-bonus line has nothing to show.
        final boolean bonusLog = isBonusAmountNull && isRewardAmountNull;
        //判断送达奖励的金钱
        final boolean isVipNull = checkMoneyNull(bean.deliveryBonusAmount);
        //分条件处理
        if (bonusLog && isVipNull) {
            // With no money at all, even the order header and the top divider are hidden, leaving
            // the row mostly empty.
            ViewUtils.hideViews(holder.llGoodBonus, holder.line1, holder.llGoodReward, holder.line2, holder.llDeliveryBonus,holder.rlOrder,holder.vTopDivider);
        } else if (!bonusLog && isVipNull) {
            ViewUtils.hideViews(holder.line1, holder.llGoodReward, holder.line2, holder.llDeliveryBonus);
        } else if (bonusLog && !isVipNull) {
            // Only the delivery line remains visible.
            ViewUtils.hideViews(holder.llGoodBonus, holder.line1, holder.llGoodReward, holder.line2);
        } else if (!bonusLog && !isVipNull) {
            // The good-bonus line, line1 and the delivery line all stay visible.
            ViewUtils.hideViews(holder.llGoodReward, holder.line2);
        } else {
            Logger2.debugWithTag(TAG, "updateDisplayLogic() called with: " + "holder = [" + holder + "], bean = [" + bean + "]");
        }
    }

    /**
     * 判断金钱, 如果是空, 或者是0, 都是true
     */
    private boolean checkMoneyNull(String money) {
        // Empty strings and any value that parses to zero, such as "0.00", count as no money.
        return StringUtils.isEmpty(money) ||  ParseUtils.parseFloat( money) == 0f;
    }

    /**
     * 设置头像
     */
    private void setLogoImg(int type, CircleImageView imgAvatar, IncomeFlowItemBean bean) {
        // Withdraw rows always show a fixed local drawable; every other type loads the user's
        // avatar.
        if (type == TYPE_WITHDRAW) {
            //提现时用到的logo
            ImageLoaderManager.loadImage(mContext, ImageConfigImpl.builder()
                    .url(R.drawable.icon_refund_yellow).imageView(imgAvatar).build());
        } else {
            //其他任务时使用
            //头像处理
            String imageUrl = StringUtils.isNotEmpty(bean.avatar) ? ImageFileUtils.getAvatarUrl(bean.norleriaUid, bean.avatar, "0", 120) : "-1";
            ImageLoaderManager.loadImage(mContext, ImageConfigImpl.builder()
                    .url(imageUrl).placeholder(R.drawable.default_avatar).errorPic(R.drawable.default_avatar).imageView(imgAvatar).build());
        }
    }

    /**
     * 根据条目的位置，判断标题栏下边顶部距离是否隐藏
     */
    private boolean shouldHideTopDivider(int position) {
        // Example: for rows [title, A, B, title, C], A (position 1) and C (position 4) hide the
        // divider, while B (position 2) keeps it.
        return position <= 1 || (position > 1 && ((IncomeFlowItemBean) getItem(position - 1)).type == 1);
    }

    @Override
    public int getItemViewType(int position) {
        return mItemDataAfter.get(position).type;
    }

    @Override
    public void notifyDataSetChanged() {
        // The rebuild must run before super, so observers that re-query getCount and getView see
        // the new grouped list.
        classifyData();
        super.notifyDataSetChanged();
    }

    /**
     * 将从服务器获取到的数据, 按照是否需要显示头条区分
     */
    private void classifyData() {
        // Both structures are cleared first, so a null or empty source list leaves the adapter
        // with zero rows.
        mItemDataAfter.clear();
        mGroupDataMapByMonth.clear();
        if (mItemDataBefore != null && mItemDataBefore.size() > 0) {
            for (IncomeFlowItemBean item : mItemDataBefore) {
                // A null month is grouped under "", which sorts lowest and so ends up last in the
                // descending walk.
                String month = item.month == null ? "" : item.month;

                if (mGroupDataMapByMonth.containsKey(month)) {
                    mGroupDataMapByMonth.get(month).add(item);
                } else {
                    ArrayList<IncomeFlowItemBean> list = new ArrayList<>();
                    list.add(item);
                    mGroupDataMapByMonth.put(month, list);
                }
            }
            
            // Largest key first: keys k1 < k2 produce title(k2), the k2 entries, title(k1), the k1
            // entries, and finally any ungrouped "" entries. Entries inside a group keep their
            // source order.
            for (Map.Entry<String, ArrayList<IncomeFlowItemBean>> entry : mGroupDataMapByMonth.descendingMap()
                    .entrySet()) {
                // The "" group gets no title row, so its entries follow the previous month's
                // entries directly.
                if (!entry.getKey().equals("")) {
                    IncomeFlowItemBean title = new IncomeFlowItemBean();
                    // The header totals come from the group's first bean, so they rely on every
                    // bean of a month carrying the same totals.
                    title.month = entry.getValue().get(0).month;
                    title.totalIncome = entry.getValue().get(0).totalIncome;
                    title.totalPay = entry.getValue().get(0).totalPay;
                    title.type = 1;
                    mItemDataAfter.add(title);
                }

                for (IncomeFlowItemBean item : entry.getValue()) {
                    // This writes into the caller's beans, turning any type value they had into
                    // the entry marker 0.
                    item.type = 0;
                    mItemDataAfter.add(item);
                }
            }
            
        }
    }

    /**
     * 获取提现的状态图标
     */
    private int getWithDrawStatusIconRes(int status) {
        // Returns a drawable or colour resource id, chosen by resultStatus, for setImageResource.
        int resId;
        switch (status) {
            case 2:
                resId = R.drawable.withdraw_failed;
                break;
            case 3:
                resId = R.drawable.withdraw_on_the_air;
                break;
            default:
                resId = R.color.white;
                break;
        }
        return resId;
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching _ViewBinding class. The binder
     * returned by bind is not kept, so these fields are never cleared from here.
     */
    static class IncomeFlowItemViewHolder {
        @BindView(R.id.img_avatar)
        CircleImageView imgAvatar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_bonus)
        TextView tvBonus;
        @BindView(R.id.tv_reward)
        TextView tvReward;
        @BindView(R.id.img_logo)
        CircleImageView imgLogo;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_delivery_bonus)
        TextView tvDeliveryBonus;
        @BindView(R.id.tv_time_second)
        TextView tvTimeSecond;
        @BindView(R.id.img_good_bnus_lock)
        ImageView imgGoodBnusLock;
        @BindView(R.id.tv_good_bonus_money)
        TextView tvGoodBonusMoney;
        @BindView(R.id.ll_good_bonus)
        LinearLayout llGoodBonus;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.img_good_reward_lock)
        ImageView imgGoodRewardLock;
        @BindView(R.id.tv_good_reward_money)
        TextView tvGoodRewardMoney;
        @BindView(R.id.ll_good_reward)
        LinearLayout llGoodReward;
        @BindView(R.id.img_delivery_bonus_lock)
        ImageView imgDeliveryBonusLock;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.tv_delivery_bonus_money)
        TextView tvDeliveryBonusMoney;
        @BindView(R.id.ll_delivery_bonus)
        LinearLayout llDeliveryBonus;
        @BindView(R.id.tv_common_type)
        TextView tvCommonType;
        @BindView(R.id.img_withdraw_status)
        ImageView imgWithdrawStatus;
        @BindView(R.id.tv_common_money)
        TextView tvCommonMoney;
        @BindView(R.id.ll_common)
        LinearLayout llCommon;
        @BindView(R.id.rl_order)
        RelativeLayout rlOrder;
        @BindView(R.id.ll_other)
        LinearLayout llOther;
        @BindView(R.id.ll_income_flow)
        LinearLayout llIncomeFlow;
        @BindView(R.id.v_top_divider)
        View vTopDivider;

        IncomeFlowItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * An inner, non-static holder. It also stores itself as the view's tag, which the item holder
     * does not do.
     */
    class ViewTitleHolder {

        @BindView(R.id.item_month)
        TextView itemMonth;
        @BindView(R.id.item_price)
        TextView itemPrice;

        ViewTitleHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

    }

}
