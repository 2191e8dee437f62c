/*
 * Lets the user pick a city from a pull-to-refresh list and returns the choice to the caller as an
 * activity result. initView registers with EventBus and wires the screen: it reads an optional
 * city name for the title, creates a CityListPresenter bound to the inner ListView, and enables
 * pull-down reload. initData asks the presenter to refresh. When a list row posts a CityInfoBean
 * on EventBus, onSetResult packs it into the result intent and finishes. onDestroy detaches the
 * presenter's callback and unregisters.
 */
package com.norleria.butler.butler.mine.userinfo.ui.cityselect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.mine.userinfo.ui.cityselect.bean.CityInfoBean;
import com.norleria.butler.butler.mine.userinfo.ui.cityselect.presenter.CityListPresenter;
import com.norleria.butler.common.widget.SideBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CitySelectionActivity extends BaseActivity {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.list_select_city)
    PullToRefreshListView ptr_listview;
    @BindView(R.id.sidebar_select_city)
    SideBar sidebarSelectCity;
    private CityListPresenter presenter;
    private ListView listView;
    private String cityName;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePresenter();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration must happen before any row tap so that onSetResult receives the posted
        // CityInfoBean; onDestroy undoes it.
        EventBus.getDefault().register(this);
        setupViews();
    }

    /**
     * The order matters: readIntent sets cityName before the title uses it, and setupTitleAndList
     * assigns listView before initPresenter binds the adapter to it.
     */
    private void setupViews() {
        readIntent();
        setupTitleAndList();
        initPresenter();
        setupRefresh();
    }

    /**
     * Only pull-down reloads the list; pull-up does nothing.
     */
    private void setupRefresh() {
        ptr_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    private void initPresenter() {
        presenter = new CityListPresenter(this, ptr_listview);
        presenter.bindListView(listView);
    }

    private void readIntent() {
        Intent intent = getIntent();
        // Without this extra, cityName stays null and the title falls back to a fixed default
        // name.
        if (intent.hasExtra("INTENT_CITYNAME")) {
            cityName = intent.getStringExtra("INTENT_CITYNAME");
        }

    }

    @Override
    protected void initData() {
        // Relies on initPresenter having run; presenter is null again after onDestroy.
        presenter.refresh();
    }

    private void setupTitleAndList() {
        titleBarName.setText(cityName==null?"上海":cityName);
        // The pull-to-refresh widget wraps a plain ListView, and the divider removal, SideBar and
        // adapter all work on that inner view.
        listView = ptr_listview.getRefreshableView();
        listView.setDivider(null);
        sidebarSelectCity.setListView(listView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selection;
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onBackClick() {
        finish();
    }

    /**
     * Detaches the presenter's HTTP callback and drops the reference; the null check makes a
     * repeat call harmless.
     */
    private void releasePresenter() {
        if (presenter != null) {
            presenter.setApiCallback(null);
            presenter = null;
        }
    }

    /**
     * Runs on the main thread, so setResult and finish happen on the UI thread. Any CityInfoBean
     * posted while this screen is registered ends it with RESULT_OK. The caller reads the bean
     * back as a parcelable under "INTENT_RESULT_KEY_CITYINFO".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetResult(CityInfoBean cityInfoBean){
        Intent cityIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTENT_RESULT_KEY_CITYINFO", cityInfoBean);
        cityIntent.putExtras(bundle);
        setResult(RESULT_OK, cityIntent);
        finish();
    }
}
