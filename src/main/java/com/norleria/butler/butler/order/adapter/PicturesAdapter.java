/*
 * Backs a grid of picked pictures capped at visiableCount, with an extra add cell after the last
 * picture while the cap is not reached. mList holds the picture paths drawn in the cells and grows
 * through addList. urlList is a separate list that grows one entry at a time through addUrlList
 * and is read with getUrlList. Tapping the add cell requests storage and camera permissions, then
 * notifies the optional OrderTabCallback with mode and, unless type is 1 or 4, opens
 * PictureSelector. Tapping a picture opens it with BrowsePicturesWithDelActivity, and the delete
 * icon removes that index from both lists.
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
import com.norleria.butler.common.widget.browpictrue.BrowsePicturesWithDelActivity;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;
import com.norleria.selectpictrue.PictureSelector;

import java.util.ArrayList;
import java.util.List;

public class PicturesAdapter extends BaseAdapter {
    /**
     * Holds only the most recently inflated row; each getView call overwrites it.
     */
    private View itemView = null;
    /**
     * One square size shared by every image cell, computed once in the constructor.
     */
    private RelativeLayout.LayoutParams layoutParams = null;
    private final Activity context;
    private ArrayList<String> mList;
    private ArrayList<String> urlList;

    /**
     * Optional. When it is null, a granted permission request goes straight to the type check.
     */
    private OrderTabCallback intCallbackListenter;
    /**
     * Passed back unchanged through onTabSelected after the add cell's permissions are granted.
     */
    private int mode;
    /**
     * Starts at 0 until setType is called. The values 1 and 4 stop PictureSelector from opening
     * after a grant.
     */
    private int type;

    // 图片最大显示张数
    private int visiableCount;

    public PicturesAdapter(Activity context, int visiableCount) {
        this.context = context;
        this.visiableCount = visiableCount;
        // The cell side in pixels is the screen width minus 10dp, split into visiableCount + 1
        // equal parts. For example, a 1080 px screen where 10dp is 30 px, with visiableCount 3,
        // gives (1080 - 30) / 4 = 262 px.
        int size = (DisplayUtils.getScreenWidth() - UiUtils.dp2px(context, 10)) / (visiableCount + 1);
        layoutParams = new RelativeLayout.LayoutParams(size, size);
        mList = new ArrayList<>();
    }

    /**
     * Sets up the same cell size as the two-argument constructor, plus the mode and callback used
     * after a grant.
     */
    public PicturesAdapter(Activity context, int visiableCount, int mode, OrderTabCallback intCallbackListenter) {
        this.context = context;
        this.visiableCount = visiableCount;
        this.mode = mode;
        this.intCallbackListenter = intCallbackListenter;
        int size = (DisplayUtils.getScreenWidth() - UiUtils.dp2px(context, 10)) / (visiableCount + 1);
        layoutParams = new RelativeLayout.LayoutParams(size, size);
        mList = new ArrayList<>();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call. Each call therefore
        // builds a new holder and new listeners that capture this position.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_add_picture, null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        initItem(viewHolder, position);
        initItemClick(viewHolder, position);
        return itemView;
    }


    /**
     * 初始化Item
     */
    private void initItem(ViewHolder holder, final int position) {
        // The last cell is the add cell only while fewer than visiableCount pictures exist. For
        // visiableCount 3, two pictures give getCount 3 with position 2 as the add cell; three
        // pictures give getCount 3 with every position a picture.
        if (position == getCount() - 1 && getRealCount() < visiableCount) {
            holder.imageAdd.setLayoutParams(layoutParams);
            holder.imageDel.setVisibility(View.GONE);
            // When the list is empty, the add cell is the only cell and gets pic_add_icon. Once at
            // least one picture exists, it gets icon_add_transparent.
            if (position == 0) {
                holder.imageAdd.setBackgroundResource(R.drawable.pic_add_icon);
            } else {
                holder.imageAdd.setBackgroundResource(R.drawable.icon_add_transparent);
            }
        } else {

            // Only positions below mList.size() reach this branch, so getItem has an element to
            // return.
            Glide.with(context).load(getItem(position)).into(holder.imageAdd);
            holder.imageAdd.setLayoutParams(layoutParams);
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
                // Both tests reduce to position == mList.size(), which is the add cell. For
                // example, with 2 pictures only position 2 starts a permission request.
                if ((position == 0 && mList.size() == 0) || (position == mList.size() && mList.size() > 0)) {
                    List<PermissionItem> permissonItems = new ArrayList<>();
                    permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, ResourceHelper
                            .getString(R.string.permission_write_external_storage), R.drawable.permission_ic_storage));
                    permissonItems.add(new PermissionItem(Manifest.permission.CAMERA, ResourceHelper
                            .getString(R.string.permission_camera), R.drawable.permission_ic_camera));

                    // The permission library reports the result through onGranted or onDenied.
                    PermissionManager.create(context).permissions(permissonItems).request(new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (intCallbackListenter != null) {
                                intCallbackListenter.onTabSelected(mode);
                            }

                            // For type 1 or 4, only the callback fires and no picker is opened
                            // here.
                            if (type != 4 && type != 1) {
                                PictureSelector.open(context, true);
                            }
                        }

                        @Override
                        public void onDenied(String permission, int code) {
                            ToastUtils.show(ResourceHelper.getString(R.string.need_auth_permission));
                        }
                    });
                } else {

                    // Any other position is an existing picture, so getItem returns its path.
                    BrowsePicturesWithDelActivity.startSingle(context, getItem(position));
                }
            }
        });
        holder.imageDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position was captured when the row was built. The delete icon is visible only on
                // picture cells, so the index refers to an existing entry.
                if (mList != null && mList.size() > 0) {
                    mList.remove(position);
                }

                // urlList loses the entry at the same index. The two lists stay matched only if
                // their entries were added in the same order.
                if (urlList != null && urlList.size() > 0) {
                    urlList.remove(position);
                }

                // Every row is rebuilt, which captures fresh positions after the entries shift.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Counts pictures only, without the add cell, and returns 0 for an empty list.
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
        // Adds one cell for the add slot while the count is below the cap.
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
     * Appends the given paths and refreshes the grid. A null or empty argument changes nothing and
     * returns false. The parameter shadows the field, which is why this.mList is used.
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
     * Creates urlList on first use; its length is not checked against mList.
     */
    public void addUrlList(String url) {
        if (urlList == null) {
            urlList = new ArrayList<String>();
        }
        urlList.add(url);
    }

    /**
     * Returns the adapter's own list instance rather than a copy.
     */
    public ArrayList<String> getList() {
        return mList;
    }

    /**
     * Before the first addUrlList call, this returns a new empty list that is not kept, so adding
     * to it does not affect the adapter.
     */
    public ArrayList<String> getUrlList() {
        if (urlList == null) {
            return new ArrayList<String>();
        }
        return urlList;
    }

    @Override
    public long getItemId(int position) {
        // IDs are plain positions, so they shift when a picture is deleted.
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
