/*
 * Form screen for entering a new house listing, either for sale or for rent, acting as the view
 * side of HouseInfoAddContract. initData creates HouseInfoAddPresenter and starts it. Afterwards,
 * clicks, text edits, dialog selections and activity results are all forwarded to the presenter.
 * The presenter drives the screen back through the view methods: choosing sell or rent mode,
 * opening the picker dialogs, filling in the chosen texts, highlighting a rent type and restyling
 * the next button. The getters hand the presenter the raw text of the form fields.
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
import android.widget.Button;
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
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoAddContract;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.HouseInfoAddPresenter;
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
import com.norleria.butler.common.widget.CleanEditText;

import java.util.List;

/**
 * 新增房源
 */
public class HouseInfoAddActivity extends BaseActivity implements HouseInfoAddContract.HouseInfoAddView {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    /**
     * Generic view that initView always hides; nothing else in this class uses it.
     */
    @BindView(R.id.view)
    View           view;
    @BindView(R.id.tv_selected_community)
    TextView       tvSelectedCommunity;
    @BindView(R.id.tv_house)
    TextView       tvHouse;
    @BindView(R.id.btn_split_rent)
    TextView       btnSplitRent;
    @BindView(R.id.btn_all_rent)
    TextView       btnAllRent;
    @BindView(R.id.rl_rent_way)
    RelativeLayout rlRentWay;
    @BindView(R.id.edt_price)
    EditText       edtPrice;
    @BindView(R.id.btn_next)
    Button         btnNext;
    @BindView(R.id.tv_price)
    TextView       tvPrice;
    @BindView(R.id.tv_price_dw)
    TextView       tvPriceDw;
    @BindView(R.id.edt_house_title)
    CleanEditText  edtHouseTitle;
    /**
     * Bound to the house-style row's text, despite the field's name.
     */
    @BindView(R.id.tv_house_style)
    TextView       tvHouseType;
    @BindView(R.id.et_area)
    EditText       etArea;

    /**
     * Created in initData; inputWatcher and every click path dereference it, so it must exist
     * before any text change or click arrives.
     */
    private HouseInfoAddContract.Presenter presenter;

    @Override
    public CharSequence getToolbarTitle() {
        // The toolbar title is read back from the community label, so it shows whatever community
        // was last set through setCommunityText.
        return getCommunityName();
    }

