/*
 * Binds a community row's holder to its name and address text views and routes debounced clicks on
 * the row container to onCityItemClick. unbind nulls the holder's fields and removes the click
 * listener, and throws if called a second time because target is cleared on the first call.
 */
package com.norleria.butler.butler.mine.userinfo.ui.searchcommunity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SelectCommunityListAdapter$SelectCommunityListViewHolder_ViewBinding implements Unbinder {
    private SelectCommunityListAdapter.SelectCommunityListViewHolder target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View communityItemView;

    public SelectCommunityListAdapter$SelectCommunityListViewHolder_ViewBinding(final SelectCommunityListAdapter.SelectCommunityListViewHolder target, View source) {
        this.target = target;

        target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
        target.tvCommunityAdrress = Utils.findRequiredViewAsType(source, R.id.tv_community_adrress, "field 'tvCommunityAdrress'", TextView.class);
        View view;
        // Unlike the text views, this one is looked up without a type cast, since only its click
        // listener is needed.
        view = Utils.findRequiredView(source, R.id.ll_select_community_item, "method 'onCityItemClick'");
        communityItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityItemClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectCommunityListAdapter.SelectCommunityListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCommunityName = null;
        target.tvCommunityAdrress = null;

        communityItemView.setOnClickListener(null);
        communityItemView = null;
    }
}
