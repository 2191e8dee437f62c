/*
 * Screen that lists the account's groups and lets the user mark several of them, then sends the
 * chosen group ids together with one butler id. start() puts that id into the intent; initView
 * reads it, builds the title bar, list and request objects, and hooks up listeners; initData loads
 * the groups, and pull-to-refresh runs initData again. Child clicks on a row flip the group's
 * selected flag and the adapter's selection map, which the confirm handler turns into an id
 * string. A successful save posts an EventBus string event and closes the screen; onDestroy clears
 * the request callbacks.
 */
package com.norleria.butler.butler.mine.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.mine.userinfo.adapter.GroupAdapter;
import com.norleria.butler.butler.mine.userinfo.bean.GroupListBean;
import com.norleria.butler.butler.mine.userinfo.presenter.AddContactToGroupsRequest;
import com.norleria.butler.butler.mine.userinfo.presenter.GroupListRequest;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddContactToGroupsActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srflayout)
    SwipeRefreshLayout srflayout;
    /**
     * Same list object that the adapter shows; the click listener flips flags on these beans by
     * adapter position.
     */
    private List<GroupListBean.GroupListResultBean.GroupBean> groups;
    private GroupAdapter groupAdapter;
    /**
     * Stays 0 when the intent has no butler id extra.
     */
    private int butlerId;

    private AddContactToGroupsRequest moveContactApi;
    private GroupListRequest groupListApi;
    private GroupItemClickListener itemClickListener;

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // releaseApis runs after the superclass teardown and clears both request callbacks.
        releaseApis();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contact_to_groups;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initViews();
    }

    /**
     * createApis has to run here, because initData and the confirm handler use the request objects
     * it builds.
     */
    private void initViews() {
        readIntent();
        setupTitleBar();
        setupRecyclerView();
        createApis();
        setupListeners();
    }

    @Override
    protected void initData() {
        showRefreshing();

        // The callback is given srflayout along with the response handling; apistatus 1 is treated
        // as success and anything else as failure.
        groupListApi.loadGroups(new BaseHttpCallback<GroupListBean>(srflayout) {
            @Override
            public void onSuccess(GroupListBean bean) {
                if (bean.apistatus == 1) {
                    // Replaces the whole list with the server's groups, so earlier selection flags
                    // on the old beans are dropped.
                    AddContactToGroupsActivity.this.groups = bean.result.groupList;
                    refreshGroupList();
                } else {
                    String errorMsg;

                    // Shows the server's Chinese error text when there is one, otherwise a local
                    // fallback string, in an image dialog.
                    if (bean.result.error_zh_CN == null) {
                        errorMsg = StringUtils.getAppString(R.string.get_group_list_failed);
                    } else {
                        errorMsg = bean.result.error_zh_CN;
                    }

                    showFailure(R.drawable.icon_failed, errorMsg);
                }
            }
        });
    }

    private void showRefreshing() {
        // Skips the call if the layout is not bound or a refresh is already showing, as happens
        // when a pull gesture started this load.
        if ((srflayout != null) && !srflayout.isRefreshing()) {
            srflayout.setRefreshing(true);
        }
    }

    private void setupListeners() {
        srflayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        itemClickListener = new GroupItemClickListener();
        recyclerView.addOnItemTouchListener(itemClickListener);
    }

    private void setupRecyclerView() {
        groupAdapter = new GroupAdapter(R.layout.item_group_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider orientation matches the vertical layout manager.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(groupAdapter);
    }

    private void createApis() {
        moveContactApi = new AddContactToGroupsRequest();
        groupListApi = new GroupListRequest();
    }

    private void refreshGroupList() {
        // A null or empty result returns early, so the adapter keeps whatever it showed before.
        if ((groups == null)
                || (groups.size() <= 0)) {
            return;
        }

        groupAdapter.setNewData(groups);
    }

    private void showFailure(int resid, String message) {
        Dialogs.showImageTextDialog(true, resid, message);
    }

    private void setupTitleBar() {
        titleBarName.setText(R.string.top_tittle_name_select_group);
        ViewUtils.setViewsVisible(titleBarRightTxt);
        titleBarRightTxt.setText(R.string.top_tittle_confirm);
    }

    private void readIntent() {
        Intent intent = getIntent();

        // Reads the id only if the extra is there; the key must match the one start() writes.
        if (intent.hasExtra("intent://butler_id")) {
            butlerId = intent.getIntExtra("intent://butler_id", 0);
        }
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.title_bar_right_txt)
    public void onConfirmClick() {
        // An empty id string means no group is selected, which only shows a prompt toast;
        // otherwise the ids are read again for the request.
        if (StringUtils.isNotEmpty(getSelectedGroupIds())) {
            moveContactApi.addContactToGroups(
                    getSelectedGroupIds(), ParseUtils.intToString(butlerId),
                    new BaseHttpCallback<BasePostResultBean>(srflayout) {
                        @Override
                        public void onSuccess(BasePostResultBean bean) {
                            // Fails if either the status or the result's isSuccess flag is false;
                            // bean.result is read in both branches.
                            if ((bean.apistatus != 1) || !bean.result.isSuccess) {
                                String errorMsg;

                                if (bean.result.error_zh_CN == null) {
                                    errorMsg = getString(R.string.move_contact_to_group_failed);
                                } else {
                                    errorMsg = bean.result.error_zh_CN;
                                }

                                showFailure(R.drawable.icon_failed, errorMsg);
                            } else {
                                ToastUtils.showText(StringUtils.getAppString(R.string.move_contact_to_group_ok));
                                // Subscribers listening for this plain string refresh their
                                // grouping data before this screen closes.
                                EventBus.getDefault().post("EVENT_REFRESH_GROUPING");
                                finish();
                            }
                        }
                    });
        } else {
            ToastUtils.showText(StringUtils.getAppString(R.string.plz_choose_group));
        }
    }

    private String getSelectedGroupIds() {
        return groupAdapter.getSelectedIds();
    }

    /**
     * Each request has its callback set to null and its reference dropped; the null checks allow
     * this to run even if createApis never did.
     */
    private void releaseApis() {
        if (moveContactApi != null) {
            moveContactApi.setApiCallback(null);
            moveContactApi = null;
        }

        if (groupListApi != null) {
            groupListApi.setApiCallback(null);
            groupListApi = null;
        }
    }


    /**
     * Entry point for other screens; the id is stored under the same key that readIntent looks
     * for.
     */
    public static void start(Context context, int butlerId) {
        Intent intent = new Intent(context, AddContactToGroupsActivity.class);
        intent.putExtra("intent://butler_id", butlerId);
        context.startActivity(intent);
    }

    /**
     * Only clicks on a row's child views change selection; a plain row click does nothing.
     */
    private class GroupItemClickListener extends OnItemClickListener {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Ignores a position outside the current list, such as when the list is null or was
            // replaced by a smaller one.
            if ((groups == null)
                    || (groups.size() <= position)) {
                return;
            }

            // Keeps two copies of the state in step, the bean flag and the adapter's map keyed by
            // group id. For a group with id 7 that is not selected, one click sets both to true,
            // and a second click stores false for 7 instead of removing the entry.
            boolean selected = groups.get(position).selected;
            groups.get(position).selected = !selected;
            groupAdapter.getSelectedMap().put(groups.get(position).id, !selected);
            adapter.notifyItemChanged(position);
        }
    }
}
