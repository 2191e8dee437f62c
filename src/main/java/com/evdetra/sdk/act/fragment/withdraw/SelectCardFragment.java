package com.evdetra.sdk.act.fragment.withdraw;

import android.os.Bundle;
import android.widget.ListView;

import com.evdetra.sdk.act.fragment.bindcard.CardFragment;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.utils.FragmentSwitchUtils;

/**
 * 提现选择到账银行卡，选中后带回提现页
 */
public class SelectCardFragment extends CardFragment {

    @Override
    public void initData() {
        super.initData();
        head_title.setText("选择银行卡");
    }

    @Override
    protected String toolCode() {
        return intent == null ? "withdraw2card" : intent.getString("selectcard_tool_key", "withdraw2card");
    }

    @Override
    protected int rowLayout() {
        return android.R.layout.simple_list_item_single_choice;
    }

    @Override
    protected void showCards() {
        lv_cards.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        int selected = intent == null ? -1 : intent.getInt("select_cardid_param", -1);
        for (int i = 0; i < cards.size(); i++) {
            lv_cards.setItemChecked(i, cards.get(i).getId() == selected);
        }
    }

    @Override
    protected void addCard() {
        Bundle bundle = new Bundle();
        bundle.putInt("page_source_param", FragmentManagerFactory.SelectCard_Fragment_Param);
        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.WithDraw_BindCard_Fragment_Parm, bundle);
    }

    @Override
    protected void onCardClick(Card card) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_source_param", FragmentManagerFactory.SelectCard_Fragment_Param);
        bundle.putParcelable("select_card_param", card);
        setResultFinsh(bundle);
    }
}
