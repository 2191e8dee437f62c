/*
 * Shows one recommended good as a two-page screen: a DragLayout holds an upper fragment with the
 * good's summary and a lower fragment that loads a detail URL. The static start() packs a
 * RecommendGoodParamBean into the intent, and initView reads it back into paramBean and goodId.
 * The presenter created in initData then drives the screen through the GoodDetailView callbacks,
 * which fill the fragments, the bonus prices, the bottom bar and the load state. Scroll offsets
 * reported by the upper fragment drive both the title bar alpha and the back-to-top icon. Each of
 * these keeps a small int state, so an icon change or animation fires only when a threshold is
 * crossed.
 */
package com.norleria.butler.butler.workplace.recommend.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodDetailBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendGoodDetailContract;
import com.norleria.butler.butler.workplace.recommend.presenter.RecommendGoodDetailPresenter;
import com.norleria.butler.butler.workplace.recommend.view.fragment.RecommendGoodDetailDownFragment;
import com.norleria.butler.butler.workplace.recommend.view.fragment.RecommendGoodDetailUpFragment;
import com.norleria.butler.butler.workplace.recommend.widget.DragLayout;
import com.norleria.butler.common.utils.BonusUtils;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.PriceFormatter;
import com.norleria.butler.common.utils.StatusBarUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

/**
 * 商品详情
 */

public class RecommendGoodDetailActivity extends BaseActivity implements RecommendGoodDetailContract.GoodDetailView {