    /**
     * Packs the listing type, community name and the gid and mid identifiers as extras under fixed
     * keys; any reader of these extras must use the same key strings.
     */
    public static void start(Context context, int type, String mid, String gid, String communityName) {
        Intent intent = new Intent(context, HouseInfoAddActivity.class);
        intent.putExtra("intent://param_type", type);
        intent.putExtra("intent://param_community", communityName);
        intent.putExtra("intent://param_gid", gid);
        intent.putExtra("intent://param_mid", mid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_info_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewUtils.hide(view);
    }

    /**
     * When the activity is reused with a new intent, the presenter is told first. Both rent-type
     * buttons are then reset to the grey, unselected style, so neither rent type looks chosen
     * until the presenter highlights one again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.onNewIntentReceived();

        btnSplitRent.setBackgroundResource(R.drawable.bg_grey_round_4r);
        btnSplitRent.setTextColor(ResourceUtils.getColor(R.color.color_text_content));
        btnAllRent.setBackgroundResource(R.drawable.bg_grey_round_4r);
        btnAllRent.setTextColor(ResourceUtils.getColor(R.color.color_text_content));
    }

    /**
     * The order matters: the presenter must exist before any watcher is attached, because
     * inputWatcher calls presenter.onInputChanged on every edit.
     */
    @Override
    protected void initData() {
        presenter = new HouseInfoAddPresenter(this);
        presenter.onPresenterStart();
        edtPrice.addTextChangedListener(inputWatcher);
        etArea.addTextChangedListener(inputWatcher);

        // etArea ends up with two watchers, the shared inputWatcher and an AreaInputWatcher, which
        // run in the order they were added.
        etArea.addTextChangedListener(new AreaInputWatcher(etArea));
    }

    /**
     * Shared by the price and area fields. Every finished edit asks the presenter to re-check the
     * form, for example to switch the next button's style.
     */
    private SimpleTextWatcher inputWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            presenter.onInputChanged();
        }
    };


    /**
     * Each case only forwards to the presenter, except the back arrow, which closes the screen
     * here.
     */
    @OnClick({
            R.id.title_bar_back_arrow, R.id.rl_live, R.id.btn_split_rent, R.id.btn_all_rent, R.id.rl_floor, R.id.btn_next, R.id.rl_house_style
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.rl_live:
                //选择小区
                presenter.onLiveClicked();
                break;
            case R.id.rl_floor:
                //选择楼栋
                presenter.onFloorClicked();
                break;
            case R.id.rl_house_style:
                //选择房型
                presenter.onHouseStyleClicked();
                break;
            case R.id.btn_split_rent:
                //分租
                presenter.onSplitRentClicked();
                break;
            case R.id.btn_all_rent:
                //整租
                presenter.onAllRentClicked();
                break;
            // Always forwarded, even while the button is styled as disabled; the presenter decides
            // whether to proceed.
            case R.id.btn_next:
                presenter.onNextClicked();

                break;
            default:
                break;
        }
    }

    /**
     * Sale layout: the price label and unit switch to the sale strings, the rent-way row is
     * hidden, and price input is capped at 11 characters. Because setFilters replaces the filter
     * array, this cap replaces any earlier one. Only in this mode do title edits trigger
     * onInputChanged.
     */
    @Override
    public void showSellMode() {
        titleBarName.setText(ResourceUtils.getString(R.string.add_new_house_trade));
        TextViewUtils.setText(R.string.housing_sell_clue_price, tvPrice);
        TextViewUtils.setText(R.string.money_unit_wanyuan, tvPriceDw);
        TextViewUtils.setHint(R.string.house_info_edit_input_sell, edtPrice);
        rlRentWay.setVisibility(View.GONE);
        edtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        edtPrice.addTextChangedListener(new PriceInputWatcher(edtPrice));
        // Listens in onTextChanged rather than afterTextChanged, but the effect is the same: each
        // title edit asks the presenter to re-check the form.
        edtHouseTitle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                presenter.onInputChanged();
            }
        });
    }

    /**
     * Rent layout: the rent-way row stays visible. The price field accepts only plain digits,
     * because TYPE_CLASS_NUMBER without the decimal flag disallows a point, and is capped at 9
     * characters. No title watcher is added here.
     */
    @Override
    public void showRentMode() {
        titleBarName.setText(ResourceUtils.getString(R.string.add_new_house_rent));
        edtPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /*-------------------------------弹窗------------------------------*/


    /**
     * 楼栋、单元弹窗
     */
    @Override
    public void showApartmentDialog(HouseInfoBean.ResultBean houseInfoList) {
        SelectPublishApartmentDialog dialog = new SelectPublishApartmentDialog(this, this, new SelectPublishApartmentDialog.ApartmentSelectListener() {
            @Override
            public void onApartmentSelected(HouseInfoBean.ResultBean.BuildingsBean selectedBuilding, HouseInfoBean.ResultBean.BuildingsBean.UnitsBean resultBean) {
                presenter.onApartmentSelected(selectedBuilding, resultBean);
            }
        }, houseInfoList);
        dialog.show();
    }

    /**
     * 房间弹窗
     */
    @Override
    public void showRoomDialog(List<RoomsInfoBean.ResultBean.RoomsBean> roomsInfoBeanList) {
        SelectPublishRoomDialog selectPublishRoomDialog = new SelectPublishRoomDialog(this, this, roomsInfoBeanList, new SelectPublishRoomDialog.OnRoomSelectedListener() {
            @Override
            public void onRoomSelected(RoomsInfoBean.ResultBean.RoomsBean room) {
                presenter.onRoomSelected(room);
            }
        });
        selectPublishRoomDialog.show();
    }

    /**
     * 选择小区弹窗
     */
    @Override
    public void showCommunityDialog(String communityId, String selectedCommunite, List<ServiceCenterListBean.SCLDataBean> groupsList) {
        SelectCommunityDialog dialog = new SelectCommunityDialog(this, this, new SelectCommunityDialog.OnCommunitySelectListener() {
            @Override
            public void onCommunitySelected(String title, ServiceCenterListBean.SCLGroupsBean gidBean) {
                presenter.onCommunitySelected(title, gidBean);

            }
        }, groupsList);
        dialog.setSelection(communityId, selectedCommunite);
        dialog.show();
    }


    /**
     * Returns the raw text, which may be empty; parsing and validation are left to the presenter.
     */
    @Override
    public String getPrice() {
        return edtPrice.getText().toString();
    }

    @Override
    public void setHouseText(String content) {
        TextViewUtils.setText(content, tvHouse);
    }

    @Override
    public void setCommunityText(String content) {
        TextViewUtils.setText(content, tvSelectedCommunity);
    }

    @Override
    public void setPriceText(String content) {
        TextViewUtils.setText(content, edtPrice);
    }

    @Override
    public void setHouseTitleText(String content) {
        TextViewUtils.setText(content, edtHouseTitle);
    }

    @Override
    public void setHouseTypeText(String content) {
        TextViewUtils.setText(content, tvHouseType);
    }

    /**
     * Raw area text, which may be empty.
     */
    @Override
    public String getArea() {
        return etArea.getText().toString();
    }

    /**
     * This and setNextDisabled only change the button's look; neither calls setEnabled, so clicks
     * still reach onNextClicked.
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
     * This and setRentTypeSplit each highlight one button and grey out the other, so at most one
     * rent type looks selected.
     */
    @Override
    public void setRentTypeAll() {
        btnAllRent.setBackgroundResource(R.drawable.bg_red_round_4r);
        btnAllRent.setTextColor(ResourceUtils.getColor(R.color.color_btn_mainbtn_normal_bg));
        btnSplitRent.setBackgroundResource(R.drawable.bg_grey_round_4r);
        btnSplitRent.setTextColor(ResourceUtils.getColor(R.color.color_text_content));
    }

    @Override
    public void setRentTypeSplit() {
        btnSplitRent.setBackgroundResource(R.drawable.bg_red_round_4r);
        btnSplitRent.setTextColor(ResourceUtils.getColor(R.color.color_btn_mainbtn_normal_bg));
        btnAllRent.setBackgroundResource(R.drawable.bg_grey_round_4r);
        btnAllRent.setTextColor(ResourceUtils.getColor(R.color.color_text_content));
    }

    /**
     * The selection screen is opened through its own start helper. Any result returned to this
     * activity is handled in onActivityResult below.
     */
    @Override
    public void openApartmentSelect() {
        PublishTradeSelectApartmentActivity.start(this);
    }

    /**
     * Forwarded after the framework's own handling so the presenter can read the returned data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides the keyboard tied to the price field on every touch event anywhere in the window,
     * including moves, before dispatching the event normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        KeyboardUtils.hideKeyboard(edtPrice);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Read through TextViewUtils like the other label getters, so the presenter receives the text
     * from a single helper.
     */
    @Override
    public String getHouseTitle() {
        return TextViewUtils.getText(edtHouseTitle);
    }


    /**
     * Public and not part of the contract; getToolbarTitle uses it.
     */
    public String getCommunityName() {
        return TextViewUtils.getText(tvSelectedCommunity);
    }

    @Override
    public String getHouseType() {
        return TextViewUtils.getText(tvHouseType);
    }
}
