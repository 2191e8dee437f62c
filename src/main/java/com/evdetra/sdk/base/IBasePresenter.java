package com.evdetra.sdk.base;

/**
 * presenter的生命周期，跟随页面调用
 */
public interface IBasePresenter {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
