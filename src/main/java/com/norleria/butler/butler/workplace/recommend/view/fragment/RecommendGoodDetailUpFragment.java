/*
 * Shows the upper part of a goods detail screen from one parcelled
 * RecommendGoodDetailBean.GoodResultBean: image slider, prices, title, supplier, activity tips,
 * shipping fee, attributes, scrolling messages and service tags. newInstance stores the bean in
 * the arguments, and onLazyLoadData reads it back, sets goodsActType, creates the slider helper,
 * wires the listeners and then fills the views through bindGoodInfo. goodsActType decides which
 * price layout is shown and which rows are hidden. Two popups, one for group rules and one for
 * service tags, dim the host window while open and restore full opacity on dismiss. A host can
 * follow vertical scrolling through ScrollListener and pull the content back up with collapseTo.
 */
package com.norleria.butler.butler.workplace.recommend.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.slider.library.SliderLayout;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodDetailBean;
import com.norleria.butler.butler.workplace.recommend.data.RecommendBannerSlider;
import com.norleria.butler.butler.workplace.recommend.view.RecommendGoodDetailActivity;
import com.norleria.butler.butler.workplace.recommend.widget.DragScrollView;
import com.norleria.butler.butler.workplace.recommend.widget.RecommendGoodServiceTagPopup;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.PriceFormatter;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.widget.MeasureRecyclerView;
import com.norleria.butler.common.widget.countdown.timer.CountDownTimerViewOnGoodGroupDetail;
import com.norleria.butler.common.widget.group.scroll.message.view.GroupScrollMessageView;
import com.norleria.butler.common.widget.group.scroll.message.view.ScrollMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RecommendGoodDetailUpFragment extends BaseFragment {

    @BindView(R.id.drag_scrollview)
    DragScrollView dragScrollview;
    @BindView(R.id.view_slider)
    SliderLayout viewSlider;
    @BindView(R.id.slider_indicator)
    TextView sliderIndicator;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_old_price)
    TextView tvGoodOldPrice;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_subtitle)
    TextView tvGoodSubtitle;
    @BindView(R.id.tv_group_count)
    TextView tvGroupCount;
    @BindView(R.id.count_down_timer)
    CountDownTimerViewOnGoodGroupDetail countDownTimer;
    @BindView(R.id.rv_good_param)
    RecyclerView rvGoodParam;
    @BindView(R.id.rv_container_activity_tip)
    MeasureRecyclerView rvContainerActivityTip;
    @BindView(R.id.tv_delivery_fee)
    TextView tvDeliveryFee;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_good_describe)
    TextView tvGoodDescribe;
    @BindView(R.id.ll_promotion_item)
    LinearLayout llPromotionItem;
    @BindView(R.id.tv_promotion_price)
    TextView tvPromotionPrice;
    @BindView(R.id.tv_promotion_old_price)
    TextView tvPromotionOldPrice;
    @BindView(R.id.ll_price_group_count_item)
    LinearLayout llPriceGroupCountItem;
    @BindView(R.id.ll_good_group_rule_img)
    LinearLayout llGoodGroupRuleImg;
    @BindView(R.id.ll_good_group_rule)
    LinearLayout llGoodGroupRule;
    @BindView(R.id.img_tag1_logo)
    ImageView imgTag1Logo;
    @BindView(R.id.tv_tag1_content)
    TextView tvTag1Content;
    @BindView(R.id.img_tag2_logo)
    ImageView imgTag2Logo;
    @BindView(R.id.tv_tag2_content)
    TextView tvTag2Content;
    @BindView(R.id.img_tag3_logo)
    ImageView imgTag3Logo;
    @BindView(R.id.tv_tag3_content)
    TextView tvTag3Content;
    @BindView(R.id.scroll_msg)
    GroupScrollMessageView scrollMsg;
    @BindView(R.id.ll_service_tag)
    LinearLayout llServiceTag;

    /**
     * Bean read from the arguments in initArguments. When it is null or has no base, binding
     * stops. The click handlers and popups read it again later.
     */
    private RecommendGoodDetailBean.GoodResultBean goodResult;

    /**
     * Bundle key shared by newInstance and initArguments. Both sides must use this same constant
     * or the bean reads back as null.
     */
    private static final String PARAM_DATA = "param://good_detail_data";

    /**
     * The bean travels in the arguments bundle so it survives fragment re-creation. initArguments
     * reads it back with the same key.
     */
    public static RecommendGoodDetailUpFragment newInstance(RecommendGoodDetailBean.GoodResultBean data) {
        RecommendGoodDetailUpFragment fragment = new RecommendGoodDetailUpFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in initSliderHelper only when the bean is non-null. bindListeners attaches the page
     * listener to it, and onResume and onStop start and stop its auto cycle.
     */
    private RecommendBannerSlider sliderHelper;
    /**
     * Optional host callback set through setScrollListener. Scroll events are dropped while it is
     * null.
     */
    private ScrollListener scrollListener;
    /**
     * Copied from base.goodsActType. A value of 1 selects the normal price layout, 2 the promotion
     * layout and 3 the group layout. Any other value leaves the price rows as the layout inflated
     * them.
     */
    public int goodsActType = 0;

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        // Order matters here. initArguments sets goodResult and goodsActType, which the later
        // steps read. The slider helper must exist before bindListeners attaches its page
        // listener.
        initArguments();
        initSliderHelper(goodResult);
        // initArguments has already asked the activity to finish in this case. Returning here
        // keeps bindListeners and bindGoodInfo from reaching into the missing base.
        if (goodResult == null || goodResult.base == null) {
            return;
        }
        bindListeners();
        bindGoodInfo(goodResult);
    }

    private void bindGoodInfo(RecommendGoodDetailBean.GoodResultBean good) {
        // A missing name falls back to a fixed placeholder title, while a missing subtitle becomes
        // empty text.
        StringUtils.setTextOrDefault(good.base.goods_name, "未命名...", tvGoodTitle);
        StringUtils.setTextOrDefault(good.base.subtitle, "", tvGoodSubtitle);
        renderSupplierName(good.supplier.supplier_name, tvSupplier);

        // Runs after the supplier line, so the group layout (type 3) hides tvSupplier even when
        // renderSupplierName made it visible.
        renderPriceByType(goodsActType, good);

        // activity tips
        showActivityTips(fillActivityTips(good.activity_tip));
        // 运送费用
        StringUtils.setTextWithResFallback(getShippingFeeText(good), "免邮费", R.string.format_good_delivery, tvDeliveryFee);
        // 商品描述
        StringUtils.setTextOrDefault(good.base.desc, "", tvGoodDescribe);

        // 商品属性
        showGoodAttributes(good.attribute);
        // 滚动消息
        List<ScrollMessages.ScrollMessage> messages = buildScrollMessages();
        // buildScrollMessages always returns two entries, so the non-empty check in
        // showScrollMessages passes every time here.
        showScrollMessages(messages);

        // 服务标签
        renderServiceTags(getServiceTags(good));
    }

    private void renderSupplierName(String supplierName, TextView supplierNameView) {
        // Visibility is set first, but the span below is still built and set even when the name is
        // empty.
        ViewUtils.setViewsHidden(StringUtils.isEmpty(supplierName), supplierNameView);

        String text = StringUtils.formatResString(R.string.format_supplier_name, supplierName);
        Spannable span = new SpannableString(text);
        int color = ResourceHelper.getColor(R.color.color_text_title);
        // Colors only the part after the three-character marker and before the last two
        // characters. For example, with a formatted text of length 12 and the marker at index 2,
        // the span runs from 5 up to 10 exclusive.
        span.setSpan(
                new ForegroundColorSpan(color),
                text.indexOf("由商家") + 3,
                text.length() - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        StringUtils.setSpannableTexts(span, supplierNameView);
    }

    private List<RecommendGoodDetailBean.ServiceTagBean> getServiceTags(RecommendGoodDetailBean.GoodResultBean good) {
        return good.service_tag;
    }

    private void renderServiceTags(List<RecommendGoodDetailBean.ServiceTagBean> tags) {
        // A null or empty list hides the whole tag row and leaves the three slots untouched.
        if (tags == null || tags.size() <= 0) {
            ViewUtils.hideViews(llServiceTag);
            return;
        }

        int tagCnt = tags.size();

        // There are three fixed slots. One tag hides slots 2 and 3, two tags hide slot 3, and
        // three or more fill all slots, so tags past the third appear only in the popup opened on
        // click.
        if (tagCnt == 1) {
            ViewUtils.hideViews(tvTag3Content, imgTag3Logo, tvTag2Content, imgTag2Logo);
            loadServiceTag(tags.get(0).name, tags.get(0).img, tvTag1Content, imgTag1Logo);
        } else if (tagCnt == 2) {
            loadServiceTag(tags.get(0).name, tags.get(0).img, tvTag1Content, imgTag1Logo);
            loadServiceTag(tags.get(1).name, tags.get(1).img, tvTag2Content, imgTag2Logo);

            ViewUtils.hideViews(tvTag3Content, imgTag3Logo);
        } else if (tagCnt >= 3) {
            // The loading order differs from the other branches, but each tag still goes to its
            // own slot: index 0 to slot 1, 1 to slot 2 and 2 to slot 3.
            loadServiceTag(tags.get(1).name, tags.get(1).img, tvTag2Content, imgTag2Logo);
            loadServiceTag(tags.get(0).name, tags.get(0).img, tvTag1Content, imgTag1Logo);
            loadServiceTag(tags.get(2).name, tags.get(2).img, tvTag3Content, imgTag3Logo);
        }
    }

    private void loadServiceTag(String serviceName, String iconURL, TextView nameView, ImageView iconView) {
        nameView.setText(serviceName);

        // The stored icon path is turned into a full URL by ImageFileUtils. The completed-state
        // drawable is passed as the placeholder image.
        ImageConfigImpl config = ImageConfigImpl
                .builder()
                .url(ImageFileUtils.getPicUrl(iconURL))
                .placeholder(R.drawable.order_state_completed)
                .imageView(iconView)
                .build();
        ImageLoaderManager.loadImage(getContext(), config);
    }

    private List<RecommendGoodDetailBean.GoodResultBean.ActivityTipBean> fillActivityTips(List<RecommendGoodDetailBean.GoodResultBean.ActivityTipBean> tips) {
        // A null list becomes a new empty list, so callers never receive null. A non-null list is
        // returned as the same instance.
        List<RecommendGoodDetailBean.GoodResultBean.ActivityTipBean> resultList = tips == null ? new ArrayList<>() : tips;

        // placeholder tips are built here but never added to the list
        if (resultList.size() == 0) {
            for (int i = 0; i < 4; i++) {
                RecommendGoodDetailBean.GoodResultBean.ActivityTipBean tip = new RecommendGoodDetailBean.GoodResultBean.ActivityTipBean();
                tip.content = "xxxx" + i;
                tip.title = "ooo" + i;
            }
        }
        return resultList;
    }

    private List<ScrollMessages.ScrollMessage> buildScrollMessages() {
        List<ScrollMessages.ScrollMessage> resultMessage = new ArrayList<>();

        // Builds exactly two entries. Each text is a fixed prefix plus the loop index, and each
        // title is the current account's avatar value.
        for (int i = 0; i < 2; i++) {
            ScrollMessages.ScrollMessage message = new ScrollMessages.ScrollMessage();
            message.text = "ooxxxxx" + i;
            message.title = AccountManager.getInstance().getAvatar();
            resultMessage.add(message);
        }

        return resultMessage;
    }

    private void showScrollMessages(List<ScrollMessages.ScrollMessage> messages) {
        // Null or empty input leaves the view with whatever messages it already had.
        if (messages != null && messages.size() > 0) {
            scrollMsg.setMessages(messages);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the message scrolling while the bound view still exists, before the base class
        // tears the view down.
        scrollMsg.stopScroll();
        super.onDestroyView();
    }

    private void showActivityTips(List<RecommendGoodDetailBean.GoodResultBean.ActivityTipBean> tips) {
        // The list is hidden when empty, yet the layout manager and adapter are still attached, so
        // the adapter always gets the list it is given.
        boolean isEmpty = tips == null || tips.size() == 0;

        ViewUtils.setViewsHidden(isEmpty, rvContainerActivityTip);
        rvContainerActivityTip.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ActivityTipAdapter adapter = new ActivityTipAdapter(R.layout.item_good_activity_tip, tips);
        rvContainerActivityTip.setAdapter(adapter);
    }

    private String getShippingFeeText(RecommendGoodDetailBean.GoodResultBean goodResult) {
        // An empty fee or the literal "0元" both map to the free-shipping text. For example, "0元"
        // gives "免邮费" while "5元" is returned unchanged.
        return StringUtils.isEmpty(goodResult.shipping_fee)
                || "0元".equals(goodResult.shipping_fee)
                ? "免邮费" : goodResult.shipping_fee;
    }

    private void renderPriceByType(int goodsActType, RecommendGoodDetailBean.GoodResultBean goodResult) {
        switch (goodsActType) {
            // normal
            case 1:
                // Shows base.p_price as the main price and g_promotion_price struck through as the
                // original price. The promotion row, group rule views and group count are hidden.
                ViewUtils.hideViews(llPromotionItem, llGoodGroupRule, llGoodGroupRuleImg, tvGroupCount);
                renderPriceRow(tvGoodPrice, goodResult.base.p_price, tvGoodOldPrice, goodResult.g_promotion_price);
                break;

            // promotion
            case 2:
                // Hides the whole main price and group count row. The promotion row then carries
                // both prices and the countdown.
                ViewUtils.hideViews(llGoodGroupRule, llGoodGroupRuleImg, llPriceGroupCountItem);
                renderPromotion(goodResult.promotion_ext);
                break;

            // group
            case 3:
                ViewUtils.hideViews(llPromotionItem, tvSupplier);
                // Uses the group price from group_ext. Types 1 and 2 hide the rule row, so it
                // stays visible here.
                renderPriceRow(tvGoodPrice, goodResult.group_ext.price, tvGoodOldPrice, goodResult.g_promotion_price);

                // Both counts default to "0" when missing. For example, sold_num "3" and
                // groupon_num "5" pass 3 and 5 into the group count format string.
                String groupCountText = StringUtils.orDefault(goodResult.group_ext.sold_num, "0");
                String needGroupCount = StringUtils.orDefault(goodResult.group_ext.groupon_num, "0");
                String countText = StringUtils.formatString(
                        ResourceHelper.getString(R.string.format_group_count),
                        groupCountText, needGroupCount
                );
                StringUtils.setTexts(countText, tvGroupCount);
                break;
        }
    }

    private void renderPromotion(RecommendGoodDetailBean.GoodResultBean.PromotionExtBean promotionExt) {
        // With null promotion data, the promotion prices and the countdown are not set.
        if (promotionExt != null) {
            renderPriceRow(tvPromotionPrice, promotionExt.promotion_price, tvPromotionOldPrice, promotionExt.price);
            // left_ts holds a count of seconds as a string. ParseUtils turns it into a long and
            // the timer counts down from it.
            countDownTimer.start(ParseUtils.parseLong(promotionExt.left_ts), TimeUnit.SECONDS);
        }
    }

    private void renderPriceRow(TextView firstPriceView, String price1, TextView secondPriceView, String price2) {
        // 22 is the size handed to PriceFormatter for the main price. The second price follows a
        // fixed prefix and is struck through, so price2 "99" shows as "原价 ￥99".
        int firstMoneySize = 22;
        StringUtils.setSpannableTexts(PriceFormatter.buildPriceSpannable(firstPriceView, price1, firstMoneySize), firstPriceView);
        StringUtils.setStrikethroughText("原价 ￥" + price2, secondPriceView);
    }

    private void showGoodAttributes(List<RecommendGoodDetailBean.GoodResultBean.AttributeBean> attributes) {
        // Two-column grid. AttributeAdapter adds the top divider only at position 0.
        rvGoodParam.setLayoutManager(new GridLayoutManager(getContext(), 2));
        AttributeAdapter adapter = new AttributeAdapter(R.layout.item_good_attr, attributes);
        rvGoodParam.setAdapter(adapter);
    }

    private void initArguments() {
        // Assumes the arguments bundle exists, which holds when the fragment came from
        // newInstance.
        goodResult = (RecommendGoodDetailBean.GoodResultBean) getArguments().getParcelable(PARAM_DATA);

        if (goodResult != null && goodResult.base != null) {
            goodsActType = goodResult.base.goodsActType;
        } else {
            // With no base there is nothing to show, so the host is closed. The cast requires the
            // context to be a RecommendGoodDetailActivity.
            Logger2.debugWithTag(TAG, "initArguments() called RecommendGoodDetailBean.GoodResultBean.BaseBean = null");
            ((RecommendGoodDetailActivity) getContext()).finish();
        }
    }

    private void initSliderHelper(RecommendGoodDetailBean.GoodResultBean good) {
        if (good != null) {
            // Images come from base.h5_image. When base is null, the slider is still created, but
            // with no image list.
            sliderHelper = new RecommendBannerSlider(viewSlider, mContext, good.base != null ? good.base.h5_image : null);
        }
    }

    private void bindListeners() {
        // Forwards each vertical offset to the host listener. The listener is looked up at event
        // time, so one set later still receives events.
        dragScrollview.setOnScrollListener(new DragScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int scrollY) {
                if (scrollListener != null) {
                    scrollListener.onScroll(scrollY);
                }
            }
        });

        // Shows the index, then a slash, then the total, for example "2/5" for index 2 of 5.
        sliderHelper.setPageListener(new RecommendBannerSlider.BannerPageListener() {
            @Override
            public void onPageSelected(int index, int totalCount) {
                if (sliderIndicator != null) {
                    sliderIndicator.setText(index + "/" + totalCount);
                }
            }
        });
    }

    @OnClick(R.id.ll_good_group_rule)
    public void onShowGroupRulePopupWindowClick() {
        showGroupRulePopup();
    }

    private PopupWindow groupRulePopup;

    @SuppressLint("NewApi")
    private void showGroupRulePopup() {
        // A new popup is built on each click and kept in the field so the close handlers below can
        // dismiss it.
        groupRulePopup = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View content = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_good_group_rule, null, false);
        TextView tvRuleContent = (TextView) content.findViewById(R.id.tv_rule_content);
        // Reads group_ext.rule directly from the bean held by the fragment.
        tvRuleContent.setText(goodResult.group_ext.rule);

        content.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close and confirm buttons both dismiss only while the popup is showing, so a
                // repeated tap does nothing.
                if (groupRulePopup.isShowing()) {
                    groupRulePopup.dismiss();
                }
            }
        });

        content.findViewById(R.id.tv_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupRulePopup.isShowing()) {
                    groupRulePopup.dismiss();
                }
            }
        });

        groupRulePopup.setContentView(content);
        // shadow
        groupRulePopup.setElevation(0.2f);
        // Focus, outside-touch and a transparent background together let a tap outside close the
        // popup, which also runs the dismiss listener.
        groupRulePopup.setFocusable(true);
        groupRulePopup.setOutsideTouchable(true);
        groupRulePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        groupRulePopup.setAnimationStyle(R.style.animation_bottom_to_top);
        // Dims the host window while the popup is open. The dismiss listener below restores full
        // opacity, so every way of closing ends undimmed.
        setWindowAlpha(0.8f);

        groupRulePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        // Anchored to the slider only to reach its window. Gravity.BOTTOM with zero offsets places
        // the popup at the bottom of the screen.
        groupRulePopup.showAtLocation(viewSlider, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window, not just this fragment. A value of 1f means
     * fully opaque.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @OnClick(R.id.ll_service_tag)
    public void onShowGoodServiceTagDialogClick() {
        // A lighter dim than the group rule popup, 0.9 against 0.8. The dismiss listener resets it
        // to 1.
        setWindowAlpha(0.9f);
        RecommendGoodServiceTagPopup tagPopup = new RecommendGoodServiceTagPopup(getContext());
        // Passes the full service tag list, including tags beyond the three shown inline.
        tagPopup.setServiceTags(goodResult.service_tag);
        tagPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        tagPopup.showAtLocation(tvGoodTitle, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_good_detail_up;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The auto cycle runs only while the fragment is resumed, and onStop stops it again.
        sliderHelper.startAutoCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        sliderHelper.stopAutoCycle();
    }

    /**
     * Binds one attribute name and value per grid cell.
     */
    public class AttributeAdapter extends BaseQuickAdapter<RecommendGoodDetailBean.GoodResultBean.AttributeBean, BaseViewHolder> {

        public AttributeAdapter(int layoutResId, List<RecommendGoodDetailBean.GoodResultBean.AttributeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommendGoodDetailBean.GoodResultBean.AttributeBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, RecommendGoodDetailBean.GoodResultBean.AttributeBean item) {
            // Only the item at layout position 0 gets the top divider. In the two-column grid,
            // that is the first cell of the first row only.
            helper.getView(R.id.view_top_divider_line).setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);

            helper.setText(R.id.tv_attr_name, item.attr_name).setText(R.id.tv_attr_value, item.attr_value);
        }
    }

    /**
     * Binds one row per activity tip, with its title and content.
     */
    public class ActivityTipAdapter extends BaseQuickAdapter<RecommendGoodDetailBean.GoodResultBean.ActivityTipBean, BaseViewHolder> {

        public ActivityTipAdapter(int layoutResId, List<RecommendGoodDetailBean.GoodResultBean.ActivityTipBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommendGoodDetailBean.GoodResultBean.ActivityTipBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, RecommendGoodDetailBean.GoodResultBean.ActivityTipBean item) {
            helper.setText(R.id.tv_title, item.title).setText(R.id.tv_content, item.content);
        }
    }

    /**
     * Receives the DragScrollView's vertical offset on each onScrolled event.
     */
    public interface ScrollListener {
        void onScroll(int verticalOffset);
    }

    public void collapseTo(int offset) {
        // Only scrolls upward. At scrollY 500 with offset 200 it animates to 200, while at scrollY
        // 100 nothing happens.
        if (dragScrollview.getScrollY() > offset) {
            dragScrollview.smoothScrollTo(0, offset);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the view the base class inflated
        // from getLayoutId.
        ButterKnife.bind(this, view);
        return view;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        // Can be replaced or set to null at any time. The scroll callback checks it on each event.
        this.scrollListener = scrollListener;
    }
}
