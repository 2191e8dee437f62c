/*
 * Shows the detail of one bonus order. The launching Intent supplies the user id, the order number
 * and a zero-check flag. getNetData shows a loading dialog and asks the presenter to load the
 * order. When DetailCallback.onLoaded gets a non-null result, bindOrderDetail fills the bonus,
 * logistics, payment and product sections and wires the click handlers. getNetData uses the
 * presenter and dialog that initParams creates, so initView must run before initData. The static
 * start method writes the same extra keys that initParams reads.
 */
package com.norleria.butler.butler.order.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.msg.bean.BonusOrderDetailBean;
import com.norleria.butler.butler.msg.listenter.BonusOrderListenter;
import com.norleria.butler.butler.msg.presenter.BonusOrderPrensenterImp;
import com.norleria.butler.butler.order.adapter.BonusOrderDetailAdapter;
import com.norleria.butler.butler.order.adapter.BonusOrderPostListAdapter;
import com.norleria.butler.butler.order.callback.BonusOrderDetailCallback;
import com.norleria.butler.common.utils.BonusUtils;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.PriceFormatter;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.CircleImageView;
import com.norleria.butler.common.widget.MeasureListView;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.dialog.LoadingDialog;
import com.norleria.selectpictrue.image.ImageLoader;

import java.util.List;

public class BonusOrderDetailActivity extends BaseActivity implements BonusOrderListenter{

    /**
     * Built in initParams with this activity as its listener, and used by getNetData to fetch the
     * order.
     */
    BonusOrderPrensenterImp presenter;
    /**
     * Filled only for orderType "900" orders, whose content is shown as a parcel list instead of
     * products.
     */
    private List<BonusOrderDetailBean.ResultBean.OrderInfoVoBean.ParcelListBean> parcels;
    /**
     * norleriaUid is set in bindOrderDetail and read later by the logistics row click, so it is
     * only meaningful after a successful load.
     */
    private String orderNo, userId,norleriaUid;
    /**
     * Filled for every orderType other than "900", and shown through productAdapter.
     */
    private List<BonusOrderDetailBean.ResultBean.OrderInfoVoBean.ProductBean> products;
    /**
     * When true, each bonus row whose amount is empty or zero is hidden; when false, only the
     * delivery bonus row is forced visible.
     */
    private boolean needCheckZero;

