/*
 * Collects a parcel's tracking number, company, receiver name and phone, address and remark, and
 * acts as the view of an ExpressPostContract presenter that makes every decision. Edits and clicks
 * go to the presenter for validity checks, receiver lookup, submit, exit, the message toggle,
 * voice input and address picking. The presenter pushes results back through the setter and show
 * methods, and reads the form through the getters. Company names and picked addresses arrive as
 * EventBus events, and a scanned tracking number arrives as an activity result. A Bluetooth state
 * receiver is registered while the screen is in the foreground, and the presenter is created in
 * initData.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.EventBusBean;
import com.norleria.butler.butler.workplace.client.service.contract.ExpressPostContract;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressSelectAddressBean;
import com.norleria.butler.butler.workplace.client.service.presenter.ExpressInputPresenterImpl;
import com.norleria.butler.butler.workplace.common.qr.scan.bean.QrPostInfoBean;
import com.norleria.butler.common.receiver.BluetoothStateReceiver;
import com.norleria.butler.common.utils.ButtonStyleUtils;
import com.norleria.butler.common.utils.EventBusUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.RoundButton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form screen for entering a parcel.
 */
public class ExpressInputActivity extends BaseActivity implements ExpressPostContract.InputView {

  @BindView(R.id.title_bar_name)
  TextView titleBarName;
  @BindView(R.id.tv_ai_express_house_name)
  TextView tvAiExpressHouseName;
  @BindView(R.id.edt_express_no)
  CleanEditText edtExpressNo;
  @BindView(R.id.edt_tel_no)
  CleanEditText edtTelNo;
  @BindView(R.id.edt_username)
  CleanEditText edtUsername;
  @BindView(R.id.edt_remark)
  CleanEditText edtRemark;
  @BindView(R.id.btn_confirm_submit)
  RoundButton btnConfirmSubmit;
  @BindView(R.id.tv_company)
  TextView tvCompany;
  @BindView(R.id.iv_send_msg)
  ImageView ivSendMsg;
  @BindView(R.id.edt_address)
  TextView tvAddress;

  // 蓝牙接收
  private BluetoothStateReceiver bluetoothReceiver;

  /**
   * Created on the first initPresenter call and kept. onDestroy stops it.
   */
  private ExpressPostContract.Presenter presenter;


  /**
   * @param isAiExpressHouse 是否是AI驿站
   */
  public static void start(Context context, QrPostInfoBean.QrPostInfoResultBean qrPostInfo,
      String secret, boolean isAiExpressHouse, String company, boolean isSendMsg) {
    // The extras carry the post info, secret, AI flag, company and send-message flag under these
    // keys, and whatever reads them must use the same keys.
    Intent intent = new Intent(context, ExpressInputActivity.class);
    intent.putExtra("intent://postInfo", qrPostInfo);
    intent.putExtra("intent://secret", secret);
    intent.putExtra("intent://is_ai_express_house", isAiExpressHouse);
    intent.putExtra("intent://company", company);
    intent.putExtra("intent://send_msg", isSendMsg);

    context.startActivity(intent);
  }

  public static void start(Context context, QrPostInfoBean.QrPostInfoResultBean qrPostInfo,
      String secret, boolean isAiExpressHouse) {
    // Defaults to an empty company with sending a message switched on.
    start(context, qrPostInfo, secret, isAiExpressHouse, "", true);
  }


  /**
   * 通过mid和name打开快递录入界面
   */
  public static void startByMid(Context context, String mid, String name) {
    // Builds post info holding only mid and name, then opens with secret "0" and the AI flag off.
    // Company therefore ends up empty and sending a message is on.
    QrPostInfoBean.QrPostInfoResultBean qrPostInfo = new QrPostInfoBean.QrPostInfoResultBean();
    qrPostInfo.mid = mid;
    qrPostInfo.name = name;
    start(context, qrPostInfo, "0", false);
  }

  @Override
  protected void initView(Bundle bundle) {
    // Subscribes to EventBus so setCompanyName and setSelectAddress receive events. onDestroy
    // unsubscribes.
    EventBusUtils.registerEventBus(this);
    initTitle();
    initTextWatchers();
  }

  @Override
  protected void initData() {
    initPresenter();
    // Checks the still-empty form right away, so the submit button starts in whatever state the
    // presenter decides.
    presenter.checkValid(false);
  }

  private void initTitle() {
    StringUtils.setTexts("快递录入", titleBarName);
  }

