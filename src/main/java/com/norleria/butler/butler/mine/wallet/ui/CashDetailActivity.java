package com.norleria.butler.butler.mine.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.mine.wallet.adapter.EarnAdapter;
import com.norleria.butler.butler.mine.wallet.bean.EarnBean;
import com.norleria.butler.butler.mine.wallet.request.WalletManager;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.widget.LoadingViewLayout;
import com.norleria.butler.common.widget.pull.PullFreshListView;
import com.norleria.butler.common.widget.pull.PullStickyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Account analysis (the wallet menu's ACCOUNT_ANALYSIS): the wallet flow page by page, grouped by
 * month with the month's income and expense totals (EarnAdapter).
 */
public class CashDetailActivity extends BaseActivity implements PullFreshListView.OnLoadMoreListener {

    private LoadingViewLayout loadingView;
    private PullStickyListView listView;
    private EarnAdapter adapter;
    private final List<EarnBean.WalletFlowBean> bills = new ArrayList<>();
    private int page = 1;
    private int total;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earn_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar_name)).setText(R.string.account_analysis);
        findViewById(R.id.title_bar_right_txt).setVisibility(View.GONE);
        findViewById(R.id.title_bar_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadingView = findViewById(R.id.wallet_loadingView);
        listView = findViewById(R.id.stickyListView);
        adapter = new EarnAdapter(this, bills);
        listView.setLoadEnable(true);
        listView.setListViewPlusListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadPage();
    }

    private void loadPage() {
        WalletManager.getInstance().getWalletFlow(page, new BaseHttpCallback<EarnBean>() {
            @Override
            public void onSuccess(EarnBean data) {
                super.onSuccess(data);
                listView.stopLoadMore();
                if (data == null || data.result == null) {
                    return;
                }
                total = data.result.total;
                if (data.result.data != null) {
                    bills.addAll(data.result.data);
                }
                adapter.notifyDataSetChanged();
                if (bills.isEmpty()) {
                    loadingView.setEmptyText(getString(R.string.no_cash_flow));
                    loadingView.showEmpty(false);
                } else {
                    loadingView.showContent();
                }
                listView.setHasMore(bills.size() < total);
            }

            @Override
            public void onError(Object tag) {
                super.onError(tag);
                if (page > 1) {
                    page--;
                }
                listView.stopLoadMore();
            }
        });
    }

    @Override
    public void onLoadMore() {
        if (bills.size() >= total) {
            listView.stopLoadMore();
            listView.setHasMore(false);
            return;
        }
        page++;
        loadPage();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CashDetailActivity.class));
    }
}
