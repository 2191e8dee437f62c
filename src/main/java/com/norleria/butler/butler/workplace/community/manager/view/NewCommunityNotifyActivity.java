/*
 * Lets a staff user compose a community notice (community, start and end time, title, content, up
 * to three pictures, optional push message) and submit it through the presenter. Each text or
 * selection change re-runs validateForm(false), which only restyles the confirm button, while
 * submit() validates again with messages shown. Submitting resets the upload counters, then either
 * posts at once or uploads the pictures first. onImageUploaded collects the returned URLs and
 * triggers the post once enough uploads succeed, and collectPost() reads the current form back
 * into a post bean. The push toggle asks the presenter whether pushing is allowed today, and
 * setPushAllowed() records the answer.
 */
package com.norleria.butler.butler.workplace.community.manager.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.adapter.PicturesAdapter;
import com.norleria.butler.butler.workplace.client.service.dialog.SelectCommunityDialog;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.community.manager.bean.NewCommunityNotifyPostBean;
import com.norleria.butler.butler.workplace.community.manager.contract.PostNotifyContract;
import com.norleria.butler.butler.workplace.community.manager.presenter.NewCommunityNotifyPresenter;
import com.norleria.butler.common.event.FlagEvent;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.pickerview.builder.TimePickerBuilder;
import com.norleria.butler.common.widget.pickerview.listener.OnTimeSelectListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewCommunityNotifyActivity extends BaseActivity implements SelectCommunityDialog.OnCommunitySelectedListener, PostNotifyContract.PostNotifyView {
    /**
     * Stays null until showServiceCenters runs, which is how showCommunityDialog tells that the
     * data has not arrived yet.
     */
    private List<ServiceCenterListBean.SCLDataBean> communities;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private PostNotifyContract.ImageUploadPresenter presenter;
    @BindView(R.id.edt_notify_content)
    EditText edtNotifyContent;
    @BindView(R.id.edt_notify_title)
    CleanEditText edtNotifyTitle;
    /**
     * Both ids come from the community dialog; groupId is the one sent with the post, and it must
     * be non-null for validateCommunity to pass.
     */
    private String selectedDepartmentId;
    private String groupId;
    /**
     * Set by onClick before the picker opens, and read by the picker callback to choose which text
     * view and which date field receive the selection.
     */
    private boolean pickingStartTime;
    /**
     * startDate and endDate only preset the picker when it reopens; the time checks parse the text
     * views instead.
     */
    private Date startDate;
    private Date endDate;
    @BindView(R.id.pic_gridView)
    GridView picGridView;
    @BindView(R.id.rl_notify_title)
    LinearLayout rlNotifyTitle;
    @BindView(R.id.rl_select_community)
    RelativeLayout rlSelectCommunity;
    @BindView(R.id.rl_select_end_time)
    RelativeLayout rlSelectEndTime;
    @BindView(R.id.rl_select_start_time)
    RelativeLayout rlSelectStartTime;
    @BindView(R.id.tb_open_send_msg)
    ToggleButton tbOpenSendMsg;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.tv_edt_num)
    TextView tvEdtNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_selected_community)
    TextView tvSelectedCommunity;
    @BindView(R.id.tv_selected_end_time)
    TextView tvSelectedEndTime;
    @BindView(R.id.tv_selected_start_time)
    TextView tvSelectedStartTime;
    /**
     * Characters left out of 500 for the content; afterTextChanged recomputes it.
     */
    private int remainingCount = 500;
    private PicturesAdapter picturesAdapter = null;
    /**
     * Image URLs returned by successful uploads, without duplicates; joinImageUrls turns them into
     * the post's imgs value.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Counts successful upload callbacks, duplicates included, since the last submit.
     */
    private int uploadedCount = 0;
    /**
     * The button state last drawn, so updateConfirmButton only restyles on a change.
     */
    private boolean submitEnabled = false;
    /**
     * Updated by setPushAllowed; the touch listener reads it to explain why the toggle does not
     * respond.
     */
    private boolean sendMsgAllowed = true;
    /**
     * True until the first picker opens, which then seeds startDate with the current time.
     */
    private boolean firstSubmit=true;


    @Override
    protected void initView(Bundle savedInstanceState) {
        StringUtils.setTexts("新增通知", titleBarName);
    }

    @Override
    protected void initData() {
        firstSubmit=true;
        // Runs before the presenter and listeners exist; with the form empty it returns false, and
        // since submitEnabled is already false the button is not restyled.
        validateForm(false);

        picturesAdapter = new PicturesAdapter(this, 3);

        picGridView.setAdapter(picturesAdapter);

        if (presenter == null) {
            presenter = new NewCommunityNotifyPresenter(this);
        }
        // Created only once, so a repeated initData reuses the same presenter.
        presenter.onPresenterStart();

        bindListeners();
    }

    private void bindListeners() {
        edtNotifyContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Example: 120 characters leave 380; 520 characters give -20, which is displayed
                // as 0.
                remainingCount = 500 - s.length();
                tvEdtNum.setText(String.valueOf(remainingCount < 0 ? 0 : remainingCount));
                validateForm(false);
            }
        });

        edtNotifyTitle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                validateForm(false);
            }
        });
        tbOpenSendMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the toggle on requires a chosen community and a future start time, with
                // messages shown; otherwise it is switched back off. Unchecking a toggle that is
                // already off fires no further change.
                if (isChecked && validateCommunity(true) && validateStartTime(true)) {
                    presenter.checkPushAllowed();
                } else {
                    tbOpenSendMsg.setChecked(false);
                }
            }
        });

        tbOpenSendMsg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!sendMsgAllowed) {
                    showMsg("每天只能推送一次，今天已推送过");
                }
                // Returning false lets the touch reach the toggle, so this only adds the message;
                // while pushing is not allowed, the toggle is not clickable anyway.
                return false;
            }
        });
    }


    @Override
    public void setPushAllowed(boolean enabled) {
        sendMsgAllowed = enabled;
        // setChecked fires the checked-change listener, so enabling runs the same validation and
        // checkPushAllowed path as a user tap. Clickable stays false while pushing is not allowed.
        tbOpenSendMsg.setChecked(enabled);
        tbOpenSendMsg.setClickable(enabled);
    }

    /**
     * Only changes the look; the button stays clickable, and submit() re-validates on click.
     */
    private void updateConfirmButton(boolean isValid) {
        if (submitEnabled != isValid) {
            btnConfirm.setBackgroundResource(isValid ? R.drawable.btn_main_bg : R.drawable.btn_bg_disable);
            btnConfirm.setTextColor(ResourceHelper.getColor(isValid ? R.color.color_btn_mainbtn_text : R.color.color_btn_disable_text));
            submitEnabled = isValid;
        }
    }

    private boolean validateForm(boolean explicit) {
        // Short-circuits in this order, so in explicit mode only the first failing field shows a
        // message.
        boolean isValid = validateCommunity(explicit)
                &&
                validateTime(explicit)
                && validateTitle(explicit)
                && validateContent(explicit);
        updateConfirmButton(isValid);
        return isValid;
    }

    private boolean validateContent(boolean explicit) {
        if (StringUtils.isTextEmpty(edtNotifyContent)) {
            if (explicit) {
                showMsg("请输入通知内容");
            }
            return false;
        }

        return true;
    }

    private boolean validateTitle(boolean explicit) {
        if (StringUtils.isTextEmpty(edtNotifyTitle)) {
            if (explicit) {
                showMsg("请输入通知标题");
            }
            return false;
        }
        return true;
    }

    /**
     * 验证结束时间必须大于开始时间
     */
    private boolean validateTime(boolean explicit) {
        // Start must be after the current moment, and end after start; both are parsed from the
        // text shown in the views.
        boolean isValid = false;
        if (StringUtils.isTextNotEmpty(tvSelectedStartTime) && StringUtils.isTextNotEmpty(tvSelectedEndTime)) {
            String start_time = StringUtils.getTrimmedText(tvSelectedStartTime);
            String end_time = StringUtils.getTrimmedText(tvSelectedEndTime);
            Long startMillis = DateUtils.parseDateTimeMillis(start_time);
            Long endMillis = DateUtils.parseDateTimeMillis(end_time);
            isValid = startMillis > DateUtils.currentTimeMillis();
            //开始时间大于当前时间
            if (explicit && !isValid) {
                showMsg("开始时间不能小于当前时间");
            } else if (isValid) {
                isValid = endMillis > startMillis;
                if (explicit && !isValid) {
                    showMsg("结束时间必须大于开始时间");
                }
            }
        } else if (explicit) {
            // With both times missing, only the start-time message is shown.
            if (StringUtils.isTextEmpty(tvSelectedStartTime)) {
                showMsg("请选择开始时间");
            } else if (StringUtils.isTextEmpty(tvSelectedEndTime)) {
                showMsg("请选择结束时间");
            }
        }
        return isValid;
    }

    /**
     * Used by the push toggle and isFormValid, which need only the start time, not the end time.
     */
    private boolean validateStartTime(boolean explicit) {
        boolean isValid = false;
        if (StringUtils.isTextNotEmpty(tvSelectedStartTime)) {
            String startTime = StringUtils.getTrimmedText(tvSelectedStartTime);
            Long startMillis = DateUtils.parseDateTimeMillis(startTime);
            //验证开始时间大于当前时间
            isValid = startMillis > DateUtils.currentTimeMillis();
            if (explicit && !isValid) {
                showMsg("开始时间不能小于当前时间");
            }
        } else if (explicit) {
            showMsg("请选择开始时间");
        }

        return isValid;
    }

    private boolean validateCommunity(boolean explicit) {
        // Text alone is not enough; groupId must have been set by onCommunitySelected.
        if (StringUtils.isTextNotEmpty(tvSelectedCommunity) && groupId != null) {
            return true;
        }

        if (explicit) {
            showMsg("请选择小区");
        }


        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_commnunity_notify;
    }

    @OnClick({R.id.rl_select_start_time, R.id.rl_select_end_time, R.id.rl_select_community, R.id.btn_confirm, R.id.title_bar_back_arrow})
    public void onClick(View view) {
        // Both time rows share one picker, and the flag set just before opening it tells the two
        // apart.
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.rl_select_community:
                showCommunityDialog();
                break;
            case R.id.rl_select_start_time:
                pickingStartTime = true;
                showTimePicker();
                break;
            case R.id.rl_select_end_time:
                pickingStartTime = false;
                showTimePicker();
                break;
            case R.id.btn_confirm:
                submit();
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NewCommunityNotifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is treated as a picture selection; the paths come back in the
        // select_result list.
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (data != null) {
                ArrayList<String> strings = data.getStringArrayListExtra("select_result");
                if (strings == null || strings.isEmpty()) return;
                // The limit is checked against pictures already held: with three held the whole
                // selection is refused, and with fewer it is appended in full.
                if (picturesAdapter.getRealCount() >= 3) {
                    showMsg("最大可以上传3张图片");
                } else {
                    picturesAdapter.addList(strings);
                    picturesAdapter.notifyDataSetChanged();
                }
            }
        }

    }


    @Override
    public void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> infos) {
        // Null or empty input becomes an empty list, so after this call the dialog can open even
        // when there is nothing to choose.
        if (infos != null && infos.size() > 0) {
            communities = infos;
        } else {
            communities = new ArrayList<>();
        }
    }


    @Override
    public void onPostFinished(boolean isSuccess, String msg) {
        ToastUtils.showText(msg);
        if (isSuccess) {
            // A FlagEvent(true) is posted on the default EventBus before closing, for any
            // subscriber that wants to know a notice was saved. The message is shown whether or
            // not the post succeeded.
            EventBus.getDefault().post(new FlagEvent(true));
            finish();
        }
    }

    /**
     * 图片上传返回回调
     */
    @Override
    public void onImageUploaded(boolean isSuccess, String msg) {
        Logger2.d("", (Object) ("onUploadPicResult() called with: isSuccess = [" + isSuccess + "], msg = [" + msg + "]"));
        if (isSuccess) {
            // The post is sent once the number of successes equals the adapter's picture count, or
            // at three. Example: with two pictures, the second success calls postNotify.
            uploadedCount++;
            if (!uploadedUrls.contains(msg)) {
                uploadedUrls.add(msg);
            }
            if (uploadedCount == picturesAdapter.getRealCount() || uploadedCount >= 3) {
                presenter.postNotify();
            }
        } else {
            // A failure hides loading and shows the message, since the post cannot go ahead.
            hideLoading();
            ToastUtils.showText(msg);
        }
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
    public boolean isFormValid(boolean explicit) {
        // Reports only the community and start-time checks, the same pair the push toggle
        // requires, not the full form.
        return validateCommunity(explicit) && validateStartTime(explicit);
    }

    private void showTimePicker() {

        // From the second opening on, startDate keeps the last picked start instead of being reset
        // to now.
        if (firstSubmit){
            firstSubmit=false;
            startDate=new Date();
        }
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        // The picker allows midnight today through 23:59 on December 31 of next year; the minus
        // one turns the month into Calendar's zero-based month value.
        startCal.set(DateUtils.getCurrentYear(),
                DateUtils.getCurrentMonth() - 1,
                DateUtils.getCurrentDayOfMonth(), 0, 0);
        endCal.set(DateUtils.getNextYear(), Calendar.DECEMBER
                , 31, 23, 59);

        // Presets the wheel to the last value picked for the same field, or to now when none
        // exists.
        if (pickingStartTime) {
            if (startDate != null) {
                today.setTime(startDate);
            }
        } else {
            if (endDate != null) {
                today.setTime(endDate);
            }
        }
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The text is written first, because both validations below read the text views.
                StringUtils.setTexts(DateUtils.formatTimestampDefault(date.getTime()), pickingStartTime ?
                        tvSelectedStartTime : tvSelectedEndTime);
                // Shows a message at once if the new time is invalid, then refreshes the button
                // state.
                validateTime(true);
                validateForm(false);
                if (pickingStartTime) {
                    startDate = date;
                } else {
                    endDate = date;
                }


            }
        });
        // The six flags show year, month, day, hour and minute, and hide seconds.
        pickerBuilder.setTitleText(pickingStartTime ? "请选择开始时间" : "请选择结束时间")
                .setDate(today).setRangeDate(startCal, endCal).setType(new boolean[]{true,
                true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(true)
                .build().show();

    }


    @Override
    public void onCommunitySelected(String departmentId, ServiceCenterListBean.SCLGroupsBean item) {
        selectedDepartmentId = departmentId;
        groupId = item.gid;
        StringUtils.setTexts(item.groupName, tvSelectedCommunity);
        validateForm(false);
    }

    /**
     * 提交信息
     */
    private void submit() {
        // Nothing is sent unless every field passes, and each failing check shows its message.
        if (validateForm(true)) {
            // Cleared on each submit so that a retry after a failed upload starts counting from
            // zero.
            uploadedCount = 0;
            uploadedUrls.clear();
            showLoading();
            if (picturesAdapter.getList() == null || picturesAdapter.getList().size() == 0) {
                // With no pictures the post goes out directly; otherwise onImageUploaded sends it
                // after the uploads.
                presenter.postNotify();
            } else {
                presenter.uploadImages(picturesAdapter.getList());
            }
        }
    }


    /**
     * Joins with commas. Example: ["a","b"] builds "a,b,", the last comma is at index 3, and
     * substring(0,3) gives "a,b". An empty list gives "".
     */
    String joinImageUrls() {
        if (uploadedUrls.size() == 0) {
            return "";
        }
        StringBuffer urls = new StringBuffer();
        for (String url : uploadedUrls) {
            urls.append(url).append(",");
        }
        return urls.substring(0, urls.lastIndexOf(","));
    }

    /**
     * 弹出小区选择框
     */
    public void showCommunityDialog() {
        // Null means the service centers have not been delivered yet.
        if (communities == null) {
            ToastUtils.showShortText("获取小区数据失败");
            return;
        }
        SelectCommunityDialog dialog = new SelectCommunityDialog(this, this, this, communities);
        dialog.show();
        // Preselects the current choice, which is null on the first opening.
        dialog.selectCommunity(selectedDepartmentId, groupId);
    }


    /**
     * 收集在界面输入的信息，最终返回一个实体对象
     */
    @Override
    public NewCommunityNotifyPostBean collectPost() {
        NewCommunityNotifyPostBean postBean = new NewCommunityNotifyPostBean();
        postBean.content = StringUtils.getTrimmedText(edtNotifyContent);
        postBean.endTime = StringUtils.getTrimmedText(tvSelectedEndTime);
        postBean.startTime = StringUtils.getTrimmedText(tvSelectedStartTime);
        postBean.title = StringUtils.getTrimmedText(edtNotifyTitle);
        postBean.groupId = groupId;
        postBean.imgs = joinImageUrls();
        // Push status is 2 when the toggle is on, otherwise 1.
        postBean.pushStatus = tbOpenSendMsg.isChecked() ? 2 : 1;
        postBean.userId = AccountManager.getInstance().getButlerUserId();
        return postBean;

    }
}
