package com.evdetra.sdk.act.fragment.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evdetra.sdk.R;
import com.evdetra.sdk.act.adapter.PayListAdapter;
import com.evdetra.sdk.act.fragment.common.HeadFragment;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.model.BasePayToolBean;

import java.util.ArrayList;

/**
 * 选择其他付款方式，选中的位置带回收银台(1624)
 */
public class SelectPayToolsFragment extends HeadFragment {
    private ArrayList<BasePayToolBean> tools;
    private int position;
    private double amount;

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_card_list_fragment;
    }

    @Override
    public void initData() {
        head_title.setText("选择付款方式");
        find(R.id.tv_add_card).setVisibility(View.GONE);
        ListView list = find(R.id.lv_cards);
        PayListAdapter adapter = new PayListAdapter(fatherContext, tools, amount);
        adapter.setInitCheck(position);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                if (tools.get(index).isEnable()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("page_source_param", FragmentManagerFactory.Select_PayTools_Fragment_Parm);
                    bundle.putInt("select_paytools_param", index);
                    setResultFinsh(bundle);
                }
            }
        });
    }

    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        if (bundle != null) {
            tools = bundle.getParcelableArrayList("basePayTools");
            position = bundle.getInt("select_paytools_param");
            amount = bundle.getDouble("blance");
        }
    }
}
