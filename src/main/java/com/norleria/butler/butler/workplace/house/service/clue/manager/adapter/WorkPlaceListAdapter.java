/*
 * Shows workplace entries as tiles, each with a title, an icon loaded from an image URL and a
 * count badge, and opens a screen chosen by the entry's rescId when a tile is tapped. Entries
 * build up through addItems, which appends and refreshes the whole list. onCreateViewHolder
 * inflates one row layout whose views ItemViewHolder binds, and bindItem fills those views and
 * installs a click listener on each bind. Some ids record a tracking event before navigating. The
 * scan ids first ask for camera permission through PermissionManager and open the scanner only
 * once it is granted.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.adapter;

import android.Manifest;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.ui.OrderActivity;
import com.norleria.butler.butler.workplace.client.service.view.BaggageStorageQueryActivity;
import com.norleria.butler.butler.workplace.client.service.view.MyExpressActivity;
import com.norleria.butler.butler.workplace.common.qr.scan.QrScanActivity;
import com.norleria.butler.butler.workplace.community.manager.view.CommunityNotifyActivity;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.ui.EquipmentMaintenanceActivity;
import com.norleria.butler.butler.workplace.equipment.manager.view.AddMeterReadingActivity;
import com.norleria.butler.butler.workplace.equipment.manager.view.EquipmentInspectionActivity;
import com.norleria.butler.butler.workplace.equipment.manager.view.EquipmentQueryActivity;
import com.norleria.butler.butler.workplace.house.service.clue.client.ClientClueActivity;
import com.norleria.butler.butler.workplace.house.service.clue.decoration.DecorationClueActivity;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.ClueManagerListActivity;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.WorkPlaceListActivity;
import com.norleria.butler.butler.workplace.house.service.clue.publish.ui.PublishTradeActivity;
import com.norleria.butler.butler.workplace.house.service.community.view.CommunityHouseListActivity;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoAddBasicActivity;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.view.HouseInfoManagerActivity;
import com.norleria.butler.butler.workplace.operation.manager.business.pointer.h5.BusinessPointerH5Activity;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.view.ClientAnalysisDetailActivity;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.view.ClientRecommendActivity;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui.ElectronicPatrolActivity;
import com.norleria.butler.butler.workplace.sercurity.manager.view.GuestRecordQueryH5Activity;
import com.norleria.butler.butler.workplace.sercurity.manager.view.ResidentQueryActivity;
import com.norleria.butler.butler.workplace.sercurity.manager.view.VehicleQueryActivity;
import com.norleria.butler.butler.workplace.tab.bean.WorkPlaceTopBean;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

public class WorkPlaceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "WorkPlaceListAdapter";

    private Context mContext = null;
    /**
     * Built once from the constructor's context and reused for every new row.
     */
    private LayoutInflater inflater = null;

    /**
     * Starts empty and only grows through addItems; nothing here removes entries.
     */
    private List<WorkPlaceTopBean.ResultBean.DataBean> items = new ArrayList<>();


    public WorkPlaceListAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void addItems(List<WorkPlaceTopBean.ResultBean.DataBean> newItems) {
        // Appends rather than replaces, so passing the same list twice shows each entry twice. A
        // null list throws from ArrayList.addAll.
        items.addAll(newItems);
        // Rebinds every row, not only the new ones.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still applies the root's layout params.
        View v = inflater.inflate(R.layout.item_work_place_list, parent, false);
        RecyclerView.ViewHolder holder = new ItemViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder builds only ItemViewHolder.
        bindItem((ItemViewHolder) holder, position);
    }

    private void bindItem(ItemViewHolder holder, final int position) {
        holder.work_title_tv.setText(items.get(position).rescName);
        int num = items.get(position).num;
        // A count of 0 or below hides the badge, and num 3 shows "3". The else branch restores
        // visibility because a recycled holder may come from a hidden row.
        if(num<1){
            holder.work_num_tv.setVisibility(View.GONE);
        }else {
            holder.work_num_tv.setVisibility(View.VISIBLE);
            holder.work_num_tv.setText(num+"");
        }
        // rescImgUrl passes through ImageFileUtils.getPicUrl first, and the same placeholder is
        // shown while loading and on error.
        ImageLoaderManager.loadImage(mContext, ImageConfigImpl.builder().url(ImageFileUtils.getPicUrl(items.get(position).rescImgUrl)).placeholder(R.drawable.default_img_holder).errorPic(R.drawable.default_img_holder).imageView(holder.work_im).build());
        // Setting a new listener on each bind replaces the one from any earlier bind of this
        // holder.
        holder.work_place_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int rescId = items.get(position).rescId;
                // Ids with no case, such as 14 or 30, show the default toast. Ids 11, 12 and 91
                // match a case that does nothing, so they skip the toast.
                switch (rescId) {
                    case 1:
                        // The member id is logged with the event before the page opens.
                        EventTracker.getInstance().recordClientEvent3(TAG, "shujubi_bt", ParseUtils.longToString(AccountManager.getInstance().getMid()));
                        // The butler user id travels as the uid query parameter of the page
                        // address.
                        String url = "http://h5.workplace.example/vue/indicator.html?uid=" + AccountManager.getInstance().getButlerUserId();
                        BusinessPointerH5Activity.start(mContext, url);
                        break;
                    case 2:
                        // Ids 2 to 6 open the same order screen, each with its own int; for
                        // example, id 4 passes 81.
                        OrderActivity.start(mContext, 84);
                        break;
                    case 3:
                        OrderActivity.start(mContext, 83);
                        break;
                    case 4:
                        OrderActivity.start(mContext, 81);
                        break;
                    case 5:
                        OrderActivity.start(mContext, 82);
                        break;
                    case 6:
                        OrderActivity.start(mContext, 80);
                        break;
                    case 7:
                        EventTracker.getInstance().recordClientEvent3(TAG, "fangke_bt", ParseUtils.longToString(AccountManager.getInstance().getMid()));
                        GuestRecordQueryH5Activity.start(mContext);
                        break;
                    case 8:
                        VehicleQueryActivity.start(mContext);
                        break;
                    case 9:
                        BaggageStorageQueryActivity.start(mContext);
                        break;
                    case 10:
                        ResidentQueryActivity.start(mContext);
                        break;
                    case 11:
                    case 12:
                        break;
                    //客户推荐
                    case 13:
                        ClientRecommendActivity.start(mContext, new RecommendGoodParamBean(0));
                        break;
                    case 15:
                        // Ids 15 and 19 open the same analysis screen for the current butler user.
                        ClientAnalysisDetailActivity.start(mContext, AccountManager.getInstance().getButlerUserId());
                        break;
                    //复用扫一扫
                    case 16:
                    case 18:
                        // Ids 16, 18 and 94 all go through the permission request instead of
                        // opening the scanner directly.
                        requestScanPermission(mContext);
                        break;
                    case 17:
                        // Ids 17 and 95 both open the express screen with false.
                        MyExpressActivity.start(mContext, false);
                        break;
                    case 19:
                        ClientAnalysisDetailActivity.start(mContext, AccountManager.getInstance().getButlerUserId());
                        break;
                    case 20:
                        ElectronicPatrolActivity.start(mContext);
                        break;
                    case 21:
                        EquipmentQueryActivity.start(mContext);
                        break;
                    case 22:
                        EquipmentInspectionActivity.start(mContext);
                        break;
                    case 23:
                        EquipmentMaintenanceActivity.start(mContext);
                        break;
                    case 24:
                        CommunityNotifyActivity.start(mContext);
                        break;
                    case 25:
                        AddMeterReadingActivity.start(mContext);
                        break;
                    case 26:
                        // Ids 26 and 27 share one screen and differ only in the int they pass, 16
                        // or 32.
                        PublishTradeActivity.start(mContext, 16);
                        break;
                    case 27:
                        PublishTradeActivity.start(mContext, 32);
                        break;
                    case 28:
                        // The page path is recorded before the clue screen opens; id 29 does the
                        // same with its own tag.
                        EventTracker.getInstance().recordPagePath(TAG,"fb_kyxx");
                        ClientClueActivity.start(mContext);
                        break;
                    case 29:
                        EventTracker.getInstance().recordPagePath(TAG,"fb_zxxs");
                        DecorationClueActivity.start(mContext);
                        break;
                    case 31:
                        HouseInfoManagerActivity.start(mContext);
                        break;
                    case 32:
                        CommunityHouseListActivity.start(mContext);
                        break;
                    case 33:
                        // Ids 33 and 34 start the same add flow with 10 and 20 and three empty
                        // strings.
                        HouseInfoAddBasicActivity.AddBasicActivityLauncher.start(mContext, 10,"","","");
                        break;
                    case 34:
                        HouseInfoAddBasicActivity.AddBasicActivityLauncher.start(mContext, 20,"","","");
                        break;
                    case 90:
                        // Ids 90 and 92 open the list screen with their own id plus 1 or 2.
                        WorkPlaceListActivity.start(mContext,90,1);
                        break;
                    case 91:
                        break;
                    case 92:
                        WorkPlaceListActivity.start(mContext,92,2);
                        break;
                    case 93:
                        ClueManagerListActivity.launch(mContext);
                        break;
                    case 94:
                        requestScanPermission(mContext);
                        break;
                    case 95:
                        MyExpressActivity.start(mContext, false);
                        break;
                    default:
                        ToastUtils.showText("该功能暂时未开通...");
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if(items!=null&&items.size()>0){
            return items.size();
        }else {
            return 0;
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.work_place_layout)
        RelativeLayout work_place_layout;
        @BindView(R.id.work_im)
        ImageView work_im;
        @BindView(R.id.work_title_tv)
        TextView work_title_tv;
        @BindView(R.id.work_num_tv)
        TextView work_num_tv;

        ItemViewHolder(View view) {
            super(view);
            // After bind returns, the four annotated fields hold the row's views. setTag lets code
            // that holds only the view get this holder back.
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    /**
     * 扫码权限
     */
    private void requestScanPermission(final Context context){
        List<PermissionItem> items = new ArrayList<>();
        // Each permission item carries a label string and an icon for the prompt.
        items.add(new PermissionItem(Manifest.permission.CAMERA, ResourceHelper.getString(R.string.permission_camera), R.drawable.permission_ic_camera));
        PermissionItem audioPermission = new PermissionItem(Manifest.permission.RECORD_AUDIO, ResourceHelper.getString(R.string.permission_audio), R.drawable.permission_ic_micro_phone);
        PermissionManager.create(context)
                .permissions(items)
                .check(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Runs only after the check succeeds, opening the scanner with 1.
                        QrScanActivity.start(context, 1);
                    }

                    @Override
                    public void onDenied(String permission, int position) {
                        // The denied permission and its index are not used here; every denial
                        // shows the same toast.
                        ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
                    }
                });
    }
}
