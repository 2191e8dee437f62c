/*
 * Drives a form for recording a new baggage storage entry: the user picks a community, then a
 * building and unit, then a room, fills in the pickup person, phone, station and remark, and may
 * attach pictures. Server work goes through the presenter, which answers through the show*
 * callbacks. Those callbacks fill pickers, store the chosen beans in fields and copy values into
 * the form. Confirm uploads any pictures first, counting each upload callback and collecting the
 * returned ids, and only then builds and submits the request. The selection fields form a chain:
 * choosing a community clears the building, unit and room picked under the previous one.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.adapter.PicturesAdapter;
import com.norleria.butler.butler.order.bean.UploadFileBean;
import com.norleria.butler.butler.workplace.client.service.bean.BuildingRoomBean;
import com.norleria.butler.butler.workplace.client.service.bean.CommunityBuildingBean;
import com.norleria.butler.butler.workplace.client.service.bean.PostNewBaggageStorageInfoBean;
import com.norleria.butler.butler.workplace.client.service.contract.BaggageStorageInfoContract;
import com.norleria.butler.butler.workplace.client.service.dialog.SelectCommunityDialog;
import com.norleria.butler.butler.workplace.client.service.filter.ButtonEnabler;
import com.norleria.butler.butler.workplace.client.service.presenter.BaggageStoragePresenterImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.PickerFactory;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.picker.listener.OnBuildingUnitSelectListener;
import com.norleria.butler.common.widget.picker.listener.OnOptionsConfirmListener;
import com.norleria.butler.common.widget.dialog.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, receiving server results through the show* methods, and as the
 * listener that the community dialog reports its choice to.
 */
