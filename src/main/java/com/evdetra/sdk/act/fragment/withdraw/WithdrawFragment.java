/*
 * Runs the withdrawal entry screen: pick or add a bank card, enter an amount and go on. initData
 * asks the presenter for the cards and account info, and sets the title, the withdraw-all color
 * and the fee from the WithdrawConfig. The IWithdrawView methods below switch between the card
 * panel and the add-card panel, and fill in balance, amount, fee and finish time. Clicks go to the
 * presenter, and next receives the typed amount text. When a child screen returns, updateReturn
 * either hands the selected Card to the presenter or queries the cards again, and updateIntent
 * records the entry page source in a static field.
 */
package com.evdetra.sdk.act.fragment.withdraw;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.common.WithdrawConfig;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.presenter.IWithdrawPresenter;
import com.evdetra.sdk.presenter.impl.WithdrawPresenterImpl;
import com.evdetra.sdk.presenter.iview.IWithdrawView;
import com.evdetra.sdk.utils.AssetsUtil;
import com.evdetra.sdk.utils.ButtonUtils;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.view.AmountEditText;

public class WithdrawFragment extends BaseFragment<WithdrawPresenterImpl> implements IWithdrawView {
    /**
     * Built in onCreateBefore. The click handlers and initData call through it, so it has to exist
     * before they run.
     */
    private IWithdrawPresenter withdrawPresenter;
    private LinearLayout ll_head;
    private TextView head_title;
    private RelativeLayout head_back_relative;
    private RelativeLayout rl_whithdraw_card;
    private RelativeLayout rl_whithdraw_no_card;
    private ImageView iv_whithdraw_blank;
    private TextView tv_whithdraw_blank_name;
    private TextView tv_whithdraw_blank_card;
    private AmountEditText et_withdraw_amount;
    private TextView tv_whithdraw_all;
    private Button btn_withdraw_next;
    private TextView head_right_txt;
    private TextView tv_account_balance;
    private TextView tv_withdraw_fee;
    private TextView tv_withdraw_finish_time;
    private RelativeLayout rl_withdraw_guide_layout;
    private ImageView iv_image_guide_btn;


    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        withdrawPresenter = new WithdrawPresenterImpl(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached again on each resume. setOnClickListener replaces the previous
        // listener, so each view keeps one handler.
        initListener();
        // On each resume, ButtonUtils gets the next button together with the amount field and the
        // card tail text view.
        ButtonUtils.getInstance().setButtonEnable(btn_withdraw_next, et_withdraw_amount, tv_whithdraw_blank_card);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public IBasePresenter setPresenter() {
        return withdrawPresenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_withdraw_fragment;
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
        head_right_txt = (TextView) currentView.findViewById(R.id.head_right_txt);
        rl_whithdraw_card = (RelativeLayout) currentView.findViewById(R.id.rl_whithdraw_card);
        rl_whithdraw_no_card = (RelativeLayout) currentView.findViewById(R.id.rl_whithdraw_no_card);
        iv_whithdraw_blank = (ImageView) currentView.findViewById(R.id.iv_whithdraw_blank);
        tv_whithdraw_blank_name = (TextView) currentView.findViewById(R.id.tv_whithdraw_blank_name);
        tv_whithdraw_blank_card = (TextView) currentView.findViewById(R.id.tv_whithdraw_blank_card);
        et_withdraw_amount = (AmountEditText) currentView.findViewById(R.id.et_withdraw_amount);
        tv_account_balance = (TextView) currentView.findViewById(R.id.tv_account_balance);
        tv_whithdraw_all = (TextView) currentView.findViewById(R.id.tv_whithdraw_all);
        tv_withdraw_finish_time = (TextView) currentView.findViewById(R.id.tv_withdraw_finish_time);
        btn_withdraw_next = (Button) currentView.findViewById(R.id.btn_withdraw_next);
        rl_withdraw_guide_layout = (RelativeLayout) currentView.findViewById(R.id.rl_withdraw_guide_layout);
        iv_image_guide_btn = (ImageView) currentView.findViewById(R.id.iv_image_guide_btn);
        tv_withdraw_fee = (TextView) currentView.findViewById(R.id.tv_withdraw_fee);
    }

    @Override
    public void initData() {
        head_title.setText(R.string.eju_withdraw);
        withdrawPresenter.queryCards();
        head_right_txt.setText("提现说明");
        withdrawPresenter.getAccountInfo();
        tv_whithdraw_all.setTextColor(EvdeTraManager.getInstance().getBuilder().getStyleColor());
        // Assumes the manager's config builder is a WithdrawConfig; any other type throws
        // ClassCastException here. A later call to setWithdrawFee replaces the fee text set here.
        WithdrawConfig config = (WithdrawConfig) EvdeTraManager.getInstance().getConfigBuilder();
        tv_withdraw_fee.setText("提现手续费" + config.getFee() + "元/笔");
    }

    @Override
    public void initListener() {
        super.initListener();
        rl_whithdraw_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawPresenter.skipSelectCardFragment();
            }
        });
        tv_whithdraw_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawPresenter.whithdrawAll();
            }
        });
        head_back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackMethod();
            }
        });
        btn_withdraw_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw field text, which may be empty, with no check in this class.
                withdrawPresenter.next(et_withdraw_amount.getText().toString());
            }
        });
        rl_whithdraw_no_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawPresenter.addBankCard();
            }
        });
        iv_image_guide_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        head_right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawPresenter.skipWithdradGuide();
            }
        });
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        // The base handling runs first, then the same event is forwarded to the presenter.
        withdrawPresenter.onRefresh(event);
    }

    @Override
    public void notificationBankChange(String bankCode, String creditCard, String bankName) {
        //当前卡展示模块打开
        rl_whithdraw_card.setVisibility(View.VISIBLE);
        rl_whithdraw_no_card.setVisibility(View.GONE);
        //设置当前卡图片
        AssetsUtil.setBankImageView(fatherContext, iv_whithdraw_blank, bankCode);
        //设置当前卡尾号
        if (creditCard.length() > 4) {
            // Only card numbers longer than four characters update the tail text.
            // "6222021234567890" shows the eju_card_tail_number string plus "7890", while a
            // four-character number leaves the previous text in place.
            tv_whithdraw_blank_card.setText(this.getString(R.string.eju_card_tail_number) + creditCard.substring(creditCard.length() - 4, creditCard.length()));
        }
        //设置当前卡银行名称
        tv_whithdraw_blank_name.setText(bankName);
    }

    @Override
    public void notificationNoCard() {
        // This method and notificationBankChange each show one of the two panels and hide the
        // other, so only one of them is visible at a time.
        rl_whithdraw_card.setVisibility(View.GONE);
        rl_whithdraw_no_card.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBalanceValue(String balanceValue) {
        // Builds the label as the can-use-balance text, the currency sign, the value and a comma
        // spacer. A value of "50.00" therefore sits between the currency sign and the spacer.
        tv_account_balance.setText(this.getString(R.string.eju_can_use_balance) + this.getString(R.string.eju_rmb) + balanceValue + this.getString(R.string.eju_comma_spacing));
    }

    @Override
    public void setWithdrawAmount(String amount) {
        et_withdraw_amount.setText(amount);
    }

    @Override
    public void setWithdrawFinishTime(String finishTime) {
        tv_withdraw_finish_time.setText(finishTime);
    }

    @Override
    public void setWithdrawFee(String fee) {
        // Replaces the whole fee line written in initData, including its prefix and
        // per-transaction unit, with the given string.
        tv_withdraw_fee.setText(fee);
    }
    /**
     * Static, so every instance shares it. It holds the last page_source_param from updateIntent,
     * or -1 when the key is missing.
     */
    public static int _pageSource;

    @Override
    public void updateReturn(Bundle bundle) {
        super.updateReturn(bundle);
        if(bundle!=null){
            // -1 is the fallback when no source is given, and it matches neither branch, so
            // nothing is refreshed.
            int pageSource = bundle.getInt("page_source_param", -1);
            // 5005: returned from card selection; 2002: returned from bank card list
            if(pageSource==FragmentManagerFactory.SelectCard_Fragment_Param){
                // The selected card comes back as a Parcelable under select_card_param and goes
                // straight to the presenter.
                withdrawPresenter.refreshCardInfo((Card)bundle.getParcelable("select_card_param"));
            }else if(pageSource==FragmentManagerFactory.BindCard_Fragment_Param){
                // After a card is bound, the card list is queried again so the new card can
                // appear.
                withdrawPresenter.queryCards();
            }
        }
    }

    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        if(bundle!=null){
            _pageSource = bundle.getInt("page_source_param", -1);
        }
    }

}
