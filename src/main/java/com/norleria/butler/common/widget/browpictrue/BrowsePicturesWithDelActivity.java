/*
 * Pages through a list of picture addresses in a ViewPager, with a one-based "n/total" counter and
 * a back button, using the same layout as BrowsePicturesActivity. start and startSingle put the
 * list and starting index into the intent. onCreate binds the views and readArguments loads the
 * extras. setupViewPager then builds a PicturePagerAdapter, jumps to the starting page and hooks
 * the counter to page selection.
 */
package com.norleria.butler.common.widget.browpictrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleria.butler.R;

import java.util.ArrayList;
import java.util.List;

public class BrowsePicturesWithDelActivity extends Activity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    TextView indicator;

    private PicturePagerAdapter adapter = null;
    private List<String> pictures = null;
    private int currentItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_pictures);
        // Views must be bound before initialize touches viewPager or indicator.
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        readArguments();
        // Runs after readArguments; otherwise pictures would be null when the adapter and counter
        // use it.
        setupViewPager();
    }

    private void readArguments() {
        pictures = getIntent().getStringArrayListExtra("ARG_PICTURES");
        currentItem = getIntent().getIntExtra("ARG_CURRENT_ITEM", 0);
    }

    private void setupViewPager() {
        adapter = new PicturePagerAdapter(pictures);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        setupIndicator();
    }

    private void setupIndicator() {
        // For example, index 0 of three pictures reads "1/3".
        indicator.setText((currentItem + 1) + "/" + pictures.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The counter follows every page selection.
                indicator.setText((position + 1) + "/" + pictures.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick(R.id.back)
    public void backClick() {
        finish();
    }

    public static void start(Context context, List<String> pictures, int currentItem) {
        // Nothing opens for a null or empty list.
        if (null == pictures || pictures.size() == 0) {
            return;
        }
        Intent intent = new Intent(context, BrowsePicturesWithDelActivity.class);
        // Requires an ArrayList; another List implementation fails the cast with
        // ClassCastException.
        intent.putStringArrayListExtra("ARG_PICTURES", (ArrayList<String>) pictures);
        intent.putExtra("ARG_CURRENT_ITEM", currentItem);
        // Needed when context is not an Activity, for example an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startSingle(Context context, String picture) {
        if (TextUtils.isEmpty(picture)) {
            return;
        }
        // One picture becomes a single-item list opened at index 0; null or empty text is ignored.
        List<String> pictures = new ArrayList<>();
        pictures.add(picture);
        start(context, pictures, 0);
    }
}
