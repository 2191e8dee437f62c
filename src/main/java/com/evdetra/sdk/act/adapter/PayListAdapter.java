/*
 * Feeds a payment-method list: each BasePayToolBean is shown as an account-balance or bound-card
 * row, a third-party tool row, or a bind-new-card row, chosen by getItemViewType. getView inflates
 * a fresh row, fills it per type and, while doing so, writes each bean's enable flag from the
 * balance, the card rules or the tool's first brand. That flag then drives the disabled overlay,
 * whether the row may show as checked, and whether setCheckIndex accepts a new selection, so
 * selection follows the last binding.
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

public class PayListAdapter extends BaseEvdeTraAdapter<BasePayToolBean> {

  /**
   * Selected row; setInitCheck sets it without checking enable or refreshing, while setCheckIndex
   * does both.
   */
  private int checkIndex = 0;
  private Context context;
  /**
   * Amount compared against the balance and the CMB minimum in getView; it is unboxed there, so it
   * must not be null.
   */
  private Double userbalance;
  /**
   * Last inflated rows only: convertViewNoContent holds Type_Content rows and convertViewContent
   * the other two; neither is reused.
   */
  private View convertViewNoContent;
  private View convertViewContent;

  public PayListAdapter(Context context, List<BasePayToolBean> list, Double userbalance) {
    super(context);
    this.context = context;
    this.userbalance = userbalance;
    add(list);
  }

  public void setInitCheck(int checkIndex) {
    this.checkIndex = checkIndex;
  }

  /**
   * Values 1 to 3 fit the 0 to getViewTypeCount()-1 range a ListView expects, which is why the
   * count is 4.
   */
  private static final int Type_HaveContent = 1;
  private static final int Type_NoContent = 2;
  private static final int Type_Content = 3;

  /**
   * Balance and card types are checked first, then quickPay or baoFuStandardQuickPay tools; e.g.
   * type pay_card_param gives 1, a Tool with code quickPay gives 3, a Tool with code weixinSDKPay
   * gives 2, and any other data also gives 2.
   */
  @Override public int getItemViewType(int position) {
    BasePayToolBean bean = getItem(position);
    if (bean != null && ("pay_balance_param".equals(bean.getType()) || "pay_card_param".equals(bean.getType()))) {
      return Type_HaveContent;
    }
    if (bean.getData() instanceof Tool) {
      Tool tool = (Tool) bean.getData();
      if (tool.getCode().equals("quickPay") || tool.getCode().equals("baoFuStandardQuickPay")) {
        return Type_Content;
      }
    }
    return Type_NoContent;
  }

  @Override public int getViewTypeCount() {
    return 4;
  }

  /**
   * Rejects a row whose bean is disabled, reading the flag getView last wrote; on success it
   * redraws the list so the checkbox moves.
   */
  public boolean setCheckIndex(int checkIndex) {
    BasePayToolBean bean = getItem(checkIndex);
    if (bean != null && bean.isEnable()) {
      this.checkIndex = checkIndex;
      notifyDataSetChanged();
      return true;
    }
    return false;
  }

  /**
   * convertView is ignored and a new row is inflated on every call.
   */
  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View item = null;
    switch (getItemViewType(position)) {
      case Type_HaveContent:
        // Type_HaveContent and Type_NoContent share one layout. Only Type_Content uses
        // evdetra_item_pay_list.
        convertViewContent = mInflater.inflate(R.layout.evdetra_item_pay_list_content, parent, false);
        item = convertViewContent;
        break;
      case Type_NoContent:
        convertViewContent = mInflater.inflate(R.layout.evdetra_item_pay_list_content, parent, false);
        item = convertViewContent;
        break;
      case Type_Content:
        convertViewNoContent = mInflater.inflate(R.layout.evdetra_item_pay_list, parent, false);
        item = convertViewNoContent;
        break;
    }
    // Fetched for every type, so both layouts need these ids; the checkbox and overlay are used
    // for all rows below.
    final TextView payName = ViewHolder.get(item, R.id.tv_balance_pay);
    final ImageView logo = ViewHolder.get(item, R.id.iv_money);
    CheckBox box1 = ViewHolder.get(item, R.id.chk_select);
    View v_select_card_visible = ViewHolder.get(item, R.id.v_select_card_visible);
    final TextView cardInfor = ViewHolder.get(item, R.id.tv_balance);

    final BasePayToolBean payInfo = getItem(position);

    if (payInfo != null && item != null) {
      switch (getItemViewType(position)) {
        case Type_HaveContent:
          if ("pay_balance_param".equals(payInfo.getType())) {
            BigDecimal child = (BigDecimal) payInfo.getData();
            if (child != null) {
              logo.setImageBitmap(
                  BitmapFactory.decodeResource(context.getResources(), R.drawable.evdetra_money));
              // setScale(2, ROUND_DOWN) truncates, so a balance of 12.349 shows as ¥12.34.
              cardInfor.setText(context.getString(R.string.eju_account_balance) + "¥" + child.setScale(2, BigDecimal.ROUND_DOWN));
              // The balance row is disabled only when userbalance is greater: userbalance 100.0
              // against 80.00 disables it, 80.0 against 80.00 leaves it enabled.
              if (userbalance > child.doubleValue()) {
                payInfo.setEnable(false);
              } else {
                payInfo.setEnable(true);
              }
              payName.setText(context.getString(R.string.eju_balance_pay));
            }
          } else {
            // Card rows never set the enable flag to true here, so apart from the CMB case they
            // keep whatever the bean already had.
            Card card = (Card) payInfo.getData();
            if (card != null) {
              AssetsUtil.setBankImageView(context, logo, card.getBankCode());
              payName.setText(card.getBankName() + "(" + "尾号"
                  + StringUtils.formatCardNumber(card.getCardNum()) + ")");
              // The limit line is written only when onceLimit is non-null or the card is CMB.
              // Otherwise cardInfor keeps whatever text the layout gives it.
              if (card.getOnceLimit() != null || "CMB".equals(card.getBankCode())) {
                if (card.getBankCode().equals("CMB")) {
                  // userbalance 1.0 disables the CMB card and the break leaves the switch without
                  // writing a limit line; 1.01 goes on to show the limit.
                  if (userbalance <= 1) {
                    payInfo.setEnable(false);
                    cardInfor.setText("招行银行卡单笔支付金额需大于1元!");
                    break;
                  }
                  // onceLimit is shown in units of 万, e.g. 5 gives ¥5万; a null limit shows 无限额.
                  if (card.getOnceLimit() != null) {
                    cardInfor.setText(context.getText(R.string.eju_card_sign_use_limit)
                        + "¥"
                        + card.getOnceLimit()
                        + "万");
                  } else {
                    cardInfor.setText(context.getText(R.string.eju_card_sign_use_limit) + "无限额");
                  }
                } else {
                  if (card.getOnceLimit() != null) {
                    cardInfor.setText(context.getText(R.string.eju_card_sign_use_limit)
                        + "¥"
                        + card.getOnceLimit()
                        + "万");
                  } else {
                    cardInfor.setText(context.getText(R.string.eju_card_sign_use_limit) + "无限额");
                  }
                }
              }
            }
          }
          break;
        case Type_NoContent:
          // Tool rows read getBrands().get(0) for limit and enable, so each tool needs at least
          // one brand; offlinePay shows fixed text instead of a limit, and an unknown code keeps
          // the layout's logo and text.
          Tool tool = (Tool) payInfo.getData();
          if (tool != null) {
            Bitmap bmLogo = null;
            if (tool.getCode().equals("alipaySDKPay") || tool.getCode().equals("alipayBarcodePay")) {
              bmLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.evdetra_alipay);
              payName.setText("支付宝支付");
              if (tool.getBrands().get(0).getOnceLimit() != null) {
                cardInfor.setText(context.getText(R.string.eju_card_sign_use_limit)
                    + "¥"
                    + tool.getBrands().get(0).getOnceLimit()
                    + "万");
              } else {
                cardInfor.setText(context.getText(R.string.eju_card_sign_use_limit) + "无限额");
              }
            } else if (tool.getCode().equals("weixinSDKPay")) {
              bmLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.evdetra_weixi_pay);
              payName.setText("微信支付");
              if (tool.getBrands().get(0).getOnceLimit() != null) {
                cardInfor.setText(context.getText(R.string.eju_card_sign_use_limit)
                    + "¥"
                    + tool.getBrands().get(0).getOnceLimit()
                    + "万");
              } else {
                cardInfor.setText(context.getText(R.string.eju_card_sign_use_limit) + "无限额");
              }
            } else if (tool.getCode().equals("weixinBarcodePay")) {
              bmLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.evdetra_weixi_pay);
              payName.setText("微信扫码支付");
              if (tool.getBrands().get(0).getOnceLimit() != null) {
                cardInfor.setText(context.getText(R.string.eju_card_sign_use_limit)
                    + "¥"
                    + tool.getBrands().get(0).getOnceLimit()
                    + "万");
              } else {
                cardInfor.setText(context.getText(R.string.eju_card_sign_use_limit) + "无限额");
              }
            } else if (tool.getCode().equals("offlinePay")) {
              bmLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.evdetra_offline_pay_icon);
              payName.setText(tool.getName());
              cardInfor.setText("银行转账 网银转账");
            }
            if (bmLogo != null) {
              logo.setImageBitmap(bmLogo);
            }
            // Runs for every tool code, overwriting any earlier flag with the first brand's.
            payInfo.setEnable(tool.getBrands().get(0).isEnable());
          }
          break;
        case Type_Content:
          // Only the label and logo are set; the bean's enable flag is left as it was.
          Tool tool1 = (Tool) payInfo.getData();
          if (tool1.getCode().equals("quickPay") || tool1.getCode().equals("baoFuStandardQuickPay")) {
            Bitmap bmLogo = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.evdetra_new_card_pay);
            payName.setText("绑定新卡支付");
            if (bmLogo != null) {
              logo.setImageBitmap(bmLogo);
            }
          }
          break;
      }

      // The overlay marks rows that cannot be picked.
      if (payInfo.isEnable()) {
        v_select_card_visible.setVisibility(View.GONE);
      } else {
        v_select_card_visible.setVisibility(View.VISIBLE);
      }
      // A disabled row is never shown checked, so if checkIndex points at one, e.g. the default 0
      // on a disabled balance row, no box is checked.
      if (position == checkIndex && payInfo.isEnable()) {
        box1.setChecked(true);
      } else {
        box1.setChecked(false);
      }
    }

    return item;
  }
}
