/*
 * Shows workplace function entries as tiles and opens the screen for an entry when it is tapped.
 * The constructor flag sets one row style for the whole adapter: either a compact icon-and-name
 * tile or a fuller tile with a description and a count badge. Both holder types keep the entry
 * they last bound and pass it to openFunction. openFunction switches on rescId and starts the
 * matching screen, using the group, department and center values set on the adapter beforehand.
 * Entry 94 may first go through a camera permission request before the scanner opens.
 */
package com.norleria.butler.butler.workplace.tab.adapter;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.base.BaseRecyclerViewHolder;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.client.service.view.ExpressInputActivity;
import com.norleria.butler.butler.workplace.client.service.view.ExpressPickUpActivity;
import com.norleria.butler.butler.workplace.client.service.view.MyExpressActivity;
import com.norleria.butler.butler.workplace.common.qr.scan.QrScanActivity;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.ClueManagerListActivity;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.WorkPlaceChargeActivity;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.WorkPlaceListActivity;
import com.norleria.butler.butler.workplace.tab.bean.WorkPlaceConfigBean;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

public class WorkPlaceTopItemAdapter extends BaseRecyclerAdapter<WorkPlaceConfigBean.PermissionListBean> {
    /**
     * Badge count for the entry with rescId 93. Other entries take their count from their own num
     * field.
     */
    private int workNum;
    private String groupId;
    private String departmentName;
    private String groupName;
    /**
     * centerId and centerName are read only when an entry is tapped, so setting them needs no
     * refresh.
     */
    private String centerId;
    private String centerName;
    /**
     * Set at construction and never changed here, so every row of one adapter uses the same holder
     * and layout.
     */
    private boolean threeStyle;

    public WorkPlaceTopItemAdapter(List<WorkPlaceConfigBean.PermissionListBean> data, int workNum, boolean three) {
        super(data);
        this.workNum = workNum;
        this.threeStyle = three;
    }

    /**
     * Refreshes all rows, because the badge for rescId 93 reads this value during binding.
     */
    public void setWorkNum(int workNum) {
        this.workNum = workNum;
        notifyDataSetChanged();
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    /**
     * The group and department values are handed unchanged to the rescId 91 screen.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    @Override
    public BaseRecyclerViewHolder<WorkPlaceConfigBean.PermissionListBean> newViewHolder(View view, int viewType) {
        // viewType is ignored and the style flag alone decides. getLayoutRes must follow the same
        // flag so each holder finds the views it binds.
        if (threeStyle) {
            return new ViewHolderThree(view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes(int viewType) {
        if (threeStyle) {
            return R.layout.item_work_place_three;
        }
        return R.layout.work_place_item_layout;
    }

    /**
     * The compact tile shows only the name and icon, with no badge or padding logic.
     */
    class ViewHolderThree extends BaseRecyclerViewHolder<WorkPlaceConfigBean.PermissionListBean> {
        @BindView(R.id.rescName_tv)
        TextView rescName_tv;
        @BindView(R.id.work_place_item_im)
        ImageView work_place_item_im;
        /**
         * Kept from the latest bind so a tap opens the entry this recycled row shows now.
         */
        private WorkPlaceConfigBean.PermissionListBean bean;

        public ViewHolderThree(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(WorkPlaceConfigBean.PermissionListBean model, int position) {
            this.bean = model;
            rescName_tv.setText(model.rescName);
            // The placeholder image shows while loading and also stays in place if the load fails.
            ImageLoaderManager.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                    .url(ImageFileUtils.getPicUrl(model.rescImgUrl))
                    .placeholder(R.drawable.default_img_holder)
                    .errorPic(R.drawable.default_img_holder)
                    .imageView(work_place_item_im)
                    .build());

        }

        @OnClick(R.id.item_layout)
        public void onClick() {
            openFunction(bean, itemView.getContext());
        }
    }

    /**
     * The full tile also sets per-column padding, a description and a count badge.
     */
    class ViewHolder extends BaseRecyclerViewHolder<WorkPlaceConfigBean.PermissionListBean> {
        @BindView(R.id.rescName_tv)
        TextView rescName_tv;
        @BindView(R.id.work_num_tvss)
        TextView work_num_tv;
        @BindView(R.id.desc_tv)
        TextView desc_tv;
        @BindView(R.id.work_place_item_im)
        ImageView work_place_item_im;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        private WorkPlaceConfigBean.PermissionListBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(WorkPlaceConfigBean.PermissionListBean model, int position) {
            this.bean = model;

            // Two-column grid: wide outer padding, narrow padding toward the neighbouring column
            Resources res = itemView.getContext().getResources();
            int left = 0;
            int right = 0;
            // Even positions form the left column. Position 0 gets 20dp on the left and 5dp on the
            // right, and position 1 gets 5dp left and 20dp right; both get 20dp top and bottom.
            if (position % 2 == 0) {
                left = res.getDimensionPixelSize(R.dimen.dimens_20dp);
                right = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dimens_5dp);
            } else {
                left = res.getDimensionPixelSize(R.dimen.dimens_5dp);
                right = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dimens_20dp);
            }
            int top = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dimens_20dp);
            int bottom = top;

