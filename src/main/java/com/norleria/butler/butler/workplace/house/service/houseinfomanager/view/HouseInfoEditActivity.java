/*
 * Screen for editing one house listing in either sale or rent mode, acting as the view side of a
 * presenter. Clicks, text edits, dialog choices and activity results are forwarded to the
 * presenter. The presenter calls back to fill fields, switch mode, mark a rent way and restyle the
 * save button. Each setter that changes a shown field asks the presenter to re-check input, so the
 * save button's look follows the current data. The presenter is only built in initData, and every
 * callback here dereferences it.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.client.service.dialog.SelectCommunityDialog;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.house.service.AreaInputWatcher;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoEditContract;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.HouseInfoEditPresenter;
import com.norleria.butler.butler.workplace.house.service.publish.trade.bean.HouseInfoBean;
import com.norleria.butler.butler.workplace.house.service.publish.trade.bean.RoomsInfoBean;
import com.norleria.butler.butler.workplace.house.service.publish.trade.ui.PublishTradeSelectApartmentActivity;
import com.norleria.butler.butler.workplace.house.service.publish.trade.view.PriceInputWatcher;
import com.norleria.butler.butler.workplace.house.service.publish.trade.view.SelectPublishApartmentDialog;
import com.norleria.butler.butler.workplace.house.service.publish.trade.view.SelectPublishRoomDialog;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ResourceUtils;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.TextViewUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.dialog.CommonDialog;
import com.norleria.butler.common.widget.dialog.OnDialogCancelListener;
import com.norleria.butler.common.widget.dialog.OnDialogConfirmListener;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.List;

public class HouseInfoEditActivity extends BaseActivity implements HouseInfoEditContract.View2 {

    /**
     * Created in initData; the text watcher, the reload listener, the click handler and every
     * setter call into it, so it must exist before any of them fire.
     */
    private HouseInfoEditContract.Presenter presenter;

    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;

    @BindView(R.id.title_bar_name)
    TextView titleBarName;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.tv_selected_community)
    TextView tvSelectedCommunity;

    @BindView(R.id.tv_house)
    TextView tvHouse;

    @BindView(R.id.btn_split_rent)
    TextView btnSplitRent;

    @BindView(R.id.btn_all_rent)
    TextView btnAllRent;

    @BindView(R.id.rl_rent_way)
    RelativeLayout rlRentWay;

    @BindView(R.id.edt_price)
    EditText edtPrice;

    @BindView(R.id.btn_save_and_up_to_shelf)
    TextView btnNext;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_price_dw)
    TextView tvPriceDw;

    @BindView(R.id.tv_house_title)
    TextView tvHouseTitle;

    @BindView(R.id.tv_house_style)
    TextView tvHouseType;

    @BindView(R.id.tv_house_info_type)
    TextView tvHouseInfoType;

    @BindView(R.id.et_area)
    EditText etArea;

    /**
     * Starts the editor with the listing id and info type as intent extras under these two string
     * keys; whatever reads the intent has to use the same keys.
     */
    public static void start(Context context, String houseInfoId, int infoType) {
        Intent intent = new Intent(context, HouseInfoEditActivity.class);
        intent.putExtra("intent://house_info_id", houseInfoId);
        intent.putExtra("intent://house_info_type", infoType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_info_edit_activiy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewUtils.fitStatusBar(view);
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Retry from the error or empty state is handed entirely to the presenter, which
                // decides what to fetch again.
                presenter.reload();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The presenter handles the new intent first, and only then are both rent-way buttons
        // reset to the grey unselected style, so neither looks chosen afterwards until
        // setAllRentSelected or setSplitRentSelected runs.
        presenter.handleNewIntent();
        btnSplitRent.setBackgroundResource(R.drawable.bg_grey_round_4r);
        btnSplitRent.setTextColor(ResourceUtils.getColor(R.color.color_text_content));
        btnAllRent.setBackgroundResource(R.drawable.bg_grey_round_4r);
        btnAllRent.setTextColor(ResourceUtils.getColor(R.color.color_text_content));
    }

    @Override
    protected void initData() {
        // The presenter must exist before the watchers below are attached, because each text
        // change calls presenter.checkInput().
        presenter = new HouseInfoEditPresenter(this);
        presenter.onPresenterStart();

        edtPrice.addTextChangedListener(textWatcher);
        etArea.addTextChangedListener(textWatcher);
        // The area field carries two watchers: the shared validating one and AreaInputWatcher,
        // added in that order.
        etArea.addTextChangedListener(new AreaInputWatcher(etArea));
    }

    /**
     * Shared by the price and area fields; after any edit it does nothing but ask the presenter to
     * re-validate the form.
     */
    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            presenter.checkInput();
        }
    };


    /**
     * One handler for every clickable row and button. Each case forwards to the matching presenter
     * method, except the back arrow and the just-save button, which both open the exit
     * confirmation instead of calling the presenter.
     */
    @OnClick({R.id.btn_split_rent, R.id.btn_all_rent, R.id.rl_live, R.id.btn_save_and_up_to_shelf, R.id.rl_floor
            , R.id.title_bar_back_arrow, R.id.rl_house_title, R.id.rl_house_style, R.id.btn_just_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_split_rent:
                presenter.onSplitRentClick();
                break;
            case R.id.btn_all_rent:
                presenter.onAllRentClick();
                break;
            case R.id.rl_live:
                presenter.onLiveClick();
                break;
            case R.id.rl_floor:
                presenter.onFloorClick();
                break;
            case R.id.rl_house_title:
                presenter.onHouseTitleClick();
                break;
            case R.id.rl_house_style:
                presenter.onHouseStyleClick();
                break;
            case R.id.btn_save_and_up_to_shelf:
                presenter.onSaveAndUpToShelfClick();
                break;
            case R.id.btn_just_save:
            case R.id.title_bar_back_arrow:
                showExitConfirm();
                break;
        }
    }

    /**
     * Cancel leaves the screen as it is; confirm finishes the activity directly without calling
     * the presenter, so nothing is saved on this path.
     */
    private void showExitConfirm() {
        CommonDialog.showConfirmDialog(
                true,
                "是否要退出房源编辑?",
                null,
                0,
                null,
                0,
                new OnDialogCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                },
                new OnDialogConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
    }

    /**
     * Sale mode relabels the title, price label, unit, price hint and info type, hides the
     * rent-way row, caps the price at 11 characters and adds a PriceInputWatcher. That watcher is
     * added on each call, on top of the validating watcher from initData.
     */
    @Override
    public void showSellMode() {
        TextViewUtils.setText(ResourceUtils.getString(R.string.house_info_manager), titleBarName);
        TextViewUtils.setTextRes(R.string.housing_sell_clue_price, tvPrice);
        TextViewUtils.setTextRes(R.string.money_unit_wanyuan, tvPriceDw);
        TextViewUtils.setTextRes(R.string.house_info_edit_input_sell, edtPrice);
        TextViewUtils.setTextRes(R.string.house_info_house_trade, tvHouseInfoType);
        rlRentWay.setVisibility(View.GONE);
        edtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        edtPrice.addTextChangedListener(new PriceInputWatcher(edtPrice));
    }

    /**
     * Rent mode changes only the info type label and keeps the rest of the layout, including the
     * rent-way row. TYPE_CLASS_NUMBER without decimal or sign flags restricts the price to plain
     * digits, and the filter caps it at 9 characters.
     */
    @Override
    public void showRentMode() {
        TextViewUtils.setTextRes(R.string.house_info_house_rent, tvHouseInfoType);
        edtPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
    }

    @Override
    public void showContent() {
        multipleStateLayout.showContent();
    }

    @Override
    public void showEmptyState() {
        multipleStateLayout.showEmpty();
    }

    /**
     * Uses the base activity's loading indicator, not the multiple-state layout; hideLoading
     * dismisses it again.
     */
    @Override
    public void showLoadingView() {
        showLoading();
    }

    @Override
    public void showErrorState() {
        multipleStateLayout.showError();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Does nothing; the only retry path in this class is the state layout's reload listener set in
     * initView.
     */
    @Override
    public void onPageRefresh() {

    }

    @Override
    public void showApartmentDialog(HouseInfoBean.ResultBean resultBean) {
        // Builds a new dialog on each call from the presenter's data; the chosen building and unit
        // go straight back to the presenter.
        new SelectPublishApartmentDialog(this, this, new SelectPublishApartmentDialog.ApartmentSelectListener() {
            @Override
            public void onApartmentSelected(HouseInfoBean.ResultBean.BuildingsBean buildingsBean, HouseInfoBean.ResultBean.BuildingsBean.UnitsBean unitsBean) {
                presenter.onApartmentSelected(buildingsBean, unitsBean);
            }
        }, resultBean).showDialog();
    }

    @Override
    public void showRoomDialog(List<RoomsInfoBean.ResultBean.RoomsBean> rooms) {
        // Each call builds a new dialog over the given room list, and the chosen room is passed
        // back to the presenter.
        new SelectPublishRoomDialog(this, this, rooms, new SelectPublishRoomDialog.OnRoomSelectedListener() {
            @Override
            public void onRoomSelected(RoomsInfoBean.ResultBean.RoomsBean rooms) {
                presenter.onRoomSelected(rooms);
            }
        }).showDialog();
    }

    @Override
    public void showCommunityDialog(String groupId, String districtId, List<ServiceCenterListBean.SCLDataBean> data) {
        SelectCommunityDialog dialog = new SelectCommunityDialog(this, this, new SelectCommunityDialog.OnCommunitySelectListener() {
            @Override
            public void onCommunitySelected(String proId, ServiceCenterListBean.SCLGroupsBean sclGroupsBean) {
                presenter.onCommunitySelected(proId, sclGroupsBean);
            }
        }, data);
        // Preselecting the current group and district before showing means the dialog opens on the
        // previous choice; the picked proId and group go back to the presenter.
        dialog.setDefaultSelection(groupId, districtId);
        dialog.showDialog();
    }

    @Override
    public String getPrice() {

        // Returns the raw text, which may be empty; no parsing or trimming happens here.
        return edtPrice.getText().toString();
    }

    /**
     * Like the setters that follow, this writes the text and then re-runs checkInput, so a value
     * set by the presenter counts toward enabling save just as typed input would.
     */
    @Override
    public void setHouseName(String name) {
        TextViewUtils.setText(name, tvHouse);
        presenter.checkInput();
    }

    @Override
    public void setAreaText(String area) {
        TextViewUtils.setText(area, etArea);
        presenter.checkInput();
    }

    @Override
    public String getArea() {

        return etArea.getText().toString();
    }

    @Override
    public void setCommunityName(String name) {
        TextViewUtils.setText(name, tvSelectedCommunity);
        presenter.checkInput();
    }

    @Override
    public void setPriceText(String text) {
        TextViewUtils.setText(text, edtPrice);
        presenter.checkInput();
    }

    @Override
    public void setHouseTitle(String title) {
        TextViewUtils.setText(title, tvHouseTitle);
        presenter.checkInput();
    }

    @Override
    public void setHouseType(String type) {
        TextViewUtils.setText(type, tvHouseType);
        presenter.checkInput();
    }

    /**
     * Enabled and disabled differ only in the background drawable, and the text stays white in
     * both. The button is never actually disabled, so clicks still reach the presenter either way.
     */
    @Override
    public void setNextEnabled() {
        btnNext.setBackgroundResource(R.drawable.recentgle_red_filled);
        btnNext.setTextColor(ResourceUtils.getColor(R.color.white));
    }

    @Override
    public void setNextDisabled() {
        btnNext.setBackgroundResource(R.drawable.recentgle_gray);
        btnNext.setTextColor(ResourceUtils.getColor(R.color.white));
    }

    /**
     * The two rent-way buttons are kept mutually exclusive: the chosen one gets the red style and
     * the other is reset to grey.
     */
    @Override
    public void setAllRentSelected() {
        btnAllRent.setBackgroundResource(R.drawable.bg_red_round_4r);
        btnAllRent.setTextColor(ResourceUtils.getColor(R.color.color_btn_mainbtn_normal_bg));
        btnSplitRent.setBackgroundResource(R.drawable.bg_grey_round_4r);
        btnSplitRent.setTextColor(ResourceUtils.getColor(R.color.color_text_content));
    }

    @Override
    public void setSplitRentSelected() {
        btnSplitRent.setBackgroundResource(R.drawable.bg_red_round_4r);
        btnSplitRent.setTextColor(ResourceUtils.getColor(R.color.color_btn_mainbtn_normal_bg));
        btnAllRent.setBackgroundResource(R.drawable.bg_grey_round_4r);
        btnAllRent.setTextColor(ResourceUtils.getColor(R.color.color_text_content));
    }

    @Override
    public void openApartmentSelect() {
        PublishTradeSelectApartmentActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base handling runs first, then every result is passed to the presenter; this class
        // checks no request or result codes itself.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard for the price field on every touch anywhere on the screen, then
        // dispatches normally, so the touch is not consumed here.
        KeyboardUtils.hideKeyboard(edtPrice);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * These getters hand the presenter the live views so it can read or style them directly.
     */
    @Override
    public TextView getHouseView() {
        return tvHouse;
    }

    @Override
    public TextView getHouseTypeView() {
        return tvHouseType;
    }

    @Override
    public TextView getCommunityView() {
        return tvSelectedCommunity;
    }

    @Override
    public String getHouseTitle() {
        // The title is read back from the view rather than from a stored field, so the displayed
        // text is the only record of it.
        return TextViewUtils.getText(tvHouseTitle);
    }
}
