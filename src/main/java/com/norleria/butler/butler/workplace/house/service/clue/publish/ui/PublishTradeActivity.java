/*
 * Runs the first step of publishing a rent or sale clue. The user picks a community and a
 * building, unit and room, enters a price and, for rentals, a rent way, then taps next. Clicks are
 * handed to the HousePublishContract presenter, and the presenter drives the view methods here
 * (showHouseInfo, showRooms, showServiceCenters, showAddress, setPrice and the rest) to open
 * pickers and fill labels. The int extra "type" chooses the sale (32) or rent layout in initData
 * and is read back through getTradeType. Choices that are not shown as text, such as the rent way,
 * are written straight into the submitHouse bean.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.norleria.butler.butler.workplace.bean.clue.publish.HouseInfoBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.RoomsInfoBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.SubmitHouseBean;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.house.service.clue.publish.contract.HousePublishContract;
import com.norleria.butler.butler.workplace.house.service.clue.publish.presenter.PublishTradePresenter;
import com.norleria.butler.butler.workplace.house.service.clue.publish.watcher.PriceTextWatcher;
import com.norleria.butler.butler.workplace.house.service.community.dialog.SelectCommunityNewDialog;
import com.norleria.butler.common.utils.ButtonStyleUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.PickerFactory;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.picker.listener.OnOptionsConfirmListener;

import java.util.List;

/**
 * 功能：
 * 发布出租/出售线索步骤1
 */

