/*
 * Lets the user pick a residential community within a city. It reads the city name and id from
 * AccountManager's user info, asks CommunitySearchPresenter to load that city's communities into
 * the pull-to-refresh list, and narrows the list as the user types. Tapping the city label opens
 * CitySelectionActivity; the chosen city replaces the shown name and id and triggers a fresh load.
 * A row click arrives as a CommunityBean over EventBus, which this screen completes with the
 * displayed city and id and returns as its result before finishing. EventBus registration in
 * initView is matched by unregistering in onDestroy.
 */
package com.norleria.butler.butler.mine.userinfo.ui.searchcommunity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.mine.userinfo.ui.cityselect.activity.CitySelectionActivity;
import com.norleria.butler.butler.mine.userinfo.ui.cityselect.bean.CityInfoBean;
import com.norleria.butler.butler.mine.userinfo.ui.searchcommunity.bean.CommunityBean;
import com.norleria.butler.butler.mine.userinfo.ui.searchcommunity.presenter.CommunitySearchPresenter;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.CleanEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择小区页面
 */
public class SelectCommunityActivity extends BaseActivity {
    private static final String TAG = "SelectCommunityActivity";
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.tv_community_city)
    TextView tvCommunityCity;
    @BindView(R.id.edt_filter_text)
    CleanEditText edtFilterText;
    @BindView(R.id.pull_refresh_listview)
    PullToRefreshListView prtListView;
    private CommunitySearchPresenter presenter;
    /**
     * Last normalized filter text sent to the presenter; it starts null, so the first edit always
     * filters.
     */
    private String lastFilterText;
    private ListView listView;
    private String cityName;
    /**
     * City id used for each load and copied into the returned CommunityBean; it is replaced when
     * another city is picked.
     */
    private String cityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_community;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: city info is read before the list shows its name, the list view exists
        // before the presenter is built on it, and the presenter must exist before loadCommunities
        // dereferences it.
        EventBus.getDefault().register(this);
        initCityInfo();
        initListView();
        initPresenter();
        bindListeners();
        loadCommunities(cityId);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePresenter();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on every touch anywhere in the window, then lets normal dispatch
        // continue.
        KeyboardUtils.hideKeyboardForTexts(edtFilterText);
        return super.dispatchTouchEvent(ev);
    }

    private void releasePresenter() {
        if (presenter != null) {
            presenter.setApiCallback(null);
            presenter = null;
        }
    }

    private void initCityInfo() {
        cityName = readCityName();
        cityId = AccountManager.getInstance().getButlerUserInfo().cityId;
    }

    private void initPresenter() {
        presenter = new CommunitySearchPresenter(this, listView);
        presenter.setPtrListView(prtListView);
    }

    private String readCityName() {
        return AccountManager.getInstance().getButlerUserInfo().cityName;
    }

    private void loadCommunities(String cityId) {
        presenter.setCityId(cityId);
    }

    private void bindListeners() {
        edtFilterText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimming and lowercasing make "  Ab " and "ab" the same filter, and the
                // comparison skips filtering when an edit leaves the normalized text unchanged,
                // such as adding a trailing space.
                String filterStr = s.toString().trim().toLowerCase();

                if (!filterStr.equals(lastFilterText)) {
                    presenter.filter(filterStr);
                    lastFilterText = filterStr;
                }
            }
        });


        prtListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads with the current cityId, which a city selection may have
                // changed.
                loadCommunities(cityId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    private void initListView() {
        listView = prtListView.getRefreshableView();
        titleBarName.setText(R.string.choose_community);
        showCityName(cityName);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 matches the one used in onChooseCityBtnClick; cancelled or other results
        // are ignored.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            CityInfoBean result = bundle.getParcelable("INTENT_RESULT_KEY_CITYINFO");
            if (result != null) {
                showCityName(result.name);
                // The numeric id is kept as a string, e.g. 21 becomes "21", so later refreshes and
                // the returned CommunityBean use the new city.
                cityId = result.id + "";
                loadCommunities(String.valueOf(result.id));
            }
        }
    }

    private void showCityName(String cityName) {
        // An empty or missing name shows a fixed default city instead, and that shown text is what
        // onCommunitySelectEvent later copies into the result.
        tvCommunityCity.setText(StringUtils.isEmpty(cityName) ? "上海" : cityName);
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.tv_community_city)
    public void onChooseCityBtnClick() {
        Intent intent = new Intent(this, CitySelectionActivity.class);
        // Passes the name read from AccountManager, not one picked later on this screen.
        intent.putExtra("INTENT_CITYNAME", cityName);
        startActivityForResult(intent, 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunitySelectEvent(CommunityBean cb) {
        // The bean posted by the adapter carries the community in address; name is filled here
        // from the on-screen city label.
        cb.name = StringUtils.getTrimmedText(tvCommunityCity);
        // An empty cityId leaves id as it is; otherwise it must be a numeric string, or
        // Long.valueOf throws NumberFormatException.
        if (!StringUtils.isEmpty(cityId)) {
            cb.id = Long.valueOf(cityId);
        }
        Intent i = new Intent();
        Bundle b = new Bundle();
        b.putParcelable("INTENT_CHOOSE_COMMUNITY_RESULT", cb);
        i.putExtras(b);
        setResult(RESULT_OK, i);
        finish();
    }

}
