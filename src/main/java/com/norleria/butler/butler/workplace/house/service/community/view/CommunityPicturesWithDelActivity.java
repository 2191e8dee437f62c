/*
 * Shows a community's pictures full-screen, one per page, and lets the user delete the current
 * picture or mark it as the cover. Each change is reported through EventBus events rather than an
 * activity result. The picture list arrives in the intent as a CommunityPictureParamBean and is
 * edited in place. currentIndex follows the pager and selects the picture that delete and cover
 * act on, and refreshPageState() redraws the title counter and cover badge for it.
 */
package com.norleria.butler.butler.workplace.house.service.community.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.bean.community.CommunityPictureParamBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.EventBusBean;
import com.norleria.butler.butler.workplace.house.service.community.adapter.PicturePagerAdapter;
import com.norleria.butler.common.utils.EventBusUtils;

public class CommunityPicturesWithDelActivity extends BaseActivity{
    @BindView(R.id.iv_cover)
    ImageView coverFlagTv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.title_bar_name)
    TextView titleBar;

    /**
     * Picture list, cover path and event fields from the intent. The list and cover are changed
     * locally as the user deletes pictures or picks a cover.
     */
    private CommunityPictureParamBean pictureParam=null;
    /**
     * Index of the page on screen, kept in step with the pager by the page listener.
     */
    private int currentIndex=0;
    private PicturePagerAdapter pagerAdapter=null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_pictures_with_del;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        loadPictureParam();
    }
    private void loadPictureParam(){
        // This extra key must match the one written by start().
        pictureParam=(CommunityPictureParamBean)getIntent().getSerializableExtra("ARG_PICTURES");
        int len=pictureParam.pics.size();
        // If the last entry has type 0, it is dropped before paging, so it is neither shown nor
        // counted in the title.
        if(pictureParam.pics.get(len-1).type == 0){
            pictureParam.pics.remove(pictureParam.pics.size()-1);
        }
        setupPager(pictureParam.position);
    }
    private void setupPager(int position){
        currentIndex=position;
        // A fresh adapter is built on every call, so after a deletion the pager shows the
        // shortened list.
        pagerAdapter=new PicturePagerAdapter(getSupportFragmentManager(),pictureParam.pics);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        refreshPageState();
        addPageListener();
    }

    private void addPageListener(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentIndex=i;
                refreshPageState();

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
    public void finish(){
        super.finish();
    }

    public static void start(Context mContext,CommunityPictureParamBean pictureParam) {
        Intent intent = new Intent(mContext, CommunityPicturesWithDelActivity.class);
        intent.putExtra("ARG_PICTURES", pictureParam);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick(){
        finish();
    }
    @OnClick(R.id.tv_delete_text)
    public void delClick(){
        if(pictureParam.pics.size()>0){
            // The event is posted before the removal, so it still carries the deleted picture's
            // path and index.
            EventBusUtils.postEvent(new EventBusBean("operate://del",""+pictureParam.position_id,pictureParam.pics.get(currentIndex).path,pictureParam.sort,currentIndex));
            pictureParam.pics.remove(currentIndex);
            if(pictureParam.pics.size()==0){
                finish();
                return;
            }
            // Keeps the same index unless it was the last page. Example: with 3 pictures, deleting
            // index 2 leaves 2 pictures and moves to index 1; deleting index 0 stays at 0, which
            // now shows the former second picture.
            setupPager(currentIndex<(pictureParam.pics.size()-1)?currentIndex:pictureParam.pics.size()-1);
        }
    }
    @OnClick(R.id.tv_cover_text)
    public void coverClick(){
        EventBusUtils.postEvent(new EventBusBean("operate://set_cover",""+pictureParam.position_id,pictureParam.pics.get(currentIndex).path,pictureParam.sort,currentIndex));
        // Recording the path locally lets refreshPageState() keep the cover badge on this picture
        // when the user pages back to it.
        pictureParam.coverPic=pictureParam.pics.get(currentIndex).path;
        coverFlagTv.setVisibility(View.VISIBLE);
    }
    private void refreshPageState(){
        // The cover is matched by path string, so the badge appears on whichever page holds the
        // cover's path.
        if(pictureParam.pics.get(currentIndex).path.equals(pictureParam.coverPic)){
            coverFlagTv.setVisibility(View.VISIBLE);
        }else {
            coverFlagTv.setVisibility(View.INVISIBLE);
        }
        // The title is the name followed by position and total; for example, index 1 of 4 pictures
        // gives the name followed by "2/4".
        titleBar.setText(pictureParam.name + (currentIndex + 1) + "/" + pictureParam.pics.size());
    }
}
