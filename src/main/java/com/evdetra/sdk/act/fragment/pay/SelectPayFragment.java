/*
 * Lets the user confirm either a deposit started from outside the SDK or a recharge, and pick a
 * payment method. updateIntent reads the page source and the order inputs, and initData asks the
 * presenter to create the matching order. The view callbacks refreshView and changeListViewData
 * then fill in the amount and the payment list. Paying requires the agreement box to be ticked
 * before the request goes to the presenter. The static orderId and page_source are shared with
 * PayControl, which reads them to query the order and choose the next page.
 */
package com.evdetra.sdk.act.fragment.pay;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.act.adapter.SelectPayAdapter;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.ColorConfig;
import com.evdetra.sdk.common.SelectPayConfig;
import com.evdetra.sdk.model.BasePayToolBean;
import com.evdetra.sdk.model.ResultOrder;
import com.evdetra.sdk.presenter.ISelectPayPresenter;
import com.evdetra.sdk.presenter.impl.SelectPayPresenterImpl;
import com.evdetra.sdk.presenter.iview.ISelectPayView;
import com.evdetra.sdk.utils.KeyBoardManager;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.view.ListViewForScrollView;

import java.math.BigDecimal;
import java.util.List;

/**
 * <p>
 *     选择保证金付款方式
 * </p>
 */
public class SelectPayFragment extends BaseFragment<SelectPayPresenterImpl> implements ISelectPayView {

    /**
     * Order key that PayControl uses for its first query and for queryFinishFlow retries. Because
     * it is static, only one order is tracked at a time.
     */
    public static int orderId;
    //p层对象；
    private ISelectPayPresenter presenter;
    //head
    private LinearLayout ll_head;
    //title
    private TextView head_title,
                     head_right_txt;
    //返回键
    private RelativeLayout head_back_relative;
    //选择保证金&充值
    private LinearLayout ll_select_pay;
    //选择其他支付
    private RelativeLayout rl_pay_moreway;
    //支付方式
    private ListViewForScrollView lv_pay_way;
    //保证金的金额
    private TextView tv_deposit_amount,
            //协议文本
                     tv_agreement;
    //勾选框
    private CheckBox cb_agreement;
    //提交按钮
    private Button btn_pay_affirm;
                /**
                 * Null until changeListViewData gets a non-empty list, which is why the item click
                 * checks it.
                 */
                private SelectPayAdapter selectPayAdapter;

    /**
     * Starts as the recharge amount from the bundle and is then replaced by the order amount in
     * refreshView. changeListViewData parses it as a double.
     */
    private String rechargeAmount;      //充值;保证金上一界面传入;

