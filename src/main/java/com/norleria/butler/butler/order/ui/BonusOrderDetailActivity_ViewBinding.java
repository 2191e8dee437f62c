/*
 * Wires each view field of BonusOrderDetailActivity to the view with the matching resource id
 * found under a root view, and routes clicks on the back arrow and the right-hand title text to
 * the activity's back and onCallPhone methods. Every lookup is required, and the Butterknife Utils
 * helpers throw an exception naming the quoted field when an id is missing or has the wrong widget
 * type, so the activity's layout must be in place before construction. unbind reverses the work:
 * it clears every injected field and detaches the two click listeners, and it may be called only
 * once per binding.
 */
package com.norleria.butler.butler.order.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CircleImageView;
import com.norleria.butler.common.widget.MeasureListView;

/**
 * Holds the activity and the two clickable views, so that unbind can undo exactly what the
 * constructor attached.
 */
public class BonusOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released, which unbind uses to reject a second call.
     */
    private BonusOrderDetailActivity target;

    /**
     * Kept only so unbind can remove the listener set on this view; the other bound views carry no
     * listener and need no such reference.
     */
    private View titleBarBackArrowView;
    private View titleBarRightTxtView;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * activity window, title bar included. The activity must already have set its content view, or
     * the required lookups fail.
     */
    public BonusOrderDetailActivity_ViewBinding(BonusOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Ids are resolved one after another and each lookup must succeed, so a single id missing from
     * the layout aborts the binding with an exception whose message carries the quoted field text.
     */
    public BonusOrderDetailActivity_ViewBinding(final BonusOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first and then cast, because the same reference is needed both
        // for the typed field and for attaching the click listener.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackarrow' and method 'back'");

        target.titleBarBackarrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackarrow'", ImageView.class);
        titleBarBackArrowView = view;
        // The debouncing listener ignores further clicks until the main thread has run the
        // re-enabling step it posts, so a quick double tap reaches back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        // Same two-step pattern as the back arrow: the right title text is both a field and the
        // trigger for onCallPhone.
        view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt' and method 'onCallPhone'");
        target.titleBarRightTxt = Utils.castView(view, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        titleBarRightTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallPhone();
            }
        });
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        // Bound without a type check because the field is declared as a plain View.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        // The avatar slot is cast to CircleImageView, so the layout must declare that widget for
        // this id and not a plain ImageView.
        target.ivBonusDetail = Utils.findRequiredViewAsType(source, R.id.iv_bonus_detail, "field 'ivBonusDetail'", CircleImageView.class);
        target.tvNameOrder = Utils.findRequiredViewAsType(source, R.id.tv_name_order, "field 'tvNameOrder'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlFromWhoOrder = Utils.findRequiredViewAsType(source, R.id.rl_from_who_order, "field 'rlFromWhoOrder'", RelativeLayout.class);
        target.tvCommodityBonus = Utils.findRequiredViewAsType(source, R.id.tv_commodity_bonus, "field 'tvCommodityBonus'", TextView.class);
        target.tvStatusBonus = Utils.findRequiredViewAsType(source, R.id.tv_status_bonus, "field 'tvStatusBonus'", TextView.class);
        target.tvCommodityBonusPoint = Utils.findRequiredViewAsType(source, R.id.tv_commodity_bonus_point, "field 'tvCommodityBonusPoint'", TextView.class);
        target.rlCommodityBonus = Utils.findRequiredViewAsType(source, R.id.rl_commodity_bonus, "field 'rlCommodityBonus'", RelativeLayout.class);
        target.tvCommodityReword = Utils.findRequiredViewAsType(source, R.id.tv_commodity_reword, "field 'tvCommodityReword'", TextView.class);
        target.tvStatusReword = Utils.findRequiredViewAsType(source, R.id.tv_status_reword, "field 'tvStatusReword'", TextView.class);
        target.tvCommodityRewordPoint = Utils.findRequiredViewAsType(source, R.id.tv_commodity_reword_point, "field 'tvCommodityRewordPoint'", TextView.class);
        target.rlCommodityReword = Utils.findRequiredViewAsType(source, R.id.rl_commodity_reword, "field 'rlCommodityReword'", RelativeLayout.class);
        target.tvStatusSend = Utils.findRequiredViewAsType(source, R.id.tv_status_send, "field 'tvStatusSend'", TextView.class);
        target.tvCommoditySendPoint = Utils.findRequiredViewAsType(source, R.id.tv_commodity_send_point, "field 'tvCommoditySendPoint'", TextView.class);
        target.rlSendBonus = Utils.findRequiredViewAsType(source, R.id.rl_send_bonus, "field 'rlSendBonus'", RelativeLayout.class);
        target.tvProductOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_product_order_no, "field 'tvProductOrderNo'", TextView.class);
        target.tvProductOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_product_order_status, "field 'tvProductOrderStatus'", TextView.class);
        // The product list and the post list below are both cast to MeasureListView; the cast
        // fails if the layout uses a different list type for either id.
        target.orderProductList = Utils.findRequiredViewAsType(source, R.id.order_product_list, "field 'orderProductList'", MeasureListView.class);
        target.orderPostList = Utils.findRequiredViewAsType(source, R.id.order_post_list, "field 'orderPostList'", MeasureListView.class);
        target.tvSendBonus = Utils.findRequiredViewAsType(source, R.id.tv_send_bonus, "field 'tvSendBonus'", TextView.class);
        target.ivLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.iv_logistics_info, "field 'ivLogisticsInfo'", ImageView.class);
        target.rlLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.rl_logistics_info, "field 'rlLogisticsInfo'", RelativeLayout.class);
        target.rlSendTime = Utils.findRequiredViewAsType(source, R.id.rl_send_time, "field 'rlSendTime'", RelativeLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.llOrderDetailProduct = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_product, "field 'llOrderDetailProduct'", LinearLayout.class);
        target.tvSendWay = Utils.findRequiredViewAsType(source, R.id.tv_send_way, "field 'tvSendWay'", TextView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        target.tvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
        target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
        target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tv_send_money, "field 'tvSendMoney'", TextView.class);
        target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
        target.activityBonusOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_bonus_order_detail, "field 'activityBonusOrderDetail'", LinearLayout.class);
        target.ivBonus = Utils.findRequiredViewAsType(source, R.id.iv_bonus, "field 'ivBonus'", ImageView.class);
        target.ivReword = Utils.findRequiredViewAsType(source, R.id.iv_reword, "field 'ivReword'", ImageView.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
        target.tvInfoDate = Utils.findRequiredViewAsType(source, R.id.tv_info_date, "field 'tvInfoDate'", TextView.class);
        target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
        target.rlCash = Utils.findRequiredViewAsType(source, R.id.rl_cash, "field 'rlCash'", RelativeLayout.class);
        target.rlCopy = Utils.findRequiredViewAsType(source, R.id.rl_copy, "field 'rlCopy'", RelativeLayout.class);
        target.rlSendMoney = Utils.findRequiredViewAsType(source, R.id.rl_send_money, "field 'rlSendMoney'", RelativeLayout.class);
        target.tvOrderTimeSet = Utils.findRequiredViewAsType(source, R.id.tv_order_time_set, "field 'tvOrderTimeSet'", TextView.class);
        // btnCopy is bound only as a field, with no click handler attached here, so any copy
        // action has to be wired by the activity itself.
        target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", Button.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.rlSendWay = Utils.findRequiredViewAsType(source, R.id.rl_send_way, "field 'rlSendWay'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reads and clears target first, so a repeat call hits the null check and throws instead
        // of nulling the fields twice.
        BonusOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view tree; any code that
        // touches these fields after unbinding sees null.
        target.titleBarBackarrow = null;
        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.titleBarRightImage = null;
        target.view = null;
        target.topPanelView = null;
        target.ivBonusDetail = null;
        target.tvNameOrder = null;
        target.tvTime = null;
        target.rlFromWhoOrder = null;
        target.tvCommodityBonus = null;
        target.tvStatusBonus = null;
        target.tvCommodityBonusPoint = null;
        target.rlCommodityBonus = null;
        target.tvCommodityReword = null;
        target.tvStatusReword = null;
        target.tvCommodityRewordPoint = null;
        target.rlCommodityReword = null;
        target.tvStatusSend = null;
        target.tvCommoditySendPoint = null;
        target.rlSendBonus = null;
        target.tvProductOrderNo = null;
        target.tvProductOrderStatus = null;
        target.orderProductList = null;
        target.orderPostList = null;
        target.tvSendBonus = null;
        target.ivLogisticsInfo = null;
        target.rlLogisticsInfo = null;
        target.rlSendTime = null;
        target.tvInfo = null;
        target.ivLocation = null;
        target.tvName = null;
        target.tvNumber = null;
        target.llOrderDetailProduct = null;
        target.tvSendWay = null;
        target.tvSendTime = null;
        target.tvMoneyAll = null;
        target.tvCash = null;
        target.tvSendMoney = null;
        target.tvRealPay = null;
        target.activityBonusOrderDetail = null;
        target.ivBonus = null;
        target.ivReword = null;
        target.ivSend = null;
        target.tvInfoDate = null;
        target.tvOrderAddress = null;
        target.rlCash = null;
        target.rlCopy = null;
        target.rlSendMoney = null;
        target.tvOrderTimeSet = null;
        target.btnCopy = null;
        target.tvOrderNum = null;
        target.rlSendWay = null;

        // The listeners are removed because each anonymous listener holds the activity through
        // target; the kept view references are then cleared as well.
        titleBarBackArrowView.setOnClickListener(null);
        titleBarBackArrowView = null;
        titleBarRightTxtView.setOnClickListener(null);
        titleBarRightTxtView = null;
    }
}
