/*
 * Runs the contacts tab: a searchable, letter-indexed contact list under a collapsing app bar,
 * with an optional groups header. Lazy loading registers for EventBus events and a MainActivity
 * touch listener, builds the header and touch callback, and wires the RecyclerView with its
 * adapter, sticky letter decoration and side index bar. It then starts the presenter and binds the
 * input listeners. Results come back through showContacts and showGroups, which both write into
 * the adapter, index bar and decoration. Search text, error reload, bus events and tab reselection
 * all route back into the presenter, and onDestroy undoes the registrations.
 */
package com.norleria.butler.butler.main.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.BaseMultiStateFragment;
import com.norleria.butler.butler.contact.ContactDbManager;
import com.norleria.butler.butler.contact.activity.GroupManagerActivity;
import com.norleria.butler.butler.contact.adapter.ContactQuickAdapter;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.contact.bean.GroupVosBean;
import com.norleria.butler.butler.contact.contract.ContactContract;
import com.norleria.butler.butler.contact.presenter.ContactPresenter;
import com.norleria.butler.butler.contact.view.ContactGroupView;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.workplace.recommend.callback.RecommendTouchCallback;
import com.norleria.butler.common.utils.AppBarStateChangeListener;
import com.norleria.butler.common.utils.ContactComparator;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StatusBarUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.tab.TabIndexItem;
import com.norleria.butler.common.utils.indexbar.IndexBar.widget.IndexBar;
import com.norleria.butler.common.utils.indexbar.suspension.SuspensionDecoration;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;
import com.norleria.butler.common.widget.stepview.DividerDecorationFactory;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactFragment extends BaseMultiStateFragment implements ContactContract.ContactView {

    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.tv_title_name2)
    TextView tvTitleName2;
    @BindView(R.id.tv_group_manager2)
    TextView tvGroupManager2;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_group_manager)
    TextView tvGroupManager;
    @BindView(R.id.co_layout)
    CollapsingToolbarLayout coLayout;
    @BindView(R.id.edt_search)
    CleanEditText edtSearch;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ContactContract.ContactPresenter presenter;
    private BaseActivity.OnTouchListener touchListener;

    private ContactGroupView groupView;
    private ContactQuickAdapter adapter;
    private SuspensionDecoration indexBarAdapter;
    private RecommendTouchCallback recommendListener;
    /**
     * Set through recommendListener.setLocked and returned by its dispatchTouch.
     */
    private boolean intercepting;
    private View groupTitleView;
    /**
     * The last non-empty list shown, or null until showContacts receives data.
     */
    private List<ContactVosBean> contacts;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_contact;
    }

    /**
     * Order matters: initGroupViews creates recommendListener before initRecyclerView hands it to
     * the adapter. The presenter also exists before bindListeners attaches callbacks that call it.
     */
    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initTouchListener();
        initGroupViews();
        initRecyclerView();
        initPresenter();
        bindListeners();
    }
    private void initRecyclerView() {
        // The adapter is created only once. groupView is reassigned here, so the header added
        // below is the instance that showGroups later fills.
        if (adapter == null)
            adapter = new ContactQuickAdapter(R.layout.item_contact, recommendListener);
        groupView = new ContactGroupView(getActivity());

        adapter.addHeaderView(groupView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvContainer.setLayoutManager(manager);
        // contacts is still null on the first load; showContacts later passes the real list
        // through setData.
        indexBarAdapter = new SuspensionDecoration(getActivity(), contacts);
        rvContainer.addItemDecoration(indexBarAdapter);
        indexBarAdapter.setTitleHeight(DisplayUtils.dpToPx(24.0F));
        rvContainer.addItemDecoration(new DividerDecorationFactory.Builder().setDividerHeight(20).setShowLast(false).build());

        // There is one header at this point: the groupView added above.
        indexBarAdapter.setHeaderViewCount(1);
        rvContainer.setAdapter(adapter);

        // The side bar shows the pressed letter in tvSideBarHint and scrolls through the same
        // layout manager as the list.
        indexBar.setPressedShowTextView(tvSideBarHint).setNeedRealIndex(false).setLayoutManager(manager);

    }

    @Override
    public void onResume() {
        // The callback is handed to MainActivity on every resume, so this fragment must be hosted
        // by MainActivity or the cast throws.
        super.onResume();
        ((MainActivity) getActivity()).setRecommend(recommendListener);
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new ContactPresenter(this);
        }
        presenter.onPresenterStart();
    }

    private void initTouchListener() {
        // Any touch that MainActivity reports hides the keyboard opened from the search field.
        // onDestroy unregisters this listener.
        touchListener = new BaseActivity.OnTouchListener() {
            @Override
            public void onTouch(MotionEvent ev) {
                KeyboardUtils.hideKeyboardForTexts(edtSearch);
            }
        };
        ((MainActivity) getActivity()).registerTouchListener(touchListener);
    }

    private void initGroupViews() {
        groupView = new ContactGroupView(getActivity());
        recommendListener = new RecommendTouchCallback() {
            // setLocked and dispatchTouch share the intercepting field, so dispatchTouch returns
            // whatever value was last locked.
            @Override
            public void setLocked(boolean intercepting) {
                ContactFragment.this.intercepting = intercepting;
            }

            @Override
            public boolean dispatchTouch(MotionEvent ev) {
                return intercepting;
            }

            // The parameter shadows the field, which stays unchanged here; the value is only
            // forwarded to MainActivity.setPopShow.
            @Override
            public void setIntercepting(boolean intercepting) {
                ((MainActivity) getActivity()).setPopShow(intercepting);
            }
        };

        // Inflated without a parent. When groups exist, showGroups inserts it as the first header.
        groupTitleView = LayoutInflater.from(getActivity()).inflate(R.layout.view_contact_group_title, null);
    }

    private void bindListeners() {
        // 搜索框的变化
        edtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends the trimmed text to the presenter for filtering.
                String key = StringUtils.getTrimmedText(s);
                presenter.filterContacts(key);
            }
        });

        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadContacts();
            }
        });
        // Pull-to-refresh is disabled, though the listener stays attached. hideLoading stops any
        // running spinner.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadContacts();
            }
        });

        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Collapsed shows the compact title, group button and divider. Expanded leaves
                // them as they are. Any third state hides them.
                if (state == State.COLLAPSED) {
                    ViewUtils.setViewsVisible(tvTitleName2, tvGroupManager2, viewLine);
                } else if (state != State.EXPANDED) {
                    ViewUtils.hideViews(tvTitleName2, tvGroupManager2, viewLine);
                }
            }
        });

    }

    @Override
    protected void setStatusBarStyle() {
        StatusBarUtils.setFragmentStatusBarColor(this, statusBarView, R.color.white, true);
    }

    @Override
    public String getSearchText() {
        return StringUtils.getInputText(edtSearch);
    }

    @Override
    public MultipleStateFrameLayout getMultipleStateLayout() {
        return multipleStateLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserNickNameRefresh(String event) {
        // Every String posted on the bus arrives here. Only these two keys trigger a reload, and
        // other strings are ignored.
        if (event.equals("EVENT_REFRESH_GROUPING_AND_CONTACTS") || event.equals("EVENT_REFRESH_GROUPING")) {
            Logger2.debugWithTag(TAG, "onUpdateUserNickNameRefresh() called with: event = [" + event + "]");
            presenter.loadContacts();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindEvent(Message message) {
        if (message != null && message.noticeCategory.equals("C03")) {
            presenter.loadContacts();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSelectTab(TabIndexItem item) {
        // Only reselection of tab index 1 is handled. A nonzero first completely visible position leads to scrollToPosition(0), and a
        // zero result to a fresh load.
        if (item.index == 1) {
            // The cast holds because initRecyclerView installed a LinearLayoutManager. If no item
            // is fully visible, findFirstCompletelyVisibleItemPosition returns -1, which also
            // counts as not being at the top and leads to a scroll.
            LinearLayoutManager manager = (LinearLayoutManager) rvContainer.getLayoutManager();
            int first = manager.findFirstCompletelyVisibleItemPosition();
            if (first != 0) {
                rvContainer.scrollToPosition(0);
            } else {
                presenter.loadContacts();
            }
        }
    }

    @OnClick({R.id.tv_title_name2, R.id.tv_title_name})
    public void onTitleClick() {
        // Uses the same top check as tab reselection, but tapping the title when already at the
        // top does nothing instead of reloading.
        LinearLayoutManager manager = (LinearLayoutManager) rvContainer.getLayoutManager();
        int first = manager.findFirstCompletelyVisibleItemPosition();
        if (first != 0) {
            rvContainer.scrollToPosition(0);
        }
    }

    @OnClick({R.id.tv_group_manager2, R.id.tv_group_manager})
    public void onGroupMangerBtnClick() {
        GroupManagerActivity.start(getActivity());
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the swipe spinner, so it does not keep turning after a load finishes.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onPresenterStop();
        }
        // Undoes the EventBus and touch listener registrations made in onLazyLoadData.
        EventBus.getDefault().unregister(this);
        ((MainActivity) getActivity()).unregisterTouchListener(touchListener);
    }

    @Override
    public void showContacts(List<ContactVosBean> data) {
        // Null or empty data is only logged, leaving the previous list on screen.
        if (data != null && data.size() > 0) {
            contacts = data;
            // The list is saved before it is sorted in place.
            ContactDbManager.getInstance().saveContacts(data);
            ContactUtils.fillSortLetters(data);
            Collections.sort(data, new ContactComparator());
            // The adapter, index bar and decoration all receive the same sorted list object, so
            // all three see the same order.
            adapter.setNewData(data);
            indexBar.setSourceData(data).invalidate();
            indexBarAdapter.setData(data);
        } else {
            Logger2.debugWithTag(TAG, "initContactListData() called with: data = [ 联系人列表数据为空 ]");
        }
    }

    @Override
    public void showGroups(List<GroupVosBean> groups) {
        boolean hasGroup = groups != null && groups.size() > 0;
        // Headers are rebuilt from scratch. With groups, the title view goes at index 0 and
        // groupView at index 1; without groups, no headers remain and groupView is cleared.
        adapter.removeAllHeaderView();
        if (hasGroup) {
            groupView.setGroups(groups);
            adapter.addHeaderView(groupTitleView, 0);
            adapter.addHeaderView(groupView, 1);
        } else {
            groupView.clearGroups();
        }
        indexBar.setHeaderViewCount(hasGroup ? 1 : 0);
        indexBarAdapter.setHeaderViewCount(hasGroup ? 1 : 0);
    }
}
