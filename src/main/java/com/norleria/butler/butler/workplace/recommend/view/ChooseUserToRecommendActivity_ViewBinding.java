/*
 * Generated ButterKnife binding that connects ChooseUserToRecommendActivity to its layout. The
 * constructor looks up each view by id in the source view, casts it to the field's type and
 * assigns it into the activity. For views that take clicks, it installs a debouncing listener that
 * calls the matching handler. Those views are also kept in private fields so unbind can detach
 * their listeners. unbind reverses the work by nulling every injected field and listener, and it
 * may be called only once.
 */
package com.norleria.butler.butler.workplace.recommend.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

/**
 * Holds the activity being bound; unbind nulls it, which is how a second unbind is detected.
 */
public class ChooseUserToRecommendActivity_ViewBinding implements Unbinder {
  private ChooseUserToRecommendActivity target;

  /**
   * These references to the clickable views are kept only so unbind can clear their listeners.
   */
  private View cancelBtnView;

  private View titleBarNameView;

  private View wantToBuyProbabilityView;

  private View arrowView;

  private View allChooseCheckBoxView;

  private View allChooseTextView;

  private View confirmBtnView;

  private View grayBgView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public ChooseUserToRecommendActivity_ViewBinding(ChooseUserToRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseUserToRecommendActivity_ViewBinding(final ChooseUserToRecommendActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, and the quoted text names
    // the field and method in that error.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.tv_cancel_btn, "field 'tvCancelBtn' and method 'onBackArrowClick'");
    target.tvCancelBtn = Utils.castView(view, R.id.tv_cancel_btn, "field 'tvCancelBtn'", TextView.class);
    cancelBtnView = view;
    // DebouncingOnClickListener drops clicks that follow an accepted one too closely, so a double
    // tap does not run onBackArrowClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackArrowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_name, "field 'tvTitleBarName' and method 'onTitleNameClick'");
    target.tvTitleBarName = Utils.castView(view, R.id.tv_title_bar_name, "field 'tvTitleBarName'", TextView.class);
    titleBarNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleNameClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_want_to_buy_probability, "field 'tvWantToBuyProbability' and method 'onFilterBtnClick'");
    target.tvWantToBuyProbability = Utils.castView(view, R.id.tv_want_to_buy_probability, "field 'tvWantToBuyProbability'", TextView.class);
    wantToBuyProbabilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterBtnClick(v);
      }
    });
    // The arrow shares onFilterBtnClick with the title text, so tapping either one opens or closes
    // the filter popup.
    view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow' and method 'onFilterBtnClick'");
    target.imgArrow = Utils.castView(view, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterBtnClick(v);
      }
    });
    // Views without handlers are looked up and cast in a single call and need no stored reference.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.llTopPanelView = Utils.findRequiredViewAsType(source, R.id.ll_top_panel_view, "field 'llTopPanelView'", LinearLayout.class);
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all_choose, "field 'cbAllChoose' and method 'onAllChooseCheckBoxClick'");
    target.cbAllChoose = Utils.castView(view, R.id.cb_all_choose, "field 'cbAllChoose'", CheckBox.class);
    allChooseCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllChooseCheckBoxClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_choose, "field 'tvAllChoose' and method 'onAllChooseTvClick'");
    target.tvAllChoose = Utils.castView(view, R.id.tv_all_choose, "field 'tvAllChoose'", TextView.class);
    allChooseTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllChooseTvClick(v);
      }
    });
    target.tvHadSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_had_select_count, "field 'tvHadSelectCount'", TextView.class);
    target.tvLeftUserCanRecommend = Utils.findRequiredViewAsType(source, R.id.tv_left_user_can_recommend, "field 'tvLeftUserCanRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "field 'tvConfirmBtn' and method 'onConfirmBtnClick'");
    target.tvConfirmBtn = Utils.castView(view, R.id.tv_confirm_btn, "field 'tvConfirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmBtnClick(v);
      }
    });
    target.llBottomItem = Utils.findRequiredViewAsType(source, R.id.ll_bottom_item, "field 'llBottomItem'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.view_gray_bg, "field 'viewGrayBg' and method 'onGrayBgClick'");
    // The gray overlay field is a plain View, so no cast is needed.
    target.viewGrayBg = view;
    grayBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGrayBgClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseUserToRecommendActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.tvCancelBtn = null;
    target.tvTitleBarName = null;
    target.tvWantToBuyProbability = null;
    target.imgArrow = null;
    target.viewDivider = null;
    target.llTopPanelView = null;
    target.rvContainer = null;
    target.multipleStateLayout = null;
    target.cbAllChoose = null;
    target.tvAllChoose = null;
    target.tvHadSelectCount = null;
    target.tvLeftUserCanRecommend = null;
    target.tvConfirmBtn = null;
    target.llBottomItem = null;
    target.swipeRefreshLayout = null;
    target.viewGrayBg = null;

    // Clearing the listeners releases the anonymous classes that hold the activity, and then the
    // view references are dropped.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    titleBarNameView.setOnClickListener(null);
    titleBarNameView = null;
    wantToBuyProbabilityView.setOnClickListener(null);
    wantToBuyProbabilityView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    allChooseCheckBoxView.setOnClickListener(null);
    allChooseCheckBoxView = null;
    allChooseTextView.setOnClickListener(null);
    allChooseTextView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    grayBgView.setOnClickListener(null);
    grayBgView = null;
  }
}
