/*
 * Lets the user write text for a community, choose the community and preview the result. A
 * presenter created in initData drives the screen. The text watcher reports every new length to
 * the presenter, and the community row and the reload action both open a picker that the presenter
 * fills through showCommunityPicker. The preview button hands the current text to the presenter.
 * Images are shown in a RecyclerView that never scrolls on its own. Activity results with code
 * -500 close the screen, and all others go to the presenter.
 */
package com.norleria.butler.butler.workplace.house.service.community.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseMultiStateActivity;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.house.service.community.contract.ServiceCenterContract;
import com.norleria.butler.butler.workplace.house.service.community.dialog.CommunitySampleDialog;
import com.norleria.butler.butler.workplace.house.service.community.dialog.SelectCommunityNewDialog;
import com.norleria.butler.butler.workplace.house.service.community.presenter.CommunityInfoPresenter;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.List;

/**
 * @des 社区信息收集
 */

public class CommunityInfoInputActivity extends BaseMultiStateActivity implements ServiceCenterContract.ServiceCenterView {
    @BindView(R.id.title_bar_name)              TextView                        tvTitle;
    @BindView(R.id.title_bar_right_txt)         TextView                        tvBarRight;
    @BindView(R.id.rv_img)                      RecyclerView                    rvImg;
    @BindView(R.id.et_content)                  EditText                        etContent;
    @BindView(R.id.btn_preview)                 Button                          btnPreview;
    @BindView(R.id.tv_community)                TextView                        tvCommunity;
    @BindView(R.id.tv_edt_num)                  TextView                        tvEdtNum;
    @BindView(R.id.view)                        View                            viewLine;
    @BindView(R.id.multiple_state_layout)       MultipleStateFrameLayout        multipleStateFrameLayout;
    private   ServiceCenterContract.ServiceCenterPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommunityInfoInputActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_info_input;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StringUtils.setTextsFromRes(R.string.community_info_input_ex, tvBarRight);
        StringUtils.setTextsFromRes(R.string.community_info_input_title, tvTitle);
        ViewUtils.hideViews(viewLine);
        ViewUtils.setViewsVisible(tvBarRight);
        tvBarRight.setTextColor(getResources().getColor(R.color.gray_333333));
        tvBarRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Together with canScrollVertically returning false, this keeps the image list from
        // scrolling by itself.
        rvImg.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        presenter = new CommunityInfoPresenter(this);
        presenter.onPresenterStart();
        etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // afterTextChanged also fires when the text is set in code, for example through
                // setContent. The watcher is added only after onPresenterStart, so text set during
                // that call is not reported.
                presenter.onContentChanged(s.length());
            }
        });
        // Vertical scrolling is turned off. Horizontal scrolling keeps the default, which is false
        // for a vertical LinearLayoutManager.
        LinearLayoutManager llm = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return super.canScrollHorizontally();
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvImg.setLayoutManager(llm);

        // Reloading from an error or empty state reopens the community picker instead of retrying
        // a load.
        multipleStateFrameLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.openCommunityPicker();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is set only in initData, so it is checked here before being stopped.
        if (presenter != null) {
            presenter.onPresenterStop();
        }
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void showContentCount(String count) {
        tvEdtNum.setText(count);
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        rvImg.setAdapter(adapter);
    }

    @Override
    public void setCommunityName(String communityName) {
        tvCommunity.setText(communityName);
    }

    @Override
    public void hideCommunityArrow() {
        tvCommunity.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void enablePreview() {
        btnPreview.setEnabled(true);
        btnPreview.setBackgroundColor(getResources().getColor(R.color.norleria_red));
        btnPreview.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void setContent(String content) {
        StringUtils.setTexts(content, etContent);
        // Moves the cursor to the end of the text actually in the field after it has been set.
        etContent.setSelection(etContent.getText().toString().length());
    }

    @Override
    public void showCommunityPicker(String serviceCenterId, String groupId, List<ServiceCenterListBean.SCLDataBean> list) {
        SelectCommunityNewDialog dialog = new SelectCommunityNewDialog(this, this,
                new SelectCommunityNewDialog.CommunitySelectListener() {
                    @Override
                    public void onCommunitySelected(String name, ServiceCenterListBean.SCLGroupsBean item) {
                        presenter.selectGroup(name, item);
                    }
                }, list);
        // The current service center and group are preselected after the dialog is toggled.
        dialog.toggle();
        dialog.selectCommunity(serviceCenterId, groupId);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.btn_preview, R.id.rl_community, R.id.title_bar_back_arrow, R.id.title_bar_right_txt})
    public void onClick(View view) {
        // The keyboard is hidden before every click action, including finishing the screen.
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.btn_preview:
                presenter.showPreview(etContent.getText().toString());
                break;
            case R.id.rl_community:
                presenter.openCommunityPicker();
                break;
            case R.id.title_bar_right_txt:
                new CommunitySampleDialog().toggle();
                break;
        }
    }

    @SuppressWarnings("unused")
    @OnTouch({R.id.et_content})
    public boolean onContentTouchEvent(MotionEvent e) {
        KeyboardUtils.hideKeyboard(this);
        // The activity's onTouchEvent usually returns false, so the EditText still receives the
        // touch after the keyboard is hidden.
        return super.onTouchEvent(e);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code -500 ends this screen without reaching the presenter. super is called in
        // both branches.
        if (resultCode == -500) {
            finish();
        } else {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public MultipleStateFrameLayout getStateLayout() {
        return multipleStateFrameLayout;
    }
}
