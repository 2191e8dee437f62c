/*
 * Lists contact groups with checkboxes. Checking or unchecking a group posts that group's contacts
 * and its new state as a SelectGroupContactsBean on the default EventBus. The contacts come from
 * GroupContactsLoader, unless the clicked group's response is already cached in mGroupContactsBean
 * and mLoadedGroupId. Checked state is kept per group id in cbSelectedMap, and onDestroyController
 * drops the loader and the cache.
 */
package com.norleria.butler.butler.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.contact.bean.GroupContactsBean;
import com.norleria.butler.butler.contact.bean.GroupVosBean;
import com.norleria.butler.butler.contact.bean.SelectGroupContactsBean;
import com.norleria.butler.butler.contact.group.GroupContactsLoader;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.utils.ViewUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc 通讯录群组adapter
 */
public class SelectContactsGroupAdapter extends BasicAdapter<GroupVosBean> {

    private GroupContactsLoader mController;
    private GroupContactsBean mGroupContactsBean;
    // 已缓存的联系人所属群组id
    private int mLoadedGroupId;

    /**
     * Last checkbox state clicked in any row.
     */
    private boolean isCbChecked;

    private HashMap<Integer, Boolean> cbSelectedMap = new HashMap<>();

    public SelectContactsGroupAdapter(Context context) {
        super(context);

        initController();

        reset();
    }

    private void reset() {
        mGroupContactsBean = null;
    }

    private void initController() {
        mController = new GroupContactsLoader();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectContactsGroupViewHolder holder = null;
        if (null == view) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select_contact_group, null);
            holder = new SelectContactsGroupViewHolder(view);
        } else {
            holder = (SelectContactsGroupViewHolder) view.getTag();
        }
        view.setTag(holder);

        GroupVosBean group = getItem(position);
        holder.bind(group, position);

        return view;
    }

    class SelectContactsGroupViewHolder {

        @BindView(R.id.cb_item_select)
        CheckBox cbItemSelect;
        @BindView(R.id.item_group)
        TextView itemGroup;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.ll_contact_item)
        LinearLayout llContactItem;

        SelectContactsGroupViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Stores the holder on its row so getView can recover it when the row is recycled.
            view.setTag(this);
        }

        @OnClick(R.id.ll_contact_item)
        public void onCbClick() {
            cbItemSelect.performClick();
        }

        public void bind(GroupVosBean groupVos, int position) {
            if (groupVos != null) {
                itemGroup.setText(groupVos.name);
            }

            // Divider visibility depends on whether this is the last row: with 5 groups, only
            // position 4 is the last.
            ViewUtils.setViewsHidden(position == getCount() - 1, viewDivider);

            // State comes from the map by group id; setChecked does not fire the click listener,
            // so rebinding a row sends no event.
            cbItemSelect.setChecked(cbSelectedMap.containsKey(groupVos.id) ? cbSelectedMap.get(groupVos.id) : false);

            cbItemSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox has already toggled when onClick runs, so this is the new
                    // state.
                    isCbChecked = cbItemSelect.isChecked();
                    groupVos.selected = isCbChecked;
                    cbSelectedMap.put(groupVos.id, isCbChecked);

                    // Reuses the cached response only when it belongs to this group, and requiring
                    // a non-null cache keeps the default mLoadedGroupId of 0 from matching before
                    // any load. Example: click group 3 (loads), then group 5 (loads and replaces
                    // the cache), then group 3 again (loads again).
                    if (mGroupContactsBean != null && mLoadedGroupId == groupVos.id) {
                        // 说明已经加载过数据，不用再加载 直接通讯录中联系人选中状态
                        EventBus.getDefault().post(new SelectGroupContactsBean(mGroupContactsBean.groupContacts.contactVos, isCbChecked));
                    } else {
                        mController.load(String.valueOf(groupVos.id), new GroupContactsCallback(groupVos.id));
                    }
                }
            });

        }

    }

    public boolean getCbChecked() {
        return isCbChecked;
    }

    public void onDestroyController() {
        if (mController != null) {
            // Clears the loader's api callback before dropping the loader and the cached response;
            // call this when the owner is torn down.
            mController.setApiCallback(null);

            mController = null;

            mGroupContactsBean = null;
        }
    }

    private class GroupContactsCallback extends BaseHttpCallback<GroupContactsBean> {

        private final int groupId;

        GroupContactsCallback(int groupId) {
            this.groupId = groupId;
        }

        @Override
        public void onSuccess(GroupContactsBean groupContactsBean) {
            // A response without groupContacts neither replaces the cache nor posts an event.
            if (groupContactsBean.groupContacts == null) {
                return;
            }

            mGroupContactsBean = groupContactsBean;
            mLoadedGroupId = groupId;

            // The checked state is read from the map when the response arrives, not when the
            // request was made, so unchecking the group while it loads posts false; a missing
            // entry also counts as false.
            EventBus.getDefault().post(new SelectGroupContactsBean(groupContactsBean.groupContacts.contactVos, Boolean.TRUE.equals(cbSelectedMap.get(groupId))));
        }
    }

}
