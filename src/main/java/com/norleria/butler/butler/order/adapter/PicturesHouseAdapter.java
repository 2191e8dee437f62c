/*
 * Backs a grid of picked photos capped at visiableCount, with an extra add cell after the last
 * photo while below the cap. mList holds the photo paths drawn in the cells and grows through
 * addList. urlList is a separate list filled through addUrlList and exposed by getUrlList. getView
 * reuses rows through the holder in the view's tag, then calls initItem to set the content and
 * initItemClick to set the listeners. Tapping the add cell requests storage and camera
 * permissions, notifies the optional OrderTabCallback with mode and opens PictureSelector. Tapping
 * a photo opens BrowsePicturesActivity, and the delete icon drops that index from both lists.
 */
package com.norleria.butler.butler.order.adapter;

import android.Manifest;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.callback.OrderTabCallback;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.UiUtils;
import com.norleria.butler.common.widget.browpictrue.BrowsePicturesActivity;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;
import com.norleria.selectpictrue.PictureSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：有别于普通的图片添加，这里是房屋照片的添加
 */

public class PicturesHouseAdapter extends BaseAdapter {
    /**
     * Holds whichever row getView handled last; each call overwrites it before returning it.
     */
    private View itemView = null;
    private final Activity context;
    private ArrayList<String> mList;
    private ArrayList<String> urlList;

    /**
     * Optional. When it is null, a granted request only opens the picker.
     */
    private OrderTabCallback intCallbackListenter;
    /**
     * Passed back unchanged through onTabSelected after the add cell's permissions are granted.
     */
    private int mode;

    // 最大显示张数
    private int visiableCount;

    /**
     * Stores the cap and starts with an empty mList. No callback is set, so a grant only opens the
     * picker.
     */
    public PicturesHouseAdapter(Activity context, int visiableCount) {
        this.context = context;
        this.visiableCount = visiableCount;
        int size = (DisplayUtils.getScreenWidth() - UiUtils.dp2px(context, 10)) / (visiableCount + 1);
        mList = new ArrayList<>();
    }

    /**
     * Also stores the mode and callback that are reported once the add cell's permissions are
     * granted.
     */
    public PicturesHouseAdapter(Activity context, int visiableCount, int mode, OrderTabCallback intCallbackListenter) {
        this.context = context;
        this.visiableCount = visiableCount;
        this.mode = mode;
        this.intCallbackListenter = intCallbackListenter;
        int size = (DisplayUtils.getScreenWidth() - UiUtils.dp2px(context, 10)) / (visiableCount + 1);
        mList = new ArrayList<>();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated against parent with attachToRoot false, so the layout's root
            // parameters are resolved for that parent while the grid still adds the view itself.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_house_add_picture, parent, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            // A recycled row brings back the holder stored in its tag. The content and listeners
            // below are rewritten for the new position.
            itemView = convertView;
            viewHolder = (ViewHolder) itemView.getTag();
        }

