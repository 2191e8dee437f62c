/*
 * Runs the first screen for publishing a house for sale or rent. The launcher's type extra picks
 * the sale or rent titles and price limits. The screen forwards row taps, dialog picks and the
 * next tap to a presenter. The presenter calls back through the view methods to open the
 * apartment, room and community dialogs, fill in texts and open
 * PublishTradeSelectApartmentActivity. The presenter is created in initData, and the row clicks,
 * the next click and the dialog callbacks all depend on it. onNewIntent resets the presenter and
 * the rent-way buttons, and onActivityResult either closes this screen or hands the result to the
 * presenter.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.client.service.dialog.SelectCommunityDialog;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.house.service.publish.trade.contract.PublishTradeContract;
import com.norleria.butler.butler.workplace.house.service.publish.trade.bean.HouseInfoBean;
import com.norleria.butler.butler.workplace.house.service.publish.trade.bean.RoomsInfoBean;
import com.norleria.butler.butler.workplace.house.service.publish.trade.bean.SubmitHouseBean;
import com.norleria.butler.butler.workplace.house.service.publish.trade.presenter.PublishTradePresenterImpl;
import com.norleria.butler.butler.workplace.house.service.publish.trade.view.PriceInputWatcher;
import com.norleria.butler.butler.workplace.house.service.publish.trade.view.SelectPublishApartmentDialog;
import com.norleria.butler.butler.workplace.house.service.publish.trade.view.SelectPublishRoomDialog;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ResourceUtils;
import com.norleria.butler.common.utils.TextViewUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.point.PointReporter;

import java.util.List;

/**
 * service 发布出售/出租
 */

