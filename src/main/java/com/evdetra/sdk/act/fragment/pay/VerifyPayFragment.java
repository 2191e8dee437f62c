/*
 * Shows the amount to be confirmed and collects the payment password, then hands it to the
 * presenter together with order and card data. updateIntent reads the page source, order and
 * selected card from the bundle, and initData builds the title and a coloured prompt from them.
 * Once PasswordInputView reports a finished entry, sendRechargeCode is called. The presenter can
 * then act back through finshFragment, cleanPassWord and the refresh events forwarded from
 * onRefreshEvent.
 */
package com.evdetra.sdk.act.fragment.pay;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.model.ResultOrder;
import com.evdetra.sdk.presenter.IVerifyPayPresenter;
import com.evdetra.sdk.presenter.impl.VerifyPayPresenterImpl;
import com.evdetra.sdk.presenter.iview.IVerifyPayView;
import com.evdetra.sdk.service.IPassWordEnd;
import com.evdetra.sdk.utils.KeyBoardManager;
import com.evdetra.sdk.utils.TextViewColorUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.view.PasswordInputView;

/**
 * 输入支付密码，确认充值或支付
 * 页面标识:1002（充值）、1000（支付）
 */
public class VerifyPayFragment extends BaseFragment<VerifyPayPresenterImpl> implements IVerifyPayView {
    private LinearLayout ll_head;
    private TextView head_title;
    private RelativeLayout head_back_relative;
    private TextView tv_verify_content;
    private PasswordInputView piv_verify_pay;
    /**
     * Selects the title and prompt in initData; it is -1 when the bundle lacks it.
     */
    private int page_Source;
    private ResultOrder resultOrder;
    /**
     * Order amount as text, left null if no order was passed.
     */
    private String amount;
    private int orderId;
    private Card card;
    /**
     * Set only when a card was passed, always to one fixed service name.
     */
    private String serviceId;
    private int cardId;

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        // setPresenter returns this field, so it is null until this line runs.
        verifyPayPresenter = new VerifyPayPresenterImpl(this);
    }

    private IVerifyPayPresenter verifyPayPresenter;


    @Override
    public IBasePresenter setPresenter() {
        return verifyPayPresenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_verify_pay_fragment;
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
        ll_head = (LinearLayout) currentView.findViewById(R.id.ll_head);
        head_title = (TextView) currentView.findViewById(R.id.head_title);
        head_back_relative = (RelativeLayout) currentView.findViewById(R.id.head_back_relative);
        tv_verify_content = (TextView) currentView.findViewById(R.id.tv_verify_content);
        piv_verify_pay = (PasswordInputView) currentView.findViewById(R.id.piv_verify_pay);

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

        //监听密码输入框
        piv_verify_pay.setPassWordEnd(new IPassWordEnd() {
            @Override
            public void inputEnd(String password) {
                // Fires with the full password and sends it with the service id, order id, amount
                // and card id as last read by updateIntent.
                verifyPayPresenter.sendRechargeCode(serviceId, orderId, amount, cardId, password);
            }
        });

        //弹出键盘
        KeyBoardManager.openKeyBoard(EvdeTraManager.currentActivity);

    }

    @Override
    public void initData() {

        // title holds the amount part, and viewContentTitle holds the lead-in, which stays empty
        // for any other page source so the prompt starts at the amount.
        String title = "";
        String viewContentTitle = "";
        if (EvdeTraManager.Recharge_Fragment_Param == page_Source) {
            // 1002-充值
            head_title.setText(R.string.eju_check_identity_title);
            viewContentTitle = getString(R.string.eju_will_recharge);
        } else if (EvdeTraManager.Out_Sdk_Param == page_Source) {
            // 1000-支付
            head_title.setText(R.string.eju_pay_card_title);
            viewContentTitle = getString(R.string.eju_will_pay);
        }
        // If amount is 100.5, title becomes ¥100.5.
        title = "¥" + amount;
        // Only the amount is coloured: the span runs from the lead-in length to the lead-in length
        // plus the amount length, so a 4-character lead-in and ¥100.5 give the range 4 to 10, in
        // the builder's style colour.
        SpannableStringBuilder spannableStringBuilder = TextViewColorUtil.changeTextColor(viewContentTitle + title + getString(R.string.eju_please_input_pay_password), EvdeTraManager.getInstance().getBuilder().getStyleColor(), viewContentTitle.length(), viewContentTitle.length() + title.length());
        tv_verify_content.setText(spannableStringBuilder);
    }

    @Override
    public int getCurrentPageType() {
        return page_Source;
    }

    @Override
    public void finshFragment() {
        // Gives the view interface a way to close this screen through customFinish.
        customFinish();
    }

    @Override
    public void cleanPassWord() {
        // Empties the input so a fresh password can be entered.
        piv_verify_pay.cleanPassWord();
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        verifyPayPresenter.onRefresh(event);
    }

    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        if (bundle != null) {
            page_Source = bundle.getInt("page_source_param",-1);
            resultOrder = bundle.getParcelable("verify_order_param");
            card = bundle.getParcelable("select_card_param");
            if (resultOrder != null) {
                // String concatenation turns the order amount into the text used both for display
                // and in the request.
                amount = resultOrder.getOrderAmount() + "";
                orderId = resultOrder.getOrderId();
            }
            if (card != null) {
                //服务标识：baoFuStandardQuickPay
                serviceId = "baoFuStandardQuickPay";
                // With no card, cardId stays 0 and serviceId stays null.
                cardId = card.getId();
            }
        }
    }
}
