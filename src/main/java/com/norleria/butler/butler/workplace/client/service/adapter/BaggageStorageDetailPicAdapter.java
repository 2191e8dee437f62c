/*
 * Shows a list of picture paths as image rows. getView reuses or inflates a row, resolves the path
 * into a URL with ImageFileUtils.getPicUrl, and loads that URL into the row's ImageView with a
 * placeholder and a failure image. It also wires a click that opens the same picture alone in
 * BrowsePicturesActivity. PicHolder keeps the row's ImageView and is stored as the row's tag, so
 * recycled rows skip the view lookup.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.widget.browpictrue.BrowsePicturesActivity;

import java.util.List;

public class BaggageStorageDetailPicAdapter extends BasicAdapter<String> {


    public BaggageStorageDetailPicAdapter(Context mContext, List<String> mList) {
        super(mContext, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicHolder holder;
        if (convertView == null){
            convertView = inflaterFactory.inflate(R.layout.item_baggage_storeage_deatail_pic,null);
            // The PicHolder constructor binds ivPic and sets itself as the view's tag; the else
            // branch below depends on that tag being present.
            holder = new PicHolder(convertView);
        }else {
            holder = (PicHolder) convertView.getTag();
        }
        // The one resolved URL feeds both the image load and the click handler, so the viewer
        // opens the same picture the row shows.
        String url = ImageFileUtils.getPicUrl(getItem(position));
        ImageLoaderManager.loadImage(mContext, ImageConfigImpl.builder().url(url).placeholder(R.drawable.default_butler_holder)
                .errorPic(R.drawable.defalut_load_failed_img).imageView(holder.ivPic).build());
        // This runs on every getView call, including recycled rows, so the listener is replaced
        // each time and points at the current position's URL, not the one the row first showed.
        initItemClick(holder,url);
        return convertView;
    }

    private void initItemClick(PicHolder holder, String url) {
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowsePicturesActivity.startSingle(mContext,url);
            }
        });
    }

    class PicHolder{

        @BindView(R.id.iv_pic)
        ImageView ivPic;


        public PicHolder(View v) {
            ButterKnife.bind(this,v);
            v.setTag(this);
        }
    }



}
