/*
 * Runs the inspection submit screen in four modes chosen by an intent extra: finish an inspection,
 * add a repair, add a report, and one-tap finish. onPresenterStart must run first, because
 * initView reads the ids and the mode from the intent, creates the pictures adapter and sets the
 * title, text and hint for that mode. Mode 1 also loads the inspection items, whose typed values
 * are collected by row. Photos come from the camera or the album through handleActivityResult; one
 * file is uploaded per result, and the returned ids build up in the pictures adapter. submit sends
 * the request for the current mode and, on success, finishes the view with a result code specific
 * to that mode.
 */
package com.norleria.butler.butler.workplace.equipment.manager.inspection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.adapter.PicturesAdapter;
import com.norleria.butler.butler.order.bean.UploadFileBean;
import com.norleria.butler.butler.order.callback.OrderTabCallback;
import com.norleria.butler.butler.workplace.equipment.manager.adapter.KeepWatchAdapter;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionCompleteBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.SaveEquipmentInspectionCompleteBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.SubmitCommonBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentInspectionCompleteContract;
import com.norleria.butler.butler.workplace.equipment.manager.contract.ItemCallback;
import com.norleria.butler.butler.workplace.equipment.manager.remote.EquipmentInspectionApi;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.FileUploader;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.selectpictrue.utils.CameraFileUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备巡查提交：完成巡查、添加报修、添加报事、一键完成，以及拍照/相册图片上传
 * 1、完成巡查
 * 2、添加报修
 * 3、添加报事
 * 4、一键完成
 */
public class EquipmentInspectionCompletePresenter implements EquipmentInspectionCompleteContract.Presenter {

    /**
     * The constructor creates this as an EquipmentInspectionApi, and onPresenterStop cancels its
     * requests under three tags.
     */
    private EquipmentInspectionCompleteContract.Model repository;
    private EquipmentInspectionCompleteContract.View2 view;
    //提示输入内容最大值
    private int maxLength = 200;
    //图片添加adapter
    private PicturesAdapter picturesAdapter;
    //巡查列表数据
    private List<EquipmentInspectionBean.ResultBean.PointTaskListBean.KeepWatchItemTaskListBean> keepWatchItems = new ArrayList<>();
    //巡查列表Adapter
    private KeepWatchAdapter inspectionAdapter;

    private Context context;
    //输入框值
    private Map<Integer, String> inputValues;
    //巡查点任务Id
    private int pointTaskId = 0;
    //巡查项任务Id
    private int itemTaskId = 0;
    //列数
    private int spanCount = 3;
    //选中的本地media path
    private ArrayList<String> selectedImagePaths;
    //拍照输出文件
    private File cameraFile;
    //1。巡查完成,2巡查添加维修,3巡查添加报事,4一键完成
    private int inspectionType;


    /**
     * The view must also be a Context, and an Activity for the pictures adapter and the camera
     * launch, because it is cast here and in initView and openCamera.
     */
    public EquipmentInspectionCompletePresenter(EquipmentInspectionCompleteContract.View2 v) {
        this.view = v;
        this.context = (Context) v;
        this.repository = new EquipmentInspectionApi();
    }


    @Override
    public void onPresenterStart() {
        initView();
    }

    @Override
    public void onPresenterStop() {
        repository.cancelRequest("TAG://equipment_patrol_item");
        repository.cancelRequest("TAG://equipment_patrol_finish");
        repository.cancelRequest("TAG://equipment_patrol_item_repair");
    }

    /**
     * Description : 按类型提交
     */
    public void submit() {
        // Any mode other than 1 to 4 sends nothing. The mode comes from the intent in initView and
        // defaults to 1.
        switch (inspectionType) {
            case 1:
                submitComplete();
                break;
            case 2:
                submitRepair();
                break;
            case 3:
                submitReport();
                break;
            case 4:
                finishElectronicPatrol();
                break;
        }

    }


