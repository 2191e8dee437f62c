/*
 * Shows one community notification's details and lets the user publish it, with the work done by a
 * SendNotifyPresenter. It reads the notification id and community name from intent extras and sets
 * a fixed title and the community name. It then creates the presenter with itself as the view. The
 * presenter reports back through the state callbacks, showMsg and hideLoading, and obtains the id
 * through getNotifyId(). The finish button and the reload action both hand their work to the
 * presenter.
 */
package com.norleria.butler.butler.workplace.community.manager.view;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.community.manager.contract.SendNotifyContract.SendNotifyPresenter;
import com.norleria.butler.butler.workplace.community.manager.contract.SendNotifyContract.SendNotifyView;
import com.norleria.butler.butler.workplace.community.manager.presenter.CommunityNotifyItemPresenter;
import com.norleria.butler.common.utils.DebugHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class CommunityNotifyDetailActivity extends BaseActivity implements SendNotifyView {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_notify_time)
    TextView tvNotifyTime;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tv_notify_state)
    TextView tvNotifyState;
    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;
    @BindView(R.id.tv_read_count)
    TextView tvReadCount;
    @BindView(R.id.tv_notify_content)
    TextView tvNotifyContent;
    @BindView(R.id.pic_gridView)
    GridView picGridView;
    @BindView(R.id.tv_notify_start_time)
    TextView tvNotifyStartTime;
    @BindView(R.id.tv_notify_end_time)
    TextView tvNotifyEndTime;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;
    @BindView(R.id.tv_notify_real_end_time)
    TextView tvNotifyRealEndTime;

    private SendNotifyPresenter presenter;
    /**
     * Both default to empty strings, so a missing extra leaves them empty rather than null.
     */
    private String notifyId = "",communityName="";

    @Override
    protected void initView(Bundle savedInstanceState) {
        readIntentExtras();
        StringUtils.setTexts("通知详情", titleBarName);
        StringUtils.setTexts(communityName, tvCommunityName);
    }

    private void readIntentExtras(){
        // getStringExtra runs only when the key exists, so an absent extra keeps the empty
        // default; an extra stored as null would still replace it with null.
        if(getIntent()!= null && getIntent().hasExtra("intent://notify_id")){
            notifyId = getIntent().getStringExtra("intent://notify_id");
        }
        DebugHelper.validateText(notifyId);

        if(getIntent()!= null && getIntent().hasExtra("intent://community_name")){
            communityName = getIntent().getStringExtra("intent://community_name");
        }
        DebugHelper.validateText(communityName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_notify_detail;
    }

    @Override
    protected void initData() {
        initPresenter();

        // Tapping reload on the state layout calls presenter.submitNotify(); initPresenter() just
        // above ensures presenter is set first.
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.submitNotify();
            }
        });
    }

    private void initPresenter(){
        // The presenter is built once, with this activity as its view, while onPresenterStart()
        // runs on every call.
        if(null == presenter){
            presenter = new CommunityNotifyItemPresenter(this);
        }
        presenter.onPresenterStart();
    }

    @OnClick({R.id.title_bar_back_arrow, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.tv_finish:
                // Passes the current notifyId, which is empty if the intent lacked the extra.
                presenter.publishNotify(notifyId);
                break;
        }
    }

    @Override
    public void showContentState() {
        multipleStateLayout.showContent();
    }

    @Override
    public void showEmptyState() {
        multipleStateLayout.showEmpty();
    }

    @Override
    public void showErrorState() {
        multipleStateLayout.showError();
    }

    @Override
    public void showNoNetworkState() {
        multipleStateLayout.showNetError();
    }

    /**
     * Retry shows the same net-error view as the no-network state.
     */
    @Override
    public void showRetryState() {
        multipleStateLayout.showNetError();
    }

    @Override
    public void showMsg(final String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Exposes the id read in readIntentExtras() through the SendNotifyView contract.
     */
    @Override
    public String getNotifyId() {
        return notifyId;
    }
}
