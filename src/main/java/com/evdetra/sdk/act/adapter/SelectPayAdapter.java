/*
 * Binds a list of payment options to rows, each with an icon, a title, a limit or balance line, a
 * disabled overlay and a check box. getItemViewType sorts each BasePayToolBean into one of three
 * row kinds: balance or card rows by their type string, the new-card quick-pay row by its Tool
 * code, and all other tool rows. getView inflates and fills a row for each kind. Each row's
 * enabled flag is recomputed inside getView from userbalance, the card's bank code or the tool's
 * first brand. setCheckIndex accepts a new selection only when that item is enabled, then redraws
 * so the check box follows checkIndex.
 */
package com.evdetra.sdk.act.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseEvdeTraAdapter;
import com.evdetra.sdk.model.BasePayToolBean;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.model.Tool;
import com.evdetra.sdk.utils.AssetsUtil;
import com.evdetra.sdk.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class SelectPayAdapter extends BaseEvdeTraAdapter<BasePayToolBean> {
    /**
     * Position of the selected row; a row shows as checked only while it is also enabled, so the
     * default 0 leaves nothing checked if the first item is disabled.
     */
    private int checkIndex = 0;
    private Context context;
    /**
     * Amount compared against the account balance and the CMB minimum in getView; it is unboxed
     * there, so it must be non-null before any balance or CMB card row is drawn.
     */
    private Double userbalance;
    /**
     * View type ids; the values 1 to 3 are returned by getItemViewType and must stay below
     * getViewTypeCount.
     */
    private static final int Type_HaveContent = 1;
    private static final int Type_NoContent = 2;
    private static final int Type_Content = 3;
    /**
     * Hold the most recently inflated row of each layout; getView writes them but works on its
     * local view.
     */
    private View convertViewNoContent;
    private View convertViewContent;

    /**
     * Items go through the base adapter's add; the balance argument is kept as userbalance for the
     * enable checks in getView.
     */
    public SelectPayAdapter(Context context, List<BasePayToolBean> items,
                            Double balance) {
        super(context);
        this.context = context;
        this.userbalance = balance;
        add(items);
    }

    /**
     * Sets the selection without checking the enabled flag and without refreshing the list, unlike
     * setCheckIndex; the new value shows on the next getView.
     */
    public void setInitCheck(int index){
        this.checkIndex = index;
    }

    /**
     * Balance and card items, matched by type string, get Type_HaveContent; Tool data with code
     * quickPay or baoFuStandardQuickPay is the new-card row, Type_Content; every other item, Tool
     * or not, is Type_NoContent.
     */
    @Override
    public int getItemViewType(int position) {
        BasePayToolBean basePayToolBean = getItem(position);
        if (basePayToolBean != null
                && ("pay_balance_param".equals(basePayToolBean.getType()) || "pay_card_param"
                .equals(basePayToolBean.getType()))) {
            return Type_HaveContent;
        } else {
            if (basePayToolBean.getData() instanceof Tool) {
                Tool tool = (Tool) basePayToolBean.getData();
                if (tool.getCode().equals("quickPay") || tool.getCode().equals("baoFuStandardQuickPay")) {
                    return Type_Content;
                } else {
                    return Type_NoContent;
                }
            } else {
                return Type_NoContent;
            }
        }
    }

    /**
     * An adapter expects each view type in 0 to count-1; since the types here run from 1 to 3, the
     * count has to be at least 4.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Reads isEnable, which getView rewrites while drawing, so the answer reflects the last
     * render; a null or disabled item returns false and keeps the old selection.
     */
    public boolean setCheckIndex(int index) {
        BasePayToolBean basePayToolBean = getItem(index);
        if (basePayToolBean != null && basePayToolBean.isEnable()) {
            // 记录选择项
            checkIndex = index;
            // 更新列表，getView中会读取新的checkIndex
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * Inflates a new row on every call rather than reusing convertView, fills it by view type,
     * then sets the disabled overlay and the check state from the item's enabled flag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Type_HaveContent and Type_NoContent share the content layout; only the new-card row uses
        // evdetra_item_select_pay.
        switch (this.getItemViewType(position)) {
            case Type_HaveContent:
                convertViewContent = mInflater.inflate(R.layout.evdetra_item_select_pay_content, parent,
                        false);
                view = convertViewContent;
                break;
            case Type_NoContent:
                convertViewContent = mInflater.inflate(R.layout.evdetra_item_select_pay_content, parent,
                        false);
                view = convertViewContent;
                break;
            case Type_Content:
                convertViewNoContent = mInflater.inflate(R.layout.evdetra_item_select_pay, parent,
                        false);
                view = convertViewNoContent;
                break;
        }
        TextView tv_balance_pay = ViewHolder.get(view, R.id.tv_balance_pay);
        ImageView iv_balance_icon = ViewHolder.get(view, R.id.iv_money);
        CheckBox chk_balance_select = ViewHolder
                .get(view, R.id.chk_select);
        View v_select_card_visible = ViewHolder.get(view,
                R.id.v_select_card_visible);
        TextView tv_balance = ViewHolder.get(view, R.id.tv_balance);

        BasePayToolBean basePayToolBean = getItem(position);
        // A null item returns the inflated row without text, icon or check state applied.
        if (basePayToolBean == null || view == null) {
            return view;
        }
        // 针对不同的支付工具进行显示
        switch (this.getItemViewType(position)) {
            case Type_HaveContent:
                if ("pay_balance_param".equals(basePayToolBean.getType())) {
                    // 余额支付
                    BigDecimal balanceCount = (BigDecimal) basePayToolBean
                            .getData();
                    if (balanceCount != null) {
                        iv_balance_icon
                                .setImageBitmap(BitmapFactory.decodeResource(
                                        context.getResources(),
                                        R.drawable.evdetra_money));
                        // ROUND_DOWN truncates to cents, so a balance of 12.349 shows as 12.34.
                        tv_balance
                                .setText(context
                                        .getString(R.string.eju_account_balance)
                                        + "¥"
                                        + balanceCount.setScale(2,
                                        BigDecimal.ROUND_DOWN));
                        // Disables balance pay when userbalance exceeds the balance; for example,
                        // 50.0 against 30.00 disables it, while 30.0 against 30.00 keeps it
                        // enabled.
                        if (userbalance > balanceCount.doubleValue()) {
                            basePayToolBean.setEnable(false);
                        } else {
                            basePayToolBean.setEnable(true);
                        }
                        tv_balance_pay.setText(context
                                .getString(R.string.eju_balance_pay));
                    }
                } else {
                    // 卡支付
                    Card card = (Card) basePayToolBean.getData();
                    String checkBankCode;
                    if (card != null) {
                        AssetsUtil.setBankImageView(context, iv_balance_icon,
                                card.getBankCode());
                        tv_balance_pay.setText(card.getBankName() + "(尾号"
                                + StringUtils.formatCardNumber(card.getCardNum()) + ")");
                        // The limit line appears only when a once-limit exists; for CMB cards, a
                        // userbalance of 1.00 or less disables the card and shows a minimum-amount
                        // notice in place of the limit.
                        if (card.getOnceLimit() != null) {
                            checkBankCode = card.getBankCode();
                            if (checkBankCode.equals("CMB")) {
                                if (userbalance <= 1.00) {
                                    basePayToolBean.setEnable(false);
                                    tv_balance.setText("招行银行卡单笔支付金额需大于1元!");
                                } else {
                                    tv_balance.setText(context
                                            .getText(R.string.eju_card_sign_use_limit)
                                            + "¥" + card.getOnceLimit() + "万");
                                }
                            } else {
                                tv_balance.setText(context
                                        .getText(R.string.eju_card_sign_use_limit)
                                        + "¥" + card.getOnceLimit() + "万");
                            }
                        }
                    }
                }
                break;
            case Type_NoContent:
                // Other Tool rows take their limit and enabled flag from the first brand; codes
                // not matched below keep the layout's default icon and title.
                Tool tool = (Tool) basePayToolBean.getData();
                if (tool != null) {
                    Bitmap pay_icon = null;
                    if (tool.getCode().equals("alipaySDKPay")
                            || tool.getCode().equals("alipayBarcodePay")) {
                        pay_icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.evdetra_alipay);
                        tv_balance_pay.setText("支付宝支付");
                    } else if (tool.getCode().equals("weixinSDKPay")) {
                        pay_icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.evdetra_weixi_pay);
                        tv_balance_pay.setText("微信支付");
                    } else if (tool.getCode().equals("weixinBarcodePay")) {
                        pay_icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.evdetra_weixi_pay);
                        tv_balance_pay.setText("微信扫码支付");
                    }
                    if (pay_icon != null) {
                        iv_balance_icon.setImageBitmap(pay_icon);
                    }
                    tv_balance
                            .setText(context
                                    .getText(R.string.eju_card_sign_use_limit)
                                    + "¥"
                                    + tool.getBrands().get(0).getOnceLimit() + "万");
                    // The brand's flag overwrites the bean's flag on every draw.
                    basePayToolBean.setEnable(tool.getBrands().get(0)
                            .isEnable());
                }
                break;
            case Type_Content:
                Tool tool1 = (Tool) basePayToolBean.getData();
                // Repeats the code check from getItemViewType; no limit text or enable change is
                // applied here, so the item's existing flag decides the overlay.
                if (tool1.getCode().equals("quickPay") || tool1.getCode().equals("baoFuStandardQuickPay")) {
                    Bitmap pay_icon = BitmapFactory.decodeResource(
                            context.getResources(),
                            R.drawable.evdetra_new_card_pay);
                    tv_balance_pay.setText("绑定新卡支付");
                    if (pay_icon != null) {
                        iv_balance_icon.setImageBitmap(pay_icon);
                    }
                }
                break;
        }
        // Runs after the switch so the flags set above decide whether the overlay covers the row.
        if (basePayToolBean.isEnable()) {
            v_select_card_visible.setVisibility(View.GONE);
        } else {
            v_select_card_visible.setVisibility(View.VISIBLE);
        }
        // A selected row that became disabled during this draw shows unchecked while checkIndex
        // still points to it.
        if (position == checkIndex && basePayToolBean.isEnable()) {
            chk_balance_select.setChecked(true);
        } else {
            chk_balance_select.setChecked(false);
        }
        return view;
    }
}
