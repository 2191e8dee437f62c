/*
 * Pages through prebuilt emoji GridViews, adding the grid for a position to the container when
 * shown and removing it when destroyed. Each page's key object is the grid itself.
 */
package com.norleria.butler.butler.msg.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

public class EmojiPagerAdapter extends PagerAdapter{
    private List<GridView> gridViews = null;

    public EmojiPagerAdapter(List<GridView> gridViews){
        this.gridViews = gridViews;
    }

    @Override
    public int getCount() {
        return gridViews.size();
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The same grid instance is added again when the page returns, so it must be removed here
        // first, since a view may have only one parent.
        container.removeView(gridViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(gridViews.get(position));
        return gridViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
