/*
 * Drives a contact picker list whose rows show a name, an avatar, a butler flag and a checkbox,
 * with a letter header on the first row of each sortLetters group. The checkbox click listener
 * updates cbSelectedMap, the contact's selected field and the count sent to SelectCountListener.
 * updateListView swaps in a new list and merges its selected flags into the map before redrawing.
 * At most one userType 1 contact can be checked, tracked by isSelectedOneNormalUser.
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
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.selectpictrue.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * Contact picker adapter. Checked state is stored per norleriaUid in cbSelectedMap, not per
 * position, so it survives list replacement and row recycling.
 */
public class SelectContactListAdapter extends BasicAdapter<ContactVosBean> implements SectionIndexer {
    private final static String TAG = "SelectContactListAdapter";
    private List<ContactVosBean> contactVosList = null;

    private SelectCountListener selectListener = null;

    private int selectContactCount = 0;

    private Context mContext;

    /**
     * Maps norleriaUid to checked. A uid with no entry is shown unchecked.
     */
    private HashMap<Integer, Boolean> cbSelectedMap = new HashMap<>();

    /**
     * True once a userType 1 contact is checked; it blocks checking another one until that contact
     * is unchecked.
     */
    private boolean isSelectedOneNormalUser = false;

    public SelectContactListAdapter(Context context) {
        mContext = context;
        selectContactCount = 0;
    }

    /**
     * Unlike updateListView, this does not copy the contacts' selected flags into the map, so
     * every row starts unchecked.
     */
    public SelectContactListAdapter(Context context, List<ContactVosBean> list) {
        mContext = context;
        contactVosList = list;
    }

    public void setSelectedOneNormalUser(boolean isSelectedOneNormalUser) {
        this.isSelectedOneNormalUser = isSelectedOneNormalUser;
    }

    public void updateListView(List<ContactVosBean> list) {
        contactVosList = list;
        initCheckedData();
        notifyDataSetChanged();
    }

    /**
     * 初始化选中数据（已选中的保持选中）
     */
    private void initCheckedData() {
        // A uid already mapped to true stays true whatever the new bean says; a missing or false
        // entry takes the bean's selected. Example: map {7: true} with incoming uid 7
        // selected=false and uid 8 selected=true gives {7: true, 8: true}.
        for (ContactVosBean contact : contactVosList) {
            if (!getIsSelectedMap().containsKey(contact.norleriaUid) || !getIsSelectedMap().get(contact.norleriaUid)) {
                getIsSelectedMap().put(contact.norleriaUid, contact.selected);
            }
        }
    }

    @Override
    public int getCount() {
        if (contactVosList == null || contactVosList.size() == 0) {
            return 0;
        } else {
            return this.contactVosList.size();
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ContactVosBean contact = this.contactVosList.get(position);

        ContactItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_contacts, null);
            holder = new ContactItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ContactItemViewHolder) convertView.getTag();
        }

        // Shows the header only on the first row of its letter. With sortLetters A, A, B, position
        // 1 maps to section 65, whose first row is 0, so its header is hidden; position 2 maps to
        // 66, found at 2, so it is shown. Both branches set visibility because rows are recycled.
        int sectionPosition = getPositionForSection(getSectionForPosition(position));
        if (position == sectionPosition) {
            // 显示字母头
            holder.tvSortLetter.setVisibility(View.VISIBLE);
            holder.tvSortLetter.setText(contact.sortLetters);
        } else {
            // 不显示字母头
            holder.tvSortLetter.setVisibility(View.GONE);
        }

        holder.bind(contactVosList.get(position), position);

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

        ContactItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Routes a tap anywhere on the row through the checkbox's own click, so both paths reach
         * the same listener set in bind.
         */
        @OnClick(R.id.ll_contact_view)
        public void onSelectClick() {
            cbItemSelect.performClick();
        }

        private void bind(ContactVosBean contact, int position) {
            if (contact == null) {
                return;
            }

            itemContactName.setText(!StringUtils.isEmpty(contact.nickName) ? contact.nickName : contact.userName);

            ViewUtils.setViewsInvisible(contact.userType == 2, imgButlerFlag);

            // The last argument picks the default image by sex: 1 gives the male placeholder and
            // any other value the female one.
            ImageLoader.displayImage(ImageFileUtils.getAvatarUrl(String.valueOf(contact.norleriaUid), String.valueOf(contact.img), "0", 120)
                    , itemContactAvatar
                    , 0
                    , contact.sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);

            // Reads state from the map rather than from contact.selected. setChecked does not fire
            // the OnClickListener set below, so rebinding a row never counts as a user selection.
            cbItemSelect.setChecked(cbSelectedMap.containsKey(contact.norleriaUid) ?
                    cbSelectedMap.get(contact.norleriaUid) : false);

            // A click listener is used instead of a checked-change listener. When it runs, the
            // checkbox has already toggled, so isChecked() gives the new state while the map still
            // holds the old one.
            cbItemSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rejects a second userType 1 contact: the click has already checked the box,
                    // so it is unchecked again, and neither the map nor the count changes.
                    if (isSelectedOneNormalUser
                            && contact.userType == 1
                            && !Boolean.TRUE.equals(cbSelectedMap.get(contact.norleriaUid))) {
                        // 如果已经选择了一个小C，不能再选择其他小C
                        ToastUtils.showText("只能添加一个客户哦");
                        cbItemSelect.setChecked(false);
                    } else {
                        // The map value read here is the state before this click, so unchecking a
                        // checked client clears the flag and checking an unchecked one sets it.
                        if (contact.userType == 1) {
                            if (Boolean.TRUE.equals(cbSelectedMap.get(contact.norleriaUid))) {
                                isSelectedOneNormalUser = false;
                            } else {
                                isSelectedOneNormalUser = true;
                            }
                        }
                        boolean isCbChoosed = cbItemSelect.isChecked();
                        contact.selected = isCbChoosed;
                        cbSelectedMap.put(contact.norleriaUid, isCbChoosed);
                        if (selectListener != null) {
                            selectListener.onCountChanged(getCheckedCount());
                        }
                    }

                }
            });
        }
    }

    @Override
    public int getSectionForPosition(int position) {

        // The section is the raw char code of the first sortLetters char; for example, 'A' gives
        // 65.
        return contactVosList.get(position).sortLetters.charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            ContactVosBean contacts = contactVosList.get(i);
            String sortStr = contacts.sortLetters;
            // A linear scan for the first row whose uppercased initial equals section; it returns
            // -1 when no row matches.
            int firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public HashMap<Integer, Boolean> getIsSelectedMap() {
        return cbSelectedMap == null ? new HashMap<Integer, Boolean>() : cbSelectedMap;
    }

    public void setIsSelected(HashMap<Integer, Boolean> isSelectedMap) {
        // Replaces the selection map without redrawing, so rows reflect the new map only when they
        // are next bound.
        this.cbSelectedMap = isSelectedMap;
    }

    private int getCheckedCount() {
        int count = 0;
        // Counts true values across the whole map, including uids not in the current list: {7:
        // true, 8: false, 9: true} gives 2.
        for (boolean isChecked : cbSelectedMap.values()) {
            if (isChecked)
                count++;
        }
        return count;
    }

    public void setOnSelectCallback(SelectCountListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectCountListener {
        void onCountChanged(int selectCount);
    }
}
