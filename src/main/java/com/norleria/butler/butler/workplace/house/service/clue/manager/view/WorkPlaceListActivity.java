/*
 * Lists workplace entries for one category in a vertical RecyclerView, titled according to
 * pageType. start() stores categoryId and pageType in static fields and also passes them as
 * extras. initView reads the extras, falling back to the static values, then sets the title.
 * initData starts the top-data request for the category and then attaches the adapter; a
 * successful response appends its data list to that adapter, and an error shows the server
 * message.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.house.service.clue.manager.adapter.WorkPlaceListAdapter;
import com.norleria.butler.butler.workplace.tab.bean.WorkPlaceTopBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;

public class WorkPlaceListActivity extends BaseActivity {

    @BindView(R.id.title_bar_name)
    TextView tvTitleBarName;
    @BindView(R.id.work_place_list_recyle)
    RecyclerView work_place_list_recyle;
    @BindView(R.id.view)
    View view;

    private WorkPlaceListAdapter adapter;
    String requestTag = "TAG://getWorkPlaceConfigTopData";
    /**
     * Static, so these values are shared by every instance and persist after one closes; they act
     * as defaults when the intent lacks the extras.
     */
    private static int categoryId;
    private static int pageType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_place_list_layout;
    }


    public static void start(Context context, int categoryId, int pageType) {
        WorkPlaceListActivity.categoryId = categoryId;
        WorkPlaceListActivity.pageType = pageType;
        Intent intent = new Intent(context, WorkPlaceListActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewUtils.setViewsVisible(view);
        // The intent extras take precedence, and each result is written back to the static field
        // that loadTopData reads.
        categoryId = getIntent().getIntExtra("categoryId", categoryId);
        pageType = getIntent().getIntExtra("pageType", pageType);
        initTitle();
    }

    private void initTitle() {
        // pageType 1 selects the first title; any other value, including the default 0, selects
        // the second.
        if (pageType == 1) {
            tvTitleBarName.setText("工单任务");
        } else {
            tvTitleBarName.setText("发布线索");
        }

    }

    @Override
    protected void initData() {
        loadTopData();
        // Items come only from loadTopData's success callback, which calls addItems on this
        // adapter.
        adapter = new WorkPlaceListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        work_place_list_recyle.setLayoutManager(layoutManager);
        work_place_list_recyle.setAdapter(adapter);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both this and onViewClicked are bound to the back arrow; the binding calls onViewClicked
     * first and then this, which finishes the activity.
     */
    @OnClick(R.id.title_bar_back_arrow)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            default:
                break;
        }
    }


    private void loadTopData() {
        // Sends the butler user id and the static categoryId, so the value settled in initView is
        // the one requested.
        HttpManager.getInstance().request(requestTag, 0,
                HttpManager.getInstance().getApiService().getWorkPlaceConfigTopData(AccountManager.getInstance().getButlerUserId(), categoryId),
                new HttpCallback<WorkPlaceTopBean>() {
                    @Override
                    public void onSuccess(WorkPlaceTopBean data) {
                        // A null body or result leaves the list empty. Errors show a short
                        // message.
                        if (data != null && data.result != null) {
                            adapter.addItems(data.result.data);
                        }
                    }

                    @Override
                    public void onError(int errorCode, int errorStatusCode, String errorMsg) {
                        ToastUtils.showShortText(errorMsg);
                    }
                });
    }


    /**
     * Empty handler; the binding still invokes it before onClick on every back-arrow tap.
     */
    @OnClick(R.id.title_bar_back_arrow)
    public void onViewClicked() {
    }
}
