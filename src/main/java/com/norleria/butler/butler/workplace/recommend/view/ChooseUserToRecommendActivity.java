/*
 * Screen for picking which users receive a recommendation for one good. It reads the good and a
 * starting filter level from the launching Intent, then lists users in a RecyclerView whose
 * adapter is shared with a presenter. Reloads, pull-to-refresh, per-user toggles, select-all and
 * filter choices are all passed on to that presenter. The presenter reports back through the view
 * contract methods, which update the selection counters, the select-all box and the list's
 * content, empty, error or network state. The level picked in the filter popup is kept in
 * filterType, which later reloads and getRatioLevel both use; initView must run before initData,
 * because the presenter is built around the adapter made in setupRecyclerView.
 */
package com.norleria.butler.butler.workplace.recommend.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.workplace.recommend.adapter.RecommendUserAdapter;
import com.norleria.butler.butler.workplace.recommend.widget.ProbabilityFilterPopup;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendUserBean;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendUserContract;
import com.norleria.butler.butler.workplace.recommend.presenter.RecommendUserPresenterImpl;
import com.norleria.butler.common.event.IntegerEvent;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.PreferenceStore;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;
import com.norleria.butler.common.widget.stepview.DividerDecorationFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract view for the recommendation presenter; every field marked for binding is
 * filled by the generated binding class, so those views are null before binding and after unbind.
 */
public class ChooseUserToRecommendActivity extends BaseActivity implements RecommendUserContract.RecommendUserContractView {

