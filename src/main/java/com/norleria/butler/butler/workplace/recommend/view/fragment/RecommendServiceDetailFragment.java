/*
 * Shows one recommended service: an image slider, texts for title, price, sales and cash offsets,
 * an activity rule with tappable phone numbers, and a merchant list with tappable website links.
 * The data travels as a Parcelable in the arguments that newInstance sets; onLazyLoadData reads it
 * back, builds the slider, attaches listeners, then fills the views. Scroll positions from the
 * DragScrollView are passed to an optional outside ScrollListener, and scrollToY lets the owner
 * move the page back up. The slider auto-cycles from onResume and stops in onStop.
 */
package com.norleria.butler.butler.workplace.recommend.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.slider.library.SliderLayout;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendServiceDetailBean;
import com.norleria.butler.butler.workplace.recommend.data.RecommendBannerSlider;
import com.norleria.butler.butler.workplace.recommend.widget.DragScrollView;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.stepview.DividerDecorationFactory;
import com.norleria.butler.common.widget.webview.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendServiceDetailFragment extends BaseFragment {

    /**
     * The view binding class for this fragment assigns these views, and its unbind sets them back
     * to null.
     */
    @BindView(R.id.view_slider)
    SliderLayout viewSlider;
    @BindView(R.id.slider_indicator)
    TextView sliderIndicator;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.tv_saled)
    TextView tvSaled;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.tv_activity_area)
    TextView tvActivityArea;
    @BindView(R.id.tv_first_offset)
    TextView tvFirstOffset;
    @BindView(R.id.tv_service_describe)
    TextView tvServiceDescribe;
    @BindView(R.id.tv_activity_rule)
    AutoLinkTextView tvActivityRule;
    @BindView(R.id.rv_supplier_container)
    RecyclerView rvSupplierContainer;
    @BindView(R.id.drag_scrollview)
    DragScrollView dragScrollview;

    /**
     * Read from the arguments in loadArguments; null until then.
     */
    private RecommendServiceDetailBean.ServiceResultBean serviceResult;
    /**
     * Created in initSlider; setListeners, onResume and onStop do nothing with it while it is
     * still null.
     */
    private RecommendBannerSlider imageSlider;
    /**
     * Optional listener from outside; while it is null, scroll events are simply dropped.
     */
    private ScrollListener scrollListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_service_detail;
    }

    /**
     * The argument key here must match the one read in loadArguments.
     */
    public static RecommendServiceDetailFragment newInstance(RecommendServiceDetailBean.ServiceResultBean serviceResult) {
        RecommendServiceDetailFragment fragment = new RecommendServiceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("param://service_detail_data", serviceResult);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order matters: loadArguments fills serviceResult, initSlider creates imageSlider, and
     * only then can setListeners attach the page listener. bindServiceData reads
     * serviceResult.serviceGoods directly, so it needs a non-null serviceResult.
     */
    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        loadArguments();
        initSlider(serviceResult);
        setListeners();

        bindServiceData(serviceResult);

    }

    private void loadArguments() {
        // The arguments are dereferenced without a check, so the fragment has to be created
        // through newInstance.
        Bundle arguments = getArguments();
        serviceResult = (RecommendServiceDetailBean.ServiceResultBean) arguments
                .getParcelable("param://service_detail_data");
    }

    /**
     * The slider gets at most one image, the detailImage of serviceGoods. If serviceResult,
     * serviceGoods or detailImage is null, the list stays empty and the slider is still built with
     * it.
     */
    private void initSlider(RecommendServiceDetailBean.ServiceResultBean serviceResult) {
        List<String> data = new ArrayList<>();
        if (serviceResult != null) {
            if (serviceResult.serviceGoods != null) {
                if (serviceResult.serviceGoods.detailImage != null) {
                    data.add(serviceResult.serviceGoods.detailImage);
                }
            }
        }

        imageSlider = new RecommendBannerSlider(viewSlider, mContext, data);
    }

    private void setListeners() {
        dragScrollview.setOnScrollListener(new DragScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int scrolledY) {
                // The field is read on every scroll, so setOnScrollListener can be called before
                // or after loading.
                if (scrollListener != null) {
                    scrollListener.onScrolled(scrolledY);
                }
            }
        });

        if (imageSlider != null) {
            imageSlider.setPageListener(new RecommendBannerSlider.BannerPageListener() {
                @Override
                public void onPageSelected(int position, int total) {
                    // The indicator shows position and total joined by a slash; for example, 1 and
                    // 3 give "1/3".
                    if (sliderIndicator != null) {
                        sliderIndicator.setText(position + "/" + total);
                    }
                }
            });
        }
    }

    private void bindServiceData(RecommendServiceDetailBean.ServiceResultBean serviceResult) {
        // With no serviceGoods, every text view keeps its layout default and the activity rule is
        // not set up, but the merchant list is still bound.
        if (serviceResult.serviceGoods != null) {
            StringUtils.setTextOrDefault(serviceResult.serviceGoods.goodsName, "未命名...", tvServiceTitle);
            StringUtils.setFormattedText(serviceResult.serviceGoods.price, "0.00", "¥%s", tvServicePrice);
            StringUtils.setFormattedText(serviceResult.serviceGoods.sold, "0", "已售:%s", tvSaled);
            StringUtils.setTexts(serviceResult.serviceGoods.goodsDesc, tvServiceDescribe);

            StringUtils.setTextFormatted("活动范围：%s", tvActivityArea, serviceResult.serviceGoods.cityName);
            StringUtils.setTextFormatted("示例现金可再抵扣%s元", tvDiscounts, serviceResult.serviceGoods.shOffSet);
            StringUtils.setTextFormatted("首次下单示例现金抵扣%s元（不与其它活动同享）", tvFirstOffset, serviceResult.serviceGoods.firstShOffSet);

            initActivityRule();
        }

        // A null or empty merchant list leaves the RecyclerView without a layout manager or
        // adapter.
        if (serviceResult.merchants != null && serviceResult.merchants.size() > 0) {
            initSupplierList(serviceResult.merchants);
        }
    }

    /**
     * The rule text comes from a fixed string resource, not from serviceResult. Phone numbers
     * found in it are highlighted, and tapping one opens a call dialog for the matched number.
     */
    private void initActivityRule() {
        tvActivityRule.addAutoLinkMode(AutoLinkMode.MODE_PHONE);
        tvActivityRule.setPhoneModeColor(ContextCompat.getColor(getContext(), R.color.color_highlight));
        tvActivityRule.setText(getString(R.string.recommend_service_rule_one));
        tvActivityRule.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String phone) {
                Dialogs.showCallDialog(phone);
            }
        });
    }

    private void initSupplierList(List<RecommendServiceDetailBean.MerchantsBean> merchants) {
        rvSupplierContainer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));
        // Each divider is inset 12 on both sides, and no divider is drawn after the last merchant
        // row.
        RecyclerView.ItemDecoration itemDecoration = new DividerDecorationFactory.Builder()
                .setLeftMargin(12)
                .setRightMargin(12)
                .setShowLastDivider(false)
                .build();
        rvSupplierContainer.addItemDecoration(itemDecoration);
        SupplierAdapter adapter = new SupplierAdapter(getContext(), R.layout.item_service_supplier, merchants);
        rvSupplierContainer.setAdapter(adapter);
    }


    /**
     * An inner class, so the link click can reach the fragment's context through
     * RecommendServiceDetailFragment.this.
     */
    public class SupplierAdapter extends BaseQuickAdapter<RecommendServiceDetailBean.MerchantsBean, BaseViewHolder> {

        private Context context;

        public SupplierAdapter(Context context, int layoutResId, List<RecommendServiceDetailBean.MerchantsBean> data) {
            super(layoutResId, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommendServiceDetailBean.MerchantsBean item) {
            bindSupplier(helper, item);
        }

        /**
         * Fills one row: the avatar loads from a URL that ImageFileUtils builds out of
         * merchantImage, the name falls back to a fixed label, and a null description shows as
         * empty.
         */
        protected void bindSupplier(BaseViewHolder helper, RecommendServiceDetailBean.MerchantsBean merchantsBean) {
            ImageLoaderManager.loadImage(context, ImageConfigImpl.builder()
                    .url(ImageFileUtils.getImageUrl(merchantsBean.merchantImage))
                    .imageView((ImageView) helper.getView(R.id.img_supplier_avatar))
                    .build());
            helper.setText(R.id.tv_supplier_name, StringUtils.valueOrDefault(merchantsBean.merchantName, "示例服务"))
                    .setText(R.id.tv_supplier_desc, StringUtils.emptyIfNull(merchantsBean.merchantDesc));
            bindWebsite(helper, merchantsBean);
        }

        private void bindWebsite(BaseViewHolder helper, RecommendServiceDetailBean.MerchantsBean merchantsBean) {
            AutoLinkTextView view = (AutoLinkTextView) helper.getView(R.id.tv_supplier_website);
            view.addAutoLinkMode(AutoLinkMode.MODE_URL);
            view.setUrlModeColor(ResourceHelper.getColor(R.color.color_link_blue));
            // The text shown comes from merchantUrl; the two string resources go to
            // setTextWithResIds with it.
            StringUtils.setTextWithResIds(merchantsBean.merchantUrl,
                    R.string.norleria_url,
                    R.string.format_supplier_website,
                    view);

            // Only URL matches open anything; a tap on any other mode is ignored.
            view.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                    if (autoLinkMode == AutoLinkMode.MODE_URL) {
                        // The fragment's current context is looked up at tap time rather than
                        // taken from the context stored in the adapter.
                        WebActivity.start(RecommendServiceDetailFragment.this.getContext(), matchedText, false);
                    }
                }
            });
        }
    }

    /**
     * Starting here and stopping in onStop means the slider only cycles while the fragment is in
     * the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (imageSlider != null) {
            imageSlider.startAutoCycle();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (imageSlider != null) {
            imageSlider.stopAutoCycle();
        }
    }

    /**
     * This only ever scrolls upward. If the view sits at 500 and scrolledY is 200, it
     * smooth-scrolls to 200; if it sits at 100, nothing happens.
     */
    public void scrollToY(int scrolledY) {
        if (dragScrollview.getScrollY() > scrolledY) {
            dragScrollview.smoothScrollTo(0, scrolledY);
        }
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Receives the vertical scroll offset reported by the DragScrollView.
     */
    public interface ScrollListener {
        void onScrolled(int scrolledY);
    }
}
