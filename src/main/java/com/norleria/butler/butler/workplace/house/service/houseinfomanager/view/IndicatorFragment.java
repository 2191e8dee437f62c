/*
 * Shows a swipeable pager of pictures taken from a URL list passed in the arguments, with a circle
 * indicator under it. onCreateView inflates and binds the layout, reads the list, and sets up the
 * pager only if the list has entries; with a missing or empty list, the pager stays without an
 * adapter and no indicator is attached.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui.PicturePagerAdapter;

import java.util.List;

public class IndicatorFragment extends Fragment {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.circle_indicator)
    CirclePageIndicator circleIndicator;

    private PicturePagerAdapter pagerAdapter = null;
    private List<String> pictureUrls = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photot_viewpager_layout, null);
        // Binding has to happen before setupViews, since setupPager uses viewpager and
        // circleIndicator.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        readArguments();
        setupPager();
    }

    private void readArguments() {
        Bundle b = getArguments();
        if (b != null) {
            // The key is spelled exactly as here, and whoever creates this fragment must use the
            // same spelling.
            pictureUrls = b.getStringArrayList("pictrue_data");
        }
    }

    private void setupPager() {
        if(pictureUrls != null && pictureUrls.size() > 0){
            pagerAdapter = new PicturePagerAdapter(getActivity(),pictureUrls);
            viewpager.setAdapter(pagerAdapter);
            // The indicator is attached after the adapter so it can read the page count.
            circleIndicator.setViewPager(viewpager);
        }
    }
}