public class NewBaggageStorageActivity extends BaseActivity
        implements BaggageStorageInfoContract.View2, SelectCommunityDialog.OnCommunitySelectedListener {

    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackArrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.tv_selected_community)
    TextView tvSelectedCommunity;
    @BindView(R.id.rl_select_community)
    RelativeLayout rlSelectCommunity;
    @BindView(R.id.tv_selected_apartment)
    TextView tvSelectedApartment;
    @BindView(R.id.rl_select_apartment)
    RelativeLayout rlSelectApartment;
    @BindView(R.id.tv_selected_room)
    TextView tvSelectedRoom;
    @BindView(R.id.rl_select_room)
    RelativeLayout rlSelectRoom;
    @BindView(R.id.cet_picker_name)
    CleanEditText cetPickerName;
    @BindView(R.id.rl_picker_name)
    LinearLayout rlPickerName;
    @BindView(R.id.cet_picker_pn)
    CleanEditText cetPickerPn;
    @BindView(R.id.rl_picker_pn)
    LinearLayout rlPickerPn;
    @BindView(R.id.cet_station)
    CleanEditText cetStation;
    @BindView(R.id.rl_baggage_storage_station)
    LinearLayout rlBaggageStorageStation;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.pic_gridView)
    GridView picGridView;
    @BindView(R.id.tv_edt_num)
    TextView tvEdtNum;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Created once in initPresenter; every load, upload and submit goes through it, and its
     * results come back asynchronously through this activity's callbacks.
     */
    private BaggageStorageInfoContract.Presenter presenter;


    /**
     * Stays null until showServiceCenters runs, which then always sets a list, possibly empty, so
     * null here means the data never arrived.
     */
    private List<ServiceCenterListBean.SCLDataBean> communityList;
    /**
     * The chosen group, building, unit and room must be picked in that order; loadBuildings,
     * loadRooms and submitBaggage read them, and onCommunitySelected clears the three below the
     * group.
     */
    private ServiceCenterListBean.SCLGroupsBean selectedGroup;
    private CommunityBuildingBean.CommunityBuildingDataBean selectedBuilding;
    private CommunityBuildingBean.CommunityUnitDataBean selectedUnit;
    private BuildingRoomBean.BuildingRoomDataBean selectedRoom;
    /**
     * Passed unchanged from the community dialog into the request's mid field.
     */
    private String selectedMid;

    int maxRemarkLength = 200;
    /**
     * Starts at the full limit so the counter shows 200 before any typing; the watcher recomputes
     * it on every edit.
     */
    int remainingCount = maxRemarkLength;
    private PicturesAdapter picturesAdapter = null;
    /**
     * The picture limit handed to the adapter; the upload logic reads the real picture count back
     * from the adapter.
     */
    private int maxPictures = 3;
    /**
     * The upload fields are all reset in uploadAndSubmit, so every confirm starts counting from zero.
     */
    private List<String> uploadedPicIds = new ArrayList<>();
    /**
     * Incremented once per upload callback, whether it succeeded or not, and compared with the
     * picture count to detect the last upload.
     */
    private int uploadCount = 0;
    /**
     * Once set, blocks submission for the rest of the current confirm attempt even if later
     * uploads succeed.
     */
    private boolean uploadFailed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_baggage_storage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        picturesAdapter = new PicturesAdapter(this, maxPictures);
        picGridView.setAdapter(picturesAdapter);
        titleBarName.setText("新增寄存");
        // Hands the confirm button and the three selection labels plus the three required text
        // inputs to ButtonEnabler, which ties the button to those fields.
        new ButtonEnabler(this).bind(btnConfirm, tvSelectedApartment, tvSelectedCommunity, tvSelectedRoom, cetPickerName,
                cetPickerPn, cetStation);

        // Runs after the adapter and bindings exist, so presenter callbacks that arrive later can
        // use them.
        initPresenter();

        edtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvEdtNum.setText(String.valueOf(remainingCount));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts from the full current text and clamps at zero, so 15 characters give 185,
                // and text over 200 shows 0 rather than a negative number.
                remainingCount = Math.max(0, maxRemarkLength - edtRemark.getText().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the value just computed in onTextChanged; beforeTextChanged only redraws
                // the previous one.
                tvEdtNum.setText(String.valueOf(remainingCount));
            }
        });
    }

    /**
     * Convenience launcher; the activity needs no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewBaggageStorageActivity.class);
        context.startActivity(intent);
    }

    /**
     * One handler for the five views bound in the view binding; each picker step checks its
     * prerequisites before asking the presenter for data.
     */
    @OnClick({R.id.btn_confirm, R.id.rl_select_apartment,
            R.id.rl_select_room, R.id.rl_select_community, R.id.title_bar_back_arrow})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select_community:
                showCommunityDialog();
                break;
            case R.id.rl_select_apartment:
                loadBuildings();
                break;
            case R.id.rl_select_room:
                loadRooms();
                break;
            case R.id.btn_confirm:
                uploadAndSubmit();
                break;
            case R.id.title_bar_back_arrow:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 2 are handled; their "select_result" string list is
        // appended to the adapter, and a null or empty list changes nothing.
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (data != null) {
                ArrayList<String> select = data.getStringArrayListExtra("select_result");
                if (select != null && !select.isEmpty()) {
                    picturesAdapter.addList(select);
                    picturesAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 初始化presenter和contranct需要加载的Presenter
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new BaggageStoragePresenterImpl(this);
        }
        presenter.onPresenterStart();
    }

    @Override
    public void showNoNetworkState() {
        showLoading();
    }

    @Override
    public void showErrorState() {

    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortText(msg);
    }


    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showBuildings(CommunityBuildingBean.CommunityBuildingResultBean result) {
        // A null result, null data or empty list shows a toast instead of opening the picker.
        if (result != null && result.data != null && result.data.size() != 0) {
            PickerFactory.createCommunityBuildingPicker(
                    this, result, new OnBuildingUnitSelectListener() {
                        @Override
                        public void onBuildingUnitSelect(CommunityBuildingBean.CommunityBuildingDataBean buildingDataBean,
                                                         CommunityBuildingBean.CommunityUnitDataBean unitDataBean) {
                            selectedBuilding = buildingDataBean;
                            selectedUnit = unitDataBean;
                            // A missing unit becomes an empty string, so building "B2" with unit
                            // "3" shows "B23", and with no unit just "B2".
                            String unit = StringUtils.isEmpty(unitDataBean.unit) ? "" : unitDataBean.unit;
                            String fullAddress = buildingDataBean.building_name + unit;
                            tvSelectedApartment.setText(fullAddress);
                        }
                    }).show();
        } else {
            ToastUtils.showShortText("楼栋数据为空");
        }
    }

    @Override
    public void showRooms(BuildingRoomBean.BuildingRoomResultBean result) {
        if (result != null && result.data != null && result.data.size() != 0) {

            OptionsPickerView roomPicker = PickerFactory.createRoomNamePicker(this, result.data, new OnOptionsConfirmListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View container) {
                    // options1 indexes the same result.data list that was handed to the picker, so
                    // it maps straight back to the chosen room bean.
                    BuildingRoomBean.BuildingRoomDataBean data = result.data.get(options1);
                    StringUtils.setTextOrDefault(data.name, "--", tvSelectedRoom);
                    // Pre-fills the pickup name and phone from the room's tenant data, using an
                    // empty string when either is missing, and the user can still edit them.
                    StringUtils.setTextOrDefault(data.tenementName, "", cetPickerName);
                    StringUtils.setTextOrDefault(data.tenementPhone, "", cetPickerPn);
                    selectedRoom = data;
                }
            });
            roomPicker.show();
            // The navigation bar is hidden while the room picker is showing, and the dismiss
            // listener below turns it back on however the picker closes.
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
            roomPicker.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ImmersionBar.with(NewBaggageStorageActivity.this).navigationBarEnable(true);
                }
            });
        } else {
            ToastUtils.showShortText("房间数据为空");
        }
    }

    @Override
    public void showServiceCenters(ServiceCenterListBean.SCLResultBean bean) {
        if (bean != null && bean.data != null && bean.data.size() > 0) {
            // Any null or empty response falls through to an empty list, which still lets the
            // community dialog open with nothing to choose.
            communityList = bean.data;
        } else {
            communityList = new ArrayList<>();
        }
    }


    /**
     * Expects a room, building and group to have been chosen, since their fields are read
     * directly; it runs either straight from uploadAndSubmit or after the last picture upload.
     */
    public void submitBaggage() {
        PostNewBaggageStorageInfoBean requestBean = new PostNewBaggageStorageInfoBean();

        requestBean.buildingId = selectedRoom.buildingId;
        requestBean.buildingName = selectedBuilding.building_name;

        requestBean.createName = AccountManager.getInstance().getButlerUserInfo().fullName;
        // Gives "" when there are no pictures, otherwise the uploaded ids joined by commas.
        requestBean.depositPic = joinPicIds();
        requestBean.depositPlace = cetStation.getText().toString();
        // The same remark text fills both depositRes and remark.
        requestBean.depositRes = edtRemark.getText().toString();
        requestBean.groupId = selectedRoom.groupId;
        requestBean.mid = selectedMid;
        requestBean.groupName = selectedGroup.groupName;
        requestBean.owner = cetPickerName.getText().toString();
        requestBean.remark = edtRemark.getText().toString();
        requestBean.spaceId = selectedRoom.id;
        requestBean.spaceName = selectedRoom.name;
        requestBean.tenementPhone = cetPickerPn.getText().toString();
        requestBean.unit = selectedRoom.unit;
        requestBean.userId = Integer.parseInt(AccountManager.getInstance().getButlerUserId());

        // The phone is only checked for exactly 11 characters; otherwise the loading indicator
        // opened in uploadAndSubmit is closed and a message shown instead of sending.
        if (requestBean.tenementPhone.length() == 11) {

            presenter.submitInfo(requestBean);
        } else {
            hideLoading();
            showMsg("请输入正确的手机号!");
        }
    }

    @Override
    public void showSubmitResult(BaseHttpResultBean result) {
        // Only a successful result acts, showing a toast and closing the form; otherwise this
        // method does nothing.
        if (result.isSuccess) {
            ToastUtils.showLongText("寄存成功");
            finish();
        }
    }

    @Override
    public void showUploadResult(UploadFileBean result) {
        uploadCount++;
        // A null id marks the whole attempt as failed and closes the loading indicator; because
        // uploadFailed stays set, later callbacks in the same attempt cannot trigger submission.
        if (result.picid == null) {
            uploadFailed = true;
            ToastUtils.showLongText("添加失败,请重试");
            dismissLoading();
            return;
        } else if (!uploadedPicIds.contains(result.picid)) {
            //上传成功,记录图片id,超出时移除最早的
            if (uploadedPicIds.size() > 3) {
                uploadedPicIds.remove(0);
            }
            uploadedPicIds.add(result.picid);
        }

        // With two pictures, the first callback makes the count 1 and waits, and the second makes
        // it 2, which matches the count and submits if neither upload failed.
        if (!uploadFailed && uploadCount == picturesAdapter.getRealCount()) {

            submitBaggage();
        }

    }

    @Override
    public void showContentState() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showRetryState() {

    }

    void showCommunityDialog() {
        // Null means the service-center list never arrived; an empty list still opens the dialog.
        if (communityList == null) {
            ToastUtils.showShortText("获取数据失败");
            return;
        }
        new SelectCommunityDialog(this, this, this, communityList).show();
    }

    void loadBuildings() {
        if (selectedGroup == null) {
            ToastUtils.showShortText("请您先选择社区");
            return;
        }

        // The group id is turned into a string for the presenter; the picker opens later in
        // showBuildings.
        presenter.loadBuildings(selectedGroup.gid + "");
    }

    void loadRooms() {
        if (selectedGroup == null) {
            ToastUtils.showShortText("请您先选择社区");
            return;
        } else if (selectedBuilding == null || selectedUnit == null) {
            ToastUtils.showShortText("请您先选择楼栋");
            return;
        }
        // Rooms are requested per building and unit, so both checks above must pass first; the
        // picker opens later in showRooms.
        presenter.loadRooms(selectedBuilding.building_id, selectedUnit.unit);
    }

    @Override
    public void onCommunitySelected(String mid, ServiceCenterListBean.SCLGroupsBean bean) {
        Logger2.debugWithTag("xx", "selectedCommunity() called with: mid = [" + mid + "], bean = [" + bean + "]");
        selectedMid = mid;
        selectedGroup = bean;
        // Clearing the building, unit and room along with their labels stops a room from another
        // community being submitted.
        selectedBuilding = null;
        selectedUnit = null;
        selectedRoom = null;
        tvSelectedApartment.setText("");
        tvSelectedRoom.setText("");
        tvSelectedCommunity.setText(bean.groupName);

    }

    protected void uploadAndSubmit() {
        // Resetting the counters and ids first lets a retried confirm start again without counting
        // callbacks from the previous attempt.
        uploadCount = 0;
        uploadFailed = false;
        uploadedPicIds.clear();
        showLoading();
        // With no pictures the request is sent at once; otherwise the whole list is uploaded and
        // submission waits for showUploadResult to see every callback.
        if (picturesAdapter.getList() == null || picturesAdapter.getList().size() == 0) {
            submitBaggage();
        } else {
            presenter.uploadImages(picturesAdapter.getList());
        }

    }

    /**
     * Joins the ids in upload order, for example ["11","12"] becomes "11,12", and an empty list
     * gives "".
     */
    String joinPicIds() {
        if (uploadedPicIds.size() == 0) return "";

        StringBuffer buffer = new StringBuffer();

        for (String id : uploadedPicIds) {
            buffer.append(id + ",");
        }

        // Cutting at the last comma drops the trailing separator the loop adds after every id.
        return buffer.substring(0, buffer.lastIndexOf(","));
    }
}
