package com.norleria.butler.butler.workplace.house.service.community.contract;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.house.service.community.dialog.ShareDialog;

/**
 * Share screen contract. The view supplies the icon and QR-code drawables, shows the share dialog
 * and the house's web page and closes. The presenter loads the detail, shares, goes back and
 * closes.
 */
public interface ShareContract {

    interface ShareView extends PresenterView<SharePresenter> {
        void showShareDialog(ShareDialog.ShareDataProvider provider);

        void loadShareImages(String url);

        Drawable getIconDrawable();

        Drawable getQrCodeDrawable();

        void closePage();

        void showWebPage();

        void setOverlayAlpha(float progress);
    }

    interface SharePresenter extends PresenterLifecycle {
        void close();

        void attachWebView(ViewGroup rootView, WebView wvShare);

        boolean handleKeyDown(int keyCode, KeyEvent event);

        void share();

        void goBack();

        void loadDetail();
    }
}
