/*
 * Shows a client's property list or an empty state, and sends the user to the list screen or the
 * add screen. On the first resume the record comes from the ClientInfoBean argument. After any
 * activity result it is reloaded through ClientInfoHelper, and the callback replaces clientInfo
 * and redraws the tab. refreshData chooses between the list layout and the empty layout based on
 * contactHouseList, building a new adapter each time. Listeners are set on lazy load, while data
 * is refreshed on every resume.
 */
package com.norleria.butler.butler.mine.userinfo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.butler.mine.userinfo.bean.ClientInfoBean;
import com.norleria.butler.butler.mine.userinfo.listener.UserInfoLayoutListener;
import com.norleria.butler.butler.mine.userinfo.helper.ClientInfoHelper;
import com.norleria.butler.butler.mine.userinfo.helper.HousingInfoNavigator;
import com.norleria.butler.butler.mine.userinfo.ui.adapter.HousingInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class HousingInfoTabFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rvContainer)
    RecyclerView rvContainer;
    private HousingInfoAdapter adapter;

    @BindView(R.id.housing_edit)
    LinearLayout housing_edit;

    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.yes_data)
    LinearLayout yes_data;
    @BindView(R.id.add_button)
    Button add_button;

    /**
     * Points at the current record's contactHouseList; refreshData resets it on each call.
     */
    public List<ClientInfoBean.ResultBean.ContactHouseListBean> houseList;
    /**
     * After each activity result this is replaced by the reloaded record.
     */
    private ClientInfoBean clientInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_housinginfo_tab_layout;
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        setListeners();
    }

    private void setListeners() {
        housing_edit.setOnClickListener(this);
        add_button.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the argument only until clientInfo is set, so a reloaded client is kept on resume.
        if (clientInfo == null) {
            clientInfo =(ClientInfoBean) getArguments().getSerializable("ClientInfoBean");
        }
        refreshData();
    }

    public void refreshData() {
        // With no record, nothing changes, so the layouts keep their starting visibility.
        if (clientInfo == null) {
            return;
        }
        houseList = clientInfo.result.contactHouseList;
        // An empty list is treated like null: no_data is shown and yes_data is hidden.
        if (houseList != null && houseList.size() > 0) {
            no_data.setVisibility(View.GONE);
            yes_data.setVisibility(View.VISIBLE);
            setupRecyclerView();
        } else {
            yes_data.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示房产列表
     */
    private void setupRecyclerView() {
        // A new adapter is built on every refresh, so the list always matches the current
        // houseList.
        adapter = new HousingInfoAdapter(getActivity(), houseList);
        rvContainer.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContainer.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.housing_edit://跳转房产列表
                // Both destinations receive the activity, the value 2 and the current record.
                HousingInfoNavigator.getInstance().openHousingList(getActivity(), 2, clientInfo);
                break;
            case R.id.add_button://跳转到新增房产
                // The add case passes null as the first argument.
                HousingInfoNavigator.getInstance().openHousingEdit(null, getActivity(), 2, clientInfo);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result triggers a reload, whatever its request or result code, so the tab is redrawn
        // from freshly loaded data.
        reloadClientInfo();

    }
    private void reloadClientInfo() {
        // Loads by the current record's id. onResult swaps in the loaded record and refreshes the
        // views, and showTagLayouts does nothing here.
        ClientInfoHelper.getInstance().loadClientInfo(getActivity(), null, clientInfo.result.id, new UserInfoLayoutListener() {
            @Override
            public void onResult(Object object) {
                clientInfo = (ClientInfoBean) object;
                refreshData();
            }

            @Override
            public void showTagLayouts(ArrayList<LinearLayout> allLinearLayout) {

            }
        });


    }

}
