/*
 * Binds the item-row holder of IncomeFlowListAdapter to the views of its inflated layout and later
 * releases them. The constructor looks up each view id in the source view and writes the result
 * into the matching holder field. unbind() sets all of those fields back to null. ButterKnife.bind
 * finds this class by its Outer$Inner_ViewBinding name and calls the constructor, so every field
 * is filled before the holder is used. There is no other shared state.
 */
package com.norleria.butler.butler.mine.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IncomeFlowListAdapter$IncomeFlowItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set to null by unbind, which doubles as the already-unbound flag.
     */
    private IncomeFlowListAdapter.IncomeFlowItemViewHolder target;

    /**
     * Each lookup is required: if the id is absent from source, or the view has a different class,
     * ButterKnife's Utils throws an IllegalStateException that names the field in the quoted
     * description, so a layout change fails here rather than later with a null field.
     */
    public IncomeFlowListAdapter$IncomeFlowItemViewHolder_ViewBinding(IncomeFlowListAdapter.IncomeFlowItemViewHolder target, View source) {
        this.target = target;

        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
        target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
        target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDeliveryBonus = Utils.findRequiredViewAsType(source, R.id.tv_delivery_bonus, "field 'tvDeliveryBonus'", TextView.class);
        target.tvTimeSecond = Utils.findRequiredViewAsType(source, R.id.tv_time_second, "field 'tvTimeSecond'", TextView.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.imgGoodBnusLock = Utils.findRequiredViewAsType(source, R.id.img_good_bnus_lock, "field 'imgGoodBnusLock'", ImageView.class);
        target.tvGoodBonusMoney = Utils.findRequiredViewAsType(source, R.id.tv_good_bonus_money, "field 'tvGoodBonusMoney'", TextView.class);
        target.llGoodBonus = Utils.findRequiredViewAsType(source, R.id.ll_good_bonus, "field 'llGoodBonus'", LinearLayout.class);
        // Divider views are stored as plain View, so this lookup does no type check, unlike the
        // typed lookups around it.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.imgGoodRewardLock = Utils.findRequiredViewAsType(source, R.id.img_good_reward_lock, "field 'imgGoodRewardLock'", ImageView.class);
        target.tvGoodRewardMoney = Utils.findRequiredViewAsType(source, R.id.tv_good_reward_money, "field 'tvGoodRewardMoney'", TextView.class);
        target.llGoodReward = Utils.findRequiredViewAsType(source, R.id.ll_good_reward, "field 'llGoodReward'", LinearLayout.class);
        target.imgDeliveryBonusLock = Utils.findRequiredViewAsType(source, R.id.img_delivery_bonus_lock, "field 'imgDeliveryBonusLock'", ImageView.class);
        // Second divider: another untyped lookup, so any view class under this id is accepted.
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.tvDeliveryBonusMoney = Utils.findRequiredViewAsType(source, R.id.tv_delivery_bonus_money, "field 'tvDeliveryBonusMoney'", TextView.class);
        target.llDeliveryBonus = Utils.findRequiredViewAsType(source, R.id.ll_delivery_bonus, "field 'llDeliveryBonus'", LinearLayout.class);
        target.tvCommonType = Utils.findRequiredViewAsType(source, R.id.tv_common_type, "field 'tvCommonType'", TextView.class);
        target.imgWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.img_withdraw_status, "field 'imgWithdrawStatus'", ImageView.class);
        target.tvCommonMoney = Utils.findRequiredViewAsType(source, R.id.tv_common_money, "field 'tvCommonMoney'", TextView.class);
        target.llCommon = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'llCommon'", LinearLayout.class);
        target.llIncomeFlow = Utils.findRequiredViewAsType(source, R.id.ll_income_flow, "field 'llIncomeFlow'", LinearLayout.class);
        target.vTopDivider = Utils.findRequiredView(source, R.id.v_top_divider, "field 'vTopDivider'");
    }

    /**
     * Order matters: the target is read and cleared before its fields are nulled, so a second call
     * sees null and throws "Bindings already cleared." instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        IncomeFlowListAdapter.IncomeFlowItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatar = null;
        target.tvTitle = null;
        target.tvOrderNo = null;
        target.tvTime = null;
        target.tvBonus = null;
        target.tvReward = null;
        target.rlOrder = null;
        target.imgLogo = null;
        target.tvType = null;
        target.tvDeliveryBonus = null;
        target.tvTimeSecond = null;
        target.llOther = null;
        target.imgGoodBnusLock = null;
        target.tvGoodBonusMoney = null;
        target.llGoodBonus = null;
        target.line1 = null;
        target.imgGoodRewardLock = null;
        target.tvGoodRewardMoney = null;
        target.llGoodReward = null;
        target.imgDeliveryBonusLock = null;
        target.line2 = null;
        target.tvDeliveryBonusMoney = null;
        target.llDeliveryBonus = null;
        target.tvCommonType = null;
        target.imgWithdrawStatus = null;
        target.tvCommonMoney = null;
        target.llCommon = null;
        target.llIncomeFlow = null;
        target.vTopDivider = null;
    }
}
