/*
 * Shows the details of one withdrawal by asking the presenter to query it by trade id, then
 * filling the card, amount, fee and progress views when the presenter calls updateUI. The trade id
 * comes from a WithdrawDetailConfig when that is the current config builder, otherwise from the
 * bundle given to updateIntent. The same config check decides how the finish button, the header
 * back area and onBackMethod leave: by finishing EvdeTraManager.currentActivity, or by handing
 * amount and tradeId to the presenter's finishWithdraw.
 */
package com.evdetra.sdk.act.fragment.withdraw;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.evdetra.sdk.common.WithdrawDetailConfig;
import com.evdetra.sdk.model.ResultQuerySignleWithdraw;
import com.evdetra.sdk.presenter.IWithdrawResultPresenter;
import com.evdetra.sdk.presenter.impl.WithdrawResultPresenterImpl;
import com.evdetra.sdk.presenter.iview.IWithdrawResultView;
import com.evdetra.sdk.utils.KeyBoardManager;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.event.ClassEvent;

import java.math.BigDecimal;

/**
 * 提现结果页面
 * 里面查询提现的具体详情
 */

public class WithdrawResultFragment extends BaseFragment<WithdrawResultPresenterImpl>
        implements IWithdrawResultView {
    private LinearLayout ll_head;
    private TextView head_title;

    private ImageView iv_submited;//提交申请
    private TextView tv_submited;

    private ImageView iv_dealwith;//实际处理
    private TextView tv_dealwith;

    private ImageView iv_success;//提现成功
    private TextView tv_success;
    private TextView tv_success_time;

    /**
     * 提交审核时间
     */
    private TextView tv_submit_time;

    private TextView tv_dealwith_time;//处理中时间

    /**
     * 到账卡的信息
     */
    private TextView tv_withdraw_card_type;


    private TextView tv_withdraw_amountnum;//提现金额


    private TextView tv_withdraw_fee;//提现手续费
    private TextView tv_withdraw_feenum;//提现手续费详情

    private TextView tv_withdraw_real_amout;//实际到账金额

    private Button btn_withdraw_finish;//完成按钮
    /**
     * 参数
     */
    private String cardInfo;

    private String amount;

    private String code;

    private String expectedTime;

    /**
     * Trade id read in updateIntent, null if the key is absent; used for the query and for
     * finishWithdraw when no WithdrawDetailConfig is active.
     */
    private String tradeId;

    /**
     * Created in onCreateBefore and handed to BaseFragment through setPresenter, which calls
     * onCreate on it at once, so it must exist by then.
     */
    private IWithdrawResultPresenter prensenter;

    private RelativeLayout head_back_relative;
    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        // This must happen here rather than in initView, because BaseFragment calls setPresenter
        // and then presenter.onCreate right after this hook, and a null presenter would throw
        // there.
        prensenter = new WithdrawResultPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return prensenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_withdraw_result_layout;
    }

    @Override
    public View getHeadView() {
        return ll_head;
    }

    @Override
    public void onBackMethod() {
        // With a WithdrawDetailConfig active, leaving just finishes
        // EvdeTraManager.currentActivity; otherwise the presenter's finishWithdraw gets the amount
        // and trade id. The finish button and header back area repeat this check.
        if (EvdeTraManager.getInstance().getConfigBuilder() instanceof WithdrawDetailConfig) {
            EvdeTraManager.currentActivity.finish();
        } else {
            prensenter.finishWithdraw(amount, tradeId);
        }
    }

    @Override
    public void initView() {
        ll_head = (LinearLayout) currentView.findViewById(R.id.ll_head);
        head_title = (TextView) currentView.findViewById(R.id.head_title);

        iv_submited = (ImageView) currentView.findViewById(R.id.iv_submited);

        tv_submited = (TextView) currentView.findViewById(R.id.tv_submited);

        iv_dealwith = (ImageView) currentView.findViewById(R.id.iv_dealwith);
        tv_dealwith = (TextView) currentView.findViewById(R.id.tv_dealwith);

        iv_success = (ImageView) currentView.findViewById(R.id.iv_success);
        tv_success = (TextView) currentView.findViewById(R.id.tv_success);

        tv_success_time = (TextView) currentView.findViewById(R.id.tv_success_time);

        tv_withdraw_card_type = (TextView) currentView.findViewById(R.id.tv_withdraw_card_type);

        tv_withdraw_amountnum = (TextView) currentView.findViewById(R.id.tv_withdraw_amountnum);

        btn_withdraw_finish = (Button) currentView.findViewById(R.id.btn_withdraw_finish);

        tv_submit_time = (TextView) currentView.findViewById(R.id.tv_submit_time);
        tv_dealwith_time = (TextView) currentView.findViewById(R.id.tv_dealwith_time);

        tv_withdraw_feenum = (TextView) currentView.findViewById(R.id.tv_withdraw_feenum);
        tv_withdraw_fee = (TextView) currentView.findViewById(R.id.tv_withdraw_fee);

        tv_withdraw_real_amout = (TextView) currentView.findViewById(R.id.tv_withdraw_real_amout);

        head_back_relative = (RelativeLayout) currentView.findViewById(R.id.head_back_relative);

        // Runs on every fresh view build, including the rebuild after updateIntent clears the
        // cached view.
        KeyBoardManager.closeKeyBoard(EvdeTraManager.currentActivity);
    }

    @Override
    public void initData() {
        // The trade id comes from the config when WithdrawDetailConfig is active, else from
        // updateIntent, and is null if no bundle reached it first. The answer arrives later
        // through updateUI.
        if (EvdeTraManager.getInstance().getConfigBuilder() instanceof WithdrawDetailConfig) {
            WithdrawDetailConfig configBuilder = (WithdrawDetailConfig) EvdeTraManager.getInstance().getConfigBuilder();
            prensenter.querySigleWithdraw(configBuilder.getTradeId());

        } else {
            prensenter.querySigleWithdraw(tradeId);
        }

        head_title.setText("提现详情");
    }

    @Override
    public void initListener() {
        super.initListener();
        btn_withdraw_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EvdeTraManager.getInstance().getConfigBuilder() instanceof WithdrawDetailConfig) {
                    EvdeTraManager.currentActivity.finish();
                } else {
                    prensenter.finishWithdraw(amount, tradeId);
                }
            }
        });

        head_back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EvdeTraManager.getInstance().getConfigBuilder() instanceof WithdrawDetailConfig) {
                    EvdeTraManager.currentActivity.finish();
                } else {
                    prensenter.finishWithdraw(amount, tradeId);
                }
            }
        });
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        // Events reach this on the main thread through BaseFragment's EventBus subscriber, and the
        // presenter decides what to do with them.
        prensenter.onRefresh(event);
    }

    @Override
    public void updateIntent(Bundle bundle) {
        // The base call clears the cached view, so the next onCreateView rebuilds it and queries
        // again with the new trade id.
        super.updateIntent(bundle);

        // A null bundle keeps the previous values; cardInfo, amount and code fall back to an empty
        // string, while expectedTime and tradeId become null when their keys are absent.
        if (bundle != null) {
            cardInfo = bundle.getString("withdrawresult_cardinfo_param", "");
            amount = bundle.getString("verify_password_amount_param", "");
            code = bundle.getString("code", "");
            expectedTime = bundle.getString("expectedTime");
            tradeId = bundle.getString("withdraw_tradeId_param");
        }
    }

    @Override
    public void updateUI(ResultQuerySignleWithdraw bean) {
        tv_withdraw_card_type.setText(bean.getData().getCard().getBankName() + "(尾号" + StringUtils.formatCardNumber(bean.getData().getCard().getCardNum()) + ")");

        // Amounts are cut to two decimals without rounding up, so 12.349 shows as 12.34 after the
        // currency string.
        tv_withdraw_amountnum.setText(getString(R.string.eju_rmb) + bean.getData().getAmount().setScale(2, BigDecimal.ROUND_DOWN));

        // createDate and expectedTime must parse as a long or Long.valueOf throws
        // NumberFormatException; the submit time uses formatDate, the expected time
        // formatDateToYMD.
        tv_submit_time.setText("提交申请时间" + StringUtils.formatDate(Long.valueOf(bean.getData().getCreateDate())));

        tv_dealwith_time.setText("预计到账时间" + StringUtils.formatDateToYMD(Long.valueOf(bean.getData().getExpectedTime())));

        tv_withdraw_feenum.setText(getString(R.string.eju_rmb) + bean.getData().getFee().setScale(2, BigDecimal.ROUND_DOWN));

        // The received amount stays 0.00 unless the status is success; success also sets the last
        // step's icon, colour and time, fail relabels that step and shows the fee as 0.00, and any
        // other status leaves the row as the layout set it.
        tv_withdraw_real_amout.setText("0.00");

        if (bean.getData().getStatus().equals("success")) {
            iv_success.setImageResource(R.drawable.evdetra_icon_payok_blue);
            tv_success.setTextColor(getResources().getColor(R.color.blue_2998e6));
            tv_success_time.setText("提现成功时间" + StringUtils.formatDate(Long.valueOf(bean.getData().getSuccessTime())));
            tv_withdraw_real_amout.setText(getString(R.string.eju_rmb) + bean.getData().getRealAmount().setScale(2, BigDecimal.ROUND_DOWN));
        } else if (bean.getData().getStatus().equals("fail")) {
            tv_success.setText("提现失败");
            tv_success.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_2998e6));
            iv_success.setImageResource(R.drawable.evdetra_icon_payok_blue);
            tv_withdraw_feenum.setText("0.00");

        }
    }
}
