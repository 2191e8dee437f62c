/*
 * Displays a position's pictures with a name-prefixed counter, lets the user delete the current
 * picture or mark it as the cover, and announces each action through EventBusUtils. Pictures
 * arrive in the intent as raw entries and become display URLs only when a page set is built.
 * pictures, currentItem, coverIndex and coverPicUrl are shared by showPage, the page listener and
 * the click handlers. After a deletion, showPage rebuilds the whole adapter from the shortened
 * list.
 */
package com.norleria.butler.common.widget.browpictrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.EventBusBean;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class BrowsePicturesInfoActivity extends Activity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.cover_flag_tv)
    TextView coverFlagTv;

    private PicturePagerAdapter adapter = null;
    private List<String> pictures = null;
    private int currentItem = 0;
    private String pictureName;
    private String positionId;
    private int sortOrder;
    /**
     * -2 marks that no entry matches the cover, and it equals no page index the pager reports.
     */
    private int coverIndex = -2;
    /**
     * Raw entry of the cover, before getPicUrl, compared against the raw entries in pictures.
     */
    private String coverPicUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_info_pictures);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        readArguments();
        initViews();
    }

    private void readArguments() {
        pictures = getIntent().getStringArrayListExtra("ARG_PICTURES");
        currentItem = getIntent().getIntExtra("ARG_CURRENT_ITEM", 0);
        pictureName = getIntent().getStringExtra("name");
        positionId = getIntent().getStringExtra("position_id");
        sortOrder = getIntent().getIntExtra("sort", 0);
        coverPicUrl = getIntent().getStringExtra("coverPic");
    }

    private void initViews() {
        showPage(currentItem);
    }

    private void showPage(int currentItem) {
        this.currentItem = currentItem;
        // The adapter gets resolved URLs while pictures keeps the raw entries, which the delete
        // and cover events send.
        adapter = new PicturePagerAdapter(resolvePictures(pictures));
        viewPager.setAdapter(adapter);
        // The counter is name + one-based index + total: name "Room", index 0 of 4 gives
        // "Room1/4"; string concatenation prints a null name as "null".
        indicator.setText(pictureName + (this.currentItem + 1) + "/" + pictures.size());
        viewPager.setCurrentItem(this.currentItem);
        setupPageListener();
        // resolvePictures has just recomputed coverIndex, so the flag reflects the cover's
        // position in the current list.
        coverFlagTv.setVisibility(this.coverIndex == this.currentItem ? View.VISIBLE : View.INVISIBLE);
    }

    private void setupPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the pager so delete and cover act on the page in view.
                currentItem = position;
                coverFlagTv.setVisibility(coverIndex == currentItem ? View.VISIBLE : View.INVISIBLE);
                indicator.setText(pictureName + (position + 1) + "/" + pictures.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // Builds the displayable picture urls and remembers which one is the cover.
    private List<String> resolvePictures(List<String> pictures) {
        List<String> resolvefullPictures = new ArrayList<>();
        // Reset before scanning, so if the cover entry was deleted the result stays -2.
        coverIndex = -2;
        int len = pictures.size();
        for (int i = 0; i < len; i++) {
            resolvefullPictures.add(ImageFileUtils.getPicUrl(pictures.get(i)));
            // The raw entry, not the resolved URL, is compared with coverPicUrl.
            if (StringUtils.contentEquals(pictures.get(i), coverPicUrl)) {
                // Later matches overwrite earlier ones, so if the cover entry appears twice, the
                // last index wins.
                coverIndex = i;
            }
        }
        return resolvefullPictures;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick(R.id.back)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.del)
    public void delClick() {
        if (pictures.size() > 0) {
            // The event is built before remove, so it carries the deleted entry and its old index.
            EventBusUtils.postEvent(new EventBusBean("uploadimg", positionId, pictures.get(currentItem), sortOrder, currentItem));
            pictures.remove(currentItem);
            // Stays on the same index unless that was the last page: with 4 pictures, deleting
            // index 3 leaves 3 and shows index 2, while deleting index 1 shows index 1, now the
            // next picture.
            int showItem = currentItem < pictures.size() - 1 ? currentItem : pictures.size() - 1;
            showPage(showItem);
        }
    }

    @OnClick(R.id.cover_bt_tv)
    public void coverClick() {
        // Ignores an index outside the list, including the -1 that showPage stores once the list
        // is empty.
        if (currentItem < 0 || currentItem >= pictures.size()) {
            return;
        }
        EventBusUtils.postEvent(new EventBusBean("cover", positionId, pictures.get(currentItem), sortOrder, currentItem));
        coverIndex = currentItem;
        // Storing the raw entry lets resolvePictures find the cover again when showPage rebuilds
        // after a deletion.
        coverPicUrl = pictures.get(currentItem);
        coverFlagTv.setVisibility(View.VISIBLE);
    }

}
