/*
 * Empty splash contracts; the presenter only inherits the start and stop lifecycle calls.
 */
package com.norleria.butler.butler.login.splash;

import com.norleria.butler.base.mvp.PresenterLifecycle;

public interface SplashContract {

    interface SplashView {

    }

    interface SplashPresenter extends PresenterLifecycle {

    }
}