  /**
   * 监控快递单号变化，判断是否填写完整
   */
  private void initTextWatchers() {
    // Each edit of the tracking number re-checks the form. Filling it from a QR result also fires
    // this watcher.
    edtExpressNo.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        presenter.checkValid(false);
      }
    });

    edtTelNo.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Edits to this field also trigger lookUpReceiver, once per change.
        presenter.checkValid(false);
        // Also fires when setReceiverPhone writes the field from code, not only when the user
        // types.
        presenter.lookUpReceiver();
      }
    });
  }

  private void initPresenter() {
    if (presenter == null) {
      presenter = new ExpressInputPresenterImpl(this);
    }
    // onPresenterStart runs on every call, even when the presenter already existed.
    presenter.onPresenterStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    registerBluetoothReceiver();
  }


  private void registerBluetoothReceiver() {
    //监听蓝牙状态
    if (bluetoothReceiver == null) {
      bluetoothReceiver = new BluetoothStateReceiver();
    }
    registerReceiver(bluetoothReceiver, new IntentFilter(
        BluetoothAdapter.ACTION_STATE_CHANGED));
  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_express_input;
  }

  @OnClick({R.id.btn_confirm_submit, R.id.tv_company, R.id.ll_send_msg, R.id.title_bar_back_arrow,
      R.id.img_qr_scan, R.id.edt_address, R.id.img_voice_input})
  public void onClick(View view) {
    // The keyboard is closed before any click is handled, whichever view it came from.
    KeyboardUtils.hideKeyboard(this);
    switch (view.getId()) {
      case R.id.btn_confirm_submit:
        presenter.submit();
        break;
      case R.id.tv_company:
        ExpressCompanyActivity.start(this);
        break;
      case R.id.ll_send_msg:
        presenter.toggleSendMsg();
        break;
      case R.id.title_bar_back_arrow:
        presenter.confirmExit();
        break;
      case R.id.img_qr_scan:
        // Request code 17 is the one onActivityResult checks before taking the scanned number.
        ExpressNoQrScanActivity.start(this, 17, 48);
        break;
      case R.id.img_voice_input:
        presenter.startVoiceInput();
        break;
      case R.id.edt_address:
        presenter.pickAddress();
        break;
      default:
        break;
    }
  }

  @Override
  public void backToMain() {
    MainActivity.start(this, 0);
  }

  @Override
  public void close() {
    finish();
  }

  @Override
  public void showMsg(String msg) {
    ToastUtils.showText(msg);
  }

  @Override
  public void setName(String name) {
    StringUtils.setTexts(name, tvAiExpressHouseName);
  }

  @Override
  public void setCompany(String company) {
    tvCompany.setText(company);
  }

  @Override
  public void setSubmitEnabled(boolean enable) {
    ButtonStyleUtils.setSolidStyle(enable, btnConfirmSubmit);
  }

  @Override
  public void showSendMsg(boolean sendMsg) {
    // The icon alone shows the send-message choice, because the activity keeps no flag of its own.
    ivSendMsg.setImageResource(
        sendMsg ? R.drawable.express_input_send_msg_pre : R.drawable.express_input_send_msg_nor);
  }

  @Override
  public void setReceiver(String receiver) {
    edtUsername.setText(receiver);
  }

  @Override
  public void setReceiverPhone(String receiverPhone) {
    // Writing here triggers the phone watcher, which runs checkValid and lookUpReceiver again.
    edtTelNo.setText(receiverPhone);
  }

  @Override
  public void setAddress(String address) {
    tvAddress.setText(address);
  }

  @Override
  public String getExpressNo() {
    // Returns the raw text without trimming, so an empty field gives an empty string.
    return edtExpressNo.getText().toString();
  }

  @Override
  public String getCompany() {
    // The company is read back from the label, so whatever setCompany last wrote is what the
    // presenter gets.
    return tvCompany.getText().toString();
  }

  @Override
  public String getReceiver() {
    return edtUsername.getText().toString();
  }

  @Override
  public String getReceiverPhone() {
    return edtTelNo.getText().toString();
  }

  @Override
  public String getRemark() {
    return edtRemark.getText().toString();
  }

  @Override
  public String getAddress() {
    return tvAddress.getText().toString();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // On every touch anywhere on the screen, KeyboardUtils is asked to hide the keyboard for these
    // four fields. The event is then dispatched normally.
    KeyboardUtils.hideKeyboardForTexts(edtExpressNo, edtTelNo, edtRemark, edtUsername);
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Pairs with the registration made in onResume.
    unregisterReceiver(bluetoothReceiver);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    KeyboardUtils.hideKeyboard(this);
    // Stops the presenter after the keyboard is hidden, and the EventBus registration made in
    // initView is dropped last.
    presenter.onPresenterStop();
    EventBusUtils.unregisterEventBus(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void setCompanyName(EventBusBean message) {//有新消息时，执行该方法
    // Only events whose flag matches the company-name marker are passed on. Every other event is
    // ignored here.
    if (message.flag == "data://eventBusCompanyName") {
      presenter.onEvent(message);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void setSelectAddress(ExpressSelectAddressBean bean) {
    // Every ExpressSelectAddressBean posted is passed to the presenter with no filtering.
    presenter.onAddressSelected(bean);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result for request 17 is used. Any other result leaves the form unchanged.
    if (resultCode == Activity.RESULT_OK && requestCode == 17) {
      if (data.hasExtra("result://qrResultData")) {
        String qrScan = data.getStringExtra("result://qrResultData");
        if (StringUtils.isNotEmpty(qrScan)) {
          // Setting the text fires the tracking-number watcher, and the cursor is moved past the
          // last character. For example, a 12-character scan leaves the cursor at 12.
          StringUtils.setTexts(qrScan, edtExpressNo);
          edtExpressNo.setSelection(qrScan.length());
        }
      }
    }
  }
}
