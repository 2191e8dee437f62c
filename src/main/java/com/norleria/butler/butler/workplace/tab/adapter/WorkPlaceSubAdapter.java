/*
 * Renders the workplace entry grid and routes taps. Each PermissionListBean becomes a row with its
 * name, a badge from num and an icon loaded from rescImgUrl. A tap on the row's rl_item_sub area
 * is turned by rescId into a screen launch. bindItem registers that view as a child-click target,
 * and the listener installed in the constructor reads the tapped bean and passes it, with the
 * adapter's mContext, to handleItemClick. Ids that open the QR scanner first go through a camera
 * permission request, and the scanner is launched only from the granted callback.
 */
package com.norleria.butler.butler.workplace.tab.adapter;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.norleria.butler.butler.workplace.house.service.clue.publish.ui.PublishTradeActivity;
import com.norleria.butler.butler.workplace.house.service.community.view.CommunityHouseListActivity;
import com.norleria.butler.butler.workplace.house.service.community.view.CommunityInfoInputActivity;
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
import com.norleria.butler.butler.workplace.tab.bean.WorkPlaceConfigBean;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.CountView;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

public class WorkPlaceSubAdapter extends BaseQuickAdapter<WorkPlaceConfigBean.PermissionListBean, BaseViewHolder> {

    /**
     * The listener is installed once here, not on each bind, so it serves every row; position is
     * the adapter position BaseQuickAdapter reports for the tapped child view.
     */
    public WorkPlaceSubAdapter(List<WorkPlaceConfigBean.PermissionListBean> data) {
        super(R.layout.item_workplace_sub, data);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the bean at the reported position in the list passed to this
                // constructor.
                WorkPlaceConfigBean.PermissionListBean bean = data.get(position);
                handleItemClick(mContext, bean);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkPlaceConfigBean.PermissionListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, WorkPlaceConfigBean.PermissionListBean bean) {
        // Without this registration, taps on rl_item_sub never reach the child-click listener set
        // in the constructor, and nothing is launched.
        holder.addOnClickListener(R.id.rl_item_sub);

        CountView countView = holder.getView(R.id.count_view);
        ImageView iconView = holder.getView(R.id.img_child_icon);

        holder.setText(R.id.tv_child_name, StringUtils.orDefault(bean.rescName, ""));

        // The badge value is set before the visibility call. num < 1 is the flag handed to
        // ViewUtils.setViewsHidden, so num 0 gives true and num 3 gives false.
        countView.setCount(bean.num);
        // 需要显示未读数
        ViewUtils.setViewsHidden(bean.num < 1, countView);

        // The same drawable serves as the placeholder while loading and as the fallback on error.
        // rescImgUrl is passed through ImageFileUtils.getPicUrl before it is loaded into the row's
        // icon view.
        ImageConfigImpl imageConfig = ImageConfigImpl
                .builder()
                .url(ImageFileUtils.getPicUrl(bean.rescImgUrl))
                .placeholder(R.drawable.default_img_holder)
                .errorPic(R.drawable.default_img_holder)
                .imageView(iconView)
                .build();
        ImageLoaderManager.loadImage(mContext, imageConfig);
    }

