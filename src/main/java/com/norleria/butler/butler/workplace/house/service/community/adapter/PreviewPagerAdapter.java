package com.norleria.butler.butler.workplace.house.service.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norleria.butler.butler.workplace.bean.community.CommunityPicBean;
import com.norleria.butler.butler.workplace.house.service.community.view.fragment.CommunityPreviewFragment;

import java.util.List;

/**
 * One preview page per picture. The path is fixed when getItem() creates the fragment.
 */
public class PreviewPagerAdapter extends FragmentPagerAdapter {

    private List<CommunityPicBean> pictures;


    public PreviewPagerAdapter(FragmentManager fm, List<CommunityPicBean> pictures) {
        super(fm);
        this.pictures = pictures;
    }



    @Override
    public Fragment getItem(int position) {
        // Throws if position is outside pictures, so getCount must match the list.
        return CommunityPreviewFragment.newInstance(pictures.get(position).path);
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    // forces the pager to rebuild its pages on every data change
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // Ties the cached fragment to both its position and the picture path shown there.
        String path = pictures.get(position).path;
        long pathHash = path == null ? 0 : path.hashCode();
        return ((long) position << 32) | (pathHash & 0xffffffffL);
    }
}
