/*
 * Butter Knife binding for ContactFragment. The constructor finds every bound view in source and
 * writes it into the fragment. For the two title views and the two group manager views, it also
 * installs click listeners that call onTitleClick or onGroupMangerBtnClick. Those four views are
 * kept in fields, so unbind can detach their listeners after nulling the fragment's fields. A
 * missing required view or a wrong type throws during binding, with the message naming the field
 * and method.
 */
package com.norleria.butler.butler.main.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.indexbar.IndexBar.widget.IndexBar;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * Holds tv_title_name2 so unbind can remove its click listener. The next three fields do the
   * same for tv_group_manager2, tv_title_name and tv_group_manager.
   */
  private View view2131298305;

  private View view2131297906;

  private View view2131298304;

  private View view2131297907;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // findRequiredView fetches the view untyped, so it can both be cast into the field and receive
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_name2, "field 'tvTitleName2' and method 'onTitleClick'");
    target.tvTitleName2 = Utils.castView(view, R.id.tv_title_name2, "field 'tvTitleName2'", TextView.class);
    view2131298305 = view;
    // Butter Knife's debouncing listener ignores a click that follows too quickly on one still
    // being handled, so a quick double tap calls onTitleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_manager2, "field 'tvGroupManager2' and method 'onGroupMangerBtnClick'");
    target.tvGroupManager2 = Utils.castView(view, R.id.tv_group_manager2, "field 'tvGroupManager2'", TextView.class);
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupMangerBtnClick();
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Both title views call the same onTitleClick, so the collapsed-bar title and the expanded
    // title behave alike.
    view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName' and method 'onTitleClick'");
    target.tvTitleName = Utils.castView(view, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view2131298304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_manager, "field 'tvGroupManager' and method 'onGroupMangerBtnClick'");
    target.tvGroupManager = Utils.castView(view, R.id.tv_group_manager, "field 'tvGroupManager'", TextView.class);
    view2131297907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupMangerBtnClick();
      }
    });
    // The remaining views have no listener, so they are looked up as typed views directly.
    target.coLayout = Utils.findRequiredViewAsType(source, R.id.co_layout, "field 'coLayout'", CollapsingToolbarLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", CleanEditText.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // Clearing target first makes any second unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's view references once the view hierarchy goes away.
    target.statusBarView = null;
    target.tvTitleName2 = null;
    target.tvGroupManager2 = null;
    target.rlTopBar = null;
    target.viewLine = null;
    target.tvTitleName = null;
    target.tvGroupManager = null;
    target.coLayout = null;
    target.edtSearch = null;
    target.appBar = null;
    target.rvContainer = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.swipeRefreshLayout = null;
    target.multipleStateLayout = null;

    // Each stored view loses its listener, which captured the fragment, and then the reference
    // itself is dropped.
    view2131298305.setOnClickListener(null);
    view2131298305 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131298304.setOnClickListener(null);
    view2131298304 = null;
    view2131297907.setOnClickListener(null);
    view2131297907 = null;
  }
}
