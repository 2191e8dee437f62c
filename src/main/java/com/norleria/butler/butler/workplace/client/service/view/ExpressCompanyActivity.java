/*
 * Lists express companies with a search box and an alphabetical-style index bar, with loading and
 * filtering left to ExpressCompanyPresenter. initData() creates and starts the presenter. The
 * presenter hands back an adapter through setAdapter() and a company list through showCompanies().
 * Every edit of the search box re-filters via filterCompanies(), and the state layout's reload
 * calls loadCompanies(). showCompanies() passes the layout manager created in setAdapter() to the
 * index bar, so setAdapter() must run first or the bar receives null.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseMultiStateActivity;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressCompanyBean;
import com.norleria.butler.butler.workplace.client.service.contract.ExpressCompanyContract;
import com.norleria.butler.butler.workplace.client.service.presenter.ExpressCompanyPresenter;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.indexbar.IndexBar.widget.IndexBar;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.List;

/**
 * 快递公司列表
 */
public class ExpressCompanyActivity extends BaseMultiStateActivity implements ExpressCompanyContract.View2 {

    @BindView(R.id.title_bar_name)
    TextView tvTitle;
    @BindView(R.id.edt_search)
    CleanEditText edtSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.rb_show)
    RoundButton rbShow;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateFrameLayout;

    /**
     * Assigned in initData(). The search watcher added in initView() dereferences it, so no edit
     * may reach the watcher before then.
     */
    private ExpressCompanyContract.Presenter presenter;
    /**
     * Kept as a field only so that showCompanies() can give the same instance to the index bar.
     */
    private LinearLayoutManager layoutManager;



    public static void start(Context context){
        context.startActivity(new Intent(context, ExpressCompanyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_company;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StringUtils.setTextsFromRes(R.string.express_company_title,tvTitle);
        edtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The text is re-read from edtSearch rather than from s. Both hold the same
                // content after the change, so each keystroke or clear re-filters with the full
                // current text.
                presenter.filterCompanies(edtSearch.getText().toString());
            }
        });
        multipleStateFrameLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload calls loadCompanies() directly, not onPresenterStart().
                presenter.loadCompanies();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new ExpressCompanyPresenter(this);
        presenter.onPresenterStart();
    }




    @OnClick(R.id.title_bar_back_arrow)
    public void onBack(){
        finish();
    }



    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        layoutManager = new LinearLayoutManager(this,OrientationHelper.VERTICAL,false);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
    }


    @Override
    public void close() {
        finish();
    }

    @Override
    public void showCompanies(List<ExpressCompanyBean.ResultBean> companies) {
        // The index bar gets rbShow, the list's layout manager and the companies, then
        // invalidate() redraws it with the new data.
        indexBar.setShowTextView(rbShow).setNeedRealIndex(true).setLayoutManager(layoutManager).setSourceData(companies).invalidate();
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before super.onDestroy(), the reverse of the order used in
        // ExpressAddressActivity.
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @Override
    public MultipleStateFrameLayout getStateLayout() {
        return multipleStateFrameLayout;
    }
}
