/*
 * Shows one equipment maintenance task and lets the user act on it. initData reads the task id and
 * work flag from the Intent, then loadDetail fetches the detail. fillDetail renders labels, status
 * and buttons from that detail. The user can call the two contacts, open the finish screen, or
 * confirm a missed-maintenance report, which submitMissWb sends to the server. In two cases the
 * activity returns result 258 and closes: after a successful missed submission, or when a child
 * started with request code 257 returns 289.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.adapter.OrderDetailPicturesAdapter;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.bean.EquipmentMaintenanceDetailBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ImageUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.widget.dialog.ActionListener;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;
import retrofit2.Call;

import java.util.ArrayList;

public class EquipmentMaintenanceDetailActivity extends BaseActivity {

  @BindView(R.id.title_bar_back_arrow)
  ImageView titleBarBackArrow;
  @BindView(R.id.title_bar_name)
  TextView titleBarName;
  @BindView(R.id.title_bar_right_image)
  ImageView titleBarRightImage;
  @BindView(R.id.title_bar_right_txt)
  TextView titleBarRightTxt;
  @BindView(R.id.top_panel_view)
  RelativeLayout topPanelView;
  @BindView(R.id.tv_wb_name)
  TextView tvWbName;
  @BindView(R.id.tv_sb_status)
  TextView tvSbStatus;
  @BindView(R.id.tv_no)
  TextView tvNo;
  @BindView(R.id.tv_location)
  TextView tvLocation;
  @BindView(R.id.tv_wb_date)
  TextView tvWbDate;
  @BindView(R.id.tv_real_wb_date)
  TextView tvRealWbDate;
  @BindView(R.id.view)
  View view;
  @BindView(R.id.tv_wb_status)
  TextView tvWbStatus;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_company)
  TextView tvCompany;
  @BindView(R.id.tv_village_name)
  TextView tvVillageName;
  @BindView(R.id.tv_qr_name)
  TextView tvQrName;
  @BindView(R.id.tv_wb_content)
  TextView tvWbContent;
  @BindView(R.id.ll_wb_status)
  LinearLayout llWbStatus;
  @BindView(R.id.ll_xj_content)
  LinearLayout llXjContent;
  @BindView(R.id.btn_wb_contact)
  Button btnWbContact;
  @BindView(R.id.btn_qr_contact)
  Button btnQrContact;
  @BindView(R.id.btn_finish_wb)
  Button btnFinishWb;
  @BindView(R.id.btn_miss_wb)
  Button btnMissWb;
  @BindView(R.id.pic_gridView)
  GridView picGridView;

  private String taskId;
  /**
   * Null until a detail response with apistatus 1 arrives. The contact buttons check it before
   * reading phone numbers.
   */
  private EquipmentMaintenanceDetailBean detailBean;

  /**
   * Has no initializer, so it is the int default 0. That matches the default of 0 that initData
   * uses when the "flag" extra is absent.
   */
  public static int STATUS_NOT_STARTED;
  public static int STATUS_PENDING = 1;
  public static int STATUS_DONE = 2;

  private int workFlag;// 0: 未开始

  private OrderDetailPicturesAdapter picAdapter;
  private ArrayList<String> pictureList;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_equipment_maintenance_detail;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    titleBarName.setText("设备详情");
  }

  @Override
  protected void initData() {
    // These extra keys must match the ones written in start().
    taskId = getIntent().getStringExtra("equipmentMaintenanceTaskId");
    workFlag = getIntent().getIntExtra("flag", 0);
    loadDetail();
  }

  /**
   * Launches this screen with request code 257. The caller sees result 258 when the task was
   * reported missed or finished from here.
   */
  public static void start(Activity activity, String taskId, int workFlag) {
    Intent intent = new Intent(activity, EquipmentMaintenanceDetailActivity.class);
    intent.putExtra("equipmentMaintenanceTaskId", taskId);
    intent.putExtra("flag", workFlag);
    activity.startActivityForResult(intent, 257);
  }

  @OnClick(R.id.title_bar_back_arrow)
  public void onClick(View view) {
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * The loading indicator shown here is dismissed in both onSuccess and onError.
   */
  public void loadDetail() {
    showLoading();

    Call call =
        HttpManager.getInstance().getApiService().getEquipmentMaintenanceDetail(AccountManager.getInstance().getButlerUserId(), taskId);
    // taskId must be a decimal integer string. A null or non-numeric id makes Integer.valueOf
    // throw before the request is made.
    HttpManager.getInstance().request("EquipmentMaintenanceDetailActivity", Integer.valueOf(taskId), call, new HttpCallback<EquipmentMaintenanceDetailBean>() {
      @Override
      public void onSuccess(EquipmentMaintenanceDetailBean returnData) {
        dismissLoading();
        // A null response or apistatus 0 leaves the screen unfilled, with a toast of msg if there
        // is one. Any apistatus other than 0 or 1 also leaves it unfilled, silently.
        if (returnData == null || returnData.apistatus == 0) {
          if (returnData != null) {
            ToastUtils.showShortText(returnData.msg);
          }
          return;
        }
        if (returnData.apistatus == 1) {
          if (returnData == null) {
            ToastUtils.showShortText(returnData.msg);
            return;
          } else {
            // detailBean must be assigned before fillDetail, because fillDetail reads every value
            // from it.
            detailBean = returnData;
            fillDetail();
          }

        }
      }

      @Override
      public void onError(int code, int subCode, String errorMessage) {
        dismissLoading();
        ToastUtils.showShortText(errorMessage);
      }
    });
  }

  /**
   * Needs detailBean and its result to be non-null. Every label is rewritten on each call, so a
   * later reload fully replaces the view.
   */
  private void fillDetail() {
    // The status block near the end runs after this one. For status 1 it shows both buttons once
    // the task has started, and for any status other than 1 it replaces this label.
    if (workFlag == STATUS_NOT_STARTED) {
      tvWbStatus.setText("未开始");
      tvWbStatus.setTextColor(ResourceHelper.getColor(R.color.color_text_disable));
      btnFinishWb.setVisibility(View.GONE);
      btnMissWb.setVisibility(View.GONE);
    } else {
      // Status 1 is pending and 2 is done. Any other value, such as 0 or 3, is shown as missed.
      if (detailBean.result.status == STATUS_PENDING) {
        tvWbStatus.setText("待维保");
        tvWbStatus.setTextColor(ResourceHelper.getColor(R.color.color_highlight));
      } else if (detailBean.result.status == STATUS_DONE) {
        tvWbStatus.setText("已维保");
      } else {
        tvWbStatus.setText("漏维保");
      }
    }
    // Empty or missing text fields show the placeholder "暂无" instead of a blank label.
    tvName.setText(StringUtils.defaultIfEmpty(detailBean.result.equipmentName, "暂无"));
    tvWbName.setText(StringUtils.defaultIfEmpty(detailBean.result.maintenanceName, "暂无"));
    tvQrName.setText(StringUtils.defaultIfEmpty(detailBean.result.userName, "暂无"));
    tvWbContent.setText(StringUtils.defaultIfEmpty(detailBean.result.remark, "暂无"));
    // Equipment status 1 reads "in use" and 2 reads "disabled". Every other value, including 0,
    // reads "scrapped".
    if (detailBean.result.equipmentStatus == 1) {
      tvSbStatus.setText("在用");
    } else if (detailBean.result.equipmentStatus == 2) {
      tvSbStatus.setText("停用");
    } else {
      tvSbStatus.setText("已报废");
    }
    tvSbStatus.setTextColor(ResourceHelper.getColor(R.color.color_highlight));
    tvNo.setText(StringUtils.defaultIfEmpty(detailBean.result.equipmentCode, "暂无"));

    tvLocation.setText(StringUtils.defaultIfEmpty(detailBean.result.position, "暂无"));
    tvWbDate.setText(DateUtils.formatDateMillis("yyyy-MM-dd", detailBean.result.startTime));
    tvCompany.setText(StringUtils.defaultIfEmpty(detailBean.result.company, "暂无"));
    tvVillageName.setText(StringUtils.defaultIfEmpty(detailBean.result.villageName, "暂无"));
    // The planned date shows only the day, while the actual date also shows hour and minute.
    tvRealWbDate.setText(DateUtils.formatDateMillis("yyyy-MM-dd HH:mm", detailBean.result.actualTime));

    // A pending task shows both action buttons once it has started, and hides the result
    // sections, because no result exists yet.
    if (detailBean.result.status == STATUS_PENDING) {
      btnFinishWb.setVisibility(workFlag == STATUS_NOT_STARTED ? View.GONE : View.VISIBLE);
      btnMissWb.setVisibility(workFlag == STATUS_NOT_STARTED ? View.GONE : View.VISIBLE);
      llWbStatus.setVisibility(View.GONE);
      llXjContent.setVisibility(View.GONE);
    } else if (detailBean.result.status == STATUS_DONE) {
      tvWbStatus.setText("已维保");
      // With no path the grid gets no adapter and stays empty. The result sections are still
      // shown.
      if (detailBean.result.path != null) {
        pictureList = new ArrayList<>(
            ImageUtils.splitToList(detailBean.result.path));
        showPictures(pictureList);
      }
    } else {
      tvWbStatus.setText("漏维保");
      llWbStatus.setVisibility(View.GONE);
      llXjContent.setVisibility(View.GONE);
    }
  }

  /**
   * Builds a new adapter on each call, replacing any earlier one along with its list.
   */
  public void showPictures(ArrayList<String> picList) {

    picAdapter = new OrderDetailPicturesAdapter(this);
    picAdapter.addList(picList);
    picGridView.setAdapter(picAdapter);
  }

  @OnClick(R.id.btn_wb_contact)
  public void onClickWbContact() {
    // Ignores taps until the detail has loaded, since the phone number comes from detailBean.
    if (detailBean == null) {
      return;
    }
    Dialogs.showCallDialog(detailBean.result.telephone);
  }

  @OnClick(R.id.btn_qr_contact)
  public void onClickQrContact() {
    if (detailBean == null) {
      return;
    }
    Dialogs.showCallDialog(detailBean.result.confirmPhone);
  }

  @OnClick(R.id.btn_finish_wb)
  public void onClickFinishWb() {
    // The finish screen's result comes back through onActivityResult.
    EquipmentMaintenanceFinishActivity.start(this, taskId);
  }

  @OnClick(R.id.btn_miss_wb)
  public void onClickMissWb() {
    // 漏维保
    Dialogs.showEmptyDialog(new ActionListener() {
              @Override
              public void onAction() {
              }
            },

        new ConfirmListener() {
          @Override
          public void onConfirm() {
            submitMissWb();
          }
        }
    );
  }

  /**
   * Sends no loading indicator. Success requires apistatus 1 and result.isSuccess to be true;
   * otherwise msg is shown and the screen stays open.
   */
  public void submitMissWb() {
    Call call =
        HttpManager.getInstance().getApiService().submitEquipmentMaintenanceMiss(AccountManager.getInstance().getButlerUserId(), taskId);
    HttpManager.getInstance().request("EquipmentMaintenanceDetailActivity", Integer.valueOf(taskId), call, new HttpCallback<BasePostResultBean>() {
      @Override
      public void onSuccess(BasePostResultBean returnData) {
        if (returnData == null || returnData.apistatus == 0) {
          if (returnData != null) {
            ToastUtils.showShortText(returnData.msg);
          }
          return;
        }
        if (returnData.apistatus == 1) {
          if (returnData == null || !returnData.result.isSuccess) {
            ToastUtils.showShortText(returnData.msg);
            return;
          } else {
            ToastUtils.showShortText("提交成功");
            // Result 258 tells the caller that the task changed, so it can refresh.
            setResult(258);
            finish();
          }
        }
      }

      @Override
      public void onError(int code, int subCode, String errorMessage) {
        ToastUtils.showShortText(errorMessage);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes a finish result of 289 from the request-257 child back as 258. The caller then sees
    // one code whether the task was finished or marked missed.
    if (requestCode == 257 && resultCode == 289) {
      setResult(258);
      finish();
    }
  }
}
