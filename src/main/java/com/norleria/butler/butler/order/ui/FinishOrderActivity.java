/*
 * Collects a completion note and optional photos for a work order and reports them through the
 * endpoint that matches orderType: praise and complaint share one call, while event and repair
 * each have their own. Photos come from picItemClick, which asks for storage and camera
 * permissions and opens the picture selector. onActivityResult then uploads the chosen file and
 * stores the returned id in picturesAdapter, whose ids are joined with commas on submit. A repair
 * on a private order does not close at once; it offers a dialog leading to CommitOrderActivity,
 * whose result code onActivityResult catches to finish this screen with RESP_FINISH.
 */
package com.norleria.butler.butler.order.ui;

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
import com.norleria.butler.butler.order.api.OrderApi;
import com.norleria.butler.butler.order.bean.UploadFileBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.FileUploader;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.dialog.ActionListener;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;
import com.norleria.selectpictrue.PictureSelector;
import com.dalmelia.push.client.DalmeliaPushManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FinishOrderActivity extends BaseActivity {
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
    @BindView(R.id.btn_ok)
    Button btnOk;//btnok
    @BindView(R.id.tv_edt_num)
    TextView tvEdtNum;
    @BindView(R.id.rl_other_reson)
    RelativeLayout rlOtherReson;
    private String taskNo;
    private int orderType;//进行什么请求，维修，配送，表扬，投诉

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish_order_reason;
    }
    /**
     * Base for the counter, which shows maxInputLength minus the current length; for example, 15
     * typed characters show 185.
     */
    int maxInputLength = 200;
    int initialMaxLength = maxInputLength;
    /**
     * 图片适配器
     */
    private PicturesAdapter picturesAdapter = null;
    /**
     * 图片每行显示的图片个数
     */
    private int columnCount = 3;
    /**
     * Both flags stay false unless the five-argument start was used. isPrivateOrder gates the fee
     * dialog after a repair, and isCashOrder is forwarded to CommitOrderActivity as its isFromBack
     * flag.
     */
    private boolean isPrivateOrder;
    private boolean isCashOrder;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter holds both the local paths shown in the grid and the uploaded ids sent on
        // submit.
        picturesAdapter = new PicturesAdapter(this, columnCount);
        picGridView.setAdapter(picturesAdapter);
        titleBarName.setText("完成");
    }

    @Override
    protected void initData() {
        readIntentExtras();
        edtOtherReson.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int lenth = s.length();

                // Only colors change here; the button's clickability is not touched, and sureClick
                // itself rejects empty text with a toast.
                if ((lenth == 0)) {
                    btnOk.setBackgroundResource(R.drawable.recentgle_gray);// 按钮试图恢复默认
                    btnOk.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
                    tvEdtNum.setTextColor(ResourceHelper.getColor(R.color.color_text_hint));
                } else {
                    btnOk.setBackgroundResource(R.drawable.recentgle_red_filled);
                    btnOk.setTextColor(ResourceHelper.getColor(R.color.white));
                    tvEdtNum.setTextColor(ResourceHelper.getColor(R.color.color_text_title));
                }
                tvEdtNum.setText(ParseUtils.intToString(maxInputLength - lenth));

            }
        });
    }

    public void readIntentExtras() {
        taskNo = getIntent().getStringExtra("taskNo");
        orderType = getIntent().getIntExtra("intent://order_type", 0);
        isPrivateOrder = getIntent().getBooleanExtra("intent://is_private_param", false);
        isCashOrder = getIntent().getBooleanExtra("intent://is_cash_param", false);
    }

    /**
     * Both start overloads use request code 257. This one leaves isPrivateOrder and isCashOrder
     * false, so a repair finishes without the fee dialog.
     */
    public static void start(Activity context, String taskNo, int orderType) {
        Intent intent = new Intent(context, FinishOrderActivity.class);
        intent.putExtra("taskNo", taskNo);
        intent.putExtra("intent://order_type", orderType);
        context.startActivityForResult(intent, 257);
    }

    public static void start(Activity context, String taskNo, int orderType, boolean isPrivateOrder, boolean isCashOrder) {
        Intent intent = new Intent(context, FinishOrderActivity.class);
        intent.putExtra("taskNo", taskNo);
        intent.putExtra("intent://order_type", orderType);
        intent.putExtra("intent://is_private_param", isPrivateOrder);
        intent.putExtra("intent://is_cash_param", isCashOrder);
        context.startActivityForResult(intent, 257);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked without looking at requestCode. Any return carrying
        // CommitOrderActivity.resultCode closes this screen with RESP_FINISH, whether it came from
        // a successful submit or from that page's back arrow or back key.
        if (resultCode == CommitOrderActivity.resultCode) {
            setResult(OrderDetailActivity.RESP_FINISH);
            KeyboardUtils.hideKeyboard(FinishOrderActivity.this);
            finish();
        }
        // Request code 2 carries the picked pictures, whose paths arrive in the "select_result"
        // list; a missing intent or an empty list ends here quietly.
        if (resultCode == RESULT_OK && 2 == requestCode) {
            if (data == null) {
                return;
            }
            final ArrayList<String> selectPaths = data.getStringArrayListExtra("select_result");
            if (selectPaths == null || selectPaths.isEmpty()) {
                return;
            }
            // Only the first selected path is uploaded.
            final File file = new File(selectPaths.get(0));
            if (!file.exists()) {
                ToastUtils.showText("文件不存在，请修改文件路径");
                return;
            }
            FileUploader.uploadFile(file, new HttpCallback<UploadFileBean>() {

                @Override
                public void onSuccess(UploadFileBean data) {
                    // Paths and the returned picid are added only after the upload succeeds; on
                    // failure neither the grid nor the id list changes.
                    picturesAdapter.addList(selectPaths);
                    picturesAdapter.addUrlList(data.picid);
                    picturesAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int errorType, int code, String errorMsg) {
                    ToastUtils.showText("上传失败");
                }
            });

        }
    }

    @OnClick(R.id.btn_ok)
    public void sureClick() {
        // Text is required, photos are not. Only praise, complaint, event and repair types send a
        // request; any other orderType, such as a send order, does nothing once text is present.
        if (edtOtherReson.getText().toString().length() == 0) {
            ToastUtils.showText("请输入完成情况");
        } else {
            //调用投诉完成
            if (orderType == OrderTypeGetter.TYPE_PRAISE_ORDER || orderType == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
                // The boolean argument is true for praise and false for complaint. On success the
                // screen closes with RESP_FINISH; on error it stays open and shows the server
                // message.
                OrderApi.getInstance().postComplaintPraiseAction(AccountManager.getInstance().getButlerUserId(), taskNo, orderType == OrderTypeGetter.TYPE_PRAISE_ORDER, edtOtherReson.getText().toString(), StringUtils.joinWithComma(picturesAdapter.getUrlList()), new HttpCallback<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean data) {
                        setResult(OrderDetailActivity.RESP_FINISH);
                        KeyboardUtils.hideKeyboard(FinishOrderActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(int status, int code, String message) {
                        ToastUtils.showText(message);
                    }
                });
            } else if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
                OrderApi.getInstance().postReportEventAction(AccountManager.getInstance().getButlerUserId(), taskNo, edtOtherReson.getText().toString(), StringUtils.joinWithComma(picturesAdapter.getUrlList()), new HttpCallback<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean data) {
                        setResult(OrderDetailActivity.RESP_FINISH);
                        KeyboardUtils.hideKeyboard(FinishOrderActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(int status, int code, String message) {
                        ToastUtils.showText(message);
                    }
                });
            } else if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {
                //调用维修完成
                OrderApi.getInstance().postRepairFinish(AccountManager.getInstance().getButlerUserId(), taskNo, edtOtherReson.getText().toString(), StringUtils.joinWithComma(picturesAdapter.getUrlList()), new HttpCallback<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean data) {
                        //接下来跳到收费页面
                        if (!isPrivateOrder) {
                            setResult(OrderDetailActivity.RESP_FINISH);
                            KeyboardUtils.hideKeyboard(FinishOrderActivity.this);
                            finish();
                        } else {
                            // For a private order the repair has already been reported. The dialog
                            // chooses between leaving without charging and opening the fee page;
                            // on the confirm path this screen stays open until CommitOrderActivity
                            // returns.
                            Dialogs.showDefaultDialog(new ActionListener() {
                                // 放弃收费，直接返回
                                @Override
                                public void onAction() {
                                    // Returns RESULT_CANCELED, even though the repair was
                                    // already reported as finished.
                                    setResult(RESULT_CANCELED);
                                    KeyboardUtils.hideKeyboard(FinishOrderActivity.this);
                                    finish();
                                }
                            }, new ConfirmListener() {
                                // 进入收费页面
                                @Override
                                public void onConfirm() {
                                    // isCashOrder becomes that page's isFromBack flag, which hides
                                    // its close-order option and preselects cash. Its request code
                                    // of 512 brings the return back into onActivityResult here.
                                    CommitOrderActivity.start(FinishOrderActivity.this, taskNo, isCashOrder);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int status, int code, String message) {
                        // Errors leave the screen open, so the user can retry with the same text
                        // and photos.
                        ToastUtils.showText(message);
                    }
                });
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the picture selector or the fee page records the
        // page path again; order types without a branch record nothing.
        if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
            EventTracker.getInstance().recordPagePath("FinishOrderActivityTYPE_EVENT_ORDER", "gongdan_finish_bs");
        }
        if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {
            EventTracker.getInstance().recordPagePath("FinishOrderActivityTYPE_REPAIR_ORDER", "gongdan_finish_wx");
        }
        if (orderType == OrderTypeGetter.TYPE_SEND_ORDER) {
            EventTracker.getInstance().recordPagePath("FinishOrderActivityTYPE_SEND_ORDER", "gongdan_finish_ps");
        }
        if (orderType == OrderTypeGetter.TYPE_PRAISE_ORDER) {
            EventTracker.getInstance().recordPagePath("FinishOrderActivityTYPE_PRAISE_ORDER", "gongdan_finish_by");
        }
        if (orderType == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
            EventTracker.getInstance().recordPagePath("FinishOrderActivityTYPE_COMPLAINT_ORDER", "gongdan_finish_ts");
        }
    }

    /**
     * Leaves without setting a result here, so the caller receives the default RESULT_CANCELED.
     */
    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        KeyboardUtils.hideKeyboard(FinishOrderActivity.this);
        finish();
    }

    @OnItemClick(R.id.pic_gridView)
    public void picItemClick() {
        //申请访问外部磁盘和自己的permissing
        /**
         * 将要申请的权限信息封装成 PermissionItem, 依次为：
         * 权限名称、申请理由、权限对应的图标资源id。
         */
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, ResourceHelper.getString(R.string.permission_write_external_storage), R.drawable.permission_ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, ResourceHelper.getString(R.string.permission_camera), R.drawable.permission_ic_camera));

        // Both permissions are requested together. The selector opens only in onGranted, and a
        // denial shows a toast without opening it.
        PermissionManager.getInstance(DalmeliaPushManager.context).withPermissions(permissionItems).request(new PermissionCallback() {
            @Override
            public void onGranted() {
                PictureSelector.open(FinishOrderActivity.this, false);
            }

            @Override
            public void onDenied(String permission, int position) {
                ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
            }
        });


    }


}
