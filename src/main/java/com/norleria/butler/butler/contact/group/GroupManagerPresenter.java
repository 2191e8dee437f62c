/*
 * Loads the user's groups, shows them in a swipe-menu list with one delete action per row, and
 * sends row taps to the group editor. getNetData shows the refreshing state and queries by uid,
 * and the callback, tied to the pull-to-refresh view, rebinds the list and its listeners with each
 * result. Deletion goes through a confirmation dialog and then a lazily created GroupRemover that
 * shares the same refresh view; onDestroyCallBack clears that remover's callback and drops it.
 */
package com.norleria.butler.butler.contact.group;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norleria.butler.R;
import com.norleria.butler.butler.contact.activity.GroupEditActivity;
import com.norleria.butler.butler.contact.adapter.GroupManagerAdapter;
import com.norleria.butler.butler.contact.bean.GroupingManagerBean;
import com.norleria.butler.butler.contact.bean.GroupingManagerResultItemBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.widget.ConfirmDialog;
import com.norleria.butler.common.widget.SwipeMenuExpandableListView;
import com.yju.swipemenu.SwipeMenu;
import com.yju.swipemenu.SwipeMenuCreator;
import com.yju.swipemenu.SwipeMenuItem;
import com.yju.swipemenu.SwipeMenuListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupManagerPresenter extends BaseNetLoader<GroupingManagerBean> {
    private static final String TAG = "g";
    private Context context;
    
    private PullToRefreshScrollView refreshView;
    private SwipeMenuExpandableListView listView;

    private GroupManagerAdapter adapter;
    private GroupRemover remover;

    public GroupManagerPresenter(Context context, SwipeMenuExpandableListView listView, PullToRefreshScrollView refreshView) {
        this.context = context;
        this.refreshView = refreshView;
        this.listView = listView;
        // The refresh view is passed to the callback's base constructor, which accepts a
        // PullToRefreshBase.
        setApiCallback(new GroupManagerCallback(refreshView));
    }


    public void load() {
        loadData();
    }

    @Override
    protected void getNetData() {
        // The refreshing state is started before the request is sent.
        showRefreshing();
        HttpFacade.request(ApiUrls.housekeeperUrl() + "group/query", buildParams(), GroupingManagerBean.class, apiCallback);
    }


    private Map<String, String> buildParams() {
        Map<String, String> map = new HashMap();
        map.put("uid", getButlerUserId());
        return map;
    }

    public class GroupManagerCallback extends BaseHttpCallback<GroupingManagerBean> {

        public GroupManagerCallback(PullToRefreshBase scrollView) {
            super(scrollView);
        }

        @Override
        public void onSuccess(GroupingManagerBean data) {
            // If any level of the response is missing, the current list stays as it is.
            if (data == null || data.groupingManagerResult == null
                    || data.groupingManagerResult.groupingManagerItemList == null) return;

            bindList(context, listView, data.groupingManagerResult.groupingManagerItemList);

        }
    }

    /**
     * Every row's swipe menu gets exactly one item, so menu index 0 is the delete action handled
     * in bindListeners.
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(context);
            deleteItem.setBackground(R.color.color_highlight);
            // 90 dp, converted to pixels for the current display.
            deleteItem.setWidth(DisplayUtils.dpToPx(90.0F));
            deleteItem.setTitle("删除");
            deleteItem.setTitleSize(18);
            deleteItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(deleteItem);
        }
    };


    private void bindList(Context context, SwipeMenuListView listView, final List<GroupingManagerResultItemBean> list) {
        // set creator
        listView.setMenuCreator(menuCreator);

        // A new adapter is made only while the list view has none; later results reuse the
        // existing adapter and only replace its data.
        if (listView.getAdapter() == null) {
            adapter = new GroupManagerAdapter(context);
        }
        adapter.setList(list);
        listView.setAdapter(adapter);
        // The listeners are re-created on each bind so they capture the latest list; click
        // positions index into that list.
        bindListeners(listView, list);
    }

    private void bindListeners(SwipeMenuListView listView, final List<GroupingManagerResultItemBean> list) {
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, final int index) {
                final GroupingManagerResultItemBean item = list.get(position);

                // Only index 0 exists, coming from menuCreator; any other index does nothing.
                switch (index) {
                    case 0:
                        confirmDelete(item);
                        break;
                }
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the editor with the id and name taken from the same list position.
                GroupEditActivity.start(context, list.get(position).id, list.get(position).name);
            }
        });
    }

    private void confirmDelete(final GroupingManagerResultItemBean item) {
        final ConfirmDialog dialog = new ConfirmDialog(context, R.style.style_dialog);
        // The dialog body shows the group name followed by its member count in parentheses; for
        // example, num 5 gives name(5).
        dialog.setContent(item.name+ "(" + item.num + ")");
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onButtonClicked(View v, ConfirmDialog.ButtonType buttonType) {
                // Confirm only starts the deletion and does not dismiss the dialog here; any other
                // button dismisses it.
                switch (buttonType) {
                    case CONFIRM:
                        deleteGroup(item);
                        break;
                    default:
                        dialog.dismiss();
                        break;
                }
            }
        });

        dialog.show();
    }

    private void deleteGroup(GroupingManagerResultItemBean item) {
        if (item == null) return;

        // One remover is created on the first delete and reused after that, sharing this
        // presenter's refresh view.
        if (remover == null) {
            remover = new GroupRemover(context, refreshView);
        }
        remover.remove(item.id);
    }

    @Override
    public void onDestroyCallBack() {
        super.onDestroyCallBack();
        // After the base cleanup, the remover's callback is detached and the reference dropped, so
        // the next delete would build a fresh remover.
        if (remover != null) {
            remover.setApiCallback(null);
            remover = null;
        }
    }
}
