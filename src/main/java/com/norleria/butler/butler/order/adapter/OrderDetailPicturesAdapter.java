/*
 * Shows a list of picture strings as image rows; tapping an image opens a single-picture browser
 * for it. addList appends strings and refreshes the list, and getCount and getItem read the same
 * backing list. getView resolves each string through ImageFileUtils.getPicUrl both to load the
 * image and to build the browser's URL.
 */
package com.norleria.butler.butler.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.widget.browpictrue.BrowsePicturesActivity;

import java.util.ArrayList;

/**
 * 订单详情图片的显示adapter
 */
public class OrderDetailPicturesAdapter extends BaseAdapter {

    /**
     * Kept as an Activity because BrowsePicturesActivity.startSingle receives it when an image is
     * tapped.
     */
    private final Activity context;
    /**
     * Holds only the row most recently built by getView.
     */
    private View itemView = null;
    private ArrayList<String> mList;
    private ViewGroup.LayoutParams layoutParams = null;


    public OrderDetailPicturesAdapter(Activity context) {
        this.context = context;
        // The list starts empty and is only ever appended to through addList.
        this.mList = new ArrayList<>();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

         // A new row and holder are built on every call, whether or not a convertView is passed
         // in.
         itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_order_detail, null);
        ViewHolder holder = new ViewHolder(itemView);

        // The URL is resolved from the item at this position, and the placeholder and error
        // drawables are passed to the loader together with the target view.
        ImageLoaderManager.loadImage(context, ImageConfigImpl
                .builder()
                .url(ImageFileUtils.getPicUrl(getItem(position)))
                .placeholder(R.drawable.default_butler_holder)
                .errorPic(R.drawable.defalut_load_failed_img)
                .imageView(holder.ivImage)
                .build());
         // position is final so the listener can capture it. The item is read again from the list
         // at tap time.
         holder.ivImage.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 BrowsePicturesActivity.startSingle(context, ImageFileUtils.getPicUrl(getItem(position)));
             }
         });

        return itemView;
    }

    /**
     * Returns 0 for a null or empty list, otherwise its size. For example, three stored URLs give
     * 3.
     */
    public int getRealCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getCount() {
        return getRealCount();
    }

    @Override
    public String getItem(int position) {
        if (mList != null) {
            // The list is never null after construction, so a position outside 0 to size minus 1
            // makes ArrayList.get throw IndexOutOfBoundsException.
            return mList.get(position);
        }
        return null;
    }

    /**
     * Returns false and changes nothing for null or empty input. Otherwise it appends every entry,
     * keeping duplicates, and notifies the list. For example, adding two URLs to three stored ones
     * makes getCount return 5.
     */
    public boolean addList(ArrayList<String> listRes) {
        if (listRes != null && listRes.size() > 0) {
            mList.addAll(listRes);
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable across insertions.
        return position;
    }

    class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The tag is set but not read back, since getView always makes a new holder.
            view.setTag(this);
        }
    }


}
