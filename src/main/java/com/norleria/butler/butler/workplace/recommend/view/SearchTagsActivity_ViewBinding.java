/*
 * Binds SearchTagsActivity's annotated fields to views found by id under a root view, which is the
 * window's decor view when only the activity is passed. Clicks on cancel_tv and delete_iv are
 * routed to cancelOnClick and deleteImageViewOnClick through ButterKnife's
 * DebouncingOnClickListener. unbind reverses this by nulling the fields and removing both click
 * listeners, and a second call throws IllegalStateException.
 */
package com.norleria.butler.butler.workplace.recommend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.tabview.FlowLayout;

public class SearchTagsActivity_ViewBinding implements Unbinder {
  private SearchTagsActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View viewCancelTv;

  private View viewDeleteIv;

  public SearchTagsActivity_ViewBinding(SearchTagsActivity target) {
    // Uses the decor view as the root so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchTagsActivity_ViewBinding(final SearchTagsActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing or the view has a different type.
    target.edtSearchContacts = Utils.findRequiredViewAsType(source, R.id.edt_search_contacts, "field 'edtSearchContacts'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'cancelOnClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    viewCancelTv = view;
    // The debouncing listener drops rapid repeat clicks, so cancelOnClick does not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelOnClick();
      }
    });
    // Bound as a plain View, with no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'deleteImageViewOnClick'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    viewDeleteIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteImageViewOnClick();
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.searchEmptyTv = Utils.findRequiredViewAsType(source, R.id.search_empty_tv, "field 'searchEmptyTv'", TextView.class);
    target.activityBonusOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_bonus_order_detail, "field 'activityBonusOrderDetail'", LinearLayout.class);
    target.searchRlBg = Utils.findRequiredViewAsType(source, R.id.search_rl_bg, "field 'searchRlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchTagsActivity target = this.target;
    // target is cleared before the fields, so any later unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchContacts = null;
    target.cancelTv = null;
    target.line = null;
    target.deleteIv = null;
    target.flowLayout = null;
    target.searchEmptyTv = null;
    target.activityBonusOrderDetail = null;
    target.searchRlBg = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
    viewDeleteIv.setOnClickListener(null);
    viewDeleteIv = null;
  }
}