    @BindView(R.id.cb_all_choose)
    CheckBox cbAllChoose;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.ll_bottom_item)
    LinearLayout llBottomItem;
    @BindView(R.id.ll_top_panel_view)
    LinearLayout llTopPanelView;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_all_choose)
    TextView tvAllChoose;
    @BindView(R.id.tv_cancel_btn)
    TextView tvCancelBtn;
    @BindView(R.id.tv_confirm_btn)
    TextView tvConfirmBtn;
    @BindView(R.id.tv_had_select_count)
    TextView tvHadSelectCount;
    @BindView(R.id.tv_left_user_can_recommend)
    TextView tvLeftUserCanRecommend;
    @BindView(R.id.tv_title_bar_name)
    TextView tvTitleBarName;
    @BindView(R.id.tv_want_to_buy_probability)
    TextView tvWantToBuyProbability;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.view_gray_bg)
    View viewGrayBg;
    private List<RecommendUserBean.RecommendUserDataBean> recommendUsers;
    // 推荐物品
    private RecommendGoodParamBean goodParam;
    // 适配器
    private RecommendUserAdapter userAdapter;
    /**
     * Success dialog shown in onActivityResult and dismissed by the delayed task there; it stays
     * null when the result flag is false.
     */
    private BaseDialog loadingDialog;
    // 是否展开
    private boolean filterExpanded;
    // 是否弹出
    private boolean filterDismissing;
    /**
     * Created on the first open by showFilterPopup and reused afterwards, while its select and
     * dismiss listeners are set again on every opening.
     */
    private ProbabilityFilterPopup filterPopup;
    // 选择的位置
    private int selectedFilterIndex;
    // 选择的条件
    private int filterType = 0;
    // 今天可以推荐的人数
    private int leftSelectableCount;
    // 选择数量
    private int selectedCount;
    /**
     * Built in initData with this view and the adapter; every click and refresh handler below
     * calls into it, so those handlers need initData to have run first.
     */
    private RecommendUserContract.RecommendUserContractPresenter presenter;

    /**
     * The extra keys must match the ones readIntentExtras reads; for example, passing 0 as
     * filterType makes initFilterTitle preselect popup row 1 and highlight the title.
     */
    public static void start(Context context, RecommendGoodParamBean recommendParam, int filterType) {
        Intent intent = new Intent(context, ChooseUserToRecommendActivity.class);
        intent.putExtra("intent://recommend_good_param", recommendParam);
        intent.putExtra("intent://filter_type", filterType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_user_to_recommend;
    }

    /**
     * 对应Activity的initView，初始化View操作。
     *
     * @param savedInstanceState 传递过来的参数
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 读取Intent数据
        readIntentExtras();
        // 初始化过滤标题
        initFilterTitle();
        // 设置推荐列表
        setupRecyclerView();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("intent://recommend_good_param")) {
            goodParam = intent.getParcelableExtra("intent://recommend_good_param");
        }
        // A missing extra gives -1, the same level the tv_all row of the filter popup applies.
        filterType = intent.getIntExtra("intent://filter_type", -1);
    }

    private void initFilterTitle() {
        // Level 0 is the only starting level with its own title: popup row 1 is preselected and
        // the title turns the highlight colour with a red arrow, while any other level shows the
        // generic title in normal colour and leaves selectedFilterIndex at 0.
        if (filterType == 0) {
            selectedFilterIndex = 1;
            updateFilterTitle(getString(R.string.have_probability_want_to_buy), R.color.color_highlight,
                    R.drawable.icon_triangle_red_down);
        } else {
            updateFilterTitle(getString(R.string.want_to_buy_probability), R.color.color_text_title,
                    R.drawable.icon_triangle_black_down);
        }
    }

    private void setupRecyclerView() {
        userAdapter = new RecommendUserAdapter(this, R.layout.item_recommend_user);

        // 初始化列表
        rvContainer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adds spacing of 12 between rows, with a divider after the last row but none before the
        // first.
        rvContainer.addItemDecoration(new DividerDecorationFactory.Builder()
                .setSpace(12)
                .setOrientation(1)
                .setShowFirstDivider(false)
                .setShowLastDivider(true)
                .build());
        // A zero change duration makes item updates, such as a row's checkbox flipping, redraw at
        // once instead of crossfading.
        rvContainer.getItemAnimator().setChangeDuration(0L);
        rvContainer.setAdapter(userAdapter);
    }

    @Override
    protected void initData() {
        // The presenter is created only once, so a repeated initData reuses it, while
        // onPresenterStart runs on every call.
        if (presenter == null) {
            presenter = new RecommendUserPresenterImpl(this, userAdapter);
        }
        presenter.onPresenterStart();
        // 设置监听器
        setupListeners();
    }

    private void setupListeners() {
        // 加载页面
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Reloads with the level last stored by applyFilter, so a retry keeps the active
                // filter.
                presenter.reloadUsers(false, filterType);
            }
        });
        // 选择用户监听器
        userAdapter.setListener(new RecommendUserAdapter.OnUserSelectedListener() {
            @Override
            public void onUserSelected(int position, String userId, boolean isChecked) {
                // Forwards the row position, user id and new checked state; the counters on screen
                // change only when the presenter calls showSelectedCount.
                presenter.toggleUser(position, userId, isChecked);
            }
        });
        // 下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh also keeps the current level; the spinner stops only once
                // hideLoading is called.
                presenter.reloadUsers(false, filterType);
            }
        });
    }

    @OnClick(R.id.tv_cancel_btn)
    public void onBackArrowClick() {
        finish();
    }

    /**
     * 全选判断
     */
    @OnClick(R.id.cb_all_choose)
    public void onAllChooseCheckBoxClick(View view) {
        // The box has already toggled itself when this click runs, so negating it passes the state
        // from before the click; for example, tapping an unchecked box sends false.
        presenter.toggleAllUsers(!cbAllChoose.isChecked());
    }

    /**
     * 全选文本被点击
     */
    @OnClick(R.id.tv_all_choose)
    public void onAllChooseTvClick(View view) {
        // When setAllChooseEnabled has disabled the box, taps on the label do nothing as well.
        if (cbAllChoose.isEnabled()) {
            // Matches the checkbox path: the pre-click state is sent first, then the box is
            // flipped by hand, since tapping the text does not toggle it.
            presenter.toggleAllUsers(cbAllChoose.isChecked());
            cbAllChoose.setChecked(!cbAllChoose.isChecked());
        }
    }

    /**
     * 条件过滤选择
     */
    @OnClick({R.id.tv_want_to_buy_probability, R.id.img_arrow})
    public void onFilterBtnClick(View view) {
        int imgResId;
        // The first click switches the title to the generic filter text in the highlight colour,
        // and later clicks only swap the arrow; filterExpanded is not cleared anywhere in this
        // class, so the text is replaced once.
        if (!filterExpanded) {
            imgResId = filterDismissing ? R.drawable.icon_triangle_red_down : R.drawable.icon_triangle_red_up;
            updateFilterTitle(getString(R.string.want_to_buy_probability), R.color.color_highlight,
                    imgResId);
            filterExpanded = true;
        } else {
            imgResId = filterDismissing ? R.drawable.icon_triangle_red_down : R.drawable.icon_triangle_red_up;
            updateFilterTitle(null, -1, imgResId);
        }
        showFilterPopup();
    }

    private void showFilterPopup() {
        if (filterPopup == null) {
            // Inflated with no parent, so the popup's own MATCH_PARENT width and WRAP_CONTENT
            // height set its size.
            View filterView = LayoutInflater.from(this).inflate(R.layout.dialog_recommend_user_filter, null);
            filterPopup = new ProbabilityFilterPopup(filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A click while the popup is open closes it instead of reopening it, which makes the title
        // area a toggle.
        if (filterPopup.isShowing() || filterDismissing) {
            dismissFilterPopup();
        } else {
            // The gray overlay is shown and raised above its siblings so a tap on it reaches
            // onGrayBgClick and closes the popup.
            ViewUtils.setViewsVisible(viewGrayBg);
            viewGrayBg.bringToFront();
            // Highlights the row chosen last time, as kept in selectedFilterIndex.
            filterPopup.select(selectedFilterIndex);
            filterPopup.setListener(new ProbabilityFilterPopup.SelectListener() {
                @Override
                public void onSelected(View view, int position) {
                    selectedFilterIndex = position;
                    selectFilterItem(view);
                }
            });
            filterPopup.showAsDropDown(llTopPanelView);
            // Runs on every dismissal, whichever path triggered it, restoring the down arrow and
            // hiding the overlay.
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    imgArrow.setImageResource(R.drawable.icon_triangle_red_down);
                    ViewUtils.hideViews(viewGrayBg);
                    filterDismissing = false;
                }
            });
        }
    }

    /**
     * Maps popup rows to filter levels: tv_all gives -1, tv_have_probability gives 0, and the 20,
     * 40, 60 and 80 up rows give 1 to 4; any other id is ignored.
     */
    private void selectFilterItem(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                applyFilter(R.string.want_to_buy_probability, -1);
                break;
            case R.id.tv_have_probability:
                applyFilter(R.string.have_probability_want_to_buy, 0);
                break;
            // This row also repaints the title after applyFilter, ending with the up arrow instead
            // of the down arrow applyFilter set.
            case R.id.tv_have_probability_20_up:
                applyFilter(R.string.want_to_buy_probability_20_up, 1);
                updateFilterTitle(getString(R.string.want_to_buy_probability_20_up), R.color.color_highlight,
                        R.drawable.icon_triangle_red_up);
                break;
            case R.id.tv_have_probability_40_up:
                applyFilter(R.string.want_to_buy_probability_40_up, 2);
                break;
            case R.id.tv_have_probability_60_up:
                applyFilter(R.string.want_to_buy_probability_60_up, 3);
                break;
            case R.id.tv_have_probability_80_up:
                applyFilter(R.string.want_to_buy_probability_80_up, 4);
                break;
        }
    }

    private void dismissFilterPopup() {
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }

    /**
     * The order matters: the title is set, the popup closed and filterType stored before
     * filterUsers runs, so getRatioLevel already returns the new level during the reload.
     */
    private void applyFilter(int filterTextId, int filterUpDown) {
        updateFilterTitle(getString(filterTextId), R.color.color_highlight, R.drawable.icon_triangle_red_down);
        dismissFilterPopup();
        filterType = filterUpDown;
        // 加载页面
        presenter.filterUsers(filterUpDown);
    }

    /**
     * 标题被点击，滚动到顶部
     */
    @OnClick(R.id.tv_title_bar_name)
    public void onTitleNameClick(View view) {
        scrollListToTop();
    }

    /**
     * The cast relies on the LinearLayoutManager installed in setupRecyclerView; no scroll is made
     * when the first row is already fully shown.
     */
    private void scrollListToTop() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvContainer.getLayoutManager();
        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
            rvContainer.scrollToPosition(0);
        }
    }

    /**
     * 确认按钮被点击
     */
    @OnClick(R.id.tv_confirm_btn)
    public void onConfirmBtnClick(View view) {
        // selectedCount mirrors the last showSelectedCount call; with nothing selected a toast
        // explains why, using the no-more-users text when leftSelectableCount is 0.
        if (selectedCount > 0) {
            presenter.openRecommendDialog(this, goodParam);
        } else {
            showMsg(leftSelectableCount == 0 ? "今天没有更多的人可以推荐了..." : "请选择推荐用户...");
        }
    }

    /**
     * 遮罩层被点击
     */
    @OnClick(R.id.view_gray_bg)
    public void onGrayBgClick(View view) {
        dismissFilterPopup();
    }

    @Override
    public void showUsers(List<RecommendUserBean.RecommendUserDataBean> data) {
        this.recommendUsers = data;
    }

    /**
     * Gives the presenter the current filter level, from -1 up to 4.
     */
    @Override
    public int getRatioLevel() {
        return filterType;
    }

    @Override
    public void showLeftSelectableCount(int total) {
        // Kept for the confirm message and for the remaining quota worked out in onActivityResult.
        this.leftSelectableCount = total;
        String count = ParseUtils.intToString(total);
        String tip = StringUtils.formatResString(R.string.format_left_selectable_count, count);
        // Colours the first occurrence of the number inside the formatted tip; for example, a
        // total of 5 gives the count "5", and the span runs from the first "5" in the text for one
        // character.
        StringUtils.setSpannableTexts(StringUtils.createColoredSpan(tip, tip.indexOf(count),
                tip.indexOf(count) + count.length(), R.color.color_highlight), tvLeftUserCanRecommend);
    }

    @Override
    public void showSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        // Zero selections give the disabled colour; only the background changes, so clicks still
        // reach onConfirmBtnClick, which handles the empty case.
        tvConfirmBtn.setBackgroundResource(selectedCount == 0 ? R.color.color_btn_disable : R.color.color_highlight);
        String tip = StringUtils.formatResString(R.string.format_had_select_count,
                ParseUtils.intToString(selectedCount));
        // A non-zero count colours the tail of the formatted tip, while zero uses the plain
        // resource text filled with "0".
        if (selectedCount != 0) {
            StringUtils.setSpannableTexts(StringUtils.createColoredSpan(tip, tip.indexOf("") + 3,
                    tip.length(), R.color.color_highlight), tvHadSelectCount);
        } else {
            StringUtils.setTextFromRes(R.string.format_had_select_count, tvHadSelectCount, "0");
        }
        StringUtils.setTextFromRes(R.string.format_select_confirm_count, tvConfirmBtn, ParseUtils.intToString(selectedCount));
    }

    @Override
    public void setAllChosen(boolean isChecked) {
        cbAllChoose.setChecked(isChecked);
    }

    @Override
    public String getGoodsId() {
        return goodParam.mGoodId;
    }

    @Override
    public void setAllChooseEnabled(boolean isEnabled) {
        cbAllChoose.setEnabled(isEnabled);
    }

    @Override
    public int getRecommendType() {
        return goodParam.mRecommendType;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("intent://result", false)) {
                loadingDialog = Dialogs.showImageTextDialog(false, R.drawable.icon_nike,
                        "");
            }
            // After 2000 ms the remaining quota is saved, MainActivity is opened and the same
            // value is posted; for example, 10 left and 3 selected stores and posts 7.
            HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    PreferenceStore.getDefault().putInt("SPKEY_LEFT_RECOMMEND_USER_COUNT", leftSelectableCount - selectedCount);
                    MainActivity.start(ChooseUserToRecommendActivity.this, 0);
                    EventBus.getDefault().post(new IntegerEvent(leftSelectableCount - selectedCount));
                }
            }, 2000L);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter created in initData.
        presenter.onPresenterStop();
    }

    /**
     * Empty or null text keeps the current label and -1 keeps the current colour, which lets the
     * filter click swap only the arrow; the image is always replaced.
     */
    private void updateFilterTitle(String text, int textColorResId, int imageResId) {
        if (StringUtils.isNotEmpty(text)) {
            tvWantToBuyProbability.setText(text);
        }
        if (textColorResId != -1) {
            tvWantToBuyProbability.setTextColor(ResourceHelper.getColor(textColorResId));
        }
        imgArrow.setImageResource(imageResId);
    }

    @Override
    public void showErrorState() {
        // Every state except content hides the bottom bar, so select-all and confirm only appear
        // beside a loaded list.
        setBottomBarVisible(false);
        multipleStateLayout.showError();
    }

    @Override
    public void showEmptyState() {
        setBottomBarVisible(false);
        multipleStateLayout.showEmpty();
    }

    @Override
    public void showContentState() {
        setBottomBarVisible(true);
        multipleStateLayout.showContent();
    }

    @Override
    public void showNoNetworkState() {
        setBottomBarVisible(false);
        // For this state the layout shows its progress view, not an error view.
        multipleStateLayout.showProgress();
    }

    @Override
    public void showRetryState() {
        setBottomBarVisible(false);
        multipleStateLayout.showNetError();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh spinner only if it is running, then the base class's loading
        // indicator is dismissed.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        dismissLoading();
    }

    /**
     * 显示或隐藏底部Bar
     *
     * @param visible 是否显示
     */
    public void setBottomBarVisible(boolean visible) {
        // The hidden flag is the inverse of visible.
        ViewUtils.setViewsHidden(!visible, llBottomItem);
    }
}
