package com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.photoview.PhotoView;
import com.norleria.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo pager; each page is one zoomable PhotoView, and tapping a photo closes the
 * hosting Activity.
 */
public class PicturePagerAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {

    private List<String> pictureUrls = new ArrayList<>();
    private Context context = null;

    public PicturePagerAdapter(Context context, List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages.
        if(pictureUrls.size() > 0){
            return  pictureUrls.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Valid because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // The PagerAdapter default treats every page as unchanged, so notifyDataSetChanged does
        // not rebuild pages already created.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container,position);
    }

    /**
     * create page
     *
     * @param container
     * @param position
     * @return
     */
    public View createPage(ViewGroup container, int position) {

        //photo
        PhotoView photo = new PhotoView(container.getContext());

        //set image to container
        container.addView(photo, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

        //set image data
        loadPhoto(photo, pictureUrls.get(position));

        //set on photo tap listener
        photo.setOnPhotoTapListener(this);

        // position must be within pictureUrls; the page's context must be an Activity for
        // onPhotoTap to work.
        return photo;
    }

    /**
     * load photo
     *
     * @param photo
     * @param url
     */
    private void loadPhoto(PhotoView photo, String url) {
        // a source that already carries a scheme is loaded as it is
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://") || url.startsWith("content://") || url.startsWith("assets://") || url.startsWith("drawable://")) {
            Glide.with(context).load(url).into(photo);
            return;
        }
        // Paths are joined under "/pic/" on the image host, e.g. "a.jpg" becomes imageCdnUrl() +
        // "/pic/a.jpg".
        url = ApiUrls.imageCdnUrl()+ "/pic/" + url;
        // Glide loads with the adapter's context, not the page's.
        Glide.with(context).load(url).into(photo);
    }

    /**
     * destroy item
     *
     * @param container
     * @param position
     * @param object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the PhotoView that createPage added, so it can be removed directly.
        container.removeView((View) object);
    }

    /**
     * On photo tap
     *
     * @param view
     * @param x
     * @param y
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        ((Activity) view.getContext()).finish();
    }
}
