/*
 * Shows order payment details and the chosen payment tool. The order, body and sign are read from
 * a SelectPayConfig when that is the manager's config builder. initData fills in the amount,
 * renders the first tool through initToolCode and asks the presenter to build the tool list.
 * currentPosition holds the selected tool index and is passed to both confirmPay and the tool
 * picker. The picker's answer returns through updateReturn, and the presenter can replace the
 * label and the index through setPayWay and updateCurrentPosition. With any other config type, no
 * order is loaded and resultOrder stays null.
 */
package com.evdetra.sdk.act.fragment.pay;

import android.os.Bundle;
import android.text.Html;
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
import com.evdetra.sdk.common.SelectPayConfig;
import com.evdetra.sdk.model.Brand;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.model.ResultOrder;
import com.evdetra.sdk.model.Tool;
import com.evdetra.sdk.presenter.INewSelectPayPresenter;
import com.evdetra.sdk.presenter.impl.NewSelectPayPresenterImpl;
import com.evdetra.sdk.presenter.iview.INewSelectPayView;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.event.ClassEvent;

/**
 * 付款详情及支付方式选择界面
 */
public class NewSelectPayFragment extends BaseFragment<NewSelectPayPresenterImpl> implements INewSelectPayView {
    private LinearLayout ll_head;
    private TextView head_title, head_right_txt;
    private RelativeLayout head_back_relative;
    private ImageView head_back;
    private TextView tv_pay_prefix;
    private TextView tv_pay_amt;


    private TextView tv_pay_way;
    private TextView tv_select_more_pay_way;
    private TextView tv_pay_desc;
    private Button btn_confirm_pay;


