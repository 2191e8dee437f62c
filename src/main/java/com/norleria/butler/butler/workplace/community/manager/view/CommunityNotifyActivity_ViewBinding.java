/*
 * Binds the views of a CommunityNotifyActivity layout to the activity's fields and wires their
 * clicks, in the form of a ButterKnife binder. The constructor looks up each view by id inside a
 * source view and stores the typed result on the target. It attaches a debouncing listener that
 * forwards taps on nine views to the target's single onClick(View). Each clickable view is also
 * kept in a private field so that unbind() can detach its listener. unbind() then nulls every
 * bound field on the target and can succeed only once per binder.
 */
package com.norleria.butler.butler.workplace.community.manager.view;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class CommunityNotifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings were already cleared.
   */
  private CommunityNotifyActivity target;

  /**
   * Private references to each clickable view, held so unbind() can remove their listeners.
   */
  private View viewTvBackBtn;

  private View viewImgBackBtn;

  private View viewTvTitleName2;

  private View viewTvServiceCenter2;

  private View viewImgArrow2;

  private View viewTvServiceCenter;

  private View viewTvTitleName;

  private View viewImgArrow;

  private View viewImgAddNew;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window;
   * the activity's layout must already be set, or the required lookups throw.
   */
  public CommunityNotifyActivity_ViewBinding(CommunityNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it and call its onClick on every tap.
   */
  public CommunityNotifyActivity_ViewBinding(final CommunityNotifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in that error; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back_btn, "field 'tvBackBtn' and method 'onClick'");
    target.tvBackBtn = Utils.castView(view, R.id.tv_back_btn, "field 'tvBackBtn'", TextView.class);
    viewTvBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_btn, "field 'imgBackBtn' and method 'onClick'");
    target.imgBackBtn = Utils.castView(view, R.id.img_back_btn, "field 'imgBackBtn'", ImageView.class);
    viewImgBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_name2, "field 'tvTitleName2' and method 'onClick'");
    target.tvTitleName2 = Utils.castView(view, R.id.tv_title_name2, "field 'tvTitleName2'", TextView.class);
    viewTvTitleName2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_center2, "field 'tvServiceCenter2' and method 'onClick'");
    target.tvServiceCenter2 = Utils.castView(view, R.id.tv_service_center2, "field 'tvServiceCenter2'", TextView.class);
    viewTvServiceCenter2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow2, "field 'imgArrow2' and method 'onClick'");
    target.imgArrow2 = Utils.castView(view, R.id.img_arrow2, "field 'imgArrow2'", ImageView.class);
    viewImgArrow2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewLine is bound as a plain View, so no cast is needed and no listener is attached.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_service_center, "field 'tvServiceCenter' and method 'onClick'");
    target.tvServiceCenter = Utils.castView(view, R.id.tv_service_center, "field 'tvServiceCenter'", TextView.class);
    viewTvServiceCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five views are bound with a typed lookup only; they get no click listener and so need
    // no private reference for unbind().
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    target.coLayout = Utils.findRequiredViewAsType(source, R.id.co_layout, "field 'coLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // tv_title_name, img_arrow and img_add_new are bound for clicks only: the activity has no
    // field for them, so the private field is the binder's only reference to each.
    view = Utils.findRequiredView(source, R.id.tv_title_name, "method 'onClick'");
    viewTvTitleName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow, "method 'onClick'");
    viewImgArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_new, "method 'onClick'");
    viewImgAddNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityNotifyActivity target = this.target;
    // Guards against a second unbind(): target is nulled right after, so any repeat call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.tvBackBtn = null;
    target.imgBackBtn = null;
    target.tvTitleName2 = null;
    target.tvServiceCenter2 = null;
    target.imgArrow2 = null;
    target.viewLine = null;
    target.tvServiceCenter = null;
    target.rvContainer = null;
    target.swipeRefreshLayout = null;
    target.multipleStateLayout = null;
    target.coLayout = null;
    target.appBar = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the target and would keep the activity reachable from the view.
    viewTvBackBtn.setOnClickListener(null);
    viewTvBackBtn = null;
    viewImgBackBtn.setOnClickListener(null);
    viewImgBackBtn = null;
    viewTvTitleName2.setOnClickListener(null);
    viewTvTitleName2 = null;
    viewTvServiceCenter2.setOnClickListener(null);
    viewTvServiceCenter2 = null;
    viewImgArrow2.setOnClickListener(null);
    viewImgArrow2 = null;
    viewTvServiceCenter.setOnClickListener(null);
    viewTvServiceCenter = null;
    viewTvTitleName.setOnClickListener(null);
    viewTvTitleName = null;
    viewImgArrow.setOnClickListener(null);
    viewImgArrow = null;
    viewImgAddNew.setOnClickListener(null);
    viewImgAddNew = null;
  }
}
