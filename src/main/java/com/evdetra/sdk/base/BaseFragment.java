/*
 * Base fragment that builds its view once and caches it, running subclass hooks in a fixed order:
 * onCreateBefore, inflate, initIntent, setPresenter then presenter.onCreate, initView, initData,
 * initListener. Later onCreateView calls reuse the cached view until updateIntent clears it.
 * Presenter calls follow onResume, onPause and onDestroy, and the fragment stays registered with
 * EventBus from onActivityCreated or onResume until onPause or onDestroy, passing ClassEvent
 * messages to onRefreshEvent on the main thread.
 */
package com.evdetra.sdk.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.common.ColorConfig;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.event.ClassEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 增加生命周期统一管理，监听presenter。初始化view
 */

@SuppressWarnings("unchecked")
public abstract class BaseFragment<T extends BasePresenterImpl> extends Fragment implements IBaseInit {
    /**
     * Context from onAttach; setToast uses it, so it is null before the fragment is attached.
     */
    public Context fatherContext;

    T presenter;

    public View currentView;//缓存的视图，再次创建时复用

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.fatherContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Set on every view creation, including when the cached view is reused.
        FragmentSwitchUtils.currentFragment = this;
        if (currentView == null) {
            // Runs before setPresenter so subclasses can create their presenter here;
            // presenter.onCreate then fires before initView and initData.
            onCreateBefore();
            currentView = inflater.inflate(setContentViewId(), null, false);
            initIntent();
            presenter = (T) setPresenter();
            presenter.onCreate();
            initView();
            if (getHeadView() != null) {
                EvdeTraManager.getInstance().getBuilder();
            }
            initData();
            initListener();
        } else {
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned for reattachment.
            if (currentView.getParent() != null) {
                ((ViewGroup) currentView.getParent()).removeView(currentView);
            }
        }
        return currentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // EventBus.register throws if the subscriber is already registered, hence the check;
        // onResume repeats it because onPause unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.onResume();
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.onPause();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void updateReturn(Bundle bundle) {

    }

    public void setToast(String content) {
        Toast.makeText(fatherContext, content, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseRefreshEvent(ClassEvent<BaseModel> event) {
        onRefreshEvent(event);
    }

    public void onRefreshEvent(ClassEvent<BaseModel> event) {

    }

    @Override
    public void updateIntent(Bundle bundle) {
        // Dropping the cached view makes the next onCreateView rebuild the layout and rerun every
        // init hook.
        currentView = null;

    }

    public void customFinish() {
        FragmentSwitchUtils.customFinish(null);
    }

    public void setResultFinsh(Bundle bundle) {
        FragmentSwitchUtils.customFinish(bundle);
    }


    public abstract void onBackMethod();

    /**
     * 设置presenter
     */
    public abstract IBasePresenter setPresenter();

    public abstract int setContentViewId();

    public abstract View getHeadView();

    public void initIntent() {

    }

    ;

    public void onCreateBefore() {

    }

    public void initListener() {

    }

    /**
     * 统一设置按钮的样式
     */
    public void setCodeBtnStyle(Button codeBtnStyle) {
        // Styling is skipped when no builder is set, leaving the button as the layout styled it.
        if (EvdeTraManager.getInstance().getBuilder() != null) {
            codeBtnStyle.setBackground(ColorConfig.getInstance().getStyleColorStrokeCornerDrawable());
            codeBtnStyle.setTextColor(EvdeTraManager.getInstance().getBuilder().getStyleColor());
        }
    }
}