    /**
     * Created in onCreateBefore and returned by setPresenter; null before that.
     */
    private INewSelectPayPresenter payPresenter;
    /**
     * paybody and paySign are copied from SelectPayConfig in initData. They are used only to
     * recreate the order after returning from the bind-card flow.
     */
    private String paybody;
    private String paySign;
    /**
     * Overwritten by every updateReturn that has a bundle, becoming 0 when "page_source_param" is
     * absent.
     */
    private int pageSource;
    private ResultOrder resultOrder;
    /**
     * Starts at 0 so it matches tool 0, which initToolCode renders before any selection is made.
     */
    private int currentPosition = 0;

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        payPresenter = new NewSelectPayPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return payPresenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_new_selectpay_fragment;
    }

    @Override
    public View getHeadView() {
        return ll_head;
    }

    @Override
    public void onBackMethod() {
        EvdeTraManager.currentActivity.finish();
    }

    @Override
    public void initView() {
        ll_head = (LinearLayout) currentView.findViewById(R.id.ll_head);
        head_title = (TextView) currentView.findViewById(R.id.head_title);
        head_back_relative = (RelativeLayout) currentView.findViewById(R.id.head_back_relative);
        head_back = (ImageView) currentView.findViewById(R.id.head_back);
        head_right_txt = (TextView) currentView.findViewById(R.id.head_right_txt);
        this.tv_pay_prefix = (TextView) currentView.findViewById(R.id.tv_pay_prefix);
        this.tv_pay_amt = (TextView) currentView.findViewById(R.id.tv_pay_amt);
        this.tv_pay_way = (TextView) currentView.findViewById(R.id.tv_pay_way);
        this.tv_select_more_pay_way = (TextView) currentView.findViewById(R.id.tv_select_more_pay_way);
        this.tv_pay_desc = (TextView) currentView.findViewById(R.id.tv_pay_desc);
        this.btn_confirm_pay = (Button) currentView.findViewById(R.id.btn_confirm_pay);
        this.ll_pay_way = (RelativeLayout) currentView.findViewById(R.id.ll_pay_way);
    }

    /**
     * Bound in initView; tapping it opens the tool picker with the current index.
     */
    RelativeLayout ll_pay_way;

    @Override
    public void initData() {
        head_title.setText("付款详情");
        head_right_txt.setText("限额说明");
        head_back.setImageResource(R.drawable.evdetra_icon_close);
        // Without a SelectPayConfig none of the order data is loaded. Title, button text and
        // description keep their defaults, and the click handlers pass a null resultOrder.
        if (EvdeTraManager.getInstance().getConfigBuilder() instanceof SelectPayConfig) {
            SelectPayConfig selectPayConfig = (SelectPayConfig) EvdeTraManager.getInstance().getConfigBuilder();
            this.paybody = selectPayConfig.getBody();
            this.paySign = selectPayConfig.getSign();
            this.resultOrder = selectPayConfig.getResultOrder();
            // The amount text is getOrderAmount's value followed directly by 元.
            this.tv_pay_amt.setText(resultOrder.getOrderAmount() + "元");
            // initToolCode draws tool 0 at once; the presenter can later replace that label
            // through setPayWay.
            initToolCode();
            payPresenter.initPayTools(resultOrder);
            // Config title, button text and description override the defaults only when
            // StringUtils.isNotNullString accepts them.
            if (StringUtils.isNotNullString(selectPayConfig.getTitle())) {
                head_title.setText(selectPayConfig.getTitle());
            }
            if (StringUtils.isNotNullString(selectPayConfig.getButtonText())) {
                btn_confirm_pay.setText(selectPayConfig.getButtonText());
            }
            if (StringUtils.isNotNullString(selectPayConfig.getDesc())) {
                tv_pay_desc.setText(selectPayConfig.getDesc());
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        head_back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvdeTraManager.currentActivity.finish();
            }
        });

        btn_confirm_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPresenter.confirmPay(currentPosition, resultOrder);
            }
        });

        head_right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPresenter.shiplimitExplian();
            }
        });

        ll_pay_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPresenter.skipSelectPayToolsFragment(currentPosition, resultOrder);
            }
        });

    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        payPresenter.onRefresh(event);
    }

    /**
     * Renders tool 0 as two HTML font lines: a dark name line and a small gray detail line, chosen
     * by the tool code. The tools list must be non-empty, and for quickPay the cards list too, or
     * get(0) throws.
     */
    void initToolCode() {
        if (resultOrder.getTools().get(0).getCode().equals("quickPay")) {
            Card card = resultOrder.getCards().get(0);
            // Example: the bank name, then "(尾号" plus the formatted card number and ")", with the
            // card's once-limit plus 万 as the detail line.
            String quickCode = "<font style='line-height:3' color='#333333'>" + card.getBankName() + "(尾号" + StringUtils.formatCardNumber(card.getCardNum()) + ")" + "</font>"
                    + "<br><font style='margin-top:10' color='#bdbdbd'><small>单笔限额" + card.getOnceLimit() + "万</small></font>";
            tv_pay_way.setText(Html.fromHtml(quickCode.toString()));
        } else if (resultOrder.getTools().get(0).getCode().equals("balancePay")) {
            String balanceCode = "<font style='line-height:3' color='#333333'>余额支付</font>" + "<br><font style='margin-top:10' color='#bdbdbd'><small>账户余额¥" + resultOrder.getPayerBalance() + "</small></font>";
            tv_pay_way.setText(Html.fromHtml(balanceCode));
        } else if (resultOrder.getTools().get(0).getCode().equals("offlinePay")) {
            Brand brand = resultOrder.getTools().get(0).getBrands().get(0);
            // offlinePay shows the tool's own name with fixed bank-transfer text.
            String transferCode = "<font style='line-height:3' color='#333333'>" + resultOrder.getTools().get(0).getName() + "</font>"
                    + "<br><font style='margin-top:10' color='#bdbdbd'><small>银行转账 " + "网银转账" + "</small></font>";
            tv_pay_way.setText(Html.fromHtml(transferCode));
        } else {
            // Any other code shows the first brand's bank name plus 支付, with a fixed 0.5~5万 limit
            // line.
            Brand brand = resultOrder.getTools().get(0).getBrands().get(0);
            String payCode = "<font style='line-height:3' color='#333333'>" + brand.getBankName() + "支付</font>"
                    + "<br><font style='margin-top:10' color='#bdbdbd'><small>单笔限额0.5~5万</small></font>";
            tv_pay_way.setText(Html.fromHtml(payCode));
        }
    }

    @Override
    public void updateReturn(Bundle bundle) {
        super.updateReturn(bundle);
        if (bundle != null) {
            // -1 means the returning screen carried no tool selection, so the current index and
            // the presenter stay as they were.
            int newposition = bundle.getInt("select_paytools_param", -1);
            if (newposition != -1) {
                this.currentPosition = newposition;
                payPresenter.updateReturn(currentPosition);
            }
            pageSource = bundle.getInt("page_source_param");
            // When returning from bind-card, the order is recreated with the body and sign stored
            // in initData.
            if (FragmentManagerFactory.BindCard_Fragment_Param == pageSource) {
                payPresenter.createPayOrder(paybody, paySign);
            }
        }
    }

    @Override
    public void setPayWay(String item) {
        // The item is parsed as HTML, in the same two-line format that initToolCode builds.
        tv_pay_way.setText(Html.fromHtml(item));
    }

    @Override
    public void updateCurrentPosition(int position) {
        this.currentPosition = position;
    }

}
