package com.norleria.butler.butler.workplace.house.service.community.contract;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.house.service.community.dialog.ShareDialog;

/**
 * Share screen contract. The view supplies the icon and QR-code drawables and shows or dismisses
 * the share dialog. The presenter loads the card, shares, saves the image and is released.
 */
public interface ShareContract {

    interface ShareView extends PresenterView<SharePresenter> {
        void setShareListener(ShareDialog.ShareDataProvider provider);

        void showShareUrl(String url);

        Drawable getIconDrawable();

        Drawable getQrCodeDrawable();

        void showShareDialog();

        void dismissShareDialog();

        void setOverlayAlpha(float progress);
    }

    interface SharePresenter extends PresenterLifecycle {
        void loadShareCard();

        void attachWebView(ViewGroup rootView, WebView wvShare);

        boolean handleKeyDown(int keyCode, KeyEvent event);

        void share();

        void saveShareImage();

        void release();
    }
}
