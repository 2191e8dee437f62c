/*
 * Shows a house-listing detail page in a scrolling web view, with a title bar that fades in as the
 * user scrolls, and lets the user share the listing. The activity is the passive view of a
 * presenter created in initView. Lifecycle events, clicks and key presses go to the presenter. The
 * presenter calls back into the view methods to switch states, load the share images, open the
 * share dialog or attach the web view. The scroll offset sets the alpha of the top background
 * image, and that alpha also decides whether the title bar shows dark or light icons. initData and
 * every callback use the presenter without a null check, so it must exist before any of them runs.
 */
package com.norleria.butler.butler.workplace.house.service.community.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.bean.community.CommunityHouseDetailBean;
import com.norleria.butler.butler.workplace.house.service.community.contract.ShareContract;
import com.norleria.butler.butler.workplace.house.service.community.dialog.ShareDialog;
import com.norleria.butler.butler.workplace.house.service.community.presenter.CommunityHouseDetailPresenter;
import com.norleria.butler.butler.workplace.house.service.community.view.widget.ScrollChangedWebView;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.StatusBarUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

/**
 * @des: 房源详情
 */

public class CommunityHouseDetailActivity extends BaseActivity implements ShareContract.ShareView {
    @BindView(R.id.ll_container)
    LinearLayout      llContainer;
    @BindView(R.id.title_bar_right_image)
    ImageView         titleBarRightImage;
    @BindView(R.id.iv_top_bg)
    ImageView         ivTopBg;
    @BindView(R.id.title_bar_back_arrow)
    ImageView         titleBarBackArrow;
    @BindView(R.id.iv_close)
    ImageView         ivClose;
    @BindView(R.id.top_panel_view)
    View              topPanelView;
    @BindView(R.id.iv_share_icon)         ImageView               ivShareIcon;
    @BindView(R.id.iv_share_app_icon)     ImageView               ivShareAppIcon;
    @BindView(R.id.multiple_state_layout) MultipleStateFrameLayout multipleStateLayout;
    private   ShareContract.SharePresenter presenter;
    private   ScrollChangedWebView         scrollView;

    public static void start(Context context, CommunityHouseDetailBean bean) {
        Intent intent = new Intent(context, CommunityHouseDetailActivity.class);
        intent.putExtra("intent://param_bean", bean);
        context.startActivity(intent);
    }

    @Override
    public void initStatusBarStyle() {
        StatusBarUtils.setStatusBarTransparent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_house_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The top panel is as tall as the 44dp title bar plus the status bar, because
        // initStatusBarStyle makes the status bar transparent and content is drawn beneath it. For
        // example, 44dp at density 3 is 132px, and with a 72px status bar the panel is 204px. This
        // height is also the scroll distance over which onMiddleScroll fades the overlay in.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(44) + StatusBarUtils.getStatusBarHeight(this));
        topPanelView.setLayoutParams(layoutParams);
        presenter = new CommunityHouseDetailPresenter(this);
        presenter.onPresenterStart();
    }

