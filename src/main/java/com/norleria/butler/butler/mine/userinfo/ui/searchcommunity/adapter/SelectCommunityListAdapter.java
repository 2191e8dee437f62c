/*
 * List adapter for community names: each row shows a name and, when tapped, posts a CommunityBean
 * carrying that name over EventBus rather than calling a listener. Rows are recycled through a
 * view holder stored in the view's tag.
 */
package com.norleria.butler.butler.mine.userinfo.ui.searchcommunity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.mine.userinfo.ui.searchcommunity.bean.CommunityBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCommunityListAdapter extends BasicAdapter<String> {

    private int LastPosition;

    private List<String> filterListData = new ArrayList<>();

    public SelectCommunityListAdapter(Context c) {
        super(c);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SelectCommunityListViewHolder holder;
        if (convertView == null) {
            convertView = inflaterFactory.inflate(R.layout.item_select_community, null, false);
            holder = new SelectCommunityListViewHolder(convertView);
        } else {
            // A recycled row reuses the holder attached by an earlier call to getView.
            holder = (SelectCommunityListViewHolder) convertView.getTag();
        }
        holder.bindName(getItem(position));
        convertView.setTag(holder);
        return convertView;
    }

    /**
     * Stores the given position with a floor of 1, plus 4, so 0 or -3 give 5 and 10 gives 14.
     */
    public void setLastPosition(int lastPosition) {
        int temLastPosition = (lastPosition) <= 0 ? 1 : lastPosition;
        this.LastPosition = temLastPosition += 4;
    }

    public int getLastPosition() {
        return LastPosition;
    }

    class SelectCommunityListViewHolder {
        @BindView(R.id.tv_community_name)
        TextView tvCommunityName;
        @BindView(R.id.tv_community_adrress)
        TextView tvCommunityAdrress;

        /**
         * The name bound last, read when the row is tapped; since the holder is reused across
         * positions, it tracks whichever item the row now shows.
         */
        private String currentName;

        SelectCommunityListViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ll_select_community_item)
        public void onCityItemClick() {
            CommunityBean cb = new CommunityBean();
            cb.address = currentName;
            EventBus.getDefault().post(cb);
        }


        private void bindName(String name) {
            // A null item leaves the previous text and currentName in place.
            if (name == null) {
                return;
            }
            currentName = name;
            tvCommunityName.setText(name);

        }

    }

}