    /**
     * Description : 相机或者相册获得图片后返回
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        //3：拍照返回
        if (requestCode == 3) {
            // A confirmed capture replaces selectedImagePaths with a one-element list holding the
            // camera file path. A cancelled capture deletes the file that openCamera created
            // before it launched the camera.
            if (resultCode == Activity.RESULT_OK) {
                if (cameraFile != null) {
                    //图片路径
                    String resultImagePath = cameraFile.getAbsolutePath();
                    selectedImagePaths = new ArrayList<>();
                    selectedImagePaths.add(resultImagePath);
                    uploadImage();
                }
            } else {
                if (cameraFile != null && cameraFile.exists()) {
                    cameraFile.delete();
                }
            }
        }
        //2：相册选择返回
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            // The album result arrives as a string list under select_result. A missing or empty
            // list stops before any upload.
            selectedImagePaths = data.getStringArrayListExtra("select_result");
            if (selectedImagePaths == null || selectedImagePaths.isEmpty()) {
                return;
            }
            uploadImage();
        }
    }

    //图片上传
    private void uploadImage() {
        // Only the first selected path is uploaded. If that file is missing, a message is shown
        // and nothing is sent.
        File file = new File(selectedImagePaths.get(0));
        if (!file.exists()) {
            view.showMsg(context.getString(R.string.equipment_inspection_file_not_exist));
            return;
        }
        Logger2.info("正在上传图片...." + selectedImagePaths.get(0));
        FileUploader.uploadFile(file, new HttpCallback<UploadFileBean>() {
            @Override
            public void onSuccess(UploadFileBean uploadFileBean) {
                // The local paths are added for display, and the server's picid goes into the URL
                // list that collectImageUrls later joins for every submit mode.
                picturesAdapter.addList(selectedImagePaths);
                picturesAdapter.addUrlList(uploadFileBean.picid);
                picturesAdapter.notifyDataSetChanged();
                Logger2.info("上传图片成功....");
            }

            @Override
            public void onError(int code, int type, String message) {
                Logger2.error("上传图片失败....");
                view.showMsg(context.getString(R.string.equipment_inspection_upload_error));
            }
        });
    }

    /**
     * Description : 更新输入框剩余字数
     */
    public void updateInputLength(int length) {
        // An empty input disables submit. The counter shows maxLength minus length, so 50
        // characters shows 150 and 230 characters shows -30.
        if (length == 0) {
            view.disableSubmit();
        } else {
            view.enableSubmit();
        }
        view.showNotice(ParseUtils.intToString(maxLength - length));
    }

