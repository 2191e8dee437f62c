/*
 * Shows a fee QR code image for one community, with the community and department names beside it,
 * and lets the user switch community or open a share dialog. start() passes gid, groupName and
 * departmentName as extras; initView applies them at once. initData then requests the user's
 * service-center list and, on success, replaces the shown community with the first group of the
 * first department. Every change of community goes through updateChargeInfo, which rewrites the
 * names, stores communityId, and reloads the QR image from a URL built from communityId and
 * cityId. serviceCenterList is filled only by that request and feeds the community picker, so
 * tapping the name before the list arrives shows a toast instead.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.client.service.dialog.SelectCommunityWorkDialog;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.house.service.community.dialog.WorkShareDialog;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;

import java.util.List;

public class WorkPlaceChargeActivity extends BaseActivity {
    @BindView(R.id.title_bar_name)
    TextView tvTitleBarName;
    @BindView(R.id.title_bar_back_arrow)
    ImageView title_bar_back_arrow;
    @BindView(R.id.title_bar_right_txt)
    TextView title_bar_right_txt;
    @BindView(R.id.charge_pice)
    ImageView charge_pice;
    @BindView(R.id.name_layout)
    RelativeLayout name_layout;
    @BindView(R.id.charge_name)
    TextView charge_name;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.top_panel_view)
    RelativeLayout top_panel_view;
    @BindView(R.id.charge_tv)
    TextView charge_tv;
    /**
     * Service-center response kept for the picker; it stays null until initData's request succeeds
     * with a non-empty data list.
     */
    private ServiceCenterListBean serviceCenterList;
    /**
     * These initial values are overwritten in setupViews by the intent extra and the account's
     * city id before any image URL is built.
     */
    private String communityId = "561950";
    private String cityId = "1";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupViews();
    }

    /**
     * Colours the title bar, shows the right-hand text as the share action, then reads the extras.
     * cityId must be set before updateChargeInfo runs because the URL includes it. If an extra is
     * absent, getStringExtra yields null for that name or for the communityId query value.
     */
    private void setupViews() {
        top_panel_view.setBackgroundColor(getResources().getColor(R.color.color_788492));
        tvTitleBarName.setText("收费");
        tvTitleBarName.setTextColor(getResources().getColor(R.color.white));
        title_bar_right_txt.setText("分享");
        title_bar_right_txt.setVisibility(View.VISIBLE);
        title_bar_right_txt.setTextColor(getResources().getColor(R.color.white));
        title_bar_back_arrow.setImageResource(R.drawable.icon_back_lead_white);
        view.setBackgroundColor(getResources().getColor(R.color.color_788492));
        communityId = getIntent().getStringExtra("gid");
        cityId = AccountManager.getInstance().getCityId();
        String groupName = getIntent().getStringExtra("groupName");
        String departmentName = getIntent().getStringExtra("departmentName");
        updateChargeInfo(communityId, groupName, departmentName);
    }


    /**
     * Stores communityId in the field so later share taps use the community now on screen. For
     * example, communityId 561950 and cityId 1 give saasUrl() +
     * "/v1/pms/client/QR-code/feeQRCode?communityId=561950&cityId=1". The same placeholder
     * drawable shows while loading and on failure.
     */
    private void updateChargeInfo(String communityId, String groupName, String departmentName) {
        charge_name.setText(groupName);
        this.communityId = communityId;
        charge_tv.setText(departmentName);

        StringBuilder tempSaasUrl = new StringBuilder(ApiUrls.saasUrl())
                .append("/v1/pms/client/QR-code/feeQRCode?communityId=")
                .append(this.communityId)
                .append("&cityId=")
                .append(this.cityId);
        String imageUrl = tempSaasUrl.toString();

        ImageLoaderManager.loadImage(this, ImageConfigImpl.builder()
                        .url(imageUrl)
                        .placeholder(R.drawable.default_img_holder)
                        .errorPic(R.drawable.default_img_holder)
                        .imageView(charge_pice)
                        .build()
        );

        Logger2.debugWithTag("initPhoto", (Object) imageUrl);
    }


    @Override
    protected void initData() {
        String requestTag = "TAG://getServiceCenterListByUid";
        HttpManager.getInstance().request(requestTag, 1,
                HttpManager.getInstance().getApiService().getServiceCenterListByUid(AccountManager.getInstance().getButlerUserId()),
                new HttpCallback<ServiceCenterListBean>() {

                    @Override
                    public void onSuccess(ServiceCenterListBean data) {
                        // The response is kept only when apistatus is 1 and the data list is
                        // non-empty. It is stored even when the first department has no groups; in
                        // that case the early return leaves the intent's names and image on
                        // screen.
                        if (data.apistatus == 1 && data.result != null && data.result.data != null
                                && !data.result.data.isEmpty()) {
                            serviceCenterList = data;
                            if (data.result.data.get(0).groups == null
                                    || data.result.data.get(0).groups.isEmpty()) {
                                return;
                            }
                            // The first group of the first department replaces whatever the intent
                            // supplied; updateChargeInfo below sets the same texts again and
                            // reloads the image for the new gid.
                            charge_tv.setText(data.result.data.get(0).departmentName);
                            charge_name.setText(data.result.data.get(0).groups.get(0).groupName);
                            communityId = data.result.data.get(0).groups.get(0).gid;

                            updateChargeInfo(communityId,
                                    data.result.data.get(0).groups.get(0).groupName,
                                    data.result.data.get(0).departmentName);
                        }
                    }

                    // Errors are ignored: the intent's community stays shown and serviceCenterList
                    // stays null, so a tap on the name row shows the failure toast.
                    @Override
                    public void onError(int errorCode, int errorStatusCode, String errorMsg) {

                    }
                });

    }


    public static void start(Context context,
                             String gid,
                             String departmentName,
                             String groupName) {
        Intent intent = new Intent(context, WorkPlaceChargeActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("groupName", groupName);
        intent.putExtra("departmentName", departmentName);
        context.startActivity(intent);
    }

    /**
     * One handler serves three views and dispatches on the view id.
     */
    @OnClick({R.id.title_bar_back_arrow, R.id.title_bar_right_txt, R.id.name_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.name_layout:
                showCommunityPicker();
                break;
            case R.id.title_bar_right_txt:
                // Turns on the drawing cache of the QR image view. The dialog receives a logo
                // decoded from resources, the current communityId and cityId, and null as its
                // second argument.
                charge_pice.setDrawingCacheEnabled(true);
                Bitmap logo = BitmapFactory.decodeResource(this.getResources(), R.drawable.work_plce_weixin);

                new WorkShareDialog(this, null, logo, this.communityId, cityId).toggle();
                break;
            case R.id.title_bar_back_arrow:
                finish();
                break;
            default:
                break;
        }
    }

    private void showCommunityPicker() {
        // the list is only present once the service center request has succeeded
        if (serviceCenterList == null || serviceCenterList.result.data == null) {
            Toast.makeText(this, "获取小区数据失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // When the first department has groups, the screen is first reset to its first group; that
        // group's gid and the department's mid are then passed to the dialog as the initial
        // selection. When there are no groups, the tap does nothing.
        if (serviceCenterList.result.data.get(0).groups != null
                && serviceCenterList.result.data.get(0).groups.size() > 0) {
            String groupId = serviceCenterList.result.data.get(0).groups.get(0).gid;
            String departmentId = serviceCenterList.result.data.get(0).mid;

            this.communityId = groupId;
            updateChargeInfo(communityId,
                    serviceCenterList.result.data.get(0).groups.get(0).groupName,
                    serviceCenterList.result.data.get(0).departmentName);

            showCommunityDialog(departmentId, groupId, serviceCenterList.result.data);
        }
    }

    /**
     * Builds the picker over the full department list. Its callback reloads the screen through
     * updateChargeInfo with the chosen group's gid and name and the department name, and leaves
     * the departmentId argument unused.
     */
    public void showCommunityDialog(
            String departmentId,
            String groupId,
            List<ServiceCenterListBean.SCLDataBean> data) {
        SelectCommunityWorkDialog dialog = new SelectCommunityWorkDialog(
                this,
                this,
                new SelectCommunityWorkDialog.OnCommunitySelectedListener() {
                    @Override
                    public void onCommunitySelected(
                            String departmentId,
                            ServiceCenterListBean.SCLGroupsBean groupInfo,
                            String departmentName) {
                        updateChargeInfo(groupInfo.gid, groupInfo.groupName, departmentName);
                    }
                },
                data);

        // The selection must be set before toggle() so the dialog opens on the current department
        // and group.
        dialog.selectGroup(departmentId, groupId);

        dialog.toggle();
    }

    @Override
    protected int getLayoutId() {
        // Layout whose ids the binding class looks up; each bound id must exist in it.
        return R.layout.activity_charge_work_place_layout;
    }
}
