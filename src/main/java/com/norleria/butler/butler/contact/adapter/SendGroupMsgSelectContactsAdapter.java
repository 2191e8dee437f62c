/*
 * Lists contacts for a group message, grouped by the first letter of sortLetters, with a checkbox
 * on each row. Tapping anywhere on a row clicks its checkbox. The checkbox listener records the
 * new state on the contact and in cbSelectedMap, keyed by contact id, then posts the contact on
 * the default EventBus. updateListView replaces the list and marks every listed id unselected
 * before redrawing. getView uses the SectionIndexer methods to show a letter header on the first
 * row of each letter group.
 */
package com.norleria.butler.butler.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.selectpictrue.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SendGroupMsgSelectContactsAdapter extends BasicAdapter<ContactVosBean> implements SectionIndexer {
    private static final String TAG = SendGroupMsgSelectContactsAdapter.class.getSimpleName();
    private List<ContactVosBean> contactVosList = null;
    private Context mContext;
    /**
     * Selection state by contact id, so it outlives view recycling; a row whose id has no entry
     * shows as unchecked. getIsSelectedMap exposes this map itself.
     */
    private Map<Integer, Boolean> cbSelectedMap = new HashMap<>();

    public SendGroupMsgSelectContactsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public SendGroupMsgSelectContactsAdapter(Context mContext, List<ContactVosBean> list) {
        this.mContext = mContext;
        this.contactVosList = list;
    }

    /**
     * The list must be non-null because initCheckedData reads its size before the redraw. Every
     * contact in the list is reset to false in the selection map.
     */
    public void updateListView(List<ContactVosBean> list) {
        this.contactVosList = list;
        initCheckedData();
        notifyDataSetChanged();
    }

    /**
     * Only ids in the current list are reset; entries left over from an earlier list stay in the
     * map.
     */
    private void initCheckedData() {
        for (int i = 0; i < contactVosList.size(); i++) {
            getIsSelectedMap().put(contactVosList.get(i).id, false);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return contactVosList == null || (contactVosList.size() == 0) ? 0 : contactVosList.size();
    }

    @Override
    public ContactVosBean getItem(int position) {
        return contactVosList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ContactVosBean mContent = contactVosList.get(position);
        ContactItemViewHolder viewHolder;
        // A recycled row reuses the holder stored in its tag, so ButterKnife binds views only once
        // per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_contacts, null);
            viewHolder = new ContactItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ContactItemViewHolder) convertView.getTag();
        }
        // The letter header shows only when this row is the first whose uppercased sortLetters
        // starts with this row's letter. Example: with A, A, B, position 1 has section 65 and the
        // first match is position 0, so its header is hidden.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.tvSortLetter.setVisibility(View.VISIBLE);
            viewHolder.tvSortLetter.setText(mContent.sortLetters);
        } else {
            viewHolder.tvSortLetter.setVisibility(View.GONE);
        }
        viewHolder.bindData(contactVosList.get(position), position);
        return convertView;
    }


    class ContactItemViewHolder {
        @BindView(R.id.tv_sort_letter)
        TextView tvSortLetter;
        @BindView(R.id.cb_item_select)
        CheckBox cbItemSelect;
        @BindView(R.id.item_contact_avatar)
        ImageView itemContactAvatar;
        @BindView(R.id.img_butler_flag)
        ImageView imgButlerFlag;
        @BindView(R.id.item_contact_name)
        TextView itemContactName;
        @BindView(R.id.ll_contact_view)
        LinearLayout llContactView;

        /**
         * performClick toggles the checkbox and then runs the listener set in bindData, so a row
         * tap and a direct checkbox tap take the same path.
         */
        @OnClick(R.id.ll_contact_view)
        public void onCbClick() {
            cbItemSelect.performClick();
        }

        ContactItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * 数据绑定至视图
         *
         * @param contact 需要显示的数据
         */
        private void bindData(final ContactVosBean contact, int position) {
            // A null contact leaves the row showing whatever the recycled view last held.
            if (contact == null) {
                return;
            }
            //显示姓名
            itemContactName.setText(StringUtils.isEmpty(contact.nickName) ? "无名" : contact.nickName);

            //显示Butler标签
            ViewUtils.setViewsInvisible(contact.userType == 2, imgButlerFlag);

            //显示头像
            String url = ImageFileUtils.getAvatarUrl(String.valueOf(contact.norleriaUid), String.valueOf(contact.img),
                    "0", 120);
            ImageLoader.loadImage(url, itemContactAvatar, 0,
                    contact.sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);
            //选中状态
            cbItemSelect.setChecked(cbSelectedMap.containsKey(contact.id) ? cbSelectedMap.get(contact.id) : false);
            cbItemSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked already holds the toggled value when this listener runs.
                    boolean isSelected = cbItemSelect.isChecked();
                    contact.selected = isSelected;
                    cbSelectedMap.put(contact.id, isSelected);
                    // The contact object itself is the event, so subscribers receive it with
                    // selected already updated.
                    EventBus.getDefault().post(contact);
                }
            });
        }
    }

    public Map<Integer, Boolean> getIsSelectedMap() {
        return cbSelectedMap;
    }

    @Override
    public Object[] getSections() {
        // No section array is returned; sections here are character codes, used only by getView.
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan that returns the first matching row, or -1 when no row starts with that
        // letter; every sortLetters must be non-empty or charAt(0) throws.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = contactVosList.get(i).sortLetters;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the character code of the first letter, for example 66 for 'B'.
        return contactVosList.get(position).sortLetters.charAt(0);
    }
}
