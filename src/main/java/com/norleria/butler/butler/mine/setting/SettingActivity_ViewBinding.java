/*
 * Binds the views of a SettingActivity layout to fields on that activity and wires ten of them to
 * its click methods. The constructor looks up every view by id, casts it to the field's type and
 * stores it on the target. For each clickable view it also keeps a local reference and attaches a
 * debouncing listener that calls one activity method. unbind reverses this by nulling every target
 * field and detaching the ten listeners. It can run only once per binding; a second call throws.
 */
package com.norleria.butler.butler.mine.setting;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luseen.autolinklibrary.AutoLinkTextView;
import com.norleria.butler.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SettingActivity target;

  /**
   * These ten fields hold only the views that get a click listener, so unbind can still reach them
   * after the target's fields are nulled.
   */
  private View titleBarNameView;
  private View securityViewView;
  private View llTestEnterView;
  private View llTestEnter2View;
  private View titleBarBackArrowView;
  private View userInfoViewView;
  private View clearCacheViewView;
  private View aboutViewView;
  private View btnLoginOutView;
  private View llTestEnter4View;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredView throws if the id is not in the hierarchy, and the description string goes
    // into that error. The castView call after it throws if the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.title_bar_name, "field 'titleBarName' and method 'onTitleClick'");
    target.titleBarName = Utils.castView(view, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    titleBarNameView = view;
    // Butter Knife's debouncing listener drops further clicks that arrive before it re-enables
    // itself on the next main-thread pass, so a fast double tap calls onTitleClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    // Views with no click method are found and cast in a single call and are not kept locally,
    // because unbind only needs to null their fields.
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.security_view, "field 'securityView' and method 'securityClick'");
    target.securityView = Utils.castView(view, R.id.security_view, "field 'securityView'", LinearLayout.class);
    securityViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.securityClick();
      }
    });
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_test_enter, "field 'llTestEnter' and method 'onTestClick'");
    target.llTestEnter = Utils.castView(view, R.id.ll_test_enter, "field 'llTestEnter'", LinearLayout.class);
    llTestEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test_enter2, "field 'llTestEnter2' and method 'onTestClick2'");
    target.llTestEnter2 = Utils.castView(view, R.id.ll_test_enter2, "field 'llTestEnter2'", LinearLayout.class);
    llTestEnter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick2();
      }
    });
    target.llTestEnter3 = Utils.findRequiredViewAsType(source, R.id.ll_test_enter3, "field 'llTestEnter3'", LinearLayout.class);
    target.edtTest = Utils.findRequiredViewAsType(source, R.id.edt_test, "field 'edtTest'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'backClick'");
    target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
    titleBarBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.user_info_view, "field 'userInfoView' and method 'onUserInfoClick'");
    target.userInfoView = Utils.castView(view, R.id.user_info_view, "field 'userInfoView'", LinearLayout.class);
    userInfoViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_view, "field 'clearCacheView' and method 'onCacheClick'");
    target.clearCacheView = Utils.castView(view, R.id.clear_cache_view, "field 'clearCacheView'", LinearLayout.class);
    clearCacheViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCacheClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_view, "field 'aboutView' and method 'aboutClick'");
    target.aboutView = Utils.castView(view, R.id.about_view, "field 'aboutView'", LinearLayout.class);
    aboutViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutClick();
      }
    });
    target.tvTest1 = Utils.findRequiredViewAsType(source, R.id.tv_test1, "field 'tvTest1'", TextView.class);
    target.tvTest2 = Utils.findRequiredViewAsType(source, R.id.tv_test2, "field 'tvTest2'", TextView.class);
    // Cast to the third-party AutoLinkTextView, so the layout must declare that exact class or a
    // subclass for this id.
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", AutoLinkTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onLoginOutClick'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test_enter4, "field 'llTestEnter4' and method 'onTestClick4'");
    target.llTestEnter4 = Utils.castView(view, R.id.ll_test_enter4, "field 'llTestEnter4'", LinearLayout.class);
    llTestEnter4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick4();
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.edtOtherReson = Utils.findRequiredViewAsType(source, R.id.edt_other_reson, "field 'edtOtherReson'", EditText.class);
    target.tvEdtNum = Utils.findRequiredViewAsType(source, R.id.tv_edt_num, "field 'tvEdtNum'", TextView.class);
    target.rlOtherReson = Utils.findRequiredViewAsType(source, R.id.rl_other_reson, "field 'rlOtherReson'", RelativeLayout.class);
    target.llOtherReson = Utils.findRequiredViewAsType(source, R.id.ll_other_reson, "field 'llOtherReson'", LinearLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    // The last lookup; a failure in any earlier required lookup throws before this line, and the
    // activity is left partly bound.
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
  }

  /**
   * Takes the target before nulling it, so the field clearing below still has the activity while
   * any later call sees null and throws.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, including the clickable ones, so the activity no
    // longer holds the views after unbinding.
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.securityView = null;
    target.cacheSize = null;
    target.llTestEnter = null;
    target.llTestEnter2 = null;
    target.llTestEnter3 = null;
    target.edtTest = null;
    target.titleBarBackArrow = null;
    target.view = null;
    target.topPanelView = null;
    target.userInfoView = null;
    target.clearCacheView = null;
    target.aboutView = null;
    target.tvTest1 = null;
    target.tvTest2 = null;
    target.tvTest = null;
    target.btnLoginOut = null;
    target.llTestEnter4 = null;
    target.recy = null;
    target.edtOtherReson = null;
    target.tvEdtNum = null;
    target.rlOtherReson = null;
    target.llOtherReson = null;
    target.btnClose = null;
    target.drawerlayout = null;

    // Each anonymous listener captures the activity, so the listeners are removed to stop the
    // views from keeping a reference to it. The local references are then dropped as well.
    titleBarNameView.setOnClickListener(null);
    titleBarNameView = null;
    securityViewView.setOnClickListener(null);
    securityViewView = null;
    llTestEnterView.setOnClickListener(null);
    llTestEnterView = null;
    llTestEnter2View.setOnClickListener(null);
    llTestEnter2View = null;
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
    userInfoViewView.setOnClickListener(null);
    userInfoViewView = null;
    clearCacheViewView.setOnClickListener(null);
    clearCacheViewView = null;
    aboutViewView.setOnClickListener(null);
    aboutViewView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    llTestEnter4View.setOnClickListener(null);
    llTestEnter4View = null;
  }
}
