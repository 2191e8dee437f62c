/*
 * Splash screen that hands all of its work to a presenter: initData creates the presenter and
 * starts it, and onDestroy stops it so its delayed routing and pending requests are dropped when
 * the screen closes.
 */
package com.norleria.butler.butler.login.splash;

import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.login.splash.presenter.SplashPresenterImpl;

public class SplashActivity extends BaseActivity implements SplashContract.SplashView {

    private SplashContract.SplashPresenter splashPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The presenter is created only once, so a repeated initData call reuses it and its
        // pending state.
        if (splashPresenter == null) {
            splashPresenter = new SplashPresenterImpl(this);
        }
        splashPresenter.onPresenterStart();
    }

    @Override
    public void initStatusBarStyle() {
        ImmersionBar.with(this).fitsSystemWindows(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashPresenter.onPresenterStop();
    }
}
