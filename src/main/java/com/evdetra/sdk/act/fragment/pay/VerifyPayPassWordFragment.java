/*
 * Final password step shared by two flows: paying an order from balance and withdrawing commission
 * to a card. updateIntent reads the page source from the incoming Bundle and, depending on it,
 * stores the order or the card together with the amount. initData then sets the title and builds
 * the highlighted prompt, and the finish button sends the entered password to the presenter's
 * payAmount or withdrawCash. The presenter receives every refresh event and can clear the password
 * box or read back the order and card through the view interface.
 */
package com.evdetra.sdk.act.fragment.pay;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.WithdrawConfig;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.model.ResultOrder;
import com.evdetra.sdk.presenter.IVerifyPayPassWordPresenter;
import com.evdetra.sdk.presenter.impl.VerifyPayPassWordPresenterImpl;
import com.evdetra.sdk.presenter.iview.IVerifyPayPassWordView;
import com.evdetra.sdk.utils.ButtonUtils;
import com.evdetra.sdk.utils.KeyBoardManager;
import com.evdetra.sdk.utils.TextViewColorUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.view.PasswordInputView;

public class VerifyPayPassWordFragment extends BaseFragment<VerifyPayPassWordPresenterImpl> implements IVerifyPayPassWordView {
    private LinearLayout ll_head;
    private TextView head_title;
    private RelativeLayout head_back_relative;
    private TextView tv_pay_content;
    private PasswordInputView piv_pay_password;
    private Button btn_pay_finish;
    private TextView tv_forget_pwd;
    private String amount;
    private IVerifyPayPassWordPresenter presenter;
    /**
     * Comes from the "page_source_param" Bundle entry and is -1 when that entry is absent; any
     * value other than the two handled ones leaves the title, prompt prefix and button action
     * unset.
     */
    private int page_Source;
    /**
     * 订单
     */
    private ResultOrder order;
    /**
     * 选择的卡
     */
    private Card card;
    /**
     * Both ids stay 0 until updateIntent finds a non-null order or card in its Bundle, and that 0
     * is what the presenter would then receive.
     */
    private int orderId;
    private int cardId;
    /**
     * 提现手续费
     */
    public static String withdraw_fee;

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        // Built here and returned from setPresenter, so setPresenter yields null if it is asked
        // before this runs.
        presenter = new VerifyPayPassWordPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return presenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_verify_pay_password_fragment;
    }

    @Override
    public View getHeadView() {
        return ll_head;
    }

    @Override
    public void onBackMethod() {
        customFinish();
    }

    @Override
    public void initView() {
        ll_head = currentView.findViewById(R.id.ll_head);
        head_title = currentView.findViewById(R.id.head_title);
        head_back_relative = currentView.findViewById(R.id.head_back_relative);
        tv_pay_content = currentView.findViewById(R.id.tv_pay_content);
        piv_pay_password = currentView.findViewById(R.id.piv_pay_password);
        btn_pay_finish = currentView.findViewById(R.id.btn_pay_finish);
        tv_forget_pwd = currentView.findViewById(R.id.tv_forget_pwd);
        // Opens the soft keyboard on the SDK's current activity as soon as the views are found, so
        // the password can be typed at once.
        KeyBoardManager.openKeyBoard(EvdeTraManager.currentActivity);
    }

    @Override
    public void initData() {
        String tip = "";
        // 1003: balance payment, 1004: withdrawal
        if (page_Source == EvdeTraManager.SelectPay_Fragment_Param) {
            head_title.setText(R.string.eju_balance_pay);
            tip = getString(R.string.eju_will_pay);
        } else if (page_Source == EvdeTraManager.Withdraw_Fragment_Param) {
            head_title.setText(R.string.eju_commission_withdraw);
            tip = getString(R.string.eju_will_withdraw);
            btn_pay_finish.setText(R.string.eju_confirm_withdraw);
        }
        // With amount "100", payContent is "¥100", four characters long; if tip is three
        // characters, the colour range passed below runs from index 3 to 7 and covers only the
        // sign and digits. With an unhandled page source, tip is empty and the range starts at 0.
        String payContent = "¥" + amount;
        SpannableStringBuilder spannableString = TextViewColorUtil.changeTextColor(tip + payContent + getString(R.string.eju_please_input_pay_password), EvdeTraManager.getInstance().getBuilder().getStyleColor(), tip.length(), tip.length() + payContent.length());
        tv_pay_content.setText(spannableString);
    }

    @Override
    public void initListener() {
        super.initListener();
        head_back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackMethod();
            }
        });
        ButtonUtils.getInstance().setButtonEnable(btn_pay_finish, piv_pay_password);
        btn_pay_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (page_Source == EvdeTraManager.SelectPay_Fragment_Param) {
                    // Balance payment sends the order id, the password text and the amount string
                    // taken from the order.
                    presenter.payAmount(orderId, piv_pay_password.getContent(), amount);
                } else if (page_Source == EvdeTraManager.Withdraw_Fragment_Param) {
                    // The cast requires the SDK's current config object to be a WithdrawConfig;
                    // its notify URL goes out with the withdrawal along with the static fee.
                    WithdrawConfig config = (WithdrawConfig) EvdeTraManager.getInstance().getConfigBuilder();
                    presenter.withdrawCash(cardId, amount, piv_pay_password.getContent(), withdraw_fee ,config.getNotifyUrl());
                }
            }
        });
        tv_forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.forgetPwd();
            }
        });
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        // Called after the base handling, so the presenter sees each refresh event this fragment
        // receives.
        presenter.onRefresh(event);
    }

    @Override
    public void updateIntent(Bundle data) {
        super.updateIntent(data);
        if (data != null) {
            page_Source = data.getInt("page_source_param", -1);
            if (page_Source == EvdeTraManager.Withdraw_Fragment_Param) {
                card = data.getParcelable("select_card_param");
                if (card != null) {
                    cardId = card.getId();
                }
                amount = data.getString("verify_password_amount_param", "");
                // withdraw_fee is static, so the value read here is shared by every instance and
                // stays until the next withdrawal Bundle overwrites it; a missing "withdraw_free"
                // key gives "0.00".
                withdraw_fee = data.getString("withdraw_free", "0.00");
            } else if (page_Source == EvdeTraManager.SelectPay_Fragment_Param) {
                order = data.getParcelable("verify_order_param");
                if (order != null) {
                    orderId = order.getOrderId();
                    // The order amount is turned into text by string concatenation, so it is shown
                    // and sent in whatever form that conversion produces.
                    amount = order.getOrderAmount() + "";
                }
            }
        }
    }

    @Override
    public ResultOrder getOrder() {
        return order;
    }

    @Override
    public Card getCard() {
        return card;
    }

    @Override
    public void cleanPassWord() {
        // Part of the view interface, so the presenter can empty the password box.
        piv_pay_password.cleanPassWord();
    }
}
