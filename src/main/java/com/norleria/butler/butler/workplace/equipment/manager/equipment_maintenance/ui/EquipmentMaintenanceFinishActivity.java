/*
 * Records that a maintenance task is finished. It takes a task id from the launching intent,
 * collects a free-text description, a name, an 11-character phone number and up to three pictures,
 * and submits them in one API call. Pictures come through a permission request followed by the
 * picture selector. Each picked image is uploaded first, and the adapter keeps both the local
 * paths and the returned ids, which sureClick joins with commas for the request. A successful
 * submit finishes the screen with result 289; receiving CommitOrderActivity's result code instead
 * finishes it with 258.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.adapter.PicturesAdapter;
import com.norleria.butler.butler.order.bean.UploadFileBean;
import com.norleria.butler.butler.order.ui.CommitOrderActivity;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.FileUploader;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;
import com.norleria.selectpictrue.PictureSelector;
import com.dalmelia.push.client.DalmeliaPushManager;

import retrofit2.Call;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EquipmentMaintenanceFinishActivity extends BaseActivity {


    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackArrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.edt_other_reson)
    EditText edtOtherReson;
    @BindView(R.id.pic_gridView)
    GridView picGridView;
    @BindView(R.id.tv_edt_num)
    TextView tvEdtNum;
    @BindView(R.id.rl_other_reson)
    RelativeLayout rlOtherReson;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * The counter label shows maxTextLength minus the current text length, so 15 typed characters
     * display 185.
     */
    int maxTextLength = 200;
    int remainingLimit = maxTextLength;
    /**
     * Created in initView with the picture cap; holds the displayed picture paths and the uploaded
     * ids.
     */
    private PicturesAdapter picAdapter = null;
    /**
     * Read from the intent extra in initData; null if the launching intent lacks that extra.
     */
    private  String taskId;
    private int maxPicCount = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_maintenance_finish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter must exist before any upload callback calls addList on it.
        picAdapter = new PicturesAdapter(this, maxPicCount);
        picGridView.setAdapter(picAdapter);
        titleBarName.setText("完成");

    }

    @Override
    protected void initData() {
        loadTaskId();
        // Switches the OK button between a gray style (empty text) and a red filled style (any
        // text), and updates the remaining-count label. It only changes appearance; sureClick
        // makes its own empty check.
        edtOtherReson.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int reallyLength = s.length();
                if (reallyLength == 0) {
                    btnOk.setBackgroundResource(R.drawable.recentgle_gray);
                    btnOk.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
                    tvEdtNum.setTextColor(ResourceHelper.getColor(R.color.color_text_hint));
                } else {
                    btnOk.setBackgroundResource(R.drawable.recentgle_red_filled);
                    btnOk.setTextColor(ResourceHelper.getColor(R.color.white));
                    tvEdtNum.setTextColor(ResourceHelper.getColor(R.color.color_text_title));

                }
                tvEdtNum.setText(ParseUtils.intToString(maxTextLength - reallyLength));

            }
        });
    }

    /**
     * Reads the same extra key that start writes.
     */
    public void loadTaskId(){
        taskId = getIntent().getStringExtra("intent://keepWatchLineTaskId");
    }

    /**
     * Launches for a result with request code 257. The caller receives 289 after a successful
     * submit, or 258 when a nested screen returns CommitOrderActivity's code.
     */
    public static void start(Activity context,String taskId) {
        Intent intent = new Intent(context, EquipmentMaintenanceFinishActivity.class);
        intent.putExtra("intent://keepWatchLineTaskId",taskId);
        context.startActivityForResult(intent,257);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked independently of requestCode, so any child activity returning this code closes
        // this screen.
        if (resultCode == CommitOrderActivity.resultCode) {
            setResult(258);
            KeyboardUtils.hideKeyboard(this);
            this.finish();
        }
        // Picture branch: only request code 2 with RESULT_OK is handled, and missing data or an
        // empty selection returns silently.
        if(resultCode == Activity.RESULT_OK&&requestCode == 2){
            if(data == null){
                return;
            }
            final ArrayList<String> picPaths = data.getStringArrayListExtra("select_result");

            if (picPaths == null || picPaths.isEmpty()) {
                return;
            }
            // Only the first selected path is checked for existence and uploaded.
            File file = new File(picPaths.get(0));
            if (!file.exists()) {
                ToastUtils.showText("文件不存在，请修改文件路径");
                return;
            }
            FileUploader.uploadFile(file, new HttpCallback<UploadFileBean>() {

                // The adapter changes only after the upload succeeds, so a failed upload leaves
                // the grid as it was and shows a toast.
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    picAdapter.addList(picPaths);
                    picAdapter.addUrlList(uploadFileBean.picid);
                    picAdapter.notifyDataSetChanged();

                }

                @Override
                public void onError(int errorType, int errorCode, String message) {
                    ToastUtils.showText("上传失败");
                }
            });
        }
    }


    /**
     * Validates, then submits. An empty description, or a phone field whose length is not exactly
     * 11 (10 digits, say), stops with a toast. The name is sent as typed, even when empty.
     */
    @OnClick(R.id.btn_ok)
    public void sureClick() {
        if (edtOtherReson.getText().toString().length() == 0) {
            ToastUtils.showText("请输入完成情况");
            return;
        }
        if (etPhone.getText().length() != 11) {
            ToastUtils.showText("请输入正确的手机号码");
            return;
        }
        // Picture ids are sent as one comma-joined string built from the adapter's uploaded ids.
        Call apiCall = HttpManager.getInstance().getApiService().finishEquipmentMaintenance(
                AccountManager.getInstance().getButlerUserId(),
                taskId,etName.getText().toString(), etPhone.getText().toString(), edtOtherReson.getText().toString(), StringUtils.joinWithComma(picAdapter.getUrlList())
        );
        HttpManager.getInstance().request("EquipmentMaintenanceFinishActivity", 0, apiCall, new HttpCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean response) {
                // A null response or apistatus 0 shows a message and keeps the screen open. Only
                // apistatus 1 sets result 289 and finishes.
                if (response == null || response.apistatus == 0) {
                    ToastUtils.showShortText("没有数据");
                }
                if (response != null && response.apistatus == 1) {
                    ToastUtils.showShortText("上传成功");
                    setResult(289);
                    EquipmentMaintenanceFinishActivity.this.finish();
                }

            }

            @Override
            public void onError(int errorType, int errorCode, String message) {

                ToastUtils.showShortText(message);
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        KeyboardUtils.hideKeyboard(this);
        this.finish();
    }

    /**
     * A click on any grid item, whatever its position, requests storage and camera permissions.
     * Once they are granted it opens the picture selector; a denial shows a toast.
     */
    @OnItemClick(R.id.pic_gridView)
    public void picItemClick() {
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, ResourceHelper.getString(R.string.permission_write_external_storage), R.drawable.permission_ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, ResourceHelper.getString(R.string.permission_camera), R.drawable.permission_ic_camera));
        PermissionManager.with(DalmeliaPushManager.context).permissions(permissionItems).request(new PermissionCallback() {
            @Override
            public void onGranted() {
                PictureSelector.open(EquipmentMaintenanceFinishActivity.this, false);
            }

            @Override
            public void onDenied(String permission, int position) {
                ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
            }
        });
    }
}
