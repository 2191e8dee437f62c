package com.evdetra.sdk.act.fragment.bindcard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.utils.AssetsUtil;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.StringUtils;

/**
 * 银行卡详情，可解除绑定（先验证支付密码1631）
 */
public class CardDetailFragment extends BaseFragment<BasePresenterImpl> {
    private LinearLayout ll_head;
    private TextView head_title;
    private RelativeLayout head_back_relative;
    private ImageView iv_card_bank;
    private TextView tv_card_bank_name;
    private TextView tv_card_tail;
    private TextView tv_card_limit;
    private Button btn_unbind_card;
    private Card card;

    @Override
    public IBasePresenter setPresenter() {
        return new BasePresenterImpl() {
        };
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_card_detail_fragment;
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
        iv_card_bank = currentView.findViewById(R.id.iv_card_bank);
        tv_card_bank_name = currentView.findViewById(R.id.tv_card_bank_name);
        tv_card_tail = currentView.findViewById(R.id.tv_card_tail);
        tv_card_limit = currentView.findViewById(R.id.tv_card_limit);
        btn_unbind_card = currentView.findViewById(R.id.btn_unbind_card);
    }

    @Override
    public void initData() {
        head_title.setText("银行卡详情");
        if (card != null) {
            AssetsUtil.setBankImageView(fatherContext, iv_card_bank, card.getBankCode());
            tv_card_bank_name.setText(card.getBankName());
            tv_card_tail.setText("尾号" + StringUtils.formatCardNumber(card.getCardNum()));
            tv_card_limit.setText("单笔限额" + StringUtils.formatNullString(card.getOnceLimit()) + "万");
        }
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
        btn_unbind_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("page_source_param", FragmentManagerFactory.Card_Detial_fragment_Parm);
                bundle.putParcelable("select_card_param", card);
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Verify_PayPwd_fragment_Parm, bundle);
            }
        });
    }

    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        if (bundle != null) {
            card = bundle.getParcelable("select_card_param");
        }
    }
}
