/*
 * Shows one image in a zoomable PhotoView, with a cover badge that can be shown or hidden.
 * setImageUrl and setShowCover must be called before onCreateView reads the fields. The values are
 * plain fields and are not stored in arguments, so a fragment the system recreates starts with a
 * null URL and no badge.
 */
package com.norleria.butler.butler.workplace.house.service.community.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.photoview.PhotoView;

public class CommunityPictureFragment extends Fragment {

    private String imageUrl;
    private boolean showCover;

    public static CommunityPictureFragment newInstance() {
        return new CommunityPictureFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_community_pictures_pager, container, false);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
        // The stored URL passes through ImageFileUtils.getPicUrl. The placeholder appears while
        // loading, and the error picture replaces it if loading fails.
        ImageLoaderManager.loadImage(getContext(), ImageConfigImpl.builder()
                .url(ImageFileUtils.getPicUrl(imageUrl))
                .placeholder(R.drawable.default_image)
                .errorPic(R.drawable.defalut_load_failed_img)
                .imageView(photoView).build());

        ImageView cover = (ImageView) view.findViewById(R.id.iv_cover);
        // GONE rather than INVISIBLE, so a hidden badge also takes no layout space.
        if (showCover) {
            cover.setVisibility(View.VISIBLE);
        } else {
            cover.setVisibility(View.GONE);
        }
        return view;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShowCover(boolean showCover) {
        this.showCover = showCover;
    }
}