    @Override
    protected void initData() {
        // Reloading from the empty or error state repeats the same loadDetail call used for the
        // first load.
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadDetail();
            }
        });
        presenter.loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onPresenterStop();
    }

    @OnClick({R.id.iv_close, R.id.title_bar_back_arrow, R.id.title_bar_right_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                presenter.close();
                break;
            case R.id.title_bar_back_arrow:
                presenter.goBack();
                break;
            case R.id.title_bar_right_image:
                presenter.share();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter handles each key first. The platform's default key handling runs only when
        // the presenter returns false.
        return presenter.handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Used once the top background is fully opaque. setLightTitleIcons restores the white icons
     * over a bar that is not yet fully opaque.
     */
    private void setDarkTitleIcons() {
        ivClose.setImageResource(R.drawable.icon_community_listing_detail_close);
        titleBarRightImage.setImageResource(R.drawable.titile_right_share_icon);
        titleBarBackArrow.setImageResource(R.drawable.icon_back_lead);
    }

    private void setLightTitleIcons() {
        ivClose.setImageResource(R.drawable.icon_community_listing_detail_white_close);
        titleBarRightImage.setImageResource(R.drawable.titile_right_share_white_icon);
        titleBarBackArrow.setImageResource(R.drawable.icon_back_lead_white);
    }

    @Override
    public void setOverlayAlpha(float alpha) {
        // 0 leaves the bar background transparent and 1 makes it fully opaque. The scroll listener
        // also reads this alpha back to learn which icon set is showing.
        ivTopBg.setAlpha(alpha);
    }

    @Override
    public void loadShareImages(String imgurl) {
        // The same URL is loaded into both share image views, each with its own default drawable.
        // getIconDrawable and getQrCodeDrawable later return whatever these views hold, so the
        // result depends on whether the load has finished.
        ImageLoaderManager.loadImage(this, ImageConfigImpl.builder().url(imgurl).placeholder(R.drawable.share_wei_xin_friend_default).errorPic(R.drawable.share_wei_xin_friend_default).imageView(ivShareIcon).build());
        ImageLoaderManager.loadImage(this, ImageConfigImpl.builder().url(imgurl).placeholder(R.drawable.share_wei_xin_applets_default).errorPic(R.drawable.share_wei_xin_applets_default).imageView(ivShareAppIcon).build());
    }

    @Override
    public Drawable getIconDrawable() {
        return ivShareIcon.getDrawable();
    }

    @Override
    public Drawable getQrCodeDrawable() {
        return ivShareAppIcon.getDrawable();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showShareDialog(ShareDialog.ShareDataProvider presenter) {
        // Here the parameter named presenter shadows the field. It is the data provider that the
        // dialog reads share content from.
        new ShareDialog(this, presenter).toggle();
    }

    @Override
    public void showWebPage() {
        // Each call builds a new web view. The presenter then places it in llContainer.
        scrollView = new ScrollChangedWebView(this);
        scrollView.setOnScrollChangeListener(new ScrollChangedWebView.WebScrollListener() {
            @Override
            public void onTopScroll(int l, int t, int oldl, int oldt) {
                // At the top the overlay becomes transparent. The icons switch to light only if
                // the alpha was 1, because any lower alpha means light icons are already showing.
                if (ivTopBg.getAlpha() >= 1) {
                    setLightTitleIcons();
                }
                setOverlayAlpha(0);
            }

            @Override
            public void onBottomScroll(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onMiddleScroll(int l, int t, int oldl, int oldt) {
                // The alpha is the scroll offset divided by the panel height. For a 204px panel,
                // t=102 gives 0.5, and any t of 204 or more gives at least 1, which the next
                // branch treats as fully opaque.
                float alpha = 1f / topPanelView.getMeasuredHeight() * t;
                // The icon set changes only when the alpha crosses 1. Dark icons appear when the
                // alpha reaches 1, light icons return when it drops below 1, and values in between
                // keep the light icons.
                if (alpha >= 1) {
                    if (ivTopBg.getAlpha() < 1) {
                        setDarkTitleIcons();
                    }
                    setOverlayAlpha(1);
                } else {
                    if (ivTopBg.getAlpha() >= 1) {
                        setLightTitleIcons();
                    }
                    setOverlayAlpha(alpha);
                }
            }
        });
        presenter.attachWebView(llContainer, scrollView);

    }

    @Override
    public void showContentState() {
        multipleStateLayout.showContent();
    }

    @Override
    public void showEmptyState() {
        multipleStateLayout.showEmpty();
    }

    @Override
    public void showErrorState() {
        multipleStateLayout.showError();
    }

    @Override
    public void showNoNetworkState() {
        showLoading();
    }

    @Override
    public void showRetryState() {
        hideLoading();
    }
}
