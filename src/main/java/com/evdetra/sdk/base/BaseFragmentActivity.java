/*
 * Base activity that runs subclass hooks in a fixed order during onCreate, records itself as
 * EvdeTraManager.currentActivity, forwards resume, pause and destroy to its presenter, and passes
 * EventBus ClassEvent messages on the main thread to onRefreshEvent. Unlike BaseFragment it stays
 * registered with EventBus from onCreate until onDestroy.
 */
package com.evdetra.sdk.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.utils.event.ClassEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 针对前台业务抽象,SDK中继承
 * 增加生命周期统一管理，监听presenter
 */

@SuppressWarnings("unchecked")
public abstract class BaseFragmentActivity<T extends BasePresenterImpl> extends FragmentActivity implements IBaseInit {

    T presenter;

    protected void onCreate(android.os.Bundle savedInstanceState) {

        // Runs before super.onCreate, so a subclass can prepare state such as its presenter before
        // setPresenter is called.
        onCreateBefore();

        super.onCreate(savedInstanceState);
        initIntent();
        // Fragments use this static reference to reach the host activity, for example to finish it
        // or close the keyboard.
        EvdeTraManager.currentActivity = this;
        setContentView(setContentViewId());

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = (T) setPresenter();
        // setPresenter must return a non-null presenter, or this call throws.
        presenter.onCreate();
        initView();
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Cleared only if it still points here, since a newer activity may already have replaced
        // it in its own onCreate.
        if (EvdeTraManager.currentActivity == this) {
            EvdeTraManager.currentActivity = null;
        }
    }

    @Override
    public void updateReturn(Bundle bundle) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseRefreshEvent(ClassEvent<BaseModel> event) {
        onRefreshEvent(event);
    }

    public void onRefreshEvent(ClassEvent<BaseModel> event) {

    }

    @Override
    public void updateIntent(Bundle bundle) {

    }

    /**
     * 设置presenter
     */
    public abstract IBasePresenter setPresenter();

    public abstract int setContentViewId();

    public void initIntent() {

    }

    ;

    public void onCreateBefore() {

    }

    ;

    public void initData() {

    }

    public void initView() {

    }


}
