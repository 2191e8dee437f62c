/*
 * Binds an activity's view fields and three click handlers to views found under a root view, and
 * undoes all of it in unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each clickable view is kept in a field so that unbind can detach its listener
 * later. unbind may run only once per binding.
 */
package com.norleria.butler.butler.workplace.house.service.community.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class CommunityPicturesWithDelActivity_ViewBinding implements Unbinder {
  private CommunityPicturesWithDelActivity target;

  /**
   * Kept only so unbind can detach the listener; viewDel and viewCover serve the same purpose.
   */
  private View viewBackArrow;

  private View viewDel;

  private View viewCover;

  public CommunityPicturesWithDelActivity_ViewBinding(CommunityPicturesWithDelActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityPicturesWithDelActivity_ViewBinding(final CommunityPicturesWithDelActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the field, when the id is absent or the
    // view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBar'", TextView.class);
    target.coverFlagTv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'coverFlagTv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    viewBackArrow = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'delClick'");
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cover, "method 'coverClick'");
    viewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.coverClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityPicturesWithDelActivity target = this.target;
    // A second call throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.titleBar = null;
    target.coverFlagTv = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the
    // captured target.
    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
    viewCover.setOnClickListener(null);
    viewCover = null;
  }
}
