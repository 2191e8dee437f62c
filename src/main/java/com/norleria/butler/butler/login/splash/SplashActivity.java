package com.norleria.butler.butler.login.splash;

import android.os.Bundle;

import com.c.a.f_2;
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
        if (splashPresenter == null) {
            splashPresenter = new SplashPresenterImpl(this);
        }
        splashPresenter.onPresenterStart();
    }

    @Override
    public void initStatusBarStyle() {
        f_2.a(this).a(true).b();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashPresenter.onPresenterStop();
    }
}