    @BindView(R.id.dragLayout)
    DragLayout dragLayout;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.tv_new_bonus)
    TextView tvNewBonus;
    @BindView(R.id.tv_old_bonus)
    TextView tvOldBonus;
    @BindView(R.id.ll_bottom_item)
    LinearLayout llBottomItem;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.img_to_top)
    ImageView imgToTop;
    @BindView(R.id.title_bar_back_arrow)
    ImageView imgBackArrow;
    @BindView(R.id.fl_recommend_good_detail_down)
    FrameLayout flRecommendGoodDetailDown;
    @BindView(R.id.fl_recommend_good_detail_top)
    FrameLayout flRecommendGoodDetailTop;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;

    /**
     * Created once in initData and stopped in onDestroy; the reload listener and the confirm click
     * both call into it.
     */
    private RecommendGoodDetailContract.GoodDetailPresenter presenter;
    // 缩放动画
    private Animation zoomAnim;
    private Animation shrinkAnim;
    //参数bean
    private RecommendGoodParamBean paramBean;
    //上fragment
    private RecommendGoodDetailUpFragment topFragment;
    //下fragment
    private RecommendGoodDetailDownFragment downFragment;
    /**
     * Copied from paramBean and returned by getGoodId; it stays null if the launch intent carried
     * no param extra.
     */
    private String goodId;

    //滑动超过该距离时，显示出返回顶部图标
    private int backToTopThreshold = DisplayUtils.dpToPx(100f);
    //顶部图标状态：0：隐藏，1：展示完毕
    private int topButtonState = 0;
    //箭头状态：0：灰色箭头 1：圆形箭头
    private int arrowState = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_good_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The animations must be loaded first, because initTitleBar starts shrinkAnim on the
        // back-to-top icon.
        initAnimations();
        // The param is read here, before initData creates the presenter, so goodId is already set
        // by the time getGoodId can be asked for it.
        loadIntentParams();
        initTitleBar();
    }

    @Override
    protected void initData() {
        // This guard keeps a single presenter if initData runs more than once.
        if (presenter == null) {
            presenter = new RecommendGoodDetailPresenter(this);
        }
        presenter.onPresenterStart();
        setListeners();
    }

    private void loadIntentParams() {
        Intent intent = getIntent();
        // Uses the same extra key that start() writes; when the extra is absent, paramBean and
        // goodId both stay null.
        if (intent.hasExtra("intent://recommend_param")) {
            paramBean = intent.getParcelableExtra("intent://recommend_param");
            goodId = paramBean.mGoodId;
        }
    }

    /**
     * 设置详情数据
     *
     * @param bean
     */
    @Override
    public void showGoodDetail(RecommendGoodDetailBean.GoodResultBean bean) {
        topFragment = RecommendGoodDetailUpFragment.newInstance(bean);
        topFragment.setScrollListener(new RecommendGoodDetailUpFragment.ScrollListener() {
            @Override
            public void onScroll(int y) {
                // Each scroll offset y from the upper fragment updates the status bar alpha first
                // and the back-to-top icon second.
                setStatusBarAlpha(y);
                updateBackToTop(y);
            }
        });
        // The fragment is attached only when none of this class is already present, so a repeated
        // call does not stack a second one in the top container.
        if (findFragment(RecommendGoodDetailUpFragment.class) == null) {
            loadRootFragment(R.id.fl_recommend_good_detail_top, topFragment);
        }
    }

    /**
     * 设置下拉url
     *
     * @param url
     */
    @Override
    public void showDetailPage(String url) {
        // An empty url hides the lower container, yet the fragment is still created with that url.
        ViewUtils.setViewsHidden(StringUtils.isEmpty(url), flRecommendGoodDetailDown);
        downFragment = RecommendGoodDetailDownFragment.newInstance(url);
        if (findFragment(RecommendGoodDetailDownFragment.class) == null) {
            loadRootFragment(R.id.fl_recommend_good_detail_down, downFragment);
        }

    }

    /**
     * 获取id
     *
     * @return
     */
    @Override
    public String getGoodId() {
        return goodId;
    }

    /**
     * 设置底部栏是否显示
     *
     * @param visible
     */
    @Override
    public void showBottomBar(boolean visible) {
        // Hidden is the inverse of visible.
        ViewUtils.setViewsHidden(!visible, llBottomItem);
    }

    /**
     * 设置提成
     *
     * @param minPrice
     * @param maxPrice
     */
    @Override
    public void showBonus(String minPrice, String maxPrice) {
        // The new bonus is BonusUtils.calculateBonus applied to the parsed min and max price
        // strings. The result is turned back into a string and built into a price spannable for
        // tvNewBonus.
        StringUtils.setSpannableTexts(PriceFormatter.buildPriceSpannable(tvNewBonus, ParseUtils.doubleToString(BonusUtils.calculateBonus(ParseUtils.parseDouble(minPrice), ParseUtils.parseDouble(maxPrice))), 22), tvNewBonus);

        //原价
        String oldP = PriceFormatter.CURRENCY_SYMBOL + PriceFormatter.formatPriceDecimals(maxPrice, true);
        // The old price is the currency symbol followed by maxPrice formatted by
        // formatPriceDecimals. The strikethrough covers the whole string, from 0 to its length.
        Spannable oldPriceSpannable = new SpannableString(oldP);
        StrikethroughSpan span = new StrikethroughSpan();
        oldPriceSpannable.setSpan(span, 0, oldP.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StringUtils.setSpannableTexts(oldPriceSpannable, tvOldBonus);

    }

    /**
     * 初始化动画
     */
    private void initAnimations() {
        zoomAnim = AnimationUtils.loadAnimation(this, R.anim.icon_zoom);
        shrinkAnim = AnimationUtils.loadAnimation(this, R.anim.icon_shrink);
    }

    private void setListeners() {
        // 页面之间拖拽改变状态
        dragLayout.setOnPageDragChangeListener(new DragLayout.OnDragChangeListener() {
            @Override
            public void onDragOpenChanged(int currentPage) {
                // Page 0 shows one fixed title, and any other page shows the second one.
                if (currentPage == 0) {
                    titleBarName.setText("\u5546\u54c1\u8be6\u60c5");
                } else {
                    titleBarName.setText("\u56fe\u6587\u8be6\u60c5");
                }
            }

        });

        // A reload from the state layout asks the presenter to fetch the detail again.
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                presenter.loadDetail();
            }
        });
    }

    private void initTitleBar() {
        titleBarName.setText("\u5546\u54c1\u8be6\u60c5");
        // The value passed to the drag layout is 44dp converted to pixels.
        dragLayout.setAdjustY(DisplayUtils.dpToPx(44f));
        imgToTop.startAnimation(shrinkAnim);

    }

    private void updateBackToTop(int y) {
        //显示返回顶部图标
        if (y > backToTopThreshold && topButtonState == 0) {
            topButtonState = 1;
            ViewUtils.setViewsVisible(imgToTop);
            imgToTop.startAnimation(zoomAnim);
        } else if (y < backToTopThreshold && topButtonState == 1) {
            topButtonState = 0;
            imgToTop.startAnimation(shrinkAnim);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is stopped only after the base class has finished its own teardown.
        presenter.onPresenterStop();
    }

    @Override
    public void showErrorState() {
        multipleStateLayout.showError();
    }

    @Override
    public void showEmptyState() {
        multipleStateLayout.showEmpty();
    }

    @Override
    public void showContentState() {
        multipleStateLayout.showContent();
    }

    @Override
    public void showNoNetworkState() {
        multipleStateLayout.showProgress();
    }

    @Override
    public void showRetryState() {
        multipleStateLayout.showNetError();
    }


    /**
     * 显示吐丝
     * @param msg
     */
    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onBackPressedSupport() {
        // Back press finishes this activity directly.
        this.finish();
    }

    /**
     * 状态栏
     */
    @Override
    public void initStatusBarStyle() {
        // Offset 0 gives alpha 0. Since arrowState starts at 0, this also switches to the circle
        // arrow and hides the title.
        setStatusBarAlpha(0);
    }

    public void setStatusBarAlpha(int y) {
        // Alpha is half the scroll offset, capped at 255. For example, y = 300 gives 150, which is
        // at least 100, so the gray arrow and the title show; y = 100 gives 50, so the circle
        // arrow shows and the title hides. arrowState makes each switch happen once per crossing.
        int ap = y / 2;
        StatusBarUtils.setTitleBarAlpha(this, statusBarView, topPanelView, ap <= 255 ? ap : 255);
        if (ap >= 100 && arrowState == 1) {
            arrowState = 0;
            imgBackArrow.setImageResource(R.drawable.back_gray_icon);
            ViewUtils.showViews(titleBarName);
        } else if (ap < 100 && arrowState == 0) {
            arrowState = 1;
            imgBackArrow.setImageResource(R.drawable.icon_back_arrow_circle);
            ViewUtils.hideViews(titleBarName);
        }
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onBackArrowClick() {
        finish();
    }

    @OnClick(R.id.tv_confirm_btn)
    public void onRecommendBtnClick() {
        // paramBean is handed to the presenter unchanged.
        presenter.openGoodPage(this, paramBean);
    }

    /**
     * Scrolls the lower web view to 0, settles the drag layout header, then collapses the upper
     * fragment to 0.
     */
    @OnClick(R.id.img_to_top)
    public void onBackToTopIconClick() {
        // This relies on showDetailPage and showGoodDetail having set downFragment and topFragment
        // before the icon is tapped.
        downFragment.scrollWebView(0);
        dragLayout.settleHeader();
        topFragment.collapseTo(0);

    }


    public static void start(Context context, RecommendGoodParamBean paramBean) {
        // The param is packed under the key that loadIntentParams reads.
        Intent intent = new Intent(context, RecommendGoodDetailActivity.class);
        intent.putExtra("intent://recommend_param", paramBean);
        context.startActivity(intent);
    }

}