    /**
     * 1000为支付保证金，1002为充值;
     */
    public static int page_source;

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        //创建P层对象;
        presenter = new SelectPayPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return presenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_select_pay_layout;
    }

    @Override
    public View getHeadView() {
        return ll_head;
    }

    @Override
    public void onBackMethod() {
        // An outside-SDK start closes the whole hosting activity; other sources use customFinish.
        if(page_source == EvdeTraManager.Out_Sdk_Param){
            EvdeTraManager.currentActivity.finish();
        }else{
            customFinish();
        }
    }

    /**
     * Order body and signature, read only for the outside-SDK source and passed to createPayOrder.
     */
    private String body, sign;
    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);

        if(bundle != null){

            // A missing key gives -1, which matches neither source, so no fields are read and
            // initData creates no order. The value is static, so the latest updateIntent decides
            // what PayControl routes to.
            page_source = bundle.getInt("page_source_param", -1);

            if(page_source == EvdeTraManager.Out_Sdk_Param){
                body = bundle.getString("selectpay_body_param");
                sign = bundle.getString("selectpay_sign_param");
            }else if(page_source == EvdeTraManager.Recharge_Fragment_Param){  //充值
                rechargeAmount = bundle.getString("recharge_amount_param");
            }
        }
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);

        // Events from the base class are forwarded to the presenter.
        presenter.onRefresh(event);
    }

    @Override
    public void initView() {
        ll_head = (LinearLayout) currentView.findViewById(R.id.ll_head);
        head_title = (TextView) currentView.findViewById(R.id.head_title);
        head_right_txt = (TextView) currentView.findViewById(R.id.head_right_txt);
        head_back_relative = (RelativeLayout) currentView.findViewById(R.id.head_back_relative);

        ll_select_pay = (LinearLayout) currentView.findViewById(R.id.ll_select_pay);
        rl_pay_moreway = (RelativeLayout) currentView.findViewById(R.id.rl_pay_moreway);
        lv_pay_way = (ListViewForScrollView) currentView.findViewById(R.id.lv_pay_way);
        tv_deposit_amount = (TextView) currentView.findViewById(R.id.tv_deposit_amount);
        cb_agreement = (CheckBox) currentView.findViewById(R.id.cb_agreement);
        tv_agreement = (TextView) currentView.findViewById(R.id.tv_agreement);
        btn_pay_affirm = (Button) currentView.findViewById(R.id.btn_pay_affirm);
        // Hidden until changeListViewData has a non-empty list to show.
        ll_select_pay.setVisibility(View.GONE);
        KeyBoardManager.closeKeyBoard(EvdeTraManager.currentActivity);
    }

    @Override
    public void initData() {
        // View.setBackground exists from API 16; older devices fall back to a fixed drawable
        // resource.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            btn_pay_affirm.setBackground(ColorConfig.getInstance().getStyleColorCornerDrawable());
        }else{
            btn_pay_affirm.setBackgroundResource(R.drawable.evdetra_bg_red_corners_10);
        }

        // Default title. The outside-SDK branch may replace it from SelectPayConfig, and the
        // recharge branch replaces it with a string resource.
        head_title.setText("支付保证金");
        if(page_source == EvdeTraManager.Out_Sdk_Param){
            // The order is created from the body and signature before the config is read. Button
            // text from the config is applied only when the config title is non-empty.
            presenter.createPayOrder(body, sign);
            if (EvdeTraManager.getInstance().getConfigBuilder() instanceof  SelectPayConfig) {
                SelectPayConfig config = (SelectPayConfig) EvdeTraManager.getInstance().getConfigBuilder();
                if (StringUtils.isNotNullString(config.getTitle())) {
                    head_title.setText(config.getTitle());
                    btn_pay_affirm.setText(config.getButtonText());
                } else {
                    head_title.setText("支付保证金");
                }
            }
        }else if(page_source == EvdeTraManager.Recharge_Fragment_Param){
            // Recharge orders are created from the amount passed in by the previous page.
            presenter.createRechargeOrder(rechargeAmount);
            head_title.setText(R.string.eju_recharge_affirm_amount);
        }
   }

    //点击事件处理;
    private int index = -1;
    @Override
    public void initListener() {
        super.initListener();

        head_back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackMethod();
            }
        });

        // Tapping the more-ways row hides it; morewayIsVisible reports that state.
        rl_pay_moreway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_pay_moreway.setVisibility(View.GONE);
            }
        });

        lv_pay_way.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The presenter learns the choice first, then the adapter marks the row if the
                // adapter exists yet.
                presenter.itemClick(position);
                if(selectPayAdapter != null){
                    selectPayAdapter.setCheckIndex(position);
                }
            }
        });

        btn_pay_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paying is blocked with a toast until the agreement box is ticked.
                if(!cb_agreement.isChecked()){
                    ToastUtil.show("请签署劳务协议");
                    return;
                }
                presenter.payOrder();
            }
        });

        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.skipAgreement();
            }
        });
    }

    @Override
    public void refreshView(ResultOrder resultOrder) {

        // Keeps the full-precision amount for the adapter, while the label and PayControl get two
        // decimals rounded down. For example, 12.345 shows as "12.34元", and PayControl stores
        // "12.34".
        rechargeAmount = resultOrder.getOrderAmount().toString();
       tv_deposit_amount.setText(resultOrder.getOrderAmount().setScale(2, BigDecimal.ROUND_DOWN) + "元");

        PayControl.getInstance().setAmount(resultOrder.getOrderAmount().setScale(2,BigDecimal.ROUND_DOWN) + "");

       String codeStr = getString(R.string.eju_book_code);
       int codeIndex = resultOrder.getProtocolTitle().indexOf(codeStr);
       if(codeIndex > 0) {
           String prefix = resultOrder.getProtocolTitle().substring(0, codeIndex);
           String code = resultOrder.getProtocolTitle().substring(codeIndex, resultOrder.getProtocolTitle().length());
       }
    }

    @Override
    public void changeListViewData(List<BasePayToolBean> list) {
        if(list != null && list.size() > 0){
            ll_select_pay.setVisibility(View.VISIBLE);
            // rechargeAmount must hold a number by now, since parseDouble throws on null or
            // non-numeric text. refreshView normally sets it from the order.
            selectPayAdapter = new SelectPayAdapter(fatherContext, list, Double.parseDouble(rechargeAmount));
            //已指定选中项时，直接选中该项;
            if(index != -1){
                selectPayAdapter.setCheckIndex(index);
                presenter.itemClick(index);
            }

            // Attached after any preset choice, so the list first draws with that row already
            // marked.
            lv_pay_way.setAdapter(selectPayAdapter);
        }
    }

    @Override
    public boolean morewayIsVisible() {
        // Any state other than GONE, including INVISIBLE, counts as visible.
        return rl_pay_moreway.getVisibility() != View.GONE;
    }

    @Override
    public void setCheckIndex(int index) {
        // Stored for the next changeListViewData; it does not change an adapter that already
        // exists.
        this.index = index;
    }

    @Override
    public void updateReturn(Bundle result) {
        super.updateReturn(result);

        // A non-null returned bundle reruns initData, which creates the order again for the
        // current page_source and resets the title.
        if(result != null){
            initData();
        }
    }
}