    BonusOrderDetailAdapter productAdapter;
    private BonusOrderPostListAdapter postListAdapter;
    /**
     * Toggled in getNetData, dismissed by both callback outcomes, and dismissed again in
     * onDestroy.
     */
    private BaseDialog loadingDialog;

    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackarrow;
    @BindView(R.id.tv_status_bonus)
    TextView tvStatusBonus;
    @BindView(R.id.tv_status_reword)
    TextView tvStatusReword;
    @BindView(R.id.tv_status_send)
    TextView tvStatusSend;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_info_date)
    TextView tvInfoDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name_order)
    TextView tvNameOrder;
    @BindView(R.id.tv_send_way)
    TextView tvSendWay;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_send_money)
    TextView tvSendMoney;
    @BindView(R.id.tv_money_all)
    TextView tvMoneyAll;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.rl_logistics_info)
    RelativeLayout rlLogisticsInfo;
    @BindView(R.id.order_post_list)
    MeasureListView orderPostList;
    @BindView(R.id.order_product_list)
    MeasureListView orderProductList;
    @BindView(R.id.rl_send_money)
    RelativeLayout rlSendMoney;
    @BindView(R.id.rl_cash)
    RelativeLayout rlCash;
    @BindView(R.id.rl_from_who_order)
    RelativeLayout rlFromWhoOrder;
    @BindView(R.id.rl_send_time)
    RelativeLayout rlSendTime;
    @BindView(R.id.rl_send_way)
    RelativeLayout rlSendWay;
    @BindView(R.id.rl_copy)
    RelativeLayout rlCopy;

    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.tv_commodity_bonus)
    TextView tvCommodityBonus;
    @BindView(R.id.tv_commodity_bonus_point)
    TextView tvCommodityBonusPoint;
    @BindView(R.id.tv_commodity_reword)
    TextView tvCommodityReword;
    @BindView(R.id.tv_commodity_reword_point)
    TextView tvCommodityRewordPoint;
    @BindView(R.id.tv_send_bonus)
    TextView tvSendBonus;
    @BindView(R.id.tv_commodity_send_point)
    TextView tvCommoditySendPoint;
    @BindView(R.id.iv_bonus)
    ImageView ivBonus;
    @BindView(R.id.iv_reword)
    ImageView ivReword;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.ll_order_detail_product)
    LinearLayout llOrderDetailProduct;
    @BindView(R.id.tv_product_order_status)
    TextView tvProductOrderStatus;
    @BindView(R.id.rl_commodity_bonus)
    RelativeLayout rlCommodityBonus;
    @BindView(R.id.rl_commodity_reword)
    RelativeLayout rlCommodityReword;
    @BindView(R.id.rl_send_bonus)
    RelativeLayout rlSendBonus;
    @BindView(R.id.activity_bonus_order_detail)
    LinearLayout activityBonusOrderDetail;
    @BindView(R.id.iv_bonus_detail)
    CircleImageView ivBonusDetail;
    @BindView(R.id.tv_order_time_set)
    TextView tvOrderTimeSet;

    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;

    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;

    @BindView(R.id.title_bar_name)
    TextView titleBarName;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_product_order_no)
    TextView tvProductOrderNo;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_logistics_info)
    ImageView ivLogisticsInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bonus_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initParams();

        initTitleBar();
    }

    @Override
    protected void initData() {
        getNetData();
    }

    /**
     * The extra keys must match those written by start, including the mixed-case "needCheckZERO".
     */
    private void initParams() {
        presenter = new BonusOrderPrensenterImp(this);
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        orderNo = intent.getStringExtra("orderNo");
        needCheckZero = intent.getBooleanExtra("needCheckZERO", false);
        // Every "NO" substring is removed, so "NO20231" becomes "20231". The stripped number is
        // used both for loading and for the tracking screen.
        orderNo=orderNo.contains("NO") ?  orderNo.replace("NO", "") : orderNo;
        // Tapping outside cancels the loading dialog, so the user can dismiss it while the request
        // is still pending.
        loadingDialog = new LoadingDialog(this).setMessage(ResourceHelper.getString(R.string.loading)).setCanceledOnTouchOutside(true);
    }

    private void initTitleBar() {
        // The right-hand text becomes the customer-service entry that onCallPhone handles.
        titleBarRightTxt.setVisibility(View.VISIBLE);
        titleBarName.setVisibility(View.VISIBLE);
        titleBarRightTxt.setText("联系客服");
        titleBarRightTxt.setTextSize(14);
        ViewUtils.setTextColorRes(BonusOrderDetailActivity.this, titleBarRightTxt, R.color.color_text_title);
        titleBarName.setText("订单详情");
    }

    @Override
    public void getNetData() {
        loadingDialog.toggle();
        presenter.getNetData(userId, orderNo, new DetailCallback());
    }

    private void bindOrderDetail(BonusOrderDetailBean.ResultBean result) {
        // orderType "900" shows the parcel list and hides the copy row; every other type shows the
        // product list. The null check comes first because equals is called on orderType.
        if (result.orderType!=null&&result.orderType.equals("900")){
            rlCopy.setVisibility(View.GONE);
            if (result.orderInfoVo!=null){
                parcels = result.orderInfoVo.parcelList;
                if (parcels != null) {
                    postListAdapter = new BonusOrderPostListAdapter(this);
                    postListAdapter.setList(parcels);
                    orderPostList.setAdapter(postListAdapter);
                }
            }

        }
        else {
            if (result.orderInfoVo!=null){
                products = result.orderInfoVo.product;
                if (products != null) {
                    productAdapter = new BonusOrderDetailAdapter(this);
                    productAdapter.setList(products);
                    orderProductList.setAdapter(productAdapter);
                }
            }
        }
        // The first bonus row shows bonusAmount and rewardAmount combined through BonusUtils.add,
        // while the reward row below shows rewardAmount alone.
        String bonus = ParseUtils.doubleToString(BonusUtils.add(ParseUtils.parseDouble(result.bonusAmount), ParseUtils.parseDouble(result.rewardAmount)));
        // A status of 1 gives the plain label; any other status prefixes "预计", marking the amount
        // as expected rather than credited. The int status is turned into a String before it is
        // compared.
        tvCommodityBonus.setText(((String.valueOf(result.bonusStatus)).equals("1") ?
                "" : "预计") + result.orderTypeName + "奖金");
        tvCommodityReword.setText(((String.valueOf(result.rewardStatus)).equals("1") ?
                (result.orderTypeName + "奖金") : ("预计" + result.orderTypeName + "奖金")));
        tvSendBonus.setText(((String.valueOf(result.deliveryBonusStatus)).equals("1") ?
                "配送奖金" : "预计配送奖金"));
        tvCommodityBonusPoint.setText("+" + PriceFormatter.formatPriceDecimals("" + bonus, true));
        tvCommodityRewordPoint.setText("+" + PriceFormatter.formatPriceDecimals("" + result.rewardAmount, true));
        tvCommoditySendPoint.setText("+" + PriceFormatter.formatPriceDecimals("" + result.deliveryBonusAmount, true));
        // Only credited amounts (status 1) switch to the title color; other statuses keep the
        // color set in the layout.
        if ((String.valueOf(result.bonusStatus)).equals("1")) {
            ViewUtils.setTextColorRes(BonusOrderDetailActivity.this, tvCommodityBonusPoint, R.color.color_text_title);
        }
        if (String.valueOf(result.rewardStatus).equals("1")) {
            ViewUtils.setTextColorRes(BonusOrderDetailActivity.this, tvCommodityRewordPoint, R.color.color_text_title);
        }
        if (String.valueOf(result.deliveryBonusStatus).equals("1")) {
            ViewUtils.setTextColorRes(BonusOrderDetailActivity.this, tvCommoditySendPoint, R.color.color_text_title);
        }
        if (needCheckZero) {
            // hasAmount decides each row, so an amount of "0" or "" hides its row. The first row
            // is tested on the combined bonus string.
            rlCommodityBonus.setVisibility(hasAmount(bonus) ? View.VISIBLE : View.GONE);
            rlCommodityReword.setVisibility(hasAmount(result.rewardAmount) ? View.VISIBLE : View.GONE);
            rlSendBonus.setVisibility(hasAmount(result.deliveryBonusAmount) ? View.VISIBLE : View.GONE);
        } else {
            // Without the zero check, the bonus and reward rows keep their layout visibility, and
            // only the delivery row is set explicitly.
            rlSendBonus.setVisibility(View.VISIBLE);
        }
        // getStatusText returns "" for unknown codes, and orEmpty wraps each result before it is
        // shown.
        tvStatusBonus.setText(StringUtils.orEmpty(getStatusText(result.bonusStatus)));
        tvStatusReword.setText(StringUtils.orEmpty(getStatusText(result.rewardStatus)));
        tvStatusSend.setText(StringUtils.orEmpty(getStatusText(result.deliveryBonusStatus)));
        if (result.orderInfoVo!=null){
            tvProductOrderStatus.setText(StringUtils.orEmpty(result.orderInfoVo.orderStatusDec));

        }
        // With logistics data, the contact name, phone, address and latest news timestamp are
        // shown. Without it, the whole llOrderDetailProduct block is hidden.
        if (result.orderInfoVo!=null && result.orderInfoVo.logisticsVo!=null) {
            tvInfoDate.setText(DateUtils.formatTimestampDefault(Long.valueOf(result.orderInfoVo.logisticsVo.newsDate)));
            tvName.setText(result.orderInfoVo.logisticsVo.contactName);
            tvNumber.setText(result.orderInfoVo.logisticsVo.phone);
            tvOrderAddress.setText(result.orderInfoVo.logisticsVo.address);
            // A null news description hides the logistics row, which also removes the entry to the
            // tracking screen.
            if (result.orderInfoVo.logisticsVo.newsDec==null){
                rlLogisticsInfo.setVisibility(View.GONE);
            }else {
                tvInfo.setText(result.orderInfoVo.logisticsVo.newsDec);
            }
        }
        else {
            // Reached both when orderInfoVo is null and when only logisticsVo is null.
            llOrderDetailProduct.setVisibility(View.GONE);
        }
        // Falls back to "用户" plus the uid when norleriaName is null or empty.
        tvNameOrder.setText("来自" + (result.norleriaName != null && !result.norleriaName.isEmpty() ? result.norleriaName : ("用户" + result.norleriaUid)) + "的订单");
        // orderTime is parsed with Long.valueOf as a timestamp before it is formatted.
        tvTime.setText(StringUtils.orEmpty(DateUtils.formatTimestampDefault(Long.valueOf(result.orderTime))));
        if (result.orderInfoVo!=null){
        // Each delivery row is hidden when its field is null, but the text is still written, so
        // the view holds an empty string.
        if (result.orderInfoVo.deliveryType == null) {
            rlSendWay.setVisibility(View.GONE);
        }
        tvSendWay.setText(StringUtils.orEmpty(result.orderInfoVo.deliveryType));
        tvSendWay.setText(StringUtils.orEmpty(result.orderInfoVo.deliveryType));
        if (result.orderInfoVo.deliveryTime == null) {
            rlSendTime.setVisibility(View.GONE);
        }
        tvSendTime.setText(StringUtils.orEmpty(result.orderInfoVo.deliveryTime));
        // The delivery fee row is hidden when the value is null or parses to zero, so "0.00" hides
        // it. The formatted value is still set on the hidden view.
        if (result.orderInfoVo.deliveryMoney == null) {
            rlSendMoney.setVisibility(View.GONE);
        } else if (Double.valueOf(result.orderInfoVo.deliveryMoney) == 0) {
            rlSendMoney.setVisibility(View.GONE);
        }
        PriceFormatter.setFormattedPrice(tvSendMoney, "" + result.orderInfoVo.deliveryMoney, 14);
        PriceFormatter.setFormattedPrice(tvMoneyAll, "" + result.orderInfoVo.amount, 14);
        // The deduction row is hidden when the value is null or zero; only a non-zero deduction is
        // written to tvCash.
        if (result.orderInfoVo.deductibleMoney==null){
            rlCash.setVisibility(View.GONE);
        }else if (Double.valueOf(result.orderInfoVo.deductibleMoney)==0){
            rlCash.setVisibility(View.GONE);
        }else {
            PriceFormatter.setFormattedPrice(tvCash, "" + result.orderInfoVo.deductibleMoney, 14);
        }
        PriceFormatter.setFormattedPrice(tvRealPay, "" + result.orderInfoVo.price, 14);
        tvOrderNum.setText(result.orderInfoVo.orderNo);
    }
        // Kept as a String so that the logistics click can pass it to the tracking screen.
        norleriaUid = "" + result.norleriaUid;
        if (result.orderInfoVo != null) {
            tvOrderTimeSet.setText(DateUtils.formatTimestampDefault(Long.valueOf(result.orderInfoVo.orderCreateDate)));
        }
        // The avatar URL is built from the uid and image id, and default_avatar is used as the
        // placeholder.
        ImageLoader.loadImage(ImageFileUtils.getAvatarUrl(result.norleriaUid + "", result.img + "", "0", 120),
                ivBonusDetail, R.drawable.default_avatar);

        // Copies whatever tvOrderNum currently shows, which is orderInfoVo.orderNo when that
        // object was present.
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tvOrderNum.getText());
                ToastUtils.showText("复制成功");
            }
        });
        // The first bonus row combines bonus and reward, so its icon is hidden only when both
        // statuses are 1. The other icons follow their own status.
        ivBonus.setVisibility(String.valueOf(result.bonusStatus).equals("1")&&String.valueOf(result.rewardStatus).equals("1") ? View.GONE : View.VISIBLE);
        ivReword.setVisibility(String.valueOf(result.rewardStatus).equals("1") ? View.GONE : View.VISIBLE);
        ivSend.setVisibility(String.valueOf(result.deliveryBonusStatus).equals("1") ? View.GONE : View.VISIBLE);
        // Status 0, shown as processing by getStatusText, swaps the icon background to the
        // in-progress drawable. Other non-1 statuses keep the layout background.
        if (String.valueOf(result.bonusStatus).equals("0")) {
            ViewUtils.setViewBackground(ivBonus, R.drawable.info_bonus_ing);
        }
        if (String.valueOf(result.rewardStatus).equals("0")) {
            ViewUtils.setViewBackground(ivReword, R.drawable.info_bonus_ing);
        }
        if (String.valueOf(result.deliveryBonusStatus).equals("0")) {
            ViewUtils.setViewBackground(ivSend, R.drawable.info_bonus_ing);
        }
        // Each listener captures this result, so tapping an icon shows the remark text from the
        // most recent bind.
        ivBonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialogs.showTextDialog(true, result.bonusRemark);
            }
        });
        ivReword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialogs.showTextDialog(true, result.rewardRemark);
            }
        });
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialogs.showTextDialog(true, result.deliveryBonusRemark);
            }
        });
        rlLogisticsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens tracking with the stripped order number and the uid saved above.
                BonusOrderTrackingActivity.start(userId, orderNo, norleriaUid, BonusOrderDetailActivity.this);
            }
        });
    }

    /**
     * Non-empty text that parses to a non-zero float counts as an amount: "3.5" is true, while
     * "0.00" and "" are false.
     */
    private boolean hasAmount(String str) {
        return !StringUtils.isEmpty(str) && ParseUtils.parseFloat(str) != 0;
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void back() {
        // Closes only this screen; the loading dialog is dismissed in onDestroy.
        finish();
    }

    //联系客服
    @OnClick(R.id.title_bar_right_txt)
    public void onCallPhone() {
        // The customer-service number comes from a string resource and is shown in a call dialog.
        Dialogs.showCallDialog(ResourceHelper.getString(R.string.norleria_phone_400));
    }

    /**
     * Passes needCheckZero under the key "needCheckZERO", which initParams reads with false as the
     * default.
     */
    public static void start(String userId, String orderNo, Context context, boolean needCheckZero) {
        Intent intent = new Intent(context, BonusOrderDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("needCheckZERO", needCheckZero);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing after super.onDestroy keeps the loading dialog from staying attached once the
        // screen is gone.
        loadingDialog.dismiss();
    }

    /**
     * Maps the status codes 0, 1 and 2 to processing, credited and failed. Any other code, such as
     * 3, gives "".
     */
    private String getStatusText(int status) {
        switch (status) {
            case 0:
                return "处理中";
            case 1:
                return "入账成功";
            case 2:
                return "入账失败";
            default:
                return "";
        }
    }

    //网络回调接口
    class DetailCallback implements BonusOrderDetailCallback {

        @Override
        public void onLoaded(BonusOrderDetailBean bean) {
            // The dialog is dismissed before the null checks, so it closes even when the body or
            // its result is missing, and the views then keep their layout defaults.
            loadingDialog.dismiss();
            if (bean == null) return;
            if (bean.result == null) return;
            bindOrderDetail(bean.result);
        }

        @Override
        public void onEmpty() {
            // Only the dialog is dismissed; no fields are bound and nothing is shown to the user.
            loadingDialog.dismiss();
        }

    }

}