    /**
     * Description : 获取后台巡查数据
     */
    private void loadInspectionItems() {
        // Requests the items for pointTaskId, passed as a string. An empty result only hides the
        // loading state, so no item adapter is created and inputValues stays null. New items are
        // appended to keepWatchItems. The first non-empty result creates the item adapter and the
        // value map; later results only refresh the adapter.
        view.showLoading();
        repository.fetchInspectionComplete("" + pointTaskId, new DataCallback<EquipmentInspectionCompleteBean>() {
            @Override
            public void onSuccess(EquipmentInspectionCompleteBean bean) {
                view.hideLoading();
                if (bean.result == null || bean.result.data == null || bean.result.data.size() <= 0) {
                    return;
                }
                //设置巡查项列表
                keepWatchItems.addAll(bean.result.data);
                if (inspectionAdapter == null) {
                    //初始化输入框值map
                    inputValues = new HashMap<>();
                    inspectionAdapter = new KeepWatchAdapter(R.layout.item_equipment_inspection_complete, keepWatchItems);
                    inspectionAdapter.setListener(new ItemCallback() {
                        @Override
                        public void onValueChanged(String value, int position) {
                            // Keys are row positions in keepWatchItems, so a later edit of the
                            // same row overwrites its earlier value. submitComplete maps each key
                            // back to its row.
                            inputValues.put(position, value);
                        }
                    });
                    view.setQuickAdapter(inspectionAdapter);
                } else {
                    inspectionAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(int code, String error) {
                view.hideLoading();
                view.showMsg(error);
            }
        });
    }

    private void submitComplete() {
        view.showLoading();
        SaveEquipmentInspectionCompleteBean completeBean = new SaveEquipmentInspectionCompleteBean();
        completeBean.content = view.getContent();
        completeBean.imgs = collectImageUrls();
        // getButlerUserId must hold an integer string, because Integer.parseInt throws on anything
        // else.
        completeBean.userId = Integer.parseInt(AccountManager.getInstance().getButlerUserId());
        completeBean.pointTaskId = pointTaskId;
        if (inputValues != null && inputValues.size() > 0) {
            List<SaveEquipmentInspectionCompleteBean.OptionListBean> optionListBeans = new ArrayList<>();
            // HashMap keys come in no set order. For example, {0: "12.5", 2: ""} yields a single
            // option, with first set to row 0's id and second set to 12.5.
            for (Integer position : inputValues.keySet()) {
                EquipmentInspectionBean.ResultBean.PointTaskListBean.KeepWatchItemTaskListBean itemTaskListBean = keepWatchItems.get(position);
                String value = inputValues.get(position);
                SaveEquipmentInspectionCompleteBean.OptionListBean listBean = new SaveEquipmentInspectionCompleteBean.OptionListBean();
                // Blank inputs are skipped. A non-blank input that does not parse as a double
                // hides the loading state and stops the submit.
                if (StringUtils.isNotEmpty(value)) {
                    listBean.first = itemTaskListBean.id;
                    try {
                        listBean.second = Double.parseDouble(value);
                    } catch (NumberFormatException e) {
                        view.hideLoading();
                        return;
                    }
                    optionListBeans.add(listBean);
                }
            }
            // optionList stays unset when every entered value was blank.
            if (optionListBeans.size() > 0) {
                completeBean.optionList = optionListBeans;
            }
        }
        repository.saveInspectionComplete(completeBean, new DataCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean o) {
                view.hideLoading();
                //通知其他页面刷新数据
                EventBus.getDefault().post("EVENT_EQUIPMENT_INSPECTION_COMPLETE");
                view.finishWithResult(new Intent(), -999);
            }

            @Override
            public void onError(int code, String error) {
                view.hideLoading();
                view.showMsg(error);
            }
        });
    }

    private void submitRepair() {
        view.showLoading();
        // Sends both task ids as strings, together with the text and the comma-joined image ids.
        // On success it returns the server's result.num under the platform number extra, with code
        // -888.
        repository.requestItemRepair("" + pointTaskId, "" + itemTaskId, view.getContent(), collectImageUrls(), new DataCallback<SubmitCommonBean>() {
            @Override
            public void onSuccess(SubmitCommonBean submitCommonBean) {
                view.hideLoading();
                String num = submitCommonBean.result.num;
                Intent intent = new Intent();
                intent.putExtra("result://param_outside_platform_number", num);
                view.finishWithResult(intent, -888);
            }

            @Override
            public void onError(int code, String error) {
                view.hideLoading();
                view.showMsg(error);
            }
        });
    }

