package com.norleria.butler.butler.workplace.client.service.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseMultiStateActivity;
import com.norleria.butler.butler.workplace.client.service.contract.ExpressCheckCodeContract;
import com.norleria.butler.butler.workplace.client.service.presenter.CheckCodePresenterImpl;
import com.norleria.butler.common.utils.ButtonStyleUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class ExpressPickUpActivity extends BaseMultiStateActivity implements ExpressCheckCodeContract.View2 {
    @BindView(R.id.title_bar_name)
    TextView tvTitle;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateFrameLayout;
    @BindView(R.id.btn_look)
    RoundButton btnLook;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_pick_up_no)
    TextView tvPickUpNo;
    @BindView(R.id.tv_pic_up_time)
    TextView tvPickUpTime;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;

    /**
     * Created and started in initData. onClick and onDestroy use it without a null check.
     */
    private ExpressCheckCodeContract.Presenter presenter;

    /**
     * Starts the screen as a plain activity, with no result expected back.
     */
    public static void start(Context context, String mid) {
        Intent intent = new Intent(context, ExpressPickUpActivity.class);
        intent.putExtra("intent://param_mid", mid);
        context.startActivity(intent);
    }

    @Override
    public MultipleStateFrameLayout getStateLayout() {
        return multipleStateFrameLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_pick_up;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StringUtils.setTextsFromRes(R.string.express_pick_up_title, tvTitle);

        // Customises the state layout's empty view with its own icon, a 15 sp message size and a
        // pickup-specific message.
        View emptyView = multipleStateFrameLayout.getEmptyView();
        ImageView imageView = emptyView.findViewById(R.id.multiple_state_layout_empty_img_icon);
        TextView textView = emptyView.findViewById(R.id.multiple_state_layout_empty_tv_msg);
        imageView.setImageResource(R.drawable.express_pick_up_null);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        StringUtils.setTextsFromRes(R.string.express_pick_up_detail_null, textView);

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Only the button's fill changes here, and btn_look stays clickable. For example,
                // "123" gives the disabled colour and "1234" gives the solid style.
                if (editable.length() < 4) {
                    btnLook.setSolidColor(ResourceHelper.getColor(R.color.color_btn_disable));
                } else {
                    ButtonStyleUtils.setSolidStyle(true, btnLook);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A new presenter is created each time initData runs, and it is started at once.
        presenter = new CheckCodePresenterImpl(this);
        presenter.onPresenterStart();
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden and the presenter stopped before the base class tears down.
        KeyboardUtils.hideKeyboard(this);
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @Override
    public void setPickUpNo(String pickUpNo) {
        // Each setter writes one string into its detail TextView through StringUtils.setTexts.
        StringUtils.setTexts(pickUpNo, tvPickUpNo);
    }

    @Override
    public void setPickUpTime(String pickUpTime) {
        StringUtils.setTexts(pickUpTime, tvPickUpTime);
    }

    @Override
    public void setOrderInfo(String orderInfo) {
        StringUtils.setTexts(orderInfo, tvOrderInfo);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        StringUtils.setTexts(phoneNumber, tvPhoneNumber);
    }

    @Override
    public void setUserName(String userName) {
        StringUtils.setTexts(userName, tvUserName);
    }

    @Override
    public void setSource(String source) {
        StringUtils.setTexts(source, tvSource);
    }

    @Override
    public void setOrderNo(String orderNo) {
        StringUtils.setTexts(orderNo, tvOrderNo);
    }

    @Override
    public void showContentState() {
        super.showContentState();
        // The layout is shown again in case hideResult hid it earlier.
        ViewUtils.setViewsVisible(multipleStateFrameLayout);
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
        // The base class switches state, then the layout is made visible because hideResult may
        // have hidden it.
        ViewUtils.setViewsVisible(multipleStateFrameLayout);
    }

    @Override
    public void showErrorState() {
        super.showErrorState();
        // Like the other state methods, this undoes a previous hideResult.
        ViewUtils.setViewsVisible(multipleStateFrameLayout);
    }

    @Override
    public void hideResult() {
        // Hides the state layout. showContentState, showEmptyState and showErrorState show it again.
        ViewUtils.hideViews(multipleStateFrameLayout);
    }

    @Override
    public void clearInput() {
        // Setting empty text fires the watcher, which sees length 0 and returns btnLook to the
        // disabled colour.
        etSearch.setText("");
    }

    @OnClick({R.id.title_bar_back_arrow, R.id.btn_look, R.id.btn_submit, R.id.rl_parent})
    public void onClick(View view) {
        // The keyboard is hidden for every bound click. rl_parent has no case below, so tapping it
        // only dismisses the keyboard.
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.btn_look:
                // The typed text is passed as is, with no trimming or length check in this class.
                presenter.verifyCode(etSearch.getText().toString());
                break;
            case R.id.btn_submit:
                presenter.submitPickUp();
                break;
        }
    }
}
