/*
 * Shows a dialog-styled screen that recommends one product to one or more users, then sends each
 * of them the same recommendation card as a chat message. onCreate binds views and reads the
 * parameter bean from the launching intent. It then fills in the product, price, commission, a
 * preset recommendation sentence and the recipient area, and attaches the listeners. goodParam and
 * recommendWords are set up front and read by every later step. Confirm sends the messages; for
 * base type 0 it also reports the recipients to the server and returns a result, and for base type
 * 1 it opens the chat with the first recipient.
 */
package com.norleria.butler.butler.workplace.recommend.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.msg.activity.ChatActivity;
import com.norleria.butler.butler.msg.controller.GroupSendController;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendMsgBean;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.PriceFormatter;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.widget.stepview.DividerDecorationFactory;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class RecommendProductDialogActivity extends Activity {
    private static final String TAG = RecommendProductDialogActivity.class.getSimpleName();
    @BindView(R.id.img_icon_commission)
    ImageView imgIconCommission;
    @BindView(R.id.rv_multi_recommend)
    RecyclerView rvMultiRecommend;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_single_recommend)
    RelativeLayout rlSingleRecommend;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_new_bonus)
    TextView tvCommission;
    @BindView(R.id.edt_recommend_word)
    EditText edtRecommendWord;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.img_more_recommend_word)
    ImageView imgMoreRecommendWord;
    @BindView(R.id.ll_recommend_word)
    LinearLayout llRecommendWord;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.view_holder)
    View viewAreaHolder;

    /**
     * Parameters from the launching intent; the display, send, request and result methods all read
     * it, so it must be set before showProductInfo runs.
     */
    private RecommendGoodParamBean goodParam;
    /**
     * Preset sentences loaded from resources, with the sixth entry rewritten to include a purchase
     * percentage; the popup lists this same array.
     */
    private String[] recommendWords;
    /**
     * Recreated each time the popup opens; the item click handler dismisses the current one.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recommend_good);
        ButterKnife.bind(this);
        // parseIntent must come before showProductInfo, which dereferences goodParam. Listeners
        // are bound last, so the text watcher does not fire for the preset text set during
        // display.
        parseIntent();
        showProductInfo();
        bindListeners();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // Both start and startForResult put the bean under this key; if it is absent goodParam
        // stays null.
        if (intent.hasExtra("intent://recommend_param")) {
            goodParam = intent.getParcelableExtra("intent://recommend_param");
        }
    }

    private void showProductInfo() {
        recommendWords = getResources().getStringArray(R.array.recommend_word);
        // Requires the string array resource to hold at least six entries; when mPercent is empty
        // the sentence uses 70%.
        recommendWords[5] = StringUtils.formatString("有%s的人购买了这款商品，快来看看～", StringUtils.orDefault(goodParam.mPercent, "70%"));
        String placeHolder = ResourceHelper.getString(R.string.price_zero);

        StringUtils.setTextOrDefault(goodParam.mGoodName, "未知商品", tvProductName);
        // The currency prefix is added only when a price is present; an empty price falls back to
        // the zero-price placeholder.
        StringUtils.setTextOrDefault(StringUtils.isNotEmpty(goodParam.mGoodPrice) ? PriceFormatter.CURRENCY_PREFIX + goodParam.mGoodPrice : "", placeHolder, tvGoodPrice);

        // Both spannables use size 12; setSpannableOrDefault below falls back to the zero
        // placeholder when the real bonus is not usable.
        Spannable realBorrow = PriceFormatter.buildPriceSpannable(tvCommission, goodParam.mGoodBonus, 12);
        Spannable zeroHolder = PriceFormatter.buildPriceSpannable(tvCommission, placeHolder, 12);

        StringUtils.setSpannableOrDefault(realBorrow, zeroHolder, tvCommission);
        StringUtils.setTextOrDefault(recommendWords[0], "", edtRecommendWord);
        // Replaces the text just set with a random preset; nextInt(length) yields 0 to length - 1,
        // so with 8 presets any index from 0 to 7 may be chosen.
        StringUtils.setTextOrDefault(recommendWords[new Random().nextInt(recommendWords.length)], "", edtRecommendWord);
        btnCancel.setTextColor(ResourceHelper.getColor(R.color.color_dialog_btn_not_recommend));
        // mToUsers must be non-null with at least one entry here, because get(0) runs before
        // updateRecommendUsers checks the list.
        updateRecommendUsers(goodParam.mToUsers, StringUtils.orDefault(goodParam.mToUsers.get(0).degree, "0"));
    }

    /**
     * Sizes the container to one line more than the text uses. For example, a line height of 40 px
     * and 3 lines gives 160 px; before layout the line count is 0, and two lines (80 px) are
     * reserved.
     */
    private void adjustInputHeight() {
        int lines = edtRecommendWord.getLineCount();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llRecommendWord.getLayoutParams();
        lp.height = edtRecommendWord.getLineHeight() * (lines == 0 ? 2 : lines + 1);
        llRecommendWord.setLayoutParams(lp);
    }

    /**
     * Shows exactly one of the two recipient views: one user gets avatar, name and degree, two or
     * more get a horizontal name list, and an empty or null list hides both.
     */
    private void updateRecommendUsers(List<RecommendGoodParamBean.RecommendGoodUserBean> users, String degree) {
        if (users != null && users.size() > 0) {
            int size = users.size();
            ViewUtils.setViewsHidden(size == 1, rvMultiRecommend);
            ViewUtils.setViewsHidden(size != 1, rlSingleRecommend);

            if (size == 1) {
                RecommendGoodParamBean.RecommendGoodUserBean user = users.get(0);
                setupSingleRecommend(user);
            } else {
                setupMultiRecommend(users);
            }
        } else {
            ViewUtils.hideViews(rlSingleRecommend, rvMultiRecommend);
        }
    }

    private void setupMultiRecommend(List<RecommendGoodParamBean.RecommendGoodUserBean> users) {
        // Names run horizontally; the adapter appends commas between them.
        rvMultiRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecommendUserAdapter adapter = new RecommendUserAdapter(R.layout.item_nickname, users);
        rvMultiRecommend.setAdapter(adapter);
    }

    private void setupSingleRecommend(RecommendGoodParamBean.RecommendGoodUserBean user) {
        // setup avatar and display name.
        ImageLoaderManager.loadImage(this, ImageConfigImpl
                .builder()
                .url(ImageFileUtils.getAvatarUrl(user.norleriaUid, ParseUtils.stringOrEmpty(user.avatar), "0", 120))
                .imageView(imgAvatar)
                .placeholder(ContactUtils.getDefaultAvatarRes(user.sex))
                .build());

        // Uses the first non-empty value among remark name, nickname, name and uid.
        String uidText = ContactUtils.firstNonEmpty(user.remarkName, user.nickName, user.name, user.norleriaUid);
        StringUtils.setTexts(uidText, tvNickname);

        String degree = StringUtils.orDefault(user.degree, "0");
        // setupSingleRecommend degree.
        String degreeText = StringUtils.formatString("%s%%概率想买", degree);
        // Highlights only the number and percent sign. With degree 85 the text starts with "85%"
        // and the suffix begins at index 3, so the span covers 0 to 3; an empty degree shows 0.
        Spannable spannable = new SpannableString(degreeText);
        spannable.setSpan(
                new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_highlight)),
                0,
                degreeText.indexOf("概率想买"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInfo.setText(spannable);
    }

    public void bindListeners() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finish so it does not stay open over the caller.
                KeyboardUtils.hideKeyboard(RecommendProductDialogActivity.this);
                finish();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Messages go out before the server request, and before handleSendResult finishes
                // the activity.
                sendRecommendMessages();
                // Only base type 0 reports the recipients to the server.
                if (goodParam.mBaseOnType == 0) {
                    requestRecommendUserList(goodParam);
                }
                KeyboardUtils.hideKeyboard(RecommendProductDialogActivity.this);
                handleSendResult();
            }
        });

        imgMoreRecommendWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(RecommendProductDialogActivity.this);
                showRecommendWordPopup();
            }
        });

        // 限制输入框字数
        edtRecommendWord.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Input longer than 32 characters is cut back to its first 32, with the cursor at
                // the end. The nested setText runs this watcher again, but the text is then 32
                // long, so it stops there.
                if (s.toString().length() > 32) {
                    ToastUtils.showText("最多可以输入32个字！");
                    edtRecommendWord.setText(s.toString().substring(0, 32));
                    edtRecommendWord.setSelection(32);
                }
                // Runs on every change, so the box grows and shrinks with the line count.
                adjustInputHeight();
            }
        });

        // EditText首次布局完成后，调整输入区域的高度
        edtRecommendWord.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout, so the height is set once, when
                // the line count is first known. The older removal method is used below API 16,
                // where the newer one does not exist.
                if (Build.VERSION.SDK_INT >= 16) {
                    edtRecommendWord.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    edtRecommendWord.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                adjustInputHeight();
            }
        });
    }

    /**
     * Builds the JSON once and sends the identical text to each recipient, addressed by their uid,
     * avatar, name and sex.
     */
    private void sendRecommendMessages() {
        GroupSendController controller = new GroupSendController(this);
        String json = buildMessageJson();
        Logger2.infoWithTag(TAG, "onSendRecommendMsg() SendMsg:" + json);
        for (RecommendGoodParamBean.RecommendGoodUserBean user : goodParam.mToUsers) {
            controller.sendTextConversation(user.norleriaUid, user.avatar, user.name, user.sex, json);
        }
    }

    /**
     * Product fields come from goodParam, and the description is whatever the edit box holds at
     * confirm time, so it includes any user edits.
     */
    private String buildMessageJson() {
        RecommendMsgBean bean = new RecommendMsgBean();
        bean.messageType = "[type:recommendCard]";
        RecommendMsgBean.ContentBean content = new RecommendMsgBean.ContentBean();
        content.goodBonus = goodParam.mGoodBonus;
        content.goodId = goodParam.mGoodId;
        content.goodImage = goodParam.mGoodLogo;
        content.goodName = goodParam.mGoodName;
        content.goodPrice = goodParam.mGoodPrice;
        content.goodRecommendedDesc = edtRecommendWord.getText().toString();
        content.recommendType = goodParam.mRecommendType;
        content.serviceCategoryId = goodParam.mServiceCategoryId;
        content.serviceId = goodParam.mServiceId;
        content.goodActivityType = goodParam.goodActivityType;
        bean.content = content;
        return JsonUtils.toJson(bean);
    }

    /**
     * Type 1 opens a chat with the first recipient and closes. Type 0 returns RESULT_OK to the
     * caller with true under the result key. Any other type leaves the screen open.
     */
    private void handleSendResult() {
        if (goodParam.mBaseOnType == 1) {
            // jump to chat page.
            RecommendGoodParamBean.RecommendGoodUserBean user = goodParam.mToUsers.get(0);
            ChatActivity.open(this, user.norleriaUid, user.nickName, user.avatar,user.isButler,user.sex);
            finish();
        } else if (goodParam.mBaseOnType == 0) {
            // return the result to the caller.
            Intent intent = new Intent();
            intent.putExtra("intent://result", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The product id is sent as the service id, together with the recommend type and a
     * comma-joined uid list. Uids a, b and c become "a,b,c", with no trailing comma after the
     * last.
     */
    public void requestRecommendUserList(RecommendGoodParamBean param) {
        String serviceId = param.mGoodId;
        int recommendType = param.mRecommendType;
        String toUserIds = "";
        int loopCount = param.mToUsers.size();
        //将用户id进行拼接
        for (int i = 0; i < loopCount; i++) {
            if (i == (param.mToUsers.size() - 1)) {
                toUserIds += param.mToUsers.get(i).norleriaUid;
            } else {
                toUserIds += param.mToUsers.get(i).norleriaUid + ",";
            }
        }
        HttpManager.getInstance().request("tag://getRecommendUserList", 0,
                HttpManager.getInstance().getApiService().getRecommendUserList(AccountManager.getInstance().getButlerUserId(), serviceId, recommendType, toUserIds), null);
    }

    /**
     * Builds a new popup on each call, listing every preset sentence. Tapping a sentence copies it
     * into the edit box, puts the cursor at its end and closes the popup.
     */
    private void showRecommendWordPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_rv, null);
        RecyclerView lvWords = (RecyclerView) contentView.findViewById(R.id.lv_word);
        lvWords.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lvWords.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        lvWords.addItemDecoration(new DividerDecorationFactory.Builder().setHeight(1).setColor(1).setDrawLastDivider(false).build());
        RecommendWordAdapter adapter = new RecommendWordAdapter(R.layout.item_recommend_word, Arrays.asList(recommendWords));
        lvWords.setAdapter(adapter);
        lvWords.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                edtRecommendWord.setText(recommendWords[position]);
                int length = recommendWords[position].length();
                edtRecommendWord.setSelection(length);
                popupWindow.dismiss();
            }
        });
        // The width matches the input container. Being focusable with a background drawable lets a
        // touch outside the popup dismiss it.
        popupWindow = new PopupWindow(contentView, llRecommendWord.getWidth(), 500);
        // 设置外部可点击
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        edtRecommendWord.getLocationInWindow(location);
        // Placed at the edit box's x position in the window, and offset downward from its top by
        // the input container's measured height.
        popupWindow.showAtLocation(edtRecommendWord, Gravity.TOP | Gravity.START, location[0], location[1] + llRecommendWord.getMeasuredHeight());
    }

    /**
     * Launches without a result; the caller needs startForResult to receive the type 0 outcome.
     */
    public static void start(Context context, RecommendGoodParamBean param) {
        Intent intent = new Intent(context, RecommendProductDialogActivity.class);
        intent.putExtra("intent://recommend_param", param);
        context.startActivity(intent);
    }

    /**
     * For base type 0, the caller gets RESULT_OK and the result extra in onActivityResult under
     * requestCode.
     */
    public static void startForResult(Activity context, RecommendGoodParamBean param, int requestCode) {
        Intent intent = new Intent(context, RecommendProductDialogActivity.class);
        intent.putExtra("intent://recommend_param", param);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Shows each recipient's remark name, or the nickname when the remark is empty.
     */
    public class RecommendUserAdapter extends BaseQuickAdapter<RecommendGoodParamBean.RecommendGoodUserBean, BaseViewHolder> {


        public RecommendUserAdapter(int layoutResId, List<RecommendGoodParamBean.RecommendGoodUserBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RecommendGoodParamBean.RecommendGoodUserBean item) {
            bindUser(holder, item);
        }

        protected void bindUser(BaseViewHolder holder, RecommendGoodParamBean.RecommendGoodUserBean item) {
            // Adds a comma after every name but the last. With three users, positions 0 and 1 show
            // "name," and position 2 shows the bare name.
            String text = (holder.getLayoutPosition() == getItemCount() - 1) ? "" : ",";
            holder.setText(
                    R.id.tvUserName,
                    StringUtils.isNotEmpty(item.remarkName) ? item.remarkName + text : item.nickName + text);
        }
    }

    /**
     * Lists the preset sentences. Registering a child click on tv_recommend_word is what lets the
     * OnItemChildClickListener in showRecommendWordPopup receive taps.
     */
    public class RecommendWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public RecommendWordAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            bindWord(holder, item);
        }

        protected void bindWord(BaseViewHolder holder, String word) {
            holder.setText(R.id.tv_recommend_word, word);
            holder.addOnClickListener(R.id.tv_recommend_word);
        }
    }
}
