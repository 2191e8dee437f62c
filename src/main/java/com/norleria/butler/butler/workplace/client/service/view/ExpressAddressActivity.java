/*
 * Lets the user pick a building address from a searchable list whose contents, title and empty
 * state are all driven by ExpressAddressPresenter through the PropertyBuildingContract.View2
 * callbacks. start() puts the mid and gid strings into the launching intent. initData() then
 * creates and starts the presenter, which pushes an adapter, a title and the search bar and picker
 * state back into this activity. Every edit of the search field is forwarded to filterBuildings(),
 * and tapping the title or the empty view asks the presenter for the community picker. The
 * presenter is stopped in onDestroy().
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseMultiStateActivity;
import com.norleria.butler.butler.workplace.client.service.contract.PropertyBuildingContract;
import com.norleria.butler.butler.workplace.client.service.presenter.ExpressAddressPresenter;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

/**
 * 管家服务   -- 地址选择
 */

public class ExpressAddressActivity extends BaseMultiStateActivity implements PropertyBuildingContract.View2{

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_search_input)
    CleanEditText etSearchInput;
    @BindView(R.id.ll_search)
    View llSearch;
    @BindView(R.id.view_top)
    View topPaneView;

    private PropertyBuildingContract.Presenter presenter;

    public static void start(Context context, String mid, String gid){
        Intent intent = new Intent(context, ExpressAddressActivity.class);
        intent.putExtra("intent://param_mid", mid);
        intent.putExtra("intent://param_gid", gid);
        context.startActivity(intent);
    }

    public static void startWithMid(Context context, String mid){
        // gid is passed as "" rather than null, so a getStringExtra lookup on that key yields an
        // empty string, not null.
        start(context, mid, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setRawInputType only swaps the content type, so a numeric keyboard is offered without
        // changing the field's key listener.
        etSearchInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void initData() {
        // The text-change, click and reload handlers all dereference presenter, so it must be
        // assigned here before any of them fires.
        presenter = new ExpressAddressPresenter(this);
        presenter.onPresenterStart();

        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload re-runs presenter.start() rather than onPresenterStart().
                presenter.start();
            }
        });
    }


    /**
     * Fires on every edit, including the reset in clearSearch(). The presenter then receives
     * an empty string.
     */
    @OnTextChanged(R.id.et_search_input)
    public void onTextChanged(CharSequence text, int start, int before, int count){
        presenter.filterBuildings(text.toString());
    }

    @Override
    public void showTitle(String address) {
        StringUtils.setTexts(address, titleBarName);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Each call builds a fresh vertical, non-reversed layout manager, so the presenter may
        // swap adapters more than once.
        rvList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    public void setSearchVisible(boolean visible) {
        // The search bar is shown only while visible is true. Otherwise it is GONE and takes no
        // layout space.
        llSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void enableCommunityPicker() {
        // The enabled flag and the trailing icon are set together here and cleared together in
        // disableCommunityPicker(), so the title looks tappable only while it is tappable.
        titleBarName.setEnabled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.express_address_title_icon);
        // setCompoundDrawablesRelative uses the drawable's current bounds. A freshly loaded
        // drawable has empty bounds, so without this line the icon would be drawn at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBarName.setCompoundDrawablesRelative(null, null, drawable, null);
    }

    @Override
    public void disableCommunityPicker() {
        titleBarName.setEnabled(false);
        titleBarName.setCompoundDrawablesRelative(null, null, null, null);
    }

    @Override
    public void clearSearch() {
        etSearchInput.setText("");
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showKeyboard() {
        KeyboardUtils.showKeyboardDelayed(this, etSearchInput, 333);
    }

    @OnClick({R.id.title_bar_back_arrow, R.id.title_bar_name})
    public void onClick(View v){
        // The keyboard is hidden before either branch runs, so it is not left open over the picker
        // or after the screen closes.
        KeyboardUtils.hideKeyboard(this);
        switch (v.getId()) {
            case R.id.title_bar_name:
                presenter.showCommunityPicker(topPaneView);
                break;
            case R.id.title_bar_back_arrow:
                finish();
                break;
            // Only the two bound ids reach this method, so the default branch does nothing.
            default:
        }
    }

    @Override
    public MultipleStateFrameLayout getStateLayout() {
        return multipleStateLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(this);
        // The keyboard is hidden and the presenter stopped only after super.onDestroy() has
        // returned.
        presenter.onPresenterStop();
    }

    @Override
    public void showEmptyState() {
        // The empty view is made to open the same community picker as the title, and its text is
        // replaced before the empty state is shown.
        View emptyView= multipleStateLayout.getEmptyView();
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showCommunityPicker(topPaneView);
            }
        });
        TextView tv = emptyView.findViewById(R.id.tv_empty);
        tv.setText(getString(R.string.exppress_address_null));
        multipleStateLayout.showEmpty();
    }
}
