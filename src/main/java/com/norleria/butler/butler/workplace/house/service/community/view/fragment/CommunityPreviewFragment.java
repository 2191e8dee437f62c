/*
 * Shows a single image preview whose path travels in the fragment arguments, so it is still there
 * after the system recreates the fragment. The path is resolved through ImageFileUtils.getPicUrl
 * into a plain ImageView, with an error picture but no placeholder.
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

public class CommunityPreviewFragment extends Fragment {

    public static CommunityPreviewFragment newInstance(String path) {
        CommunityPreviewFragment fragment = new CommunityPreviewFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_community_preview, container, false);
        ImageView photoView = (ImageView) view.findViewById(R.id.photo_view);
        // getArguments() returns a bundle only when the fragment came from newInstance; the path
        // is re-read on each view creation.
        ImageLoaderManager.loadImage(getContext(), ImageConfigImpl.builder()
                .url(ImageFileUtils.getPicUrl(getArguments().getString("path")))
                .errorPic(R.drawable.defalut_load_failed_img)
                .imageView(photoView).build());
        return view;
    }
}