        initItem(viewHolder, position);
        // Listeners are replaced on every bind, so the position they capture matches the row's
        // current position.
        initItemClick(viewHolder, position);
        return itemView;
    }


    /**
     * 初始化Item
     */
    private void initItem(ViewHolder holder, final int position) {
        // The add cell exists only while fewer than visiableCount photos are held. For
        // visiableCount 4 with 4 photos, getCount is 4 and no add cell is drawn.
        if (position == getCount() - 1 && getRealCount() < visiableCount) {
            // Both branches size the image to 100 by 50 dp, converted to pixels for the device.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UiUtils.dp2px(context, 100), UiUtils.dp2px(context, 50));

            holder.imageAdd.setLayoutParams(lp);
            holder.imageDel.setVisibility(View.GONE);
            // Loading a null model clears any photo a recycled row still shows before the add
            // background is applied.
            Glide.with(context).load((String) null).into(holder.imageAdd);
            holder.imageAdd.setBackgroundResource(R.drawable.icon_add_plus);
        } else {

            // Only positions below mList.size() reach here, so getItem returns an existing path.
            Glide.with(context).load(getItem(position)).into(holder.imageAdd);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UiUtils.dp2px(context, 100), UiUtils.dp2px(context, 50));
            holder.imageAdd.setLayoutParams(lp);

            // The delete icon is shown only on photo cells, so its listener removes an index that
            // exists.
            holder.imageDel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化点击效果
     */
    private void initItemClick(ViewHolder holder, final int position) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // True exactly when position == mList.size(), which is the add cell. For example,
                // with 2 photos only position 2 matches.
                if ((position == 0 && mList.size() == 0) || (position == mList.size() && mList.size() > 0)) {
                    List<PermissionItem> permissonItems = new ArrayList<>();
                    permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, ResourceHelper
                            .getString(R.string.permission_write_external_storage), R.drawable.permission_ic_storage));
                    permissonItems.add(new PermissionItem(Manifest.permission.CAMERA, ResourceHelper
                            .getString(R.string.permission_camera), R.drawable.permission_ic_camera));

                    PermissionManager.create(context).permissions(permissonItems).request(new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (intCallbackListenter != null) {
                                intCallbackListenter.onTabSelected(mode);
                            }

                            // Unlike PicturesAdapter, this opens the picker after every grant,
                            // with no type check.
                            PictureSelector.open(context, true);
                        }

                        @Override
                        public void onDenied(String permission, int code) {
                            ToastUtils.show(ResourceHelper.getString(R.string.need_auth_permission));
                        }
                    });
                } else {

                    // Any other position is a stored photo, so getItem returns its path.
                    BrowsePicturesActivity.startSingle(context, getItem(position));
                }
            }
        });
        holder.imageDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position was captured when the listener was set during the current bind, so it
                // indexes the photo this row shows.
                if (mList != null && mList.size() > 0) {
                    mList.remove(position);
                }

                if (urlList != null && urlList.size() > 0) {
                    // urlList loses the entry at the same index. The two lists stay matched only
                    // if their entries were added in the same order.
                    urlList.remove(position);
                }

                // Rebinds every row, so the remaining photos move down and their listeners capture
                // updated positions.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Counts photos only, without the add cell, and returns 0 when the list is empty.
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
        // Adds one cell for the add slot while the count is below the cap. For example, with a cap
        // of 3 and 1 photo, this returns 2.
        if (getRealCount() < visiableCount) {
            return getRealCount() + 1;
        } else {
            return getRealCount();
        }

    }

    @Override
    public String getItem(int position) {
        if (mList != null) {

            // Throws for the add cell's position, because that index equals mList.size().
            return mList.get(position);
        } else {

            return null;
        }
    }

    /**
     * Appends the given paths and refreshes the grid. A null or empty argument returns false and
     * changes nothing. The parameter shadows the field, hence this.mList.
     */
    public boolean addList(ArrayList<String> mList) {
        if (mList != null && mList.size() > 0) {
            this.mList.addAll(mList);
            notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates urlList on first use; entries are not checked against mList.
     */
    public void addUrlList(String url) {
        if (urlList == null) {
            urlList = new ArrayList<String>();
        }
        urlList.add(url);
    }

    /**
     * Returns the adapter's own list instance, not a copy.
     */
    public ArrayList<String> getList() {
        return mList;
    }

    /**
     * Before any addUrlList call, this returns a new empty list that is not stored, so changes to
     * it are lost.
     */
    public ArrayList<String> getUrlList() {
        if (urlList == null) {
            return new ArrayList<String>();
        }
        return urlList;
    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so they shift when a photo is deleted.
        return position;
    }

    // ============================内部类=======================================
    class ViewHolder {
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.image_add)
        ImageView imageAdd;
        @BindView(R.id.image_del)
        ImageView imageDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
