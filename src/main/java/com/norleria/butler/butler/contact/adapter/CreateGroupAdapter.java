/*
 * Lists group members sorted by pinyin and shows a letter header above the first row of each
 * initial. The constructor sorts the caller's list in place and keeps it. getView reuses rows
 * through a holder that stores itself as the view tag. filledData sets the name and decides
 * whether to show the header by comparing the row's initial with the previous row's.
 * getPositionForSection finds the first row for an initial.
 */
package com.norleria.butler.butler.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class CreateGroupAdapter extends BasicAdapter<GroupEditBean.CitysBean> implements SectionIndexer {

    private Context context;
    /**
     * This is the caller's own list, so the caller also sees the order the constructor's sort
     * gives it.
     */
    private List<GroupEditBean.CitysBean> cityList;
    private TreeSet<Character> characters = new TreeSet<>();

    public CreateGroupAdapter(Context context, List<GroupEditBean.CitysBean> list) {
        this.cityList = list;
        this.context = context;
        setList(list);
        Collections.sort(cityList, comparator);
    }

    /**
     * The raw Comparator casts both sides to CitysBean and uses String.compareTo on pinyin, which
     * is case-sensitive, so "beijing" sorts after "Zibo". Every pinyin must be non-null.
     */
    Comparator comparator = new Comparator() {
        @Override
        public int compare(Object first, Object second) {
            return compareByPinyin((GroupEditBean.CitysBean) first, (GroupEditBean.CitysBean) second);
        }

        public int compareByPinyin(GroupEditBean.CitysBean a, GroupEditBean.CitysBean b){
            return a.pinyin.compareTo(b.pinyin);
        }
    };


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_member, null);
            holder = new ViewHolder(convertView);
        }else{
            // The ViewHolder constructor tags the view, so a recycled view here has a holder.
            holder = (ViewHolder) convertView.getTag();
        }
        filledData(holder, position);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (cityList.isEmpty() && sectionIndex == 0) {
            return 0;
        }
        if (cityList != null) {
            for (int i = 0; i < cityList.size(); i++) {
                String pinyin = cityList.get(i).pinyin;
                // Only the uppercased first letter is compared, so "beijing" matches section 'B'
                // (66).
                char firstChar = pinyin.toUpperCase().charAt(0);
                characters.add(firstChar);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int index) {
        return 0;
    }
    private void filledData(ViewHolder holder, int position) {
        GroupEditBean.CitysBean city = cityList.get(position);
        if(city == null){
            return;
        }
        holder.itemName.setText(city.name);
        // The initial is the first pinyin character uppercased; an empty pinyin makes substring
        // throw.
        String cindex = cityList.get(position).pinyin.substring(0, 1).toUpperCase();
        initCharView(holder, position, cindex);
    }

    static
    class ViewHolder {
        @BindView(R.id.item_char_name)
        TextView itemCharName;
        @BindView(R.id.item_avert)
        ImageView itemAvert;
        @BindView(R.id.item_name)
        TextView itemName;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);

        }

    }

    private void initCharView(ViewHolder holder, int position, String cindex) {
        // a recycled row may still have its header hidden
        holder.itemCharName.setVisibility(View.VISIBLE);
        // The header shows on row 0 and on each row whose initial differs from the row above. For
        // anshan, baoding and beijing the rows show A, then B, then no header.
        if (position != 0) {
            String lastCindex = cityList.get(position - 1).pinyin.substring(0, 1).toUpperCase();
            holder.itemCharName.setText(cindex);
            if (TextUtils.equals(cindex, lastCindex)) {
                holder.itemCharName.setVisibility(View.GONE);
            }
        } else {
            holder.itemCharName.setText(cindex);
        }
    }


}
