/*
 * Pages through a picture list with a state-saving fragment pager, one CommunityPictureFragment
 * per item. getCount reads the stored list on each call, so items added to or removed from that
 * same list object are picked up once the pager is told its data changed.
 */
package com.norleria.butler.butler.workplace.house.service.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.norleria.butler.butler.workplace.bean.community.CommunityPicBean;
import com.norleria.butler.butler.workplace.house.service.community.view.fragment.CommunityPictureFragment;

import java.util.List;

/**
 * One page per picture. Pages are created blank by getItem() and filled in instantiateItem.
 */
public class PicturePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference from the constructor, not copied.
     */
    private List<CommunityPicBean> pictures;


    public PicturePagerAdapter(FragmentManager fm, List<CommunityPicBean> pictures) {
        super(fm);
        this.pictures = pictures;
    }


    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Fragment getItem(int position) {
        return CommunityPictureFragment.newInstance();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super.instantiateItem returns either a fragment it already holds for this position or a
        // fresh one from getItem. The picture path and cover flag are set after it in both cases,
        // so a reused fragment also gets the current picture for its position.
        CommunityPictureFragment fragment = (CommunityPictureFragment) super.instantiateItem(container, position);
        fragment.setImageUrl(pictures.get(position).path);
        fragment.setShowCover(pictures.get(position).isCover);
        return fragment;
    }

    // forces the pager to rebuild its pages on every data change
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