    /**
     * Asks for the camera permission through PermissionManager and opens the QR scanner with
     * argument 1 once it is granted. A denial shows a toast and opens nothing.
     */
    private void requestCameraAndScan(final Context context) {

        final List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, ResourceHelper.getString(R.string.permission_camera), R.drawable.permission_ic_camera));
        PermissionItem record = new PermissionItem(Manifest.permission.RECORD_AUDIO, ResourceHelper.getString(R.string.permission_audio), R.drawable.permission_ic_micro_phone);

        // context is final so that the anonymous callback can use it to start the scanner or show
        // the toast.
        PermissionManager.with(context).permissions(permissionItems).request(new PermissionCallback() {
            @Override
            public void onGranted() {
                QrScanActivity.start(context, 1);
            }

            @Override
            public void onDenied(String permission, int position) {
                // Every denial shows the same need-permission toast string.
                ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
            }
        });
    }

    // 只负责跳转
    private void handleItemClick(Context context, WorkPlaceConfigBean.PermissionListBean bean) {
        // Case order does not matter because each case ends in break, which is why ids such as 94
        // and 40 can sit anywhere in the switch.
        switch (bean.rescId) {
            // Logs the click with the account mid as text, then opens the H5 page with the butler
            // user id appended as the uid query value.
            case 1:
                // 数据看板
                EventTracker.getInstance().recordClientEvent3(TAG, "shujubi_bt", ParseUtils.longToString(AccountManager.getInstance().getMid()));
                BusinessPointerH5Activity.start(context, "http://h5.app.example/vue/indicator.html?uid=" + AccountManager.getInstance().getButlerUserId());
                break;

            // Ids 2 to 6 all open OrderActivity and differ only in the integer passed: 2 gives 84,
            // 3 gives 83, 4 gives 81, 5 gives 82 and 6 gives 80.
            case 2:
                OrderActivity.start(context, 84);
                break;

            case 3:
                OrderActivity.start(context, 83);
                break;

            case 4:
                OrderActivity.start(context, 81);
                break;

            case 5:
                OrderActivity.start(context, 82);
                break;

            case 6:
                OrderActivity.start(context, 80);
                break;

            case 7:
                // h5 访客记录查询
                EventTracker.getInstance().recordClientEvent3(TAG, "fangke_bt", ParseUtils.longToString(AccountManager.getInstance().getMid()));
                GuestRecordQueryH5Activity.start(context);
                break;
            case 8:
                // 车辆查询
                VehicleQueryActivity.start(context);
                break;
            case 9:
                // 行李寄存
                BaggageStorageQueryActivity.start(context);
                break;
            case 10:
                // 常住人口查询
                ResidentQueryActivity.start(context);
                break;

            // Ids 11 and 12 are matched but do nothing, so, unlike unknown ids, they show no
            // toast.
            case 11:
                break;

            case 12:
                break;

            case 13:
                // 个性化推荐
                ClientRecommendActivity.start(context, new RecommendGoodParamBean(0));
                break;
            // Ids 15 and 19 open the same client analysis screen for the current butler user id.
            case 15:
                ClientAnalysisDetailActivity.start(context, AccountManager.getInstance().getButlerUserId());
                break;

            // Ids 16, 18 and 94 all lead to the camera permission request and then to the QR
            // scanner.
            case 16:
                requestCameraAndScan(context);
                break;
            // Ids 17 and 95 both open MyExpressActivity with false.
            case 17:
                MyExpressActivity.start(context, false);
                break;
            case 18:
                requestCameraAndScan(context);
                break;
// 跳转到客户分析
            case 19:
                ClientAnalysisDetailActivity.start(context, AccountManager.getInstance().getButlerUserId());
                break;
            //巡更
            case 20:
                ElectronicPatrolActivity.start(context);
                break;

// 机房设备
            case 21:
                EquipmentQueryActivity.start(context);
                break;
//设施巡检
            case 22:
                EquipmentInspectionActivity.start(context);

                break;
//设施维修
            case 23:
                EquipmentMaintenanceActivity.start(context);
                break;
//社区通告
            case 24:
                CommunityNotifyActivity.start(context);
                break;
//周期抄表
            case 25:
                AddMeterReadingActivity.start(context);
                break;

            // Ids 26 and 27 open the same publish screen, passing 16 and 32 respectively.
            case 26:
                PublishTradeActivity.start(context, 16);
                break;
            case 27:
                PublishTradeActivity.start(context, 32);
                break;
            case 28:
                // 跳转客源信息
                EventTracker.getInstance().recordPagePath(TAG, "fb_kyxx");
                ClientClueActivity.start(context);
                break;
            case 29:
                // 装修线索
                EventTracker.getInstance().recordPagePath(TAG,"fb_zxxs");
                DecorationClueActivity.start(context);
                break;
            case 31:
                HouseInfoManagerActivity.start(context);
                break;
            case 32:
                CommunityHouseListActivity.start(context);
                break;
            case 33:
                // Ids 33 and 34 differ only in the first argument, 10 or 20; the three text
                // arguments are always empty here.
                HouseInfoAddBasicActivity.AddBasicActivityLauncher.start(context, 10, "", "", "");
                break;
            case 34:
                HouseInfoAddBasicActivity.AddBasicActivityLauncher.start(context, 20, "", "", "");
                break;
            case 94:
                requestCameraAndScan(context);
                break;
            case 93:
                // 客源信息 -> 管理者列表
                ClueManagerListActivity.launch(context);
                break;
            case 95:
                MyExpressActivity.start(context, false);
                break;
            case 40:
                // 社区信息录入
                CommunityInfoInputActivity.start(context);
                break;
            // Any id without a case, such as 14, 30 or 35, shows a not-yet-available toast and
            // launches nothing.
            default:
                ToastUtils.showText("该功能暂时未开通...");
                break;
        }
    }

}
