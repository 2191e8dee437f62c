/*
 * Hosts the SDK's fragments: onCreateBefore builds the presenter that setPresenter later hands to
 * the base class, initData opens the first screen, the back key is passed to the current fragment,
 * and finish releases the state the manager and caches hold for one session.
 */
package com.evdetra.sdk.act;

import android.view.KeyEvent;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragmentActivity;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.dialog.DialogProgressUtils;
import com.evdetra.sdk.presenter.IEvdeTraPresenter;
import com.evdetra.sdk.presenter.impl.EvdeTraPresenterImpl;
import com.evdetra.sdk.presenter.iview.IEvdeTraView;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.KeyBoardManager;
import com.evdetra.sdk.utils.UserCacheUtil;

/**
 * SDK的主要Activity
 * 对外提供 充值,新增银行卡,收银台
 */
public class EvdeTraActivity extends BaseFragmentActivity<EvdeTraPresenterImpl> implements
    IEvdeTraView {
  private IEvdeTraPresenter iEvdeTraPresenter;

  @Override public void onCreateBefore() {
    super.onCreateBefore();
    iEvdeTraPresenter = new EvdeTraPresenterImpl(this);
  }

  @Override public void initIntent() {
    super.initIntent();
  }

  @Override public void initView() {
    super.initView();
  }

  @Override public void initData() {
    super.initData();
    FragmentSwitchUtils.OpenAccountSuccessSkip(EvdeTraManager.Out_Sdk_Param);
  }

  @Override public IBasePresenter setPresenter() {
    return iEvdeTraPresenter;
  }

  @Override public int setContentViewId() {
    return R.layout.evdetra_activity;
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // Back is always consumed here; FragmentSwitchUtils.currentFragment decides what happens
        // and must be set by then.
        FragmentSwitchUtils.currentFragment.onBackMethod();
        return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public void finish() {
    KeyBoardManager.closeKeyBoard(this);
    releaseResource();
    super.finish();
  }

  /**
   * Clears per-session state only; SdkState and the certification and pay-password flags survive,
   * so the SDK stays usable for the next entry call.
   */
  private void releaseResource() {
    EvdeTraManager.getInstance().cleanManager();
    UserCacheUtil.setIsWithdrawAction(false);
    DataManager.getInstance().cleanData();
    DialogProgressUtils.setNullInstance();
    EvdeTraManager.currentActivity = null;
  }
}
