/*
 * Shows a checkable list of GroupEditBean.CitysBean entries in pinyin order, with a letter header
 * on the first row of each initial. The constructor sorts the caller's list in place and keeps it
 * as cityList. getView inflates a row on each call and fills it through filledData, and a checkbox
 * toggle writes isChecked to the bean and calls the SelectListener.
 */
package com.norleria.butler.butler.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.contact.bean.GroupEditBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public class SelectContactAdapter extends BasicAdapter<GroupEditBean.CitysBean> implements SectionIndexer {
    private List<GroupEditBean.CitysBean> cityList;
    private Context context;

    /**
     * Holds the uppercase initials that getPositionForSection passes over; it is filled only as a
     * side effect of that scan.
     */
    private TreeSet<Character> strings = new TreeSet<Character>(); // 用来存放首字母

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }
    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        if (cityList.isEmpty() && section == 0) {
            return 0;
        }
        if (null != cityList) {
            for (int i = 0; i < cityList.size(); i++) {
                // Compares the uppercased first pinyin char with section as a char code: for
                // section 66 ('B'), if index 3 holds 'beijing' as the first b-entry, the scan
                // returns 3; it returns -1 when no entry starts with that letter.
                char firstChar = cityList.get(i).pinyin.toUpperCase().charAt(0);
                strings.add(firstChar);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }
    /**
     * Orders entries by String.compareTo on pinyin, which compares char codes, so 'anshan'
     * precedes 'beijing' and an uppercase initial sorts before every lowercase one.
     */
    Comparator comparator =
            new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    GroupEditBean.CitysBean first = (GroupEditBean.CitysBean) o1;
                    GroupEditBean.CitysBean second = (GroupEditBean.CitysBean) o2;
                    return compareByPinyin(first, second);
                }

                /**
                 * 根据拼音排序
                 */
                public int compareByPinyin(GroupEditBean.CitysBean first, GroupEditBean.CitysBean second) {
                    return first.pinyin.compareTo(second.pinyin);
                }

            };

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so each row starts from the layout's default
        // visibility and checkbox state, which initCharView and initCheckBox rely on.
        View item = LayoutInflater.from(context).inflate(R.layout.item_select_contacts, null);

        ViewHolder holder = new ViewHolder(item);
        filledData(holder, position);
        return item;
    }

    class ViewHolder {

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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void filledData(ViewHolder holder, int position) {
        GroupEditBean.CitysBean cities = cityList.get(position);
        if (null == cities) {
            return;
        }
        holder.itemContactName.setText(cities.name);
        String currentStr = cities.pinyin.substring(0, 1).toUpperCase();

        initCharView(holder, position, currentStr);

        initCheckBox(holder, position);

    }

    /**
     * 初始化字母
     */
    private void initCharView(ViewHolder holder, int position, String currentStr) {
        //设置字母标题
        if (position != 0) {
            // Hides the header when the previous entry has the same initial, and this grouping
            // holds only because the constructor sorted the list. Example: pinyin 'baoding' then
            // 'beijing' gives 'B' twice, so row 1 hides its header while row 0 shows it.
            String previewStr = cityList.get(position - 1).pinyin.substring(0, 1).toUpperCase();
            holder.tvSortLetter.setText(currentStr);
            if (TextUtils.equals(currentStr, previewStr)) {
                holder.tvSortLetter.setVisibility(View.GONE);
            }
        } else {
            holder.tvSortLetter.setText(currentStr);
        }
    }

    /**
     * 初始化checkbox
     */
    private void initCheckBox(ViewHolder holder, int position) {
        // 设置选中监听
        GroupEditBean.CitysBean city = getItem(position);
        // Sets the box from the bean before the listener is attached, so restoring the state does
        // not write back or call selectListener.
        holder.cbItemSelect.setChecked(city.isChecked);
        holder.cbItemSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Stores the new state on the bean itself, so it follows the entry rather than the
                // row view.
                city.isChecked = isChecked;
                if (selectListener != null) {
                    selectListener.onSelected();
                }
            }
        });
    }

    public SelectContactAdapter(Context context, List<GroupEditBean.CitysBean> list) {
        cityList = list;
        this.context = context;
        setList(list);


        // Sorts the same list object handed to setList, in place and by pinyin, so the caller's
        // list is reordered too.
        Collections.sort(list, comparator);
    }

    private SelectListener selectListener = null;

    public void setOnSelectCallback(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener {
        void onSelected();
    }

}
