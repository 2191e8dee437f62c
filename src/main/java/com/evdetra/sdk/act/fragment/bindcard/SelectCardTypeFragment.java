package com.evdetra.sdk.act.fragment.bindcard;

import android.view.View;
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
import com.evdetra.sdk.model.Brand;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持绑卡的银行及单笔限额
 */
public class SelectCardTypeFragment extends BaseFragment<BasePresenterImpl> {
    private LinearLayout ll_head;
    private TextView head_title;
    private RelativeLayout head_back_relative;
    private ListView lv_cards;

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
        currentView.findViewById(R.id.tv_add_card).setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        head_title.setText("支持的银行");
        new HttpCloseApi() {
        }.queryBanks();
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
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        if (event.getType() == DataManager.Get_Brands_Data) {
            List<String> rows = new ArrayList<>();
            for (Brand brand : (List<Brand>) event.getData()) {
                rows.add(brand.getBankName() + "  单笔限额" + brand.getOnceLimit() + "万");
            }
            lv_cards.setAdapter(new ArrayAdapter<>(fatherContext, android.R.layout.simple_list_item_1, rows));
        }
    }
}