public class PublishTradeActivity extends BaseActivity implements HousePublishContract.HousePublishView {
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_selected_community)
    TextView tvSelectedCommunity;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.btn_split_rent)
    RoundButton btnSplitRent;
    @BindView(R.id.btn_all_rent)
    RoundButton btnAllRent;
    @BindView(R.id.rl_rent_way)
    RelativeLayout rlRentWay;
    @BindView(R.id.edt_price)
    EditText edtPrice;
    @BindView(R.id.btn_next)
    RoundButton btnNext;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_dw)
    TextView tvPriceDw;

    /**
     * Holds the clue being built on this screen; the rent way buttons write rent_type into it
     * directly. It is created anew in every initData call and is public, so other classes can read
     * it.
     */
    public SubmitHouseBean submitHouse;
    /**
     * Read from the "type" extra. 32 selects the sale layout, 16 is tracked as the rent page in
     * onResume, and any other value falls through to the rent layout. It is 0 when the extra is
     * absent.
     */
    private int tradeType;
    /**
     * Created in initData; every click handler and view callback goes through it, so none of them
     * may run before initData.
     */
    private HousePublishContract.HousePublishPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renting_house1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewUtils.hideViews(view);
        // Both rent way buttons start in the unselected stroke style, which matches a rent type
        // that has not been chosen yet.
        ButtonStyleUtils.setStrokeStyle(false, btnAllRent, btnSplitRent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a running instance receives a new intent, the presenter state and the rent way
        // button styling are reset so the form starts over.
        presenter.reset();
        ButtonStyleUtils.setStrokeStyle(false, btnSplitRent, btnAllRent);
        ViewUtils.setViewsVisible();
    }

    @Override
    protected void initData() {
        submitHouse = new SubmitHouseBean();
        presenter = new PublishTradePresenter(this);
        // The loading indicator stays up until the presenter calls hideLoading.
        showLoading();
        presenter.onPresenterStart();
        // tradeType must be read before the branch below, because that branch picks the whole
        // layout variant from it.
        readTradeType();

        // 32：出售，其他：出租
        if (tradeType == 32) {
            StringUtils.setTextsFromRes(R.string.publish_trade_sell_title, titleBarName);
            StringUtils.setTextsFromRes(R.string.housing_sell_clue_price, tvPrice);
            StringUtils.setTextsFromRes(R.string.money_unit_wanyuan, tvPriceDw);
            edtPrice.setHint(getString(R.string.publish_trade_sell_price_hint));
            rlRentWay.setVisibility(View.GONE);
            // Sale prices allow at most 11 characters and pass through PriceTextWatcher, which
            // keeps one decimal place and caps the value.
            edtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            edtPrice.addTextChangedListener(new PriceTextWatcher(edtPrice));


        } else {
            StringUtils.setTextsFromRes(R.string.publish_trade_rent_title, titleBarName);
            // Rent prices take whole numbers only: numeric input without a decimal point, at most
            // 9 digits, and no watcher.
            edtPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
            edtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});

        }
    }


    private void readTradeType() {
        Intent intent = getIntent();
        // A missing extra gives 0, which shows the rent form and records no page path.
        tradeType = intent.getIntExtra("type", 0);
    }

    @OnClick(R.id.rl_live)
    public void liveClick() {
        presenter.loadHouse();
    }

    @OnClick(R.id.rl_floor)
    public void floorClick() {
        presenter.submit();
    }


    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.btn_split_rent)
    public void splitRentClick() {
        // Split rent stores "20" as rent_type and all rent stores "10". Each handler sets the
        // chosen button's stroke style and clears the other's, so only one looks selected.
        submitHouse.setRent_type("20");
        ButtonStyleUtils.setStrokeStyle(false, btnAllRent);
        ButtonStyleUtils.setStrokeStyle(true, btnSplitRent);
    }

    @OnClick(R.id.btn_all_rent)
    public void allRentClick() {
        submitHouse.setRent_type("10");
        ButtonStyleUtils.setStrokeStyle(true, btnAllRent);
        ButtonStyleUtils.setStrokeStyle(false, btnSplitRent);
    }

    @OnClick(R.id.btn_next)
    public void nextClick() {
        // Only the community and house labels are required. The price is passed exactly as typed,
        // even if empty, and the presenter decides what happens next.
        if (isInputValid()) {
            presenter.checkHouseExist(tvSelectedCommunity.getText().toString(), edtPrice.getText().toString());
        } else {
            ToastUtils.showShortText("请输入必填项");
        }
    }


    /**
     * Starts step 1 for a trade type; for example, start(ctx, 32) opens the sale form.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PublishTradeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void showHouseInfo(final HouseInfoBean.ResultBean result) {
        PickerFactory.createBuildingPicker(this, result.buildings, new OnOptionsConfirmListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {


                // options1 indexes result.buildings and option2 indexes the chosen building's
                // units.
                HouseInfoBean.ResultBean.BuildingsBean buildingsBean = result.buildings.get(options1);
                // A building with no units yields an empty UnitsBean rather than null, so
                // selectBuildingUnit always receives an object.
                HouseInfoBean.ResultBean.BuildingsBean.UnitsBean unitsBean = new HouseInfoBean.ResultBean.BuildingsBean.UnitsBean();
                if (buildingsBean.units != null && buildingsBean.units.size() > 0) {
                    unitsBean = buildingsBean.units.get(option2);
                }

                presenter.selectBuildingUnit(buildingsBean, unitsBean);
            }
        }).show();
    }


    @Override
    public void showRooms(final List<RoomsInfoBean.ResultBean.RoomsBean> rooms) {
        PickerFactory.createRoomNumberPicker(PublishTradeActivity.this, rooms, new OnOptionsConfirmListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 is an index into the same rooms list the picker was built from.
                RoomsInfoBean.ResultBean.RoomsBean s = rooms.get(options1);
                presenter.selectRoom(s);
            }
        }).show();
    }

    @Override
    public void showServiceCenters(final String serviceCenterId, final String groupId, List<ServiceCenterListBean.SCLDataBean> scls) {
        SelectCommunityNewDialog selectCommunityDialog = new SelectCommunityNewDialog(PublishTradeActivity.this, PublishTradeActivity.this, new SelectCommunityNewDialog.CommunitySelectListener() {
            @Override
            public void onCommunitySelected(String code, ServiceCenterListBean.SCLGroupsBean sclGroupsBean) {
                presenter.selectServiceGroup(code, sclGroupsBean);
            }
        }, scls);
        // Preselects the current service center and group before the dialog is toggled open.
        selectCommunityDialog.selectCommunity(serviceCenterId, groupId);
        selectCommunityDialog.toggle();
    }

    @Override
    public void refreshNextButton() {

        // The next button turns solid only once a house address is shown; nothing here turns it
        // back.
        if (!StringUtils.isTextEmpty(tvHouse)) {
            ButtonStyleUtils.setSolidStyle(true, btnNext);
        }
    }

    @Override
    public void showAddress(String address) {
        StringUtils.setTexts(address, tvHouse);
    }

    @Override
    public void showCommunityName(String communityName) {
        StringUtils.setTexts(communityName, tvSelectedCommunity);
    }

    @Override
    public void setPrice(String price) {
        StringUtils.setTexts(price, edtPrice);
    }

    @Override
    public void openApartmentInput() {
        PublishTradeSelectApartmentActivity.start(PublishTradeActivity.this);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.createShortTextToast(msg);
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
     * Checks that neither the community label nor the house label is empty; the price is not
     * checked.
     */
    public boolean isInputValid() {
        if (StringUtils.isTextEmpty(tvSelectedCommunity)) {
            return false;

        }
        if (StringUtils.isTextEmpty(tvHouse)) {
            return false;
        }
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();


        // Page paths are recorded only for 16 (rent) and 32 (sale). Any other type, including the
        // default 0, records nothing.
        if (tradeType != 0) {
            if (tradeType == 16) {
                // 出租房源发布
                EventTracker.getInstance().recordPagePath("PublishTradeActivityTYPE_RENT",
                        "fbcz_fangyuan");

            }
            if (tradeType == 32) {
                // 出售房源发布
                EventTracker.getInstance().recordPagePath("PublishTradeActivityTYPE_SALE",
                        "fbmf_fangyuan");

            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 1 closes this step. Every other result is handed to
        // the presenter.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        } else {
            presenter.onActivityResultHandled(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch anywhere on the screen hides the keyboard for the price field, then the event
        // is dispatched as usual.
        KeyboardUtils.hideKeyboardForTexts(edtPrice);
        return super.dispatchTouchEvent(ev);
    }
}