public class PublishTradeActivity extends BaseActivity implements PublishTradeContract.PublishTradeView {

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
    @BindView(R.id.tv_star1)
    TextView tvStar1;
    @BindView(R.id.tv_selected_community)
    TextView tvSelectedCommunity;
    @BindView(R.id.iv_right_arrow1)
    ImageView ivRightArrow1;
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.rl_floor)
    RelativeLayout rlFloor;
    @BindView(R.id.btn_split_rent)
    TextView btnSplitRent;
    @BindView(R.id.btn_all_rent)
    TextView btnAllRent;
    @BindView(R.id.rl_rent_way)
    RelativeLayout rlRentWay;
    @BindView(R.id.edt_price)
    EditText edtPrice;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_dw)
    TextView tvPriceDw;

    /**
     * Read from the type extra in initData; it is 0 when the extra is missing, which takes the
     * rent branch and fires neither report in onResume.
     */
    private int tradeType;
    /**
     * A new bean is made in initData; only the two rent-way buttons write into it here, storing
     * their rent type code.
     */
    private SubmitHouseBean submitHouseBean;
    /**
     * Created in initData, so the click handlers and dialog callbacks must not run before it.
     */
    private PublishTradeContract.PublishTradePresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_renting_house1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        ViewUtils.fitStatusBar(view);
    }

    /**
     * Runs when this instance is handed a new intent, for example a relaunch through start. The
     * presenter resets its own state and both rent-way buttons go back to grey. tradeType is not
     * read again and submitHouseBean keeps any rent type chosen earlier.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.onReset();
        btnSplitRent.setBackgroundResource(R.drawable.bg_grey_round_4r);
        btnSplitRent.setTextColor(ResourceUtils.getColor(R.color.color_text_content));
        btnAllRent.setBackgroundResource(R.drawable.bg_grey_round_4r);
        btnAllRent.setTextColor(ResourceUtils.getColor(R.color.color_text_content));
    }

    @Override
    protected void initData() {

        submitHouseBean = new SubmitHouseBean();

        presenter = new PublishTradePresenterImpl(this);
        // The loading indicator stays up until the presenter calls hideLoading.
        showLoading();
        presenter.onPresenterStart();

        // This runs after onPresenterStart returns, so getTradeType answers 0 to anything the
        // presenter asks during its start.
        readIntentType();

        // 32: sale, otherwise rent
        if(tradeType == 32) {
            TextViewUtils.setText(R.string.publish_trade_sell_title, titleBarName);
            TextViewUtils.setText(R.string.housing_sell_clue_price, tvPrice);
            TextViewUtils.setText(R.string.money_unit_wanyuan, tvPriceDw);
            edtPrice.setHint(getString(R.string.publish_trade_sell_price_hint));
            // A sale has no rent way, so its row is hidden and submitHouseBean gets no rent type
            // for a sale.
            rlRentWay.setVisibility(View.GONE);
            // Sale prices are capped at 11 characters, and PriceInputWatcher is attached to follow
            // what the user types.
            edtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            edtPrice.addTextChangedListener(new PriceInputWatcher(edtPrice));
        } else {
            TextViewUtils.setText(R.string.publish_trade_rent_title, titleBarName);
            // Rent takes digits only and at most 9 characters: 123456789 fits, and the filter
            // refuses a tenth digit.
            edtPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
            edtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        }
    }

    private void readIntentType() {
        // The key must match the one start puts; without it the default 0 is used.
        tradeType = getIntent().getIntExtra("type", 0);
    }


    @OnClick(R.id.rl_live)
    public void liveClick() {
        presenter.onLiveClick();
    }

    @OnClick(R.id.rl_floor)
    public void floorClick() {
        presenter.onFloorClick();
    }



    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.btn_split_rent)
    public void splitRentClick() {
        // "20": split rent
        submitHouseBean.setRent_type("20");
        // The tapped button turns red and the other grey, so only one looks picked; allRentClick
        // mirrors this with code "10".
        btnSplitRent.setBackgroundResource(R.drawable.bg_red_round_4r);
        btnSplitRent.setTextColor(ResourceUtils.getColor(R.color.color_btn_mainbtn_normal_bg));
        btnAllRent.setBackgroundResource(R.drawable.bg_grey_round_4r);
        btnAllRent.setTextColor(ResourceUtils.getColor(R.color.color_text_content));
    }

    @OnClick(R.id.btn_all_rent)
    public void allRentClick() {
        // "10": whole rent
        submitHouseBean.setRent_type("10");
        btnAllRent.setBackgroundResource(R.drawable.bg_red_round_4r);
        btnAllRent.setTextColor(ResourceUtils.getColor(R.color.color_btn_mainbtn_normal_bg));
        btnSplitRent.setBackgroundResource(R.drawable.bg_grey_round_4r);
        btnSplitRent.setTextColor(ResourceUtils.getColor(R.color.color_text_content));
    }


    @OnClick(R.id.btn_next)
    public void nextClick() {
        // Only the community and house texts are checked; the price goes to the presenter as
        // typed, even when empty.
        if (isInputValid()) {
            presenter.submit(
                    tvSelectedCommunity.getText().toString(),
                    edtPrice.getText().toString());
        } else {
            ToastUtils.show("请输入必填项");
        }
    }

    /**
     * Puts type under the key that readIntentType reads, for example 32 for a sale.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PublishTradeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void showApartmentSelect(HouseInfoBean.ResultBean data) {
        // A new dialog is built on each call, and the building and unit the user picks go straight
        // to the presenter.
        new SelectPublishApartmentDialog(this, this, new SelectPublishApartmentDialog.ApartmentSelectListener() {
            @Override
            public void onApartmentSelected(HouseInfoBean.ResultBean.BuildingsBean buildingsBean, HouseInfoBean.ResultBean.BuildingsBean.UnitsBean unitsBean) {
                presenter.onApartmentSelected(buildingsBean, unitsBean);
            }
        }, data).showDialog();
    }

    @Override
    public void showRoomSelect(List<RoomsInfoBean.ResultBean.RoomsBean> data) {
        // The user's room pick is handed to the presenter, which then decides what the house row
        // shows.
        new SelectPublishRoomDialog(this, this, data, new SelectPublishRoomDialog.OnRoomSelectedListener() {
            @Override
            public void onRoomSelected(RoomsInfoBean.ResultBean.RoomsBean room) {
                presenter.onRoomSelected(room);
            }
        }).showDialog();
    }

    @Override
    public void showCommunitySelect(String hint, String subHint, List<ServiceCenterListBean.SCLDataBean> data) {
        SelectCommunityDialog dialog = new SelectCommunityDialog(this, this, new SelectCommunityDialog.OnCommunitySelectListener() {
            @Override
            public void onCommunitySelected(String communityId, ServiceCenterListBean.SCLGroupsBean sclGroupsBeans) {
                presenter.onCommunitySelected(communityId, sclGroupsBeans);
            }
        }, data);
        dialog.setSelection(hint, subHint);
        dialog.showDialog();
    }

    @Override
    public void updateNextButton() {
        // The button turns red once a house text is shown; nothing in this class turns it grey
        // again, and nextClick checks the inputs itself anyway.
        if (!TextViewUtils.isEmpty(tvHouse)) {
            btnNext.setBackgroundResource(R.drawable.recentgle_red_filled);
            btnNext.setTextColor(ResourceUtils.getColor(R.color.white));
        }
    }

    @Override
    public void setHouseText(String text) {
        TextViewUtils.setText(text, tvHouse);
    }

    @Override
    public void setCommunityText(String text) {
        TextViewUtils.setText(text, tvSelectedCommunity);
    }

    @Override
    public void setPriceText(String text) {
        TextViewUtils.setText(text, edtPrice);
    }

    @Override
    public void openSelectApartment() {
        PublishTradeSelectApartmentActivity.start(this);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public int getTradeType() {
        return tradeType;
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * True only when both the community and house texts are non-empty; a filled community with no
     * house gives false, and nextClick then shows a toast.
     */
    public boolean isInputValid() {
        if (TextViewUtils.isEmpty(tvSelectedCommunity)) return false;
        return !TextViewUtils.isEmpty(tvHouse);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a view point for type 16 and another for type 32 on every resume; any other
        // type, 0 included, reports nothing.
        if (tradeType != 0 && tradeType == 16) {
            PointReporter.getInstance().report("PublishTradeActivityTYPE_RENT", "fbcz_fangyuan");
        }

        if (tradeType != 0 && tradeType == 32) {
            PointReporter.getInstance().report("PublishTradeActivityTYPE_SALE", "fbmf_fangyuan");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 with RESULT_OK closes this screen without consulting the presenter; every
        // other result goes to the presenter.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish();
            return;
        }

        presenter.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch event before normal dispatch, so any touch, even on the price
        // field, first hides the keyboard.
        KeyboardUtils.hideSoftInput(edtPrice);
        return super.dispatchTouchEvent(ev);
    }
}
