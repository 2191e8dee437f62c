/*
 * Shows the city list with a letter header over the first row of each letter group, and turns a
 * row tap into an EventBus post of that row's CityInfoBean. updateListView replaces the whole
 * list. Rows are recycled through a ViewHolder kept in the view tag. The section number of a row
 * is the first char of its sortLetter. getView compares a row's position with the first position
 * that has the same letter to decide whether to show the header. Equal letters must be adjacent,
 * which the presenter's sort provides.
 */
package com.norleria.butler.butler.mine.userinfo.ui.cityselect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.mine.userinfo.ui.cityselect.bean.CityInfoBean;
import com.norleria.butler.common.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCityAdapter extends BasicAdapter<CityInfoBean> implements SectionIndexer {

    private static final String TAG = "SelectCityAdapter";
    /**
     * Used only to inflate row layouts.
     */
    private Context mContext;

    public SelectCityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public SelectCityAdapter(Context mContext, List<CityInfoBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    /**
     * Replaces the shown data with list through the base class's setList.
     */
    public void updateListView(List<CityInfoBean> list) {

        setList(list);

    }

    /**
     * Holds one row's views plus the bean most recently bound to it, so a click posts the current
     * item even after the row view is recycled.
     */
    class ViewHolder {
        private CityInfoBean cityInfo;

        @BindView(R.id.tv_sort_letter)
        TextView tvSortLetter;

        @BindView(R.id.item_city_name)
        TextView itemCityName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ll_city_view)
        public void onCitySelectClick() {
            // The activity's onSetResult subscriber receives this bean.
            EventBus.getDefault().post(cityInfo);
        }

        private void bindCity(CityInfoBean mAc){
            cityInfo = mAc;
            // A null or empty name shows a placeholder text instead.
            itemCityName.setText(StringUtils.isEmpty(mAc.name)?"无名":mAc.name);
        }
    }

    @Override
    public int getCount() {
        // A null or empty list reports 0. The getPositionForSection loop then runs zero times.
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public CityInfoBean getItem(int position) {
        // position must lie between 0 and getCount()-1, or List.get throws.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_city, null);
            mViewHolder = new ViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        CityInfoBean mAc = mList.get(position);

        // 只在每个首字母分组的第一项显示字母标题
        int section = getSectionForPosition(position);
        // Example: with sorted letters A, A, B, row 1 has section 'A', whose first position is 0,
        // so its header is hidden. Row 2 is the first 'B', so its header shows.
        if (position == getPositionForSection(section)) {
            mViewHolder.tvSortLetter.setVisibility(View.VISIBLE);
            mViewHolder.tvSortLetter.setText(mAc.sortLetter);
        } else {
            mViewHolder.tvSortLetter.setVisibility(View.GONE);
        }

        mViewHolder.bindCity(mList.get(position));
        return view;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the first letter, for example "B" gives 66. It throws if
        // sortLetter is null or empty.
        return mList.get(position).sortLetter.charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan on every call, so each getView costs O(n) for n rows. Each letter is
        // upper-cased before the comparison. When no row matches, it returns -1, which never
        // equals a real position, so the header stays hidden.
        for (int position = 0; position < getCount(); position++) {
            CityInfoBean contactBean = mList.get(position);
            char headerChar = contactBean.sortLetter.toUpperCase().charAt(0);
            if (headerChar == section) {
                return position;
            }
        }
        return -1;
    }
}
