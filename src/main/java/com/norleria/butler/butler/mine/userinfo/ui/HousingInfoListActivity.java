/*
 * Lists the houses of one client and refreshes the list after edits. The ClientInfoBean from the
 * intent provides the client id and contactHouseList; onResume rebuilds the RecyclerView adapter
 * from the current housingList each time the screen comes back. The add button opens the edit
 * screen with request code 2, and a result of HousingInfoEditActivity.resultCodeSaved, like the
 * adapter's success callback, triggers reloadClientInfo, which fetches the client again and
 * rebuilds the adapter from the fresh house list.
 */
package com.norleria.butler.butler.mine.userinfo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.mine.userinfo.bean.ClientInfoBean;
import com.norleria.butler.butler.mine.userinfo.helper.ClientInfoHelper;
import com.norleria.butler.butler.mine.userinfo.helper.HousingInfoNavigator;
import com.norleria.butler.butler.mine.userinfo.listener.UserInfoLayoutListener;
import com.norleria.butler.butler.mine.userinfo.ui.adapter.HousingEditAdapter;
import com.norleria.butler.common.http.core.BaseHttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋信息页面
 */

public class HousingInfoListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.rvContainer)
    RecyclerView rvContainer;
    @BindView(R.id.add_button)
    Button add_button;
    /**
     * Starts empty and is replaced by the client's contactHouseList whenever a client bean is
     * available.
     */
    public List housingList = new ArrayList();
    private ClientInfoBean clientInfo;
    private HousingEditAdapter adapter;

    @Override
    protected void initData() {

    }

    private void initTitle() {
        titleBarName.setText("房屋信息");
    }

    private void readIntentData() {
        clientInfo = (ClientInfoBean) getIntent().getSerializableExtra("ClientInfoBean");
        // Without a ClientInfoBean extra the list stays empty.
        if (clientInfo != null)
            housingList = clientInfo.result.contactHouseList;
        add_button.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();//reload 会重置界面

        // Rebuilt on every resume, so changes to housingList or clientInfo show up without any
        // other refresh.
        setupAdapter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        readIntentData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_housinginfo_list_layout;
    }

    /**
     * setup adapter
     */
    private void setupAdapter() {
        // Whenever the adapter reports success through this callback, the client is reloaded and
        // the adapter rebuilt.
        adapter = new HousingEditAdapter(this, housingList, clientInfo, new BaseHttpCallback() {
            @Override
            public void onSuccess(Object o) {
                reloadClientInfo();
            }
        });

        rvContainer.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContainer.setLayoutManager(layoutManager);

    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_button: //点击了添加按钮
                // null means a new record; the 2 matches the request code handled in
                // onActivityResult.
                HousingInfoNavigator.getInstance().openHousingEdit(null, this, 2, clientInfo);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // Only a successful save triggers a reload; returning by the back arrow leaves the
                // list as it is.
                if (resultCode == HousingInfoEditActivity.resultCodeSaved) {
                    reloadClientInfo();
                }
                break;

        }

    }


    private void reloadClientInfo() {
        // Needs clientInfo to be set, since its id is read to fetch the client.
        ClientInfoHelper.getInstance().loadClientInfo(this, null, clientInfo.result.id, new UserInfoLayoutListener() {
            @Override
            public void onResult(Object o) {
                // A null result keeps the previous client bean and list, and the adapter is
                // rebuilt either way.
                if (o != null)
                    clientInfo = (ClientInfoBean) o;
                if (clientInfo != null)
                    housingList = clientInfo.result.contactHouseList;
                setupAdapter();
            }


            @Override
            public void showTagLayouts(ArrayList<LinearLayout> arrayList) {
            }

        });

    }

}
