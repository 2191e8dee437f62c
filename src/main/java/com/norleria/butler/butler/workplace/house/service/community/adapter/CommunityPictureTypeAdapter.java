/*
 * Renders a list of picture categories, each row holding its own three-column grid of pictures
 * driven by a nested CommunityPictureAdapter. Nested adapters are cached in pictureAdapters by
 * pictureType. Each is created the first time its bean is bound, guarded by the bean's hasAdapter
 * flag, and reused on later binds, which push the current cover path into it. When a listener is
 * set, tapping a grid's add image either opens the picture screen (existing picture, type 1) or
 * requests storage and camera permissions and then opens the picture selector. A delete tap
 * removes the picture, pads the grid with an empty placeholder where needed, then notifies the
 * listener.
 */
package com.norleria.butler.butler.workplace.house.service.community.adapter;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.community.CommunityPicBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityPictureParamBean;
import com.norleria.butler.butler.workplace.bean.community.CommunitySortImageBean;
import com.norleria.butler.butler.workplace.house.service.community.view.CommunityPicturesWithDelActivity;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;
import com.norleria.selectpictrue.PictureSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityPictureTypeAdapter extends BaseQuickAdapter {
    /**
     * One nested adapter per pictureType. It lives outside the row views, so a grid's data
     * survives view recycling.
     */
    public HashMap<Integer, CommunityPictureAdapter> pictureAdapters = new HashMap<>();
    public OnPictureOperateListener listener;
    /**
     * Given to each new nested adapter and pushed into existing ones on every bind.
     */
    public String coverPic = "";

    public CommunityPictureTypeAdapter(int type) {
        super(type);
    }

    public void setCoverPic(String coverPath) {
        this.coverPic = coverPath;
        // Re-applying the same data list makes every row rebind, and each rebind passes the new
        // cover path to its nested adapter through setCoverPath.
        setNewData(getData());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTypeItem(helper, (CommunitySortImageBean) item);
    }

    protected void bindTypeItem(BaseViewHolder helper, final CommunitySortImageBean item) {
        // The click listener below is built only on a bean's first bind, so it keeps this position
        // and this item from that bind.
        final int layoutPosition = helper.getLayoutPosition();
        // Only the first row shows the tv_pic_type_first header.
        if (layoutPosition == 0) {
            helper.setVisible(R.id.tv_pic_type_first, true);
        } else {
            helper.setVisible(R.id.tv_pic_type_first, false);
        }
        helper.setText(R.id.tv_pic_type_name, item.typeName);

        RecyclerView subRecyclerView = helper.getView(R.id.rv_sub_container);
        // A recycled row keeps its layout manager, so it is set only once. Vertical scrolling is
        // disabled so the grid lays out all its tiles inside the outer list instead of scrolling
        // on its own.
        if (subRecyclerView.getLayoutManager() == null) {
            subRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return super.canScrollHorizontally();
                }
            });
        }
        // hasAdapter lives on the bean, so each bean gets exactly one nested adapter and one
        // listener, however often its row is rebound.
        if (!item.hasAdapter) {
            CommunityPictureAdapter communityPictureAdapter = new CommunityPictureAdapter(item.pics, coverPic);
            item.hasAdapter = true;

            communityPictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.image_add:
                            // The tapped tile is looked up in the outer data at the captured row
                            // position, then by its index within that category's pics.
                            CommunityPicBean picBean = ((CommunitySortImageBean) getData().get(layoutPosition)).pics.get(position);
                            if (listener != null) {
                                listener.onPictureAdd(layoutPosition, position, item.pictureType, (CommunityPictureAdapter) adapter);
                                // Type 1 marks an existing picture, which opens the full picture
                                // screen with the whole list, the tapped index, the category name,
                                // the pictureType as position_id, the sort value and the cover.
                                // Any other tile acts as an add slot and starts permission and
                                // picking.
                                if (picBean.type == 1) {
                                    CommunityPictureParamBean param = new CommunityPictureParamBean();
                                    param.pics = item.pics;
                                    param.position = position;
                                    param.name = item.typeName;
                                    param.position_id = item.pictureType;
                                    param.sort = item.sort;
                                    param.coverPic = coverPic;
                                    CommunityPicturesWithDelActivity.start(mContext, param);
                                } else {
                                    requestPermissionsAndPick();
                                }
                            }
                            break;
                        case R.id.image_del:
                            if (listener != null) {
                                // The removal and padding run first, so the listener sees the
                                // adapter in its final state.
                                removePicture(item.pictureType, position);
                                listener.onPictureDelete(layoutPosition, position, item.pictureType, (CommunityPictureAdapter) adapter);
                            }
                            break;
                    }
                }
            });
            pictureAdapters.put(item.pictureType, communityPictureAdapter);
        } else {
            pictureAdapters.get(item.pictureType).setCoverPath(coverPic);
        }
        // The adapter is re-attached only when it differs, so a rebind does not reset the grid
        // needlessly.
        if (subRecyclerView.getAdapter() != pictureAdapters.get(item.pictureType)) {
            subRecyclerView.setAdapter(pictureAdapters.get(item.pictureType));
        }
        // Refreshes the grid from the bean's list on every bind.
        pictureAdapters.get(item.pictureType).setNewData(item.pics);

        //分组之间添加分割线
        if (layoutPosition == getItemCount() - 1) {
            helper.getView(R.id.tv_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.tv_line).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE and CAMERA together. On grant it opens PictureSelector with
     * mContext cast to Activity, so this adapter must be built with an Activity context. A denial
     * only shows a toast.
     */
    private void requestPermissionsAndPick() {
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, ResourceHelper.getString(R.string.permission_write_external_storage), R.drawable.permission_ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, ResourceHelper.getString(R.string.permission_camera), R.drawable.permission_ic_camera));
        PermissionManager.with(mContext)
                .permissions(permissionItems)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        PictureSelector.open((Activity) mContext,true);
                    }

                    @Override
                    public void onDenied(String permission, int position) {
                        ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
                    }
                });
    }


    /**
     * 删除图片，需要时补一个默认图片
     *
     * @param type     数据类型
     * @param position 删除图片位置
     */
    public void removePicture(int type, int position) {
        // Removes the tile at position. If the grid becomes empty, one placeholder is inserted at
        // index 0.
        if (pictureAdapters.get(type) != null) {
            pictureAdapters.get(type).remove(position);
            if (pictureAdapters.get(type).getItemCount() == 0) {
                addEmptyPicture(type, 0);
            }
        }
        //当前不存在图片，显示一个默认图片
        if (pictureAdapters.get(type).getItemCount() == 0) {
            addEmptyPicture(type, pictureAdapters.get(type).getItemCount() - 1);
        } else if (pictureAdapters.get(type).getItemCount() < 6) {
            //当不存在默认图片时，剩余张数小于6张，显示一个默认图片
            String path = pictureAdapters.get(type).getItem(pictureAdapters.get(type).getItemCount() - 1).path;
            // A last tile with an empty path is taken to be the placeholder already.
            if (!StringUtils.isEmpty(path)) {
                addEmptyPicture(type, pictureAdapters.get(type).getItemCount());
            }
        }
    }

    /**
     * 添加一个默认图片，表示已没有图片，可继续添加
     */
    private void addEmptyPicture(int type, int position) {
        // A freshly constructed CommunityPicBean serves as the empty add tile.
        CommunityPicBean emptyImg = new CommunityPicBean();
        pictureAdapters.get(type).addData(position, emptyImg);
    }


    /**
     * 图片操作
     */
    public interface OnPictureOperateListener {
        /**
         * 删除图片
         *
         * @param typeIndex 分类的位置
         * @param position  分类中图片列表位置
         */
        void onPictureDelete(int typeIndex, int position, int type, CommunityPictureAdapter adapter);

        /**
         * 添加图片
         *
         * @param typeIndex 分类的位置
         * @param position  分类中图片列表位置
         */
        void onPictureAdd(int typeIndex, int position, int type, CommunityPictureAdapter adapter);
    }

}
