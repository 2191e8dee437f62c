package com.evdetra.sdk.act.fragment.bindcard;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.common.QueryCardHelper;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.event.ClassEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表：查看卡详情、添加银行卡
 */
public class CardFragment extends BaseFragment<BasePresenterImpl> {
    private LinearLayout ll_head;
    protected TextView head_title;
    private RelativeLayout head_back_relative;
    protected ListView lv_cards;
    private TextView tv_add_card;
    protected List<Card> cards = new ArrayList<>();
    protected Bundle intent;

    @Override
    public IBasePresenter setPresenter() {
        return new BasePresenterImpl() {
        };
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_card_list_fragment;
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
        lv_cards = currentView.findViewById(R.id.lv_cards);
        tv_add_card = currentView.findViewById(R.id.tv_add_card);
    }

    @Override
    public void initData() {
        head_title.setText("银行卡");
        QueryCardHelper.getInstance().queryCards(toolCode());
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
        tv_add_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCard();
            }
        });
        lv_cards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCardClick(cards.get(position));
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        if (event.getType() == DataManager.Get_Cards_Data) {
            cards = new ArrayList<>((List<Card>) event.getData());
            List<String> rows = new ArrayList<>();
            for (Card card : cards) {
                rows.add(card.getBankName() + "(尾号" + StringUtils.formatCardNumber(card.getCardNum()) + ")");
            }
            lv_cards.setAdapter(new ArrayAdapter<>(fatherContext, rowLayout(), rows));
            showCards();
        }
    }

    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        intent = bundle;
    }

    /** 绑卡或解绑后返回，重新查询 */
    @Override
    public void updateReturn(Bundle bundle) {
        super.updateReturn(bundle);
        if (bundle != null) {
            QueryCardHelper.getInstance().queryCards(toolCode());
        }
    }

    protected String toolCode() {
        return "";
    }

    protected int rowLayout() {
        return android.R.layout.simple_list_item_1;
    }

    protected void showCards() {
    }

    protected void addCard() {
        Bundle bundle = new Bundle();
        bundle.putInt("page_source_param", FragmentManagerFactory.Card_Fragment_Parm);
        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.BindCard_Fragment_Param, bundle);
    }

    protected void onCardClick(Card card) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("select_card_param", card);
        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Card_Detial_fragment_Parm, bundle);
    }
}
