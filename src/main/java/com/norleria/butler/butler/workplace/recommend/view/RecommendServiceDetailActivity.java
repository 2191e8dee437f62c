/*
 * Shows one recommended service's detail page and lets the user open that service from it. The
 * start method passes the parameter bean in the intent, and initView reads it back. initData
 * starts a presenter that calls back into the show methods here. showServiceDetail hosts a
 * scrolling fragment, and each scroll position it reports drives two things: the title bar's
 * opacity and back arrow, and the back-to-top icon. Fields arrowState and backToTopShown remember
 * the current look, so icons and animations change only when the scroll crosses a boundary.
 */
package com.norleria.butler.butler.workplace.recommend.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendServiceDetailBean;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendServiceDetailContract;
import com.norleria.butler.butler.workplace.recommend.presenter.ServiceDetailPresenter;
import com.norleria.butler.butler.workplace.recommend.view.fragment.RecommendServiceDetailFragment;
import com.norleria.butler.common.utils.BonusUtils;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.PriceFormatter;
import com.norleria.butler.common.utils.StatusBarUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class RecommendServiceDetailActivity extends BaseActivity implements RecommendServiceDetailContract.RecommendContractView {

    @BindView(R.id.fl_recommend_good_detail_top)
    FrameLayout flRecommendGoodDetailTop;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackArrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.ll_top_panel_view)
    LinearLayout llTopPanelView;
    @BindView(R.id.tv_new_bonus)
    TextView tvNewBonus;
    @BindView(R.id.tv_old_bonus)
    TextView tvOldBonus;
    @BindView(R.id.tv_confirm_btn)
    TextView tvConfirmBtn;
    @BindView(R.id.ll_bottom_item)
    LinearLayout llBottomItem;
    @BindView(R.id.img_to_top)
    ImageView imgToTop;
    @BindView(R.id.activity_drag_layout)
    RelativeLayout activityDragLayout;

    private RecommendServiceDetailContract.RecommendContractPresenter presenter;
    private RecommendGoodParamBean goodParam;
    private String goodId;
    /**
     * Scroll distance in pixels, worked out once from 100dp, past which the back-to-top icon is
     * shown.
     */
    private int scrollThreshold = DisplayUtils.dpToPx(100.0F);
    /**
     * 0 while the back-to-top icon is shrunk and 1 once it has been zoomed in, so each animation
     * starts once per crossing and not on every scroll event.
     */
    private int backToTopShown = 0;
    private RecommendServiceDetailFragment serviceFragment;
    private Animation zoomAnim;
    private Animation shrinkAnim;
    /**
     * 0 means the gray back arrow with the title shown, and 1 means the circled arrow with the
     * title hidden; setStatusBarAlpha swaps them only when this flag changes.
     */
    private int arrowState = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_service_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Animations are loaded before initTitleBar, which at once plays shrinkAnim on the
        // back-to-top icon.
        loadAnimations();
        parseIntentParams();
        initTitleBar();
    }

    @Override
    protected void initData() {
        // A presenter created earlier is kept, so initData never builds a second one.
        if (presenter == null) {
            presenter = new ServiceDetailPresenter(this);
        }
        presenter.onPresenterStart();
        // After a failed load, the state layout's reload action asks the same presenter to fetch
        // the detail again.
        bindReloadListener();
    }

    private void parseIntentParams() {
        Intent intent = getIntent();
        if (intent.hasExtra("intent://recommend_param")) {
            goodParam = intent.getParcelableExtra("intent://recommend_param");
            goodId = goodParam.mGoodId;
        }
    }

    @Override
    public void showServiceDetail(RecommendServiceDetailBean.ServiceResultBean serviceResultBean) {
        // Each time a detail arrives, the scroll listener is set again on whichever fragment is
        // used, whether restored or new.
        RecommendServiceDetailFragment shown = findFragment(RecommendServiceDetailFragment.class);
        serviceFragment = shown != null ? shown : RecommendServiceDetailFragment.newInstance(serviceResultBean);
        serviceFragment.setOnScrollListener(new RecommendServiceDetailFragment.ScrollListener() {
            @Override
            public void onScrolled(int currentScrollY) {
                setStatusBarAlpha(currentScrollY);
                updateBackToTop(currentScrollY);
            }
        });

        // The fragment is attached only when none is attached yet. After a recreation the restored
        // one stays, and serviceFragment is that one, so scrolls and the back-to-top icon reach it.
        if (shown == null) {
            loadRootFragment(R.id.fl_recommend_good_detail_top, serviceFragment);
        }
    }

    @Override
    public void showBottomBar(boolean visible) {
        ViewUtils.setViewsHidden(!visible, llBottomItem);
    }

    @Override
    public String getServiceId() {
        return goodParam.mGoodId;
    }

    @Override
    public String getCityId() {
        // The city id is one more than mBaseOnType, turned into a string, so a value of 0 sends
        // "1".
        return ParseUtils.intToString(goodParam.mBaseOnType + 1);
    }

    @Override
    public String getStoreId() {
        return goodParam.mServiceId;
    }

    @Override
    public void showBonus(String serviceOldPrice, String servicePrice) {
        // The bonus is BonusUtils.sumBonus applied to the old and current prices, both parsed as
        // doubles, then formatted back to text for the large price label.
        String newBonus = ParseUtils.doubleToString(BonusUtils.sumBonus(ParseUtils.parseDouble(serviceOldPrice), ParseUtils.parseDouble(servicePrice)));
        Spannable newPrice = PriceFormatter.buildPriceSpannable(tvNewBonus, newBonus, 22);
        StringUtils.setSpannableTexts(newPrice, tvNewBonus);

        // The struck-through label is the currency sign followed by servicePrice.
        String oldPriceText = "\u00a5" + servicePrice;
        Spannable oldPrice = new SpannableString(oldPriceText);
        oldPrice.setSpan(new StrikethroughSpan(), 0, oldPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the digits from the first decimal point onward are shrunk to 14sp. For "¥12.50" the
        // span covers ".50", starting at index 3.
        if (oldPriceText.contains(".")) {
            oldPrice.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(14.0F)), oldPriceText.indexOf("."), oldPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        StringUtils.setSpannableTexts(oldPrice, tvOldBonus);
    }

    private void loadAnimations() {
        zoomAnim = AnimationUtils.loadAnimation(this, R.anim.icon_zoom);
        shrinkAnim = AnimationUtils.loadAnimation(this, R.anim.icon_shrink);
    }

    private void bindReloadListener() {
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {

            @Override
            public void onReload(View v) {
                presenter.loadServiceDetail();
            }
        });
    }

    private void initTitleBar() {
        titleBarName.setText("服务详情");
        imgToTop.startAnimation(shrinkAnim);
    }

    private void updateBackToTop(int currentScrollY) {
        // A scroll exactly at the threshold matches neither branch and leaves the icon as it is.
        // The shrink branch only plays the animation and never changes the icon's visibility.
        if (currentScrollY > scrollThreshold && backToTopShown == 0) {
            backToTopShown = 1;
            ViewUtils.setViewsVisible(imgToTop);
            imgToTop.startAnimation(zoomAnim);
        } else if (currentScrollY < scrollThreshold && backToTopShown == 1) {
            backToTopShown = 0;
            imgToTop.startAnimation(shrinkAnim);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the superclass tears the activity down.
        presenter.onPresenterStop();
        super.onDestroy();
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
        multipleStateLayout.showNoNetwork();
    }

    @Override
    public void showRetryState() {
        multipleStateLayout.showRetry();
    }

    @Override
    public void showMsg(String message) {
        ToastUtils.showText(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    public void initStatusBarStyle() {
        // Starting from scroll 0 gives alpha 0, so the bar is fully transparent, arrowState goes
        // from 0 to 1, and the circled arrow shows with the title hidden.
        setStatusBarAlpha(0);
    }

    public void setStatusBarAlpha(int scrollY) {
        // Opacity rises by one step for every two pixels scrolled and is capped at 255. Scrolling
        // 300 gives 150, which shows the gray arrow and the title. Scrolling 100 gives 50, which
        // shows the circled arrow and hides the title. The switch happens at scroll 200, where
        // alpha reaches 100.
        int alpha = scrollY / 2;
        StatusBarUtils.setTitleBarAlpha(this, statusBarView, topPanelView, alpha <= 255 ? alpha : 255);
        if (alpha >= 100) {
            if (arrowState == 1) {
                arrowState = 0;
                titleBarBackArrow.setImageResource(R.drawable.back_gray_icon);
                ViewUtils.showViews(titleBarName);
            }
        } else {
            if (arrowState == 0) {
                arrowState = 1;
                titleBarBackArrow.setImageResource(R.drawable.icon_back_arrow_circle);
                ViewUtils.hideViews(titleBarName);
            }
        }
    }


    @OnClick(R.id.title_bar_back_arrow)
    public void onBackArrowClick() {
        finish();
    }

    @OnClick(R.id.tv_confirm_btn)
    public void onRecommendBtnClick() {
        presenter.openServicePage(this, goodParam);
    }

    @OnClick(R.id.img_to_top)
    public void onBackToTopIconClick() {
        // Returns the content to the top by scrolling the hosting fragment to offset 0.
        serviceFragment.scrollToY(0);
    }

    public static void start(Context context, RecommendGoodParamBean recommendParam) {
        Intent intent = new Intent(context, RecommendServiceDetailActivity.class);
        // The key must match the one parseIntentParams looks for, or no parameter bean is read.
        intent.putExtra("intent://recommend_param", recommendParam);
        context.startActivity(intent);
    }
}
