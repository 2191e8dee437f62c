/*
 * Collects a decoration lead: a contact name, an 11-character mobile number, a remark and a
 * community picked from the service-center list that the presenter loads. The presenter is built
 * and started in initData. It feeds the list into setCommunityList, reads the form through
 * getClueDataInfo and checkDataValid, and reports the outcome through onPostResult. Selection,
 * validation, button styling and form reset all share the chosen communityId and serviceCenterId,
 * the cached list and hasServiceCenters. A missing list, or a first service center with no groups,
 * opens an error dialog that offers to close the screen or reload.
 */
package com.norleria.butler.butler.workplace.house.service.clue.decoration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.bean.clue.DecorationClueDataInfo;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.house.service.clue.decoration.contract.DecorationClueContract;
import com.norleria.butler.butler.workplace.house.service.clue.decoration.presenter.DecorationCluePresenterImpl;
import com.norleria.butler.butler.workplace.house.service.community.dialog.SelectCommunityNewDialog;
import com.norleria.butler.common.utils.ButtonStyleUtils;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.TextViewUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.dialog.ActionListener;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.util.List;

public class DecorationClueActivity extends BaseActivity implements DecorationClueContract.DecorationClueView {
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.edt_connect_name)
    EditText edtConnectName;
    @BindView(R.id.edt_connect_mobile)
    EditText edtConnectMobile;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.tv_confirm_btn)
    RoundButton tvConfirmBtn;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.view)
    View viewTopLine;
    /**
     * Created once in initPresenter and stopped in onDestroy; the error dialog's retry also calls
     * it.
     */
    private DecorationClueContract.DecorationCluePresenter presenter;
    /**
     * communityId and serviceCenterId start null. setCommunityList sets them to the first group of
     * the first service center, and the community dialog sets them to the user's pick.
     */
    private String communityId;
    private String serviceCenterId;
    /**
     * Gates community selection, validation and the button style. It is set only in
     * setCommunityList.
     */
    private boolean hasServiceCenters = false;
    /**
     * The last list passed to setCommunityList, kept for the selection dialog and for resetForm.
     */
    private List<ServiceCenterListBean.SCLDataBean> serviceCenters;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decoration_clue;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextViewUtils.setText("装修线索", titleBarName);
        ViewUtils.hideViews(viewTopLine);
        // Starts the remark counter at 0; the remark watcher rewrites it on every edit.
        TextViewUtils.setFormattedText(ResourceHelper.getString(R.string.format_word_100), tvWordCount, "0");
    }

    @Override
    protected void initData() {
        initPresenter();
        bindTextWatchers();
        // Styles the button from the empty starting state. setCommunityList does not restyle it,
        // so the next refresh comes from a mobile edit or a community pick.
        updateConfirmButton();
    }

    /**
     * The null check keeps an existing presenter, but onPresenterStart runs on every call.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new DecorationCluePresenterImpl(this);
        }
        presenter.onPresenterStart();
    }

    private void bindTextWatchers() {

        // Only the mobile field restyles the button, because the name and the remark play no part
        // in updateConfirmButton.
        edtConnectMobile.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                updateConfirmButton();
            }
        });

        edtRemark.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Counts characters, not words: typing "abc" shows 3 in the format_word_100 text.
                int wordCount = editable.length();
                TextViewUtils.setFormattedText(ResourceHelper.getString(R.string.format_word_100), tvWordCount,
                        ParseUtils.intToString(wordCount));
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard for the three inputs on each touch, then passes the event on to
        // normal dispatch, so touches still reach their views.
        KeyboardUtils.hideKeyboardForTexts(edtConnectMobile, edtConnectName, edtRemark);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Runs after the base teardown; the null check covers a destroy that happens before
            // initData ran.
            presenter.onPresenterStop();
        }
    }

    @Override
    public DecorationClueDataInfo getClueDataInfo() {
        // Builds a fresh object on each call from the current inputs. The city and operator come
        // from the logged-in account, and the community name comes from the displayed label, so it
        // matches what the user sees.
        DecorationClueDataInfo clueDataInfo = new DecorationClueDataInfo();
        clueDataInfo.mobile = TextViewUtils.getText(edtConnectMobile);
        clueDataInfo.service_center_id = serviceCenterId;
        clueDataInfo.username = TextViewUtils.getText(edtConnectName);
        clueDataInfo.remark = TextViewUtils.getText(edtRemark);
        clueDataInfo.city_id = AccountManager.getInstance().getButlerUserInfo().cityId;
        clueDataInfo.city_name = AccountManager.getInstance().getButlerUserInfo().cityName;
        clueDataInfo.community_id = communityId;
        clueDataInfo.community_name = TextViewUtils.getText(tvCommunityName);
        clueDataInfo.opration_user = AccountManager.getInstance().getButlerUserId();

        Logger2.info(JsonUtils.toJson(clueDataInfo));

        return clueDataInfo;
    }

    @Override
    public void setCommunityList(List<ServiceCenterListBean.SCLDataBean> serviceCenters) {
        // Example: a list [A with groups g1, g2; B] sets the label to g1's name, communityId to
        // g1.gid and serviceCenterId to A.mid. A null or empty list sets hasServiceCenters to
        // false and shows the error dialog.
        this.hasServiceCenters = serviceCenters != null && serviceCenters.size() > 0;
        this.serviceCenters = serviceCenters;
        if (this.hasServiceCenters) {
            ServiceCenterListBean.SCLDataBean firstServiceCenter = serviceCenters.get(0);
            // Only the first center is checked. If A has no groups, the error dialog appears even
            // when B has some, while hasServiceCenters stays true and the previous ids are kept.
            if (firstServiceCenter != null && firstServiceCenter.groups != null && firstServiceCenter.groups.size() > 0) {
                ServiceCenterListBean.SCLGroupsBean firstGroup = firstServiceCenter.groups.get(0);
                TextViewUtils.setText(firstGroup.groupName, tvCommunityName);
                communityId = firstGroup.gid;
                serviceCenterId = firstServiceCenter.mid;
            } else {
                showCommunityError();
            }
        } else {
            showCommunityError();
        }
    }

    /**
     * Close finishes the screen; retry asks the presenter for the community list again.
     */
    public void showCommunityError() {
        Dialogs.showImageConfirmDialog(false, R.drawable.close_write_icon, "小区信息获取错误", "关闭", 0, "重试", 0,
                new ActionListener() {
                    @Override
                    public void onAction() {
                        finish();
                    }
                }, new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.getCommunityList();
                    }
                });
    }

    @Override
    public void onPostResult(boolean succeed, String message) {
        // This one server message is shown as a short toast with extra wording instead of a
        // dialog; every other message goes to the result dialog.
        if (message.equals("抱歉,该客户在保护期中")) {
            ToastUtils.showShort("抱歉，该客户在保护期中，不能重复提交");
        } else {
            showResultDialog(succeed, message);
        }
    }

    private void showResultDialog(final boolean isSucceed, String message) {
        String btnBack = getString(R.string.back);
        String title = getString(R.string.clue_submit_succeed);
        String btnRetry = getString(R.string.continue_to_publish);
        // The three texts default to the success wording and are swapped for the failure wording
        // when isSucceed is false.
        if (!isSucceed) {
            btnBack = getString(R.string.back_main);
            title = getString(R.string.clue_submit_error);
            btnRetry = getString(R.string.republish);
        }

        // The action listener clears the form only after a success, so another lead can be
        // entered; the confirm listener closes the screen in either case.
        Dialogs.showWhiteConfirmDialog(false, title, message, btnRetry,
                0, btnBack,
                0, new ActionListener() {
                    @Override
                    public void onAction() {
                        if (isSucceed) {
                            resetForm();
                        }
                    }
                }, new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
    }

    public void onCommunitySelect() {
        // The dialog gets the cached list and is preselected with the current ids, so it opens on
        // the community already shown. A pick updates both ids, the label and the button style.
        if (hasServiceCenters) {
            SelectCommunityNewDialog selectCommunityNewDialog = new SelectCommunityNewDialog(
                    this,
                    DecorationClueActivity.this, new SelectCommunityNewDialog.CommunitySelectListener() {
                @Override
                public void onCommunitySelected(String serviceCenterId, ServiceCenterListBean.SCLGroupsBean group) {
                    communityId = group.gid;
                    DecorationClueActivity.this.serviceCenterId = serviceCenterId;
                    TextViewUtils.setText(group.groupName, tvCommunityName);
                    updateConfirmButton();
                }
            }, serviceCenters);
            selectCommunityNewDialog.selectCommunity(serviceCenterId, communityId);
            selectCommunityNewDialog.show();
        } else {
            showCommunityError();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Gives the button the solid style only when the mobile text is exactly 11 characters and
     * service centers exist. For example, 10 digits, or 11 digits with an empty list, leaves it
     * unstyled. This changes the style only, since onViewClicked forwards the tap regardless.
     */
    public void updateConfirmButton() {
        ButtonStyleUtils.setSolidStyle(TextViewUtils.getText(edtConnectMobile).length() == 11 && hasServiceCenters,
                tvConfirmBtn);
    }

    @Override
    public boolean checkDataValid(boolean showMessage) {
        // The community is checked first and && short-circuits, so each call shows at most one
        // message.
        return validateCommunity(showMessage) && validateMobile(showMessage);
    }

    private boolean validateCommunity(boolean showMessage) {
        boolean isValid = hasServiceCenters;
        if (!isValid && showMessage) {
            showMsg("小区数据获取错误");
        }
        return isValid;
    }

    private boolean validateMobile(boolean showMessage) {
        // Only the length is checked, so any 11 characters pass.
        boolean isValid = TextViewUtils.getText(edtConnectMobile).length() == 11;
        if (!isValid && showMessage) {
            showMsg("请输入正确的手机号码");
        }
        return isValid;
    }

    @OnClick({R.id.title_bar_back_arrow, R.id.ll_community_select, R.id.tv_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.ll_community_select:
                onCommunitySelect();
                break;
            case R.id.tv_confirm_btn:
                // The confirm tap goes to the presenter whatever the button style.
                presenter.submitClueData();
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DecorationClueActivity.class));
    }

    /**
     * Clears the inputs and the counter and restyles the button. It then reapplies the cached
     * list, which restores the default community or shows the error dialog, so the user's earlier
     * pick is discarded.
     */
    public void resetForm() {
        TextViewUtils.setText("", edtConnectName);
        TextViewUtils.setText("", edtConnectMobile);
        TextViewUtils.setText("", tvWordCount);
        TextViewUtils.setText("", edtRemark);
        updateConfirmButton();
        setCommunityList(serviceCenters);
    }
}