            itemLayout.setPadding(left, top, right, bottom);

            rescName_tv.setText(model.rescName);
            desc_tv.setText(model.desc);
            // For rescId 93 the count comes from the adapter's workNum: workNum 0 hides the badge
            // and 3 shows "3". Other entries hide the badge when num is 0 or negative.
            if (model.rescId == 93) {
                work_num_tv.setText(workNum + "");
                if (workNum < 1) {
                    work_num_tv.setVisibility(View.GONE);
                } else {
                    work_num_tv.setVisibility(View.VISIBLE);
                }
            } else {
                work_num_tv.setText(model.num + "");
                if (model.num < 1) {
                    work_num_tv.setVisibility(View.GONE);
                } else {
                    work_num_tv.setVisibility(View.VISIBLE);
                }
            }
            ImageLoaderManager.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                    .url(ImageFileUtils.getPicUrl(model.rescImgUrl))
                    .placeholder(R.drawable.default_img_holder)
                    .errorPic(R.drawable.default_img_holder)
                    .imageView(work_place_item_im)
                    .build());
        }

        @OnClick(R.id.item_layout)
        public void onClick() {
            openFunction(bean, itemView.getContext());
        }
    }

    public void openFunction(WorkPlaceConfigBean.PermissionListBean bean, Context context) {
        // Each rescId opens its own screen. 90 and 92 share the list screen but pass different
        // arguments (1 and 2), and 91 passes the group and department values set on the adapter.
        switch (bean.rescId) {
            case 90:
                WorkPlaceListActivity.start(context, 90, 1);
                break;
            case 91:
                WorkPlaceChargeActivity.start(context, groupId, departmentName, groupName);
                break;
            case 92:
                WorkPlaceListActivity.start(context, 92, 2);
                break;
            case 93:
                ClueManagerListActivity.launch(context);
                break;
            case 94:
                // Users of type 20 go straight to the input screen for the current center. All
                // other users must first grant camera permission before the scanner opens.
                if (AccountManager.getInstance().getButlerUserInfo().userType == 20) {
                    ExpressInputActivity.startByMid(context, centerId, centerName);
                } else {
                    requestCameraPermission(context);
                }
                break;
            case 95:
                MyExpressActivity.start(context, false);
                break;
            case 96:
                ExpressPickUpActivity.start(context, centerId);
                break;
            default:
                // Any other rescId shows a toast saying the function is not available yet.
                ToastUtils.showText("该功能暂时未开通...");
        }
    }

    private void requestCameraPermission(Context context) {
        List<PermissionItem> permissions = new ArrayList<>();
        PermissionItem permissionItem = new PermissionItem(Manifest.permission.CAMERA, ResourceHelper.getString(R.string.permission_camera), R.drawable.permission_ic_camera);
        PermissionItem permissionItem2 = new PermissionItem(Manifest.permission.RECORD_AUDIO, ResourceHelper.getString(R.string.permission_audio), R.drawable.permission_ic_micro_phone);
        permissions.add(permissionItem);

        // The result arrives through the callback. A grant opens QrScanActivity with 1, and a
        // denial shows a toast asking for the permission and opens nothing.
        PermissionManager.with(context)
                .permissions(permissions)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        QrScanActivity.start(context, 1);
                    }

                    @Override
                    public void onDenied(String permission, int method) {
                        ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
                    }
                });

    }
}