    private void initView() {
        // Submit starts disabled. It is enabled further down only when the starting content is
        // non-empty.
        view.disableSubmit();
        //初始化所有数据
        Intent intent = view.getIntent();
        inspectionType = intent.getIntExtra("intent://param_type", 1);
        itemTaskId = intent.getIntExtra("intent://param_item_task_id", 0);
        pointTaskId = intent.getIntExtra("intent://param_point_task_id", 0);
        // getExtras returns null for an intent without extras, so the starting intent must carry
        // at least one extra for this line to work.
        String content = intent.getExtras().getString("intent://param_content", "");
        //初始化图片列表adapter
        picturesAdapter = new PicturesAdapter((Activity) context, spanCount, 0, new OrderTabCallback() {
            @Override
            public void onTabSelected(int position) {
                //仅一键完成和完成巡查可拍照
                if (inspectionType == 4
                        || inspectionType == 1) {
                    openCamera();
                }
            }
        });
        picturesAdapter.setType(inspectionType);
        view.setLegacyAdapter(picturesAdapter);
        //通过不同的提交类型初始化不同的界面布局或者标题等资源
        switch (inspectionType) {
            case 1:
                view.showTitle(context.getString(R.string.equipment_inspection_complete_title));
                view.showTip(context.getString(R.string.equipment_inspection_detail_result));
                content = context.getString(R.string.equipment_inspection_complete_default_con);
                view.showContent(content, context.getString(R.string.equipment_inspection_complete_hint));
                //获取巡查项数据
                loadInspectionItems();
                break;
            case 2:
                view.showTitle(context.getString(R.string.equipment_inspection_add_repair));
                view.showContent(content, context.getString(R.string.equipment_inspection_repair_hint));
                view.showSubmitText(context.getString(R.string.equipment_inspection_repair_save));
                break;
            case 3:
                view.showTitle(context.getString(R.string.equipment_inspection_add_newspaper));
                view.showContent(content, context.getString(R.string.equipment_inspection_newspaper_hint));
                view.showSubmitText(context.getString(R.string.equipment_inspection_repair_save));
                break;
            case 4:
                view.showTitle(context.getString(R.string.equipment_inspection_complete_title));
                view.showTip(context.getString(R.string.electronic_patrol_complete_title));
                content = context.getString(R.string.electronic_patrol_complete_default_con);
                view.showContent(content, context.getString(R.string.equipment_inspection_complete_hint));
                break;
        }
        // A non-empty starting text enables submit and sets the counter; for example, a
        // 20-character default shows 180.
        if (StringUtils.isNotEmpty(content)) {
            updateInputLength(content.length());
        }
    }


    //一键完成逻辑
    private void finishElectronicPatrol() {
        view.showLoading();
        // Sends the same ids, text and image ids as a repair, but returns an empty platform number
        // with code -666.
        repository.finishPatrolPoint("" + pointTaskId, "" + itemTaskId, view.getContent(), collectImageUrls(), new DataCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean baseHttpBean) {
                view.hideLoading();
                Intent intent = new Intent();
                intent.putExtra("result://param_outside_platform_number", "");
                view.finishWithResult(intent, -666);

            }

            @Override
            public void onError(int code, String error) {
                view.hideLoading();
                view.showMsg(error);
            }
        });
    }

    //添加报事逻辑
    private void submitReport() {
        view.showLoading();
        // Uses the same request shape as the one-tap finish and returns an empty platform number
        // with code -777.
        repository.reportItemException("" + pointTaskId, "" + itemTaskId, view.getContent(), collectImageUrls(), new DataCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean baseHttpBean) {
                view.hideLoading();
                Intent intent = new Intent();
                intent.putExtra("result://param_outside_platform_number", "");
                view.finishWithResult(intent, -777);
            }

            @Override
            public void onError(int code, String error) {
                view.hideLoading();
                view.showMsg(error);
            }
        });
    }

    //拼接图片地址
    private String collectImageUrls() {
        // Joins the adapter's uploaded ids with commas and no trailing comma: [a, b, c] gives
        // "a,b,c", and a null or empty list gives the empty string.
        String imagesUrl = "";
        ArrayList<String> imagesList = picturesAdapter.getUrlList();
        if (imagesList != null && imagesList.size() > 0) {
            int size = imagesList.size();
            for (int i = 0; i < size; i++) {
                imagesUrl += imagesList.get(i);
                if (i < size - 1) {
                    imagesUrl += ",";
                }
            }
        }
        return imagesUrl;
    }

    //启动拍照
    private void openCamera() {
        // resolveActivity checks that some app handles the capture intent. The output file is
        // created first and passed as EXTRA_OUTPUT, and request code 3 is the code that
        // handleActivityResult treats as a camera return.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            cameraFile = CameraFileUtils.createImageFile();
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            ((Activity) context).startActivityForResult(takePictureIntent, 3);
        } else {
            Toast.makeText(context, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }
}
